package game;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

// Small images drawn by id (Static id 40): icon N is /icon/N.png, loaded once and kept in `cachedData` (a device
// short of memory drops it before the world map loads; clear() empties it). Icons and Sprites are its other names;
// `marker` and `pointer` are the blinking marker (the image of UiImages.focusImage).
public class Cache {
    public static Hashtable cachedData;
    public static Image marker;
    public static Image pointer;

    public static void drawIcon(Graphics g, int id, int x, int y, int transform, int anchor) {
        // Hashtable compares keys with equals, so a fresh Integer for the same id finds the cached
        // image.
        Integer key = new Integer(id);
        Image image = (Image) cachedData.get(key);
        if (image == null) {
            // The first draw of an id loads its file during painting. Later draws reuse the cached
            // image until clear() or clears().
            image = ImageLoader.loadImage("/icon/" + id + ".png");
            cachedData.put(key, image);
        }
        // The whole image is drawn with the transform, and the anchor places the transformed
        // image.
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }

    public static void drawIcon(Graphics g, int id, int x, int y, int anchor) {
        drawIcon(g, id, x, y, 0, anchor);
    }

    /**
     * This and the three methods below are the same draw under other names.
     */
    public static void draw(Graphics g, int id, int x, int y, int transform, int anchor) {
        drawIcon(g, id, x, y, transform, anchor);
    }

    public static void drawLabel(Graphics g, int id, int x, int y, int transform, int anchor) {
        drawIcon(g, id, x, y, transform, anchor);
    }

    public static void drawImage(Graphics g, int id, int x, int y, int transform, int anchor) {
        drawIcon(g, id, x, y, transform, anchor);
    }

    public static void drawPart(Graphics g, int id, int x, int y, int transform, int anchor) {
        drawIcon(g, id, x, y, transform, anchor);
    }

    public static void clear() {
        // The old table is dropped, so every icon loads again on its next draw.
        cachedData = new Hashtable();
    }

    public static void cinitclone() {
        cachedData = new Hashtable();
    }

    public static void clears() {
        // After clears, drawIcon needs cinitclone or clear to run first, since cachedData is null.
        cachedData = null;
        marker = pointer = null;
    }

    static {
        Static.regClass(40);
        cinitclone();
    }
}
