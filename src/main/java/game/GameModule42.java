package game;

// A class Static registers (id 42); it keeps no state here.
public final class GameModule42 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(42);
        cinitclone();
    }
}
