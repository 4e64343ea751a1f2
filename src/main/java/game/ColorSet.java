package game;

import javax.microedition.lcdui.Graphics;

// Anchor values of the images and icons (Static id 16), under the names the files pass; Anchor and Anchors are
// its other names.
public class ColorSet {
    // The bubble's mascot hangs below its point
    public static final int textColor = Graphics.TOP | Graphics.HCENTER;
    public static final int anchorRight = Graphics.TOP | Graphics.RIGHT;
    public static final int rightAnchor = anchorRight;
    public static final int topRight = anchorRight;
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
