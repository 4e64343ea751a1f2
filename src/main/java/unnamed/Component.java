package unnamed;

import game.Drawable;

// The command listener under its name in this package (game.Drawable).
public interface Component extends Drawable {
}
