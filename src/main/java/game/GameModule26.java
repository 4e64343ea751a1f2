package game;

// A class Static registers (id 26); it keeps no state here.
public final class GameModule26 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(26);
        cinitclone();
    }
}
