package unnamed;

import game.ActionListener;

// The text-input listener under its name in this package (game.ActionListener).
public interface InputListener extends ActionListener {
}
