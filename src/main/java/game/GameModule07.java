package game;

// A class Static registers (id 7); it keeps no state here.
public final class GameModule07 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(7);
        cinitclone();
    }
}
