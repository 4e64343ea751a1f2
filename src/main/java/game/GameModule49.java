package game;

// A class Static registers (id 49); it keeps no state here.
public final class GameModule49 {
    /**
     * Empty: the class holds no statics to create or reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(49);
        cinitclone();
    }
}
