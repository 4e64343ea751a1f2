package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Display;

// Feedback calls: a hit effect on the map (PlayerSprite), and the short vibration of a tap in the side panel.
public final class Effects {
    public static void spawn(int id, int x, int y, int loops) {
        EffectManager.add(new SpriteEffect(id, x, y, 2, loops, 1));
    }

    public static void trigger() {
        // The duration is in milliseconds; the call returns while the vibration runs.
        Display.getDisplay(GameMidlet.instance).vibrate(30);
    }

    public static void reset() {
        // A duration of 0 stops a running vibration.
        Display.getDisplay(GameMidlet.instance).vibrate(0);
    }
}
