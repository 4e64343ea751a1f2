package game;

import java.util.Vector;

// The running effects: ages them each frame, drops the finished ones, and draws the world ones.
public final class EffectManager {
    // Layer 2 effects; layer 4 ones are in Particle.particles
    public static Vector effects;

    public static void add(SpriteEffect effect) {
        // Any layer other than 4 lands in effects, not only layer 2.
        if (effect.layer == 4) {
            Particle.particles.addElement(effect);
        } else {
            effects.addElement(effect);
        }
    }

    public static void update() {
        age(effects);
        age(Particle.particles);
    }

    private static void age(Vector list) {
        // Walks backwards so removing an element does not skip the next one.
        for (int i = list.size() - 1; i >= 0; i--) {
            SpriteEffect effect = (SpriteEffect) list.elementAt(i);
            // Aged before the check, so an effect is dropped in the frame it finishes.
            effect.age++;
            if (effect.isDone()) {
                list.removeElementAt(i);
            }
        }
    }

    // Draws the world effects of one order (-1 under the characters, 1 over them), in world coordinates
    public static void paint(Graphics g, int order) {
        for (int i = 0; i < effects.size(); i++) {
            SpriteEffect effect = (SpriteEffect) effects.elementAt(i);
            if (effect.order == order) {
                effect.paint(g);
            }
        }
    }

    public static void cinitclone() {
        effects = new Vector();
        Particle.particles.removeAllElements();
    }

    public static void clears() {
        // After this, cinitclone must run before add, update or paint.
        effects = null;
        Particle.particles.removeAllElements();
    }

    static {
        Static.regClass(14);
        cinitclone();
    }
}
