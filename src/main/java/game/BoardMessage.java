package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A message on the clan board (Static id 52). kind 0 is plain text, 1 a request other members can answer
 * (Connection.requestJoin), 2 a request with answer buttons (Connection.answerRequest).
 * ownerId = npcId and lines = options = pending (the answer-button labels, null = none) are filled together.
 */
public final class BoardMessage {
    // All board messages
    public static Vector entries;

    public int id;
    public int kind;
    // Author: member id, name and role
    public int ownerId, npcId;
    public String title;
    public int status;
    // The text, by lines
    public String[] text;
    public String[] lines, options, pending;
    public int progress, goal;
    // Text line shown in the row
    private int shownLine;
    private int ticks;

    /** Draws the row: the author and one line of the text. */
    public void draw(Graphics g, int x, int y) {
        Font.highlightFont.drawString(g, title, x + 5, y, 0);
        if (text != null && text.length > 0) {
            // shownLine stays below text.length: it starts at 0 for each message read, and update
            // wraps it.
            Font.detailFont.drawString(g, text[shownLine], x + 5, y + 11, 0);
        }
    }

    /** Per frame: a text of several lines shows them in turn, 40 frames each. */
    public void update() {
        if (text != null && text.length > 1 && ++ticks % 40 == 0) {
            shownLine = (shownLine + 1) % text.length;
        }
    }

    /**
     * The board from the server, a byte count, then each message: id, kind, author's id, name and role, the text
     * lines (a byte count), progress, goal, the answer labels (a byte count; none: null).
     */
    public static void readAll(DataInputStream in) throws IOException {
        // Each read replaces the whole board, not merging with the messages already held.
        entries.removeAllElements();
        // The counts are signed bytes, so a board holds at most 127 messages, each with up to 127
        // lines and labels.
        for (int n = in.readByte(); n > 0; n--) {
            BoardMessage e = new BoardMessage();
            e.id = in.readInt();
            e.kind = in.readByte();
            // Both names hold the author's member id.
            e.ownerId = e.npcId = in.readInt();
            e.title = in.readUTF();
            e.status = in.readByte();
            e.text = new String[in.readByte()];
            for (int i = 0; i < e.text.length; i++) {
                e.text[i] = in.readUTF();
            }
            e.progress = in.readInt();
            e.goal = in.readInt();
            String[] labels = new String[in.readByte()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = in.readUTF();
            }
            // An empty label list is stored as null, so callers test only for null.
            e.lines = e.options = e.pending = labels.length == 0 ? null : labels;
            entries.addElement(e);
        }
    }

    public static void cinitclone() {
        entries = new Vector();
    }

    public static void clears() {
        entries = null;
    }

    static {
        Static.regClass(52);
        cinitclone();
    }
}
