package game;

// A class Static registers (id 23); it keeps no state here.
public final class GameModule23 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(23);
        cinitclone();
    }
}
