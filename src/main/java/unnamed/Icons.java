package unnamed;

import game.ImageLoader;

import javax.microedition.lcdui.Image;

// The two star icons drawn in rows under a dialog's text (the item popup's star slots).
public final class Icons {
    /**
     * Loaded once, when the class is first used, and shared by every caller.
     */
    public static Image leftArrow = ImageLoader.loadImage("/mainImage/star.png");
    public static Image rightArrow = ImageLoader.loadImage("/mainImage/starE.png");
}
