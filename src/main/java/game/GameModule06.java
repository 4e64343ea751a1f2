package game;

// A class Static registers (id 6); it keeps no state here.
public final class GameModule06 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(6);
        cinitclone();
    }
}
