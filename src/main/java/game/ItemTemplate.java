package game;

import java.io.DataInputStream;
import java.io.IOException;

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

    /** An item's template as the server sends it with the item. */
    public static ItemTemplate read(DataInputStream in) throws IOException {
        ItemTemplate t = new ItemTemplate();
        t.id = in.readShort();
        t.name = t.displayName = in.readUTF();
        t.category = t.type = t.kind = in.readByte();
        t.iconId = t.iconIndex = t.icon = in.readShort();
        t.classType = in.readByte();
        t.requiredLevel = in.readShort();
        t.price = in.readInt();
        t.wearable = in.readBoolean();
        t.description = in.readUTF();
        return t;
    }
}
