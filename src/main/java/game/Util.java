package game;

// GameModule04's math, and a chat text made clean (NumberFormat.decode), under the names PlayerSprite and
// ChatBubble use.
public final class Util extends GameModule04 {
    public static String clean(String text) {
        return NumberFormat.decode(text);
    }
}
