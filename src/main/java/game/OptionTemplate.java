package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The template of an item option (ItemStack.type / kind), e.g. id 72 = upgrade level, 102 and 107 = stars.
 * Its format is the option's text with # for the value; a format starting with "$" is an on/off line.
 */
public final class OptionTemplate {
    public int id;
    public String format;

    /** The option templates of the server's world: the table size, then the count given and each one's id and format. */
    public static OptionTemplate[] readAll(DataInputStream in) throws IOException {
        OptionTemplate[] all = new OptionTemplate[in.readShort()];
        for (int n = in.readShort(); n > 0; n--) {
            OptionTemplate t = new OptionTemplate();
            t.id = in.readShort();
            t.format = in.readUTF();
            all[t.id] = t;
        }
        return all;
    }
}
