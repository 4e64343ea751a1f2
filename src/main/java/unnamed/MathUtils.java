package unnamed;

import game.GameModule04;

// The math helpers under their name in this package (game.GameModule04).
public final class MathUtils extends GameModule04 {
}
