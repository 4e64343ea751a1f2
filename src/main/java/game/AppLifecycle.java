package game;

import game.main.GameMidlet;

// Ends the application (tools menu "save and exit").
public final class AppLifecycle {
    public static void exit() {
        GameMidlet.instance.exitApp();
    }
}
