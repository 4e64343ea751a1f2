package game;

import javax.microedition.lcdui.Image;

// Images from the classpath (Static id 30). The art is not shipped: a missing image is a blank, transparent
// placeholder. `platform` is the client's platform code (0, a plain MIDP phone; 3 and 5 hide the chat box, 7 the
// head icons, 2/5/7 pick the account-menu rows).
public final class ImageLoader {
    public static int platform;
    private static Image blank;

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            if (blank == null) {
                // Made on the first failure and then shared by every missing path.
                blank = Image.createRGBImage(new int[16 * 16], 16, 16, true);
            }
            return blank;
        }
    }

    // Effect art, in the folder of the zoom level
    public static Image loadEffectImage(String path) {
        // With zoom 2, "/fx.png" loads "/x2/fx.png".
        return loadImage("/x" + Graphics.zoom + path);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        platform = 0;
        blank = null;
    }

    static {
        Static.regClass(30);
        cinitclone();
    }
}
