package game;

import java.util.Hashtable;

// A visual effect: the animation of effect data `id`, played `loops` times at (x, y). Layer 2 effects are in world
// coordinates and drawn by the game screen, before the characters (order -1) or after them (order 1); layer 4
// effects are in screen coordinates and drawn over the side panel (Particle.particles).
public class SpriteEffect extends Particle {
    // Loaded effect animations by id
    private static Hashtable animations;

    public int age;
    public int x;
    public int y;
    public int flip;
    public int layer;
    public int loops;
    public int order;
    private Animation animation;

    public SpriteEffect(int id, int x, int y, int layer, int loops, int order) {
        this.x = x;
        this.y = y;
        this.layer = layer;
        this.loops = loops;
        this.order = order;
        // Animations are shared by id, and a failed load is cached too, so a missing effect is
        // tried only once.
        Integer key = new Integer(id);
        this.animation = (Animation) animations.get(key);
        if (this.animation == null) {
            this.animation = new Animation();
            // These empty frames stay if loading throws.
            this.animation.frames = new int[0][];
            try {
                this.animation.image = ImageLoader.loadEffectImage(new StringBuffer("/effectdata/").append(id)
                        .append("/img.png").toString());
                // Only the data path has the zoom folder: id 7 at zoom 2 reads
                // "/x2/effectdata/7/data".
                this.animation.load(new StringBuffer("/x").append(Graphics.zoom).append("/effectdata/").append(id)
                        .append("/data").toString());
            } catch (Exception e) {
                // No data for this effect: it ends at once
            }
            animations.put(key, this.animation);
        }
    }

    public final boolean isDone() {
        // Lasts `loops` passes of the animation; loops 0 ends at once.
        return this.age >= this.animation.length() * this.loops;
    }

    public final void paint(Graphics g) {
        if (!isDone()) {
            // A zero length makes isDone true for any age from 0 up, so this modulo is not reached
            // then.
            int frame = this.animation.frameAt(this.age % this.animation.length());
            this.animation.drawFrame(g, frame, this.x, this.y, this.flip, 2);
        }
    }

    public static void cinitclone() {
        animations = new Hashtable();
    }

    public static void clears() {
        animations = null;
    }

    static {
        Static.regClass(9);
        cinitclone();
    }
}
