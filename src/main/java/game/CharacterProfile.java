package game;

// One look of the sprite-part tables (GameState2.sprites): its parts, picked by the part-frame table
// (GameState.offsetTable). The three names are the one array.
public final class CharacterProfile {
    public SpritePart[] parts;
    public SpritePart[] frames;
    public SpritePart[] glyphs;

    public CharacterProfile(SpritePart[] parts) {
        this.parts = this.frames = this.glyphs = parts;
    }
}
