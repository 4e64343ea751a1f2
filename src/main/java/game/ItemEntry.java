package game;

/**
 * A news item (InventoryScreen.catalog, panel type 23); the news row blinks while one is not read.
 */
public final class ItemEntry {
    // Key of the setting that remembers it was read
    public int id;
    public String label;
    public String text;
    public boolean read;
}
