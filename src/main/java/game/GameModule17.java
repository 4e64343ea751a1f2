package game;

// A class Static registers (id 17); it keeps no state here.
public final class GameModule17 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(17);
        cinitclone();
    }
}
