package game;

import game.main.Game;

// Stand-in for the purchase screen: the store that would take the payment is not part of this program,
// so the purchase is never paid, nothing is granted, and the player is told that buying is not available.
public final class PurchaseMenu {
    private static PurchaseMenu instance;

    public static PurchaseMenu getInstance() {
        if (instance == null) {
            instance = new PurchaseMenu();
        }
        return instance;
    }

    public void open() {
        Game.showMessage(Strings.textTopUpUnavailable);
    }
}
