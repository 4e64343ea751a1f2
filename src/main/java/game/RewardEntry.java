package game;

/**
 * An achievement (GameState.rewards): claimable when completed (= available, filled together) and not claimed.
 */
public final class RewardEntry {
    public String title, description;
    public int amount;
    public boolean completed, available;
    public boolean claimed;
}
