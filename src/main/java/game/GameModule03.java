package game;

// A class Static registers (id 3); it keeps no state here.
public final class GameModule03 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(3);
        cinitclone();
    }
}
