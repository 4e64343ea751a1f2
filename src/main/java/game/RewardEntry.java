package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An achievement (GameState.rewards): claimable when completed (= available, filled together) and not claimed.
 */
public final class RewardEntry {
    public String title, description;
    public int amount;
    public boolean completed, available;
    public boolean claimed;

    /** A byte count, then each achievement: title, description, amount, completed, claimed. */
    public static RewardEntry[] readList(DataInputStream in) throws IOException {
        RewardEntry[] list = new RewardEntry[in.readByte()];
        for (int i = 0; i < list.length; i++) {
            RewardEntry r = list[i] = new RewardEntry();
            r.title = in.readUTF();
            r.description = in.readUTF();
            r.amount = in.readInt();
            r.completed = r.available = in.readBoolean();
            r.claimed = in.readBoolean();
        }
        return list;
    }
}
