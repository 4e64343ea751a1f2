package game;

import java.util.Hashtable;

/**
 * A clan emblem, and the cache of them (Static id 62). An emblem is asked from the server once
 * (load) and its icon ids are filled in when the answer arrives: icons, null until then.
 * Emblems are kept by their byte id, as get(byte) takes it.
 */
public final class Emblem {
    public static Hashtable cache;

    public int id;
    public int[] icons;

    public static boolean isLoaded(int id) {
        // Keys are the id cast to byte, as in get and load, so 200 and -56 share one entry.
        return cache.containsKey(new Integer((byte) id));
    }

    public static Emblem get(byte id) {
        return (Emblem) cache.get(new Integer(id));
    }

    /** Keeps the emblem and asks the server for it. */
    public static void load(Emblem emblem) {
        // Cached before asking, so isLoaded turns true at once and each emblem is requested once.
        cache.put(new Integer((byte) emblem.id), emblem);
        Connection.getInstance().requestEmblem(emblem.id);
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
