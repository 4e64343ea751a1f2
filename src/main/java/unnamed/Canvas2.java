package unnamed;

import game.main.Game;

// Asks the game canvas for a repaint.
public final class Canvas2 {
    public static void repaint() {
        Game.gameScreen.repaint();
    }
}
