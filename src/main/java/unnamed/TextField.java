package unnamed;

import game.TextInput;

// The text field under its name in this package (game.TextInput).
public class TextField extends TextInput {
    public void showKeyboard() {
        openNativeEditor();
    }
}
