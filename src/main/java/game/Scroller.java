package game;

import game.main.Game;

// Scrolls a list of equal rows inside a rectangle: keys set the target offset, a drag moves it
// directly, a tap picks a row, and tick(), once a frame, eases the drawn offset (`scrollOffset`) to the target.
public final class Scroller {
    public int scrollOffset;
    public int targetOffset;
    public int scrollLimit;
    // Row picked by the last tap, -1 if none
    public int tappedRow = -1;
    public int rowHeight;
    // A drag is in progress
    public boolean dragging;

    private int rows;
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean touching;
    private int touchY;
    private int touchOffset;
    private int velocity;

    public void configure(int rows, int rowHeight, int x, int y, int width, int height) {
        this.rows = rows;
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Content height minus view height, never below 0: 10 rows of 20 in a 150-high box give
        // 50.
        this.scrollLimit = rows * rowHeight - height;
        if (this.scrollLimit < 0) {
            this.scrollLimit = 0;
        }
    }

    public void tick() {
        if (this.scrollOffset != this.targetOffset) {
            // Each tick moves about a quarter of the gap. The low 4 bits of velocity carry the
            // remainder, so a gap of 1 closes after four ticks.
            this.velocity += (this.targetOffset - this.scrollOffset) << 2;
            this.scrollOffset += this.velocity >> 4;
            this.velocity &= 0xF;
        }
    }

    // Follows the pointer: a press inside starts a drag, a release without a drag picks the row under it
    public void trackPointer() {
        this.tappedRow = -1;
        if (Game.pointerDown) {
            if (!this.touching && Game.isInsideRect(this.x, this.y, this.width, this.height)) {
                this.touching = true;
                this.touchY = Game.targetY;
                this.touchOffset = this.targetOffset;
            }
            if (this.touching) {
                int dy = this.touchY - Game.targetY;
                // Movement of up to 5 pixels still counts as a tap.
                if (dy > 5 || dy < -5) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    scrollTo(this.touchOffset + dy);
                    // While dragging, the drawn offset follows at once with no easing.
                    this.scrollOffset = this.targetOffset;
                }
            }
        } else if (this.touching) {
            if (!this.dragging && Game.isInsideRect(this.x, this.y, this.width, this.height)) {
                // Pointer y inside the box, plus the offset, over the row height: 35 below the top
                // at offset 40 with rows of 20 is row 3.
                this.tappedRow = (Game.targetY - this.y + this.scrollOffset) / this.rowHeight;
                if (this.tappedRow >= this.rows) {
                    this.tappedRow = -1;
                }
            }
            this.touching = false;
            this.dragging = false;
        }
    }

    // Scrolls to an offset
    public void scrollTo(int offset) {
        // Clamped to 0..scrollLimit; with a limit of 0 the result is always 0.
        this.targetOffset = offset;
        if (this.targetOffset > this.scrollLimit) {
            this.targetOffset = this.scrollLimit;
        }
        if (this.targetOffset < 0) {
            this.targetOffset = 0;
        }
    }
}
