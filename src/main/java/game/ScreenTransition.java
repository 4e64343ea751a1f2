package game;

// Feedback when a panel is shown: the same click as a tab change.
public final class ScreenTransition {
    /**
     * Only plays the click; nothing is drawn, and at volume 0 it is silent.
     */
    public static void start() {
        SoundSystem.playClick();
    }
}
