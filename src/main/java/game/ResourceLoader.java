package game;

// Loads the panel's images into their holders at start (GameMidlet: load(), then the instance is kept as
// Game.resources). Static id 18.
public final class ResourceLoader {
    public static void load() {
        GameModule13.focusImage = Cache.marker = Cache.pointer
                = ResourceLoader2.loadImage("/mainImage/myTexture2dfocus.png");
        GameModule13.button = ResourceLoader2.loadImage("/mainImage/myTexture2dbutton.png");
        GameModule13.buttonSelected = ResourceLoader2.loadImage("/mainImage/myTexture2dbuttonFocus.png");
        GameModule13.bundleIcon = ResourceLoader2.loadImage("/mainImage/myTexture2dbundle.png");
        GameModule13.loaded = true;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(18);
        cinitclone();
    }
}
