package game;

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
}
