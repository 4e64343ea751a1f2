package game;

import javax.microedition.lcdui.Image;

// The panel's image holder (Static id 13), filled by ResourceLoader.load(), which sets `loaded`: the blinking
// marker (also Cache.marker/pointer), the list buttons, the skill-row frame. `effects` is the effect looks table
// (icon of effect 98: an empty skill slot), set with the looks the server sends.
public final class UiImages {
    public static Image focusImage;
    public static Image button;
    public static Image buttonSelected;
    public static Image bundleIcon;
    public static CharacterProfile[] effects;
    public static boolean loaded;

    public static void cinitclone() {
    }

    public static void clears() {
        // This puts the holder back to its unloaded state. Both the images and the effect looks
        // are dropped, and loaded is false again.
        focusImage = button = buttonSelected = bundleIcon = null;
        effects = null;
        loaded = false;
    }

    static {
        Static.regClass(13);
        cinitclone();
    }
}
