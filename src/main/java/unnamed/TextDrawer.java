package unnamed;

import game.Cache;

// The icon drawing under its name in this package (game.Cache).
public final class TextDrawer extends Cache {
}
