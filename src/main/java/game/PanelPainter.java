package game;

// The background of the side panel: its light colour inside an orange frame and a black line.
public final class PanelPainter {
    public static void drawFrame(int x, int y, int w, int h, Graphics g) {
        g.setColor(0xfff0b0);
        g.fillRect(x, y, w, h);
        g.setColor(0);
        g.fillRect(x, y, 1, h);
        g.fillRect(x + w - 1, y, 1, h);
        g.setColor(0xce5e0c);
        g.fillRect(x + 1, y, 2, h);
        g.fillRect(x + w - 3, y, 2, h);
    }
}
