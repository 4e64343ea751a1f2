package unnamed;

import game.ResourceLoader2;

import javax.microedition.lcdui.Image;

// The image loader under its name in this package (game.ResourceLoader2).
public class Clock extends ResourceLoader2 {
    public static Image createImage(String path) {
        return loadEffectImage(path);
    }
}
