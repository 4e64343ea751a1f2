package game;

// Starts an effect in screen coordinates, drawn over the side panel (the combine animation).
public final class ImageDraw {
    public static void spawn(int effectId, int x, int y) {
        // The effect is handed to EffectManager; nothing here keeps it.
        EffectManager.add(new SpriteEffect(effectId, x, y, 4, 1, 1));
    }
}
