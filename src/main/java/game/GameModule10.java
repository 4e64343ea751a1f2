package game;

// A class Static registers (id 10); it keeps no state here.
public final class GameModule10 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(10);
        cinitclone();
    }
}
