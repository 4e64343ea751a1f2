package game;

// A class Static registers (id 0); it keeps no state here.
public final class GameModule00 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(0);
        cinitclone();
    }
}
