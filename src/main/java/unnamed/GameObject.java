package unnamed;

import game.GameState;
import game.Graphics;

// A character under its name in this package (game.GameState), with the dialog focus flags.
public class GameObject extends GameState {
    public static Object focused;
    public static boolean modal;

    public void prePaint(Graphics g) {
        preRender(g);
    }

    public void render(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        super.render(g);
    }

    public void advanceFrame(int[] frames) {
        animate(frames);
    }

    public void animate(int[] frames) {
        super.advanceFrame(frames);
    }
}
