package game;

// A class Static registers (id 39); it keeps no state here.
public final class GameModule39 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(39);
        cinitclone();
    }
}
