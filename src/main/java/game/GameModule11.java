package game;

// A class Static registers (id 11); it keeps no state here.
public final class GameModule11 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(11);
        cinitclone();
    }
}
