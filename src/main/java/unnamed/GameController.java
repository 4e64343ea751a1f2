package unnamed;

import game.GameState;
import game.GameState2;

// The game screen under its name in this package (game.GameState2).
public final class GameController extends GameState2 {
    public static boolean dialogPending;

    public static GameState findObject(int id) {
        return findById(id);
    }
}
