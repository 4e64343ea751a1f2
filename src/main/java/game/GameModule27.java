package game;

// A class Static registers (id 27); it keeps no state here.
public final class GameModule27 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(27);
        cinitclone();
    }
}
