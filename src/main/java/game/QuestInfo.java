package game;

// The player's current quest (GameState.quest): its text lines, its steps with their counters, and notes.
public final class QuestInfo {
    public String[] prompts;
    // Step texts (null: not shown) and their counts (-1: no counter)
    public String[] targets;
    /**
     * counts[i] belongs to targets[i]; both are indexed by step.
     */
    public int[] counts;
    // The current step and its count so far
    public int stage;
    public int progress;
    public String[] notes;
    public int kind;
}
