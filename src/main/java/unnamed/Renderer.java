package unnamed;

import game.GameState2;

// The game screen under its name in this package (game.GameState2).
public final class Renderer extends GameState2 {
}
