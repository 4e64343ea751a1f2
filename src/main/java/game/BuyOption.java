package game;

/**
 * One level of a skill (ItemType). level = count, cost = price and id = goods (the skill it belongs to)
 * are filled together.
 */
public final class BuyOption {
    public int level, count;
    public ItemType id, goods;
    public String name;
    // Empty companion skill slot: its text
    public String description;
    // The value put into the skill's valueFormat, the bonus, and the duration
    public int value, bonus, duration;
    // What learning this level costs
    public int cost, price;
}
