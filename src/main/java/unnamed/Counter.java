package unnamed;

import game.TravelPoint;

// Counts the big messages shown; text() decodes an encoded text (game.TravelPoint.decodeString).
public final class Counter {
    public static int count;

    public static String text(String encoded) {
        return TravelPoint.decodeString(encoded);
    }
}
