package game;

// The wait indicator (GameModule43) under another name: hide() is called right before a request and
// puts the indicator up, reset() takes it down.
public final class InputHelper extends GameModule43 {
    public static void hide() {
        show();
    }
}
