package unnamed;

import game.ColorSet;

// The anchors of the dialog's speaker icon and bottom icon (game.ColorSet).
public final class Colors extends ColorSet {
    public static final int typeColor = ColorSet.center;
    public static final int iconColor = ColorSet.center;
}
