package game;

// Loads the panel's images into their holders at start (GameMidlet: load(), then the instance is kept as
// Game.resources). Static id 18.
public final class ResourceLoader {
    public static void load() {
        // One load serves three holders, which share the same image object.
        UiImages.focusImage = Cache.marker = Cache.pointer
                = ImageLoader.loadImage("/mainImage/myTexture2dfocus.png");
        // The same button images the game screen holds
        UiImages.button = GameScreen.buttonImage;
        UiImages.buttonSelected = GameScreen.buttonSelectedImage;
        UiImages.bundleIcon = ImageLoader.loadImage("/mainImage/myTexture2dbundle.png");
        // Set only after every image is assigned.
        UiImages.loaded = true;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        // Registration comes before the first cinitclone.
        Static.regClass(18);
        cinitclone();
    }
}
