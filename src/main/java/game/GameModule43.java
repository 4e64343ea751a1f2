package game;

// The wait indicator: up from a request until the server's answer (or the panel's next showing) takes it
// down. While it is up the panel skips its input and the player cannot act. Its other names (WaitScreen,
// LoadingIndicator, InputHelper, Overlay, Sound) are subclasses that reach these statics.
public class GameModule43 {
    public static boolean a;
    // The same flag under Overlay's name (set together with `a`)
    public static boolean ready;

    public static void show() {
        a = ready = true;
    }

    public static void play() {
        show();
    }

    public static void start() {
        show();
    }

    public static void reset() {
        a = ready = false;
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
        a = ready = false;
    }

    static {
        Static.regClass(43);
        cinitclone();
    }
}
