package game;

// The box of a popup, a bubble or a dialog: filled with `color` (-1: the panels' light colour) inside a black
// line; `framed` adds an inner orange frame.
public final class BoxPainter {
    public static void draw(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        g.setColor(color == -1 ? 15196114 : color);
        g.fillRect(x + 1, y + 1, w - 2, h - 2);
        g.setColor(0);
        outline(g, x, y, w, h);
        if (framed) {
            g.setColor(0xce5e0c);
            outline(g, x + 2, y + 2, w - 4, h - 4);
        }
    }

    // A one-pixel line around the rectangle, without its corners
    static void outline(Graphics g, int x, int y, int w, int h) {
        g.fillRect(x + 1, y, w - 2, 1);
        g.fillRect(x + 1, y + h - 1, w - 2, 1);
        g.fillRect(x, y + 1, 1, h - 2);
        g.fillRect(x + w - 1, y + 1, 1, h - 2);
    }
}
