package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A skill: its name, icon, description and levels. icon = iconId and buyOptions = levels are filled together.
 */
public final class ItemType {
    public String name;
    public int icon, iconId;
    public int maxLevel;
    // The levels, level n at index n - 1
    public BuyOption[] buyOptions, levels;
    // Description lines
    public String[] lines;
    // Text of a level's value, with # for the value; valueType 1 shows the bonus with %
    public String valueFormat;
    public int valueType;

    /**
     * A skill from the server: name, icon, value type, value format, description lines, then each level's value,
     * bonus, duration and cost.
     */
    public static ItemType read(DataInputStream in) throws IOException {
        ItemType t = new ItemType();
        t.name = in.readUTF();
        t.icon = t.iconId = in.readShort();
        t.valueType = in.readByte();
        t.valueFormat = in.readUTF();
        t.lines = new String[in.readByte()];
        for (int i = 0; i < t.lines.length; i++) {
            t.lines[i] = in.readUTF();
        }
        t.buyOptions = t.levels = new BuyOption[in.readByte()];
        t.maxLevel = t.levels.length;
        for (int i = 0; i < t.levels.length; i++) {
            BuyOption b = t.levels[i] = new BuyOption();
            b.level = b.count = i + 1;
            b.id = b.goods = t;
            b.name = t.name;
            b.value = in.readInt();
            b.bonus = in.readInt();
            b.duration = in.readInt();
            b.cost = b.price = in.readInt();
        }
        return t;
    }
}
