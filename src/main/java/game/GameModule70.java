package game;

// A class Static registers (id 70); it keeps no state here.
public final class GameModule70 {
    /**
     * Empty: the class holds no statics to create or reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(70);
        cinitclone();
    }
}
