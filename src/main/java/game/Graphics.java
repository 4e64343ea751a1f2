package game;

import javax.microedition.lcdui.Image;

// The game's drawing context (Static id 60): MIDP's Graphics, with the game's coordinates multiplied by the zoom
// level `scale` (GameCanvas picks it from the screen area and divides pointer coordinates by it). `zoom` (the
// /x<zoom>/ resource folders) and `memoryLevel` (1: a small, low-memory device) are the same level.
public final class Graphics {
    /**
     * Positions and sizes are in game units and are multiplied by scale here. With scale 2,
     * fillRect(10, 10, 16, 4) fills 20, 20, 32, 8 in device pixels.
     */
    public static int scale;
    public static int zoom;
    public static int memoryLevel;

    private final javax.microedition.lcdui.Graphics g;

    public Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    // Shown before a request: the wait indicator
    public static void reset() {
        LoadingIndicator.show();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        this.g.drawImage(image, x * scale, y * scale, anchor);
    }

    // A part of an image, cut to the image: the blank placeholder of missing art is smaller than the parts asked for
    public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        // Only the destination is scaled, since the source rectangle is in image pixels. Asking 24
        // wide from sx 8 on a 16-px blank draws 8, and nothing is drawn when the cut leaves 0 or
        // less.
        w = Math.min(w, image.getWidth() - sx);
        h = Math.min(h, image.getHeight() - sy);
        if (w > 0 && h > 0) {
            this.g.drawRegion(image, sx, sy, w, h, transform, x * scale, y * scale, anchor);
        }
    }

    public void setColor(int rgb) {
        this.g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        this.g.fillRect(x * scale, y * scale, w * scale, h * scale);
    }

    // The callers draw row backgrounds and 1-px rules with it, where sibling code fills the same rows: it fills
    public void drawRect(int x, int y, int w, int h) {
        fillRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        this.g.setClip(x * scale, y * scale, w * scale, h * scale);
    }

    public void clip(int x, int y, int w, int h) {
        setClip(x, y, w, h);
    }

    public void translate(int x, int y) {
        this.g.translate(x * scale, y * scale);
    }

    public int getTranslateX() {
        // Integer division, so a device translation that is not a multiple of scale is rounded
        // toward zero.
        return this.g.getTranslateX() / scale;
    }

    public int getTranslateY() {
        return this.g.getTranslateY() / scale;
    }

    // Text in a colour (Font); the colour set by the caller stays
    void drawText(String text, int x, int y, int anchor, javax.microedition.lcdui.Font face, int color) {
        // Only the colour is restored; the font set here stays.
        int old = this.g.getColor();
        this.g.setFont(face);
        this.g.setColor(color);
        this.g.drawString(text, x * scale, y * scale, anchor);
        this.g.setColor(old);
    }

    public static void cinitclone() {
        // After clears, scale is 0: every drawn size becomes 0 and getTranslateX/Y throw
        // ArithmeticException until cinitclone runs.
        scale = zoom = memoryLevel = 1;
    }

    public static void clears() {
        scale = zoom = memoryLevel = 0;
    }

    static {
        Static.regClass(60);
        cinitclone();
    }
}
