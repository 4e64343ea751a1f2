package game;

// The world-map hint shown with the first step of a quest; dismissed when the panel closes.
public final class Dialog {
    public static boolean visible;

    public static void dismiss() {
        visible = false;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        visible = false;
    }

    static {
        Static.regClass(33);
        cinitclone();
    }
}
