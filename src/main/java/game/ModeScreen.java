package game;

import game.main.Game;

// A screen other than the world (the main mode, the battle screen, the screen behind Game.screen). While one of
// them is Game.currentScreen the player cannot act (TravelPoint.canAct). show() makes it current; hide(), or the
// right soft key, goes back to the game screen.
public class ModeScreen extends GameScreen {
    /**
     * A single shared instance.
     */
    private static ModeScreen mainMode = new ModeScreen();

    public static ModeScreen getMainMode() {
        return mainMode;
    }

    public final void show() {
        Game.currentScreen = this;
    }

    public final void hide() {
        // Only the current screen gives way. Hiding a screen that is not current changes nothing.
        if (Game.currentScreen == this) {
            Game.currentScreen = GameScreen.current();
        }
    }

    // Command 3 (TravelPoint.openMenu) opens it
    public void handleEvent(int command, Object data) {
        if (command == 3) {
            show();
        }
    }

    public void update() {
        if (Game.keyPressed[13]) {
            // The key is consumed here, so the screen that becomes current does not handle the
            // same press again.
            Game.keyPressed[13] = false;
            hide();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        // Fills the whole screen black; the size is in game units, which Graphics scales.
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
    }
}
