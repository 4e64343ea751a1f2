package unnamed;

import game.Graphics;

import java.util.Vector;

// A screen element drawn and updated by the game each frame while it is in `screens` (the open dialogs).
public class BaseScreen {
    public static Vector screens = new Vector();
    public static Vector overlays = new Vector();

    public void paint(Graphics g) {
    }

    public void update() {
    }
}
