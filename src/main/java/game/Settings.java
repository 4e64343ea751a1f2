package game;

import javax.microedition.rms.RecordStore;

// Saved settings ("serverchat", "analog", "lowGraphic", "viewchat", the login "acc"/"pass", the ids of the news read,
// the volumes): each key is a MIDP record store holding its value as text. The write methods are one under the
// names the files use; the start reads the options back with getInt.
public final class Settings {
    public static void setValue(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes("UTF-8");
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The number saved under the key, or the given one when none is. */
    public static int getInt(String key, int value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, false);
            value = Integer.parseInt(new String(store.getRecord(1), "UTF-8"));
            store.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    /** Whether a value is saved under the key. */
    public static boolean has(String key) {
        try {
            RecordStore.openRecordStore(key, false).closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setInt(String key, int value) {
        setValue(key, String.valueOf(value));
    }

    public static void save(String key, int value) {
        setInt(key, value);
    }

    public static void putInt(String key, int value) {
        setInt(key, value);
    }
}
