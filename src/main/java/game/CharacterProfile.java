package game;

import java.io.DataInputStream;
import java.io.IOException;

// One look of the sprite-part tables (GameScreen.sprites): its parts, picked by the part-frame table
// (GameState.offsetTable). The three names are the one array.
public final class CharacterProfile {
    public SpritePart[] parts;
    public SpritePart[] frames;
    public SpritePart[] glyphs;

    public CharacterProfile(SpritePart[] parts) {
        // The three fields are one array, so a change through one name shows through the others.
        this.parts = this.frames = this.glyphs = parts;
    }

    // The looks of the server's world: their count, then each one's parts (count, then icon, dx, dy each)
    public static CharacterProfile[] readAll(DataInputStream in) throws IOException {
        // The look count is a signed short, and each look's part count a signed byte, at most 127.
        CharacterProfile[] all = new CharacterProfile[in.readShort()];
        for (int i = 0; i < all.length; i++) {
            SpritePart[] parts = new SpritePart[in.readByte()];
            for (int k = 0; k < parts.length; k++) {
                // dx and dy are signed bytes, so a part lies at most -128..127 pixels from the
                // figure.
                parts[k] = new SpritePart(in.readShort(), in.readByte(), in.readByte());
            }
            all[i] = new CharacterProfile(parts);
        }
        return all;
    }
}
