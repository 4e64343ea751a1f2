package unnamed;

import game.ActionCommand;
import game.Drawable;

// A command button under its name in this package (game.ActionCommand).
public class Button extends ActionCommand {
    public Button(String label, Drawable listener, int id, int x, int y) {
        super(label, listener, id, x, y);
    }

    public Button(String label, Drawable listener, int id, Object data) {
        super(label, listener, id, data);
    }
}
