package game;

// A class Static registers (id 36); it keeps no state here.
public final class GameModule36 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(36);
        cinitclone();
    }
}
