package unnamed;

import game.ActionCommand;
import game.CommandBar;
import game.Graphics;

// The soft-key bar painter under its names in this package (game.CommandBar).
public final class ButtonDrawer {
    public static void draw(Graphics g, ActionCommand left, ActionCommand centre, ActionCommand right) {
        CommandBar.paint(g, left, centre, right);
    }

    public static void drawButtons(Graphics g, ActionCommand left, ActionCommand centre, ActionCommand right) {
        CommandBar.paint(g, left, centre, right);
    }
}
