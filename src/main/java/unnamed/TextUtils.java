package unnamed;

import game.NumberFormat;

// The text helpers under their name in this package (game.NumberFormat).
public final class TextUtils extends NumberFormat {
}
