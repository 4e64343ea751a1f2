package game;

/**
 * A row of the ranking list (panel type 15). name = title and ownerId = rowId are filled together.
 */
public final class Row {
    public String name, title;
    // The character's id
    public int ownerId, rowId;
    // Place in the ranking
    public int rank;
    public String detail, note, status;
    public int value;
    // Head sprite, index into GameState2.sprites
    public int spriteIndex;
    // Three values for the stats preview
    public int primaryStat, secondaryStat, tertiaryStat;
}
