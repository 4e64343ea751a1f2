package game;

// A class Static registers (id 25); it keeps no state here.
public final class GameModule25 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(25);
        cinitclone();
    }
}
