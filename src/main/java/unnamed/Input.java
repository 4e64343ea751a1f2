package unnamed;

import game.ActionCommand;
import game.TouchInput;
import game.UiMetrics;

// Input metrics and the button tap test under their names in this package (game.UiMetrics, game.TouchInput).
public final class Input {
    public static final int fontHeight = UiMetrics.lineHeight;
    public static final int barHeight = UiMetrics.barHeight;

    public static boolean isPressed(ActionCommand button) {
        return button != null && TouchInput.isTapped(button);
    }
}
