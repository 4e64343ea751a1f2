package unnamed;

import game.BoxPainter;
import game.Graphics;

// The popup box painter under its names in this package (game.BoxPainter).
public final class DrawUtils {
    public static void drawBox(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        BoxPainter.draw(g, x, y, w, h, color, framed);
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        BoxPainter.draw(g, x, y, w, h, color, framed);
    }
}
