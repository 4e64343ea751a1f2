package game;

// A class Static registers (id 35); it keeps no state here.
public final class GameModule35 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(35);
        cinitclone();
    }
}
