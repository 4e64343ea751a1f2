package game;

import java.io.DataInputStream;
import java.io.IOException;

// A chat-log, friend or enemy record, and a message queued in a ChatBubble.
public class Entry {
    // The character; the files read it under five names, so they are filled together
    public GameState owner;
    public GameState sender;
    public GameState record;
    public GameState character;
    public GameState item;
    public boolean enabled;
    public boolean highlighted;
    // Second line of a friend or enemy row (`value` and `detail` filled together)
    public String value;
    public String detail;
    // A chat-log line "a|b|text" (`raw` and `text` filled together); in a bubble, the message
    public String raw;
    public String text;

    // Bubble message: the speaker (null for an info message), seconds left (0 = timed by `duration`
    // frames instead), and the times of the seconds countdown
    public GameState portrait;
    public int remaining;
    public int duration;
    public long now;
    public long lastTick;

    /** Friends or enemies from the server into the list: a byte count, then each one's look, level, online, line 2. */
    public static void readList(DataInputStream in, ItemCatalog list) throws IOException {
        list.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Entry e = new Entry();
            GameState c = new GameState();
            c.readLook(in);
            c.level = in.readInt();
            e.owner = e.sender = e.record = e.character = e.item = c;
            e.enabled = in.readBoolean();
            e.value = e.detail = in.readUTF();
            list.addElement(e);
        }
    }
}
