package game;

// A class Static registers (id 2); it keeps no state here.
public final class GameModule02 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(2);
        cinitclone();
    }
}
