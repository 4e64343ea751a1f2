package game;

/**
 * The template of an item kind, shared by every Equipment of that kind (Equipment.template and its other names).
 * Filled from the server's item data; a field with several names is filled by one assignment
 * (name = displayName; category = type = kind; iconId = iconIndex = icon).
 */
public final class ItemTemplate {
    public int id;
    public String name, displayName;
    // Kind of item: 5 is never shown as worse than the worn one
    public int category, type, kind;
    public int iconId, iconIndex;
    public short icon;
    // Character class 0..2 the item is made for
    public int classType;
    public int requiredLevel;
    public String description;
    public int price;
    // The item is worn (command 2000 puts it on) rather than used up (command 2001)
    public boolean wearable;
}
