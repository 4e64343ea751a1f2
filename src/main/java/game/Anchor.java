package game;

import javax.microedition.lcdui.Graphics;

// Anchor values of the images and icons (Static id 16), under the names the files pass.
public class Anchor {
    /**
     * Each name says where (x, y) lies on the drawn image: top-right, top-centre, bottom-centre or
     * centre.
     */
    public static final int anchorRight = Graphics.TOP | Graphics.RIGHT;
    public static final int anchorTop = Graphics.TOP | Graphics.HCENTER;
    public static final int anchorBottom = Graphics.BOTTOM | Graphics.HCENTER;
    public static final int center = Graphics.VCENTER | Graphics.HCENTER;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(16);
        cinitclone();
    }
}
