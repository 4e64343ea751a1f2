package unnamed;

// The clock the dialog's countdown lines run on.
public final class GameTime {
    public static long millis() {
        return System.currentTimeMillis();
    }
}
