package game;

import game.main.Game;

// The first row of the options list on a touch device: it switches the graphics setting that the key
// layout sets with its rows 0 and 1. prepare() takes the other setting as the offer, show() applies it
// (saved as "lowGraphic", with the same notice), hide() drops the offer.
public final class OptionsPanel {
    public static int lowGraphic;
    private static int offer;

    public static void prepare() {
        offer = lowGraphic == 0 ? 1 : 0;
    }

    public static void show() {
        lowGraphic = offer;
        Settings.save("lowGraphic", lowGraphic);
        Game.showAlert(Strings.textSettingChanged, 8885);
    }

    public static void hide() {
        offer = lowGraphic;
    }
}
