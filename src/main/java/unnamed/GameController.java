package unnamed;

import game.GameState;
import game.GameScreen;

// The game screen under its name in this package (game.GameScreen).
public final class GameController extends GameScreen {
    public static boolean dialogPending;

    /**
     * Hands the id to the inherited findById lookup and returns its result as is.
     */
    public static GameState findObject(int id) {
        return findById(id);
    }
}
