package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A news item (InventoryScreen.catalog, panel type 23); the news row blinks while one is not read.
 */
public final class ItemEntry {
    // Key of the setting that remembers it was read
    public int id;
    public String label;
    public String text;
    public boolean read;

    /** A news item from the server: id, title, text; it was read when its mark is saved. */
    public static ItemEntry read(DataInputStream in) throws IOException {
        ItemEntry e = new ItemEntry();
        e.id = in.readInt();
        e.label = in.readUTF();
        e.text = in.readUTF();
        e.read = Settings.has(String.valueOf(e.id));
        return e;
    }
}
