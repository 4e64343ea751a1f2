package game;

import game.main.Game;

// Game configuration (Static id 37): the frame time (update() runs before each frame: slower while the game is
// paused), the map-id lists TravelPoint.loadList shows (-7..-1 -> idsA..idsG; set with the world the server
// sends), `menuOpen` while the list panel is shown, `online`, save() before leaving, validate() of a message.
public final class Config {
    public static long frameMillis;
    public static int[] idsA, idsB, idsC, idsD, idsE, idsF, idsG;
    public static boolean menuOpen;
    public static boolean online;

    public static void update() {
        frameMillis = Game.paused ? 200 : 50;
    }

    public static void save() {
        SettingsStore.getInstance().save();
    }

    // A message with something in it
    public static boolean validate(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static void cinitclone() {
        frameMillis = 50;
        idsA = idsB = idsC = idsD = idsE = idsF = idsG = new int[0];
    }

    public static void clears() {
        frameMillis = 0;
        idsA = idsB = idsC = idsD = idsE = idsF = idsG = null;
        menuOpen = online = false;
    }

    static {
        Static.regClass(37);
        cinitclone();
    }
}
