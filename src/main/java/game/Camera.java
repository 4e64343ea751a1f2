package game;

// The screen the world camera belongs to: bubbles are drawn while it is the current screen.
public final class Camera {
    public static GameScreen current() {
        // Holds no state of its own: always whatever GameScreen.screen is at the call.
        return GameScreen.screen;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(65);
        cinitclone();
    }
}
