package game;

import java.util.Hashtable;

/**
 * The clan emblem cache (Static id 62; IconSet is another name). An emblem is asked from the server once
 * (load) and its icon ids are filled in when the answer arrives: icons = frames, null until then.
 * Emblems are kept by their byte id, as get(byte) takes it.
 */
public class GameModule62 {
    public static Hashtable cache;

    public int id;
    public int[] icons, frames;

    public static boolean isLoaded(int id) {
        return cache.containsKey(new Integer((byte) id));
    }

    public static GameModule62 get(byte id) {
        return (GameModule62) cache.get(new Integer(id));
    }

    /** Keeps the emblem and asks the server for it. */
    public static void load(GameModule62 module) {
        cache.put(new Integer((byte) module.id), module);
        Connection.getInstance().requestEmblem(module.id);
    }

    public static void cinitclone() {
        cache = new Hashtable();
    }

    public static void clears() {
        cache = null;
    }

    static {
        Static.regClass(62);
        cinitclone();
    }
}
