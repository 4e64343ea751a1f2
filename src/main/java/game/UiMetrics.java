package game;

// Sizes of the dialogs: a text line, and the bar of the soft-key buttons at the bottom of the screen.
public final class UiMetrics {
    public static final int lineHeight = 12;
    public static final int barHeight = 30;
}
