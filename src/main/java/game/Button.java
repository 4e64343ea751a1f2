package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A clan: the player's own (GameState.clan) or a row of the clan list.
 * title = label = name, progress = durability and progressMax = goal = maxDurability are filled together.
 */
public final class Button {
    public int id;
    // Emblem id, drawn through the emblem cache Emblem
    public int iconId;
    public String title, label, name;
    public String description;
    public int progress, durability;
    public int progressMax, goal, maxDurability;
    public int firstValue, secondValue, thirdValue, extraValue;
    public int level, type, weight, price;

    /** A clan from the server: id, emblem, name, slogan, members, most members, level, points, fund, extra points. */
    public static Button read(DataInputStream in) throws IOException {
        Button b = new Button();
        b.id = in.readInt();
        b.iconId = in.readShort();
        b.title = b.label = b.name = in.readUTF();
        b.description = in.readUTF();
        b.progress = b.durability = in.readShort();
        b.progressMax = b.goal = b.maxDurability = in.readShort();
        b.firstValue = b.level = in.readInt();
        b.secondValue = b.weight = in.readInt();
        b.thirdValue = b.price = in.readInt();
        b.extraValue = b.type = in.readInt();
        return b;
    }

    /** A byte count, then that many clans. */
    public static Button[] readList(DataInputStream in) throws IOException {
        Button[] list = new Button[in.readByte()];
        for (int i = 0; i < list.length; i++) {
            list[i] = read(in);
        }
        return list;
    }
}
