package game;

// A class Static registers (id 44); it keeps no state here.
public final class GameModule44 {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(44);
        cinitclone();
    }
}
