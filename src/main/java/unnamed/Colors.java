package unnamed;

import game.Anchor;

// The anchors of the dialog's speaker icon and bottom icon (game.Anchor).
public final class Colors extends Anchor {
    public static final int typeColor = Anchor.center;
    /**
     * Both icons take the same center anchor, so they are placed alike.
     */
    public static final int iconColor = Anchor.center;
}
