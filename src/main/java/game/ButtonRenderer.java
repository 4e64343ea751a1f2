package game;

// A tab button of the panel: filled with the colour the caller set, inside a line that is dark green when the
// button is the selected one; `rounded` leaves the corners out.
public final class ButtonRenderer {
    public static void drawButton(Graphics g, int x, int y, int w, int h, int selected, boolean rounded) {
        int corner = rounded ? 1 : 0;
        g.fillRect(x + corner, y + corner, w - 2 * corner, h - 2 * corner);
        g.setColor(selected == 1 ? 0x1c6b33 : 0x987c55);
        BoxPainter.outline(g, x, y, w, h);
    }
}
