package game;

// A class Static registers (id 46); it keeps no state here.
public final class GameModule46 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(46);
        cinitclone();
    }
}
