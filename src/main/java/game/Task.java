package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A clan member. id = memberId and rank = state = attitude (the role: 0 leader, 1 deputy, 2 member) are filled
 * together.
 */
public final class Task {
    private static final String[] roleNames = { "Bang chủ", "Phó bang", "Thành viên" };

    public int id, memberId;
    public int rank, state, attitude;
    public String name;
    // Head sprite, index into GameScreen.sprites
    public int spriteId;
    public String info;
    public int cost;
    // Printed after Strings.npcRank
    public int ranking;
    public int level, attack, defense;
    public String location;
    public long money;
    // Looks for the preview
    public int bodyLook, headLook, extraLook;

    /** The name of a clan role. */
    public static String statusText(int role) {
        // The role must be 0, 1 or 2. Any other value, such as an unexpected byte from the server,
        // throws ArrayIndexOutOfBoundsException.
        return roleNames[role];
    }

    /**
     * Members from the server, a byte count, then each: id, name, the looks of head, body and legs (the preview
     * draws bodyLook, headLook, extraLook as head, body, legs), role, level, rank, attack, defense, points, money,
     * info, place.
     */
    public static ItemCatalog readList(DataInputStream in) throws IOException {
        ItemCatalog list = new ItemCatalog("");
        // The count is a signed byte. Zero, or a wire value above 127 (read as negative), gives an
        // empty list.
        for (int n = in.readByte(); n > 0; n--) {
            Task t = new Task();
            // The reads follow the server's field order exactly. Reading one field out of order
            // shifts every field after it.
            t.id = t.memberId = in.readInt();
            t.name = in.readUTF();
            // One short fills both spriteId and bodyLook.
            t.spriteId = t.bodyLook = in.readShort();
            t.headLook = in.readShort();
            t.extraLook = in.readShort();
            t.rank = t.state = t.attitude = in.readByte();
            t.level = in.readInt();
            t.ranking = in.readInt();
            t.attack = in.readInt();
            t.defense = in.readInt();
            t.cost = in.readInt();
            t.money = in.readLong();
            t.info = in.readUTF();
            t.location = in.readUTF();
            list.addElement(t);
        }
        return list;
    }
}
