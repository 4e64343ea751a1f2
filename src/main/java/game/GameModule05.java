package game;

// A class Static registers (id 5); it keeps no state here.
public final class GameModule05 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(5);
        cinitclone();
    }
}
