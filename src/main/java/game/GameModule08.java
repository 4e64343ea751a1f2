package game;

// A class Static registers (id 8); it keeps no state here.
public final class GameModule08 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(8);
        cinitclone();
    }
}
