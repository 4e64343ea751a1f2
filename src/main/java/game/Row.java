package game;

import java.io.DataInputStream;
import java.io.IOException;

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
    // Head sprite, index into GameScreen.sprites
    public int spriteIndex;
    // Three values for the stats preview
    public int primaryStat, secondaryStat, tertiaryStat;

    /** A row from the server: id, name, the looks of head, body and legs, place, value, detail, note, status. */
    public static Row read(DataInputStream in) throws IOException {
        // Fields are read in stream order, so moving one read shifts every field after it. A
        // stream that ends early throws EOFException.
        Row r = new Row();
        r.ownerId = r.rowId = in.readInt();
        r.name = r.title = in.readUTF();
        // The head look fills both spriteIndex and primaryStat; secondaryStat and tertiaryStat get
        // body and legs.
        r.spriteIndex = r.primaryStat = in.readShort();
        r.secondaryStat = in.readShort();
        r.tertiaryStat = in.readShort();
        r.rank = in.readInt();
        r.value = in.readInt();
        r.detail = in.readUTF();
        r.note = in.readUTF();
        r.status = in.readUTF();
        return r;
    }
}
