package game;

// The wait indicator: up from a request until the server's answer (or the panel's next showing) takes it
// down. While it is up the panel skips its input and the player cannot act. Its other names (WaitScreen,
// LoadingIndicator, InputHelper, Overlay, Sound) are subclasses that reach these statics.
public class GameModule43 {
    public static boolean shown;

    public static void show() {
        shown = true;
    }

    public static void play() {
        show();
    }

    public static void start() {
        show();
    }

    public static void reset() {
        shown = false;
    }

    public static void release() {
        reset();
    }

    public static void clear() {
        reset();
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
