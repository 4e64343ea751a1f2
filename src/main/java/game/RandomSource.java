package game;

import java.util.Hashtable;
import java.util.Random;

// Static id 55: the game's random numbers (next(): 0..100, used for the start volumes), the mobs' frame tables by
// type index (String -> int[][], filled with the mob templates the server sends) and `rolling`, set while a roll
// is under way (the player cannot act).
public final class RandomSource {
    public static Hashtable frameTables;
    public static boolean rolling;
    private static Random random;

    public static int next() {
        return random.nextInt(101);
    }

    public static void cinitclone() {
        frameTables = new Hashtable();
        random = new Random();
    }

    public static void clears() {
        frameTables = null;
        rolling = false;
        random = null;
    }

    static {
        Static.regClass(55);
        cinitclone();
    }
}
