package unnamed;

import game.ResourceLoader2;

import javax.microedition.lcdui.Image;

// The two star icons drawn in rows under a dialog's text (the item popup's star slots).
public final class Icons {
    public static Image leftArrow = ResourceLoader2.loadImage("/mainImage/star.png");
    public static Image rightArrow = ResourceLoader2.loadImage("/mainImage/starE.png");
}
