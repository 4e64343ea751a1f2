package game;

// A class Static registers (id 24); it keeps no state here.
public final class GameModule24 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(24);
        cinitclone();
    }
}
