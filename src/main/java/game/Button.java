package game;

/**
 * A clan: the player's own (GameState.clan) or a row of the clan list.
 * title = c = label = name, progress = durability and progressMax = goal = maxDurability are filled together.
 */
public final class Button {
    public int id;
    // Emblem id, drawn through the emblem cache GameModule62
    public int iconId;
    public String title, c, label, name;
    public String description;
    public int progress, durability;
    public int progressMax, goal, maxDurability;
    public int firstValue, secondValue, thirdValue, extraValue;
    public int level, type, weight, price;
}
