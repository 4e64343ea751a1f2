package game;

// A class Static registers (id 34); it keeps no state here.
public final class GameModule34 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(34);
        cinitclone();
    }
}
