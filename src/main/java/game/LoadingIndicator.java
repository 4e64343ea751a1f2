package game;

// The wait indicator: up from a request until the server's answer (or the panel's next showing) takes it
// down. While it is up the panel skips its input and the player cannot act.
public final class LoadingIndicator {
    public static boolean shown;

    public static void show() {
        // Calls do not nest: one hide() clears any number of show() calls.
        shown = true;
    }

    public static void hide() {
        shown = false;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        shown = false;
    }

    static {
        Static.regClass(43);
        cinitclone();
    }
}
