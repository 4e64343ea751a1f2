package unnamed;

import game.Animation;

// An effect animation under its name in this package (game.Animation).
public final class FrameSet extends Animation {
}
