package unnamed;

import game.Effect2;

// A visual effect under its name in this package (game.Effect2).
public final class SpriteEffect extends Effect2 {
    public SpriteEffect(int id, int x, int y, int layer, int loops, int order) {
        super(id, x, y, layer, loops, order);
    }
}
