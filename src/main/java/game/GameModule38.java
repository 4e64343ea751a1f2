package game;

// A class Static registers (id 38); it keeps no state here.
public final class GameModule38 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(38);
        cinitclone();
    }
}
