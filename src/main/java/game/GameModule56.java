package game;

// A class Static registers (id 56); it keeps no state here.
public final class GameModule56 {
    /**
     * Empty: the class holds no statics to create or reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(56);
        cinitclone();
    }
}
