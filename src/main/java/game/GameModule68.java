package game;

// A class Static registers (id 68); it keeps no state here.
public final class GameModule68 {
    /**
     * Empty: the class holds no statics to create or reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(68);
        cinitclone();
    }
}
