/*
 * MIDlet entry point that runs startup on the first startApp and ends the app through exitApp.
 * clears() resets every static, so a later startApp runs startup again.
 */
package game.main;

import game.GameCanvas;
import game.RandomSource;
import game.ResourceLoader;
import game.SettingsStore;
import game.TravelPoint;
import game.Static;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
    public static String serverHost;
    public static int serverPort;
    public static String sessionKey;
    public static int connectionState;
    public static GameMidlet instance;
    public static boolean paused;
    private static Game gameLoop;
    private static boolean started;

    static {
        Static.regClass(76);
        cinitclone();
    }

    public static void cinitclone() {
        // Default server endpoint, set by the static initializer. clears() nulls it and does not
        // call this method again.
        serverHost = "203.0.113.23";
        serverPort = 14445;
    }

    public GameMidlet() {
        instance = this;
    }

    public final void exitApp() {
        // Clearing the loop flag ends GameCanvas.run before the MIDlet reports itself destroyed.
        GameCanvas.running = false;
        System.gc();
        notifyDestroyed();
    }

    @Override
    protected void destroyApp(boolean isUnconditional) {
    }

    @Override
    protected void pauseApp() {
    }

    @Override
    public void startApp() {
        if (!started) {
            // The Game runnable starts on its own thread before resources load and the screen is
            // shown.
            new Thread(new Game()).start();
            SettingsStore.getSound().volume = RandomSource.next();
            SettingsStore.getMusic().volume = RandomSource.next();
            SettingsStore.getMusic().enabled = false;

            ResourceLoader.load();
            Game.resources = new ResourceLoader();

            GameCanvas.showScreen(instance);
            TravelPoint.connectServer();
            // Set last, so if an earlier step throws, the next startApp runs all of startup again,
            // including a new Game thread.
            started = true;
        }
    }

    public static void clears() {
        serverHost = null;
        serverPort = 0;
        sessionKey = null;
        connectionState = 0;
        instance = null;
        paused = false;
        gameLoop = null;
        started = false;
    }
}
