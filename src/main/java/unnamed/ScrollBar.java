package unnamed;

import game.RequestTask;

// The dialog's scroller under its name in this package (game.RequestTask).
public final class ScrollBar extends RequestTask {
    public void init(int count, int itemHeight, int x, int y, int width, int height) {
        configure(count, itemHeight, x, y, width, height);
    }

    public void update() {
        tick();
    }

    public void onTouch() {
        trackPointer();
    }
}
