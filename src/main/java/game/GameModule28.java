package game;

// A class Static registers (id 28); it keeps no state here.
public final class GameModule28 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(28);
        cinitclone();
    }
}
