package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A clan: the player's own (GameState.clan) or a row of the clan list.
 * title = label = name, progress = durability and progressMax = goal = maxDurability are filled together.
 */
public final class Clan {
    public int id;
    // Emblem id (see Emblem)
    public int iconId;
    public String title, label, name;
    public String description;
    public int progress, durability;
    public int progressMax, goal, maxDurability;
    public int firstValue, secondValue, thirdValue, extraValue;
    public int level, type, weight, price;

    /** A clan from the server: id, emblem, name, slogan, members, most members, level, points, fund, extra points. */
    public static Clan read(DataInputStream in) throws IOException {
        Clan clan = new Clan();
        clan.id = in.readInt();
        clan.iconId = in.readShort();
        // The three names share the one string read.
        clan.title = clan.label = clan.name = in.readUTF();
        clan.description = in.readUTF();
        // Durability and its maximum travel as signed shorts, -32768..32767.
        clan.progress = clan.durability = in.readShort();
        clan.progressMax = clan.goal = clan.maxDurability = in.readShort();
        // The order of these four reads fixes the pairing: level, then weight, then price, then
        // type.
        clan.firstValue = clan.level = in.readInt();
        clan.secondValue = clan.weight = in.readInt();
        clan.thirdValue = clan.price = in.readInt();
        clan.extraValue = clan.type = in.readInt();
        return clan;
    }

    /** A byte count, then that many clans. */
    public static Clan[] readList(DataInputStream in) throws IOException {
        // A signed byte count, so a list holds at most 127 clans.
        Clan[] list = new Clan[in.readByte()];
        for (int i = 0; i < list.length; i++) {
            list[i] = read(in);
        }
        return list;
    }
}
