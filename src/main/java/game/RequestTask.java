package game;

import game.main.Game;

// Scrolls a list of equal rows inside a rectangle: keys set the target offset (`d`), a drag moves it
// directly, a tap picks a row (`n`), and tick(), once a frame, eases the drawn offset (`scrollOffset`) to the target.
public class RequestTask {
    public int scrollOffset;
    public int d;
    public int scrollLimit;
    // Row picked by the last tap, -1 if none
    public int n = -1;
    // Row height
    public int o;
    // A drag is in progress
    public boolean m;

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
        this.o = rowHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scrollLimit = rows * rowHeight - height;
        if (this.scrollLimit < 0) {
            this.scrollLimit = 0;
        }
    }

    public void tick() {
        if (this.scrollOffset != this.d) {
            this.velocity += (this.d - this.scrollOffset) << 2;
            this.scrollOffset += this.velocity >> 4;
            this.velocity &= 0xF;
        }
    }

    // Follows the pointer: a press inside starts a drag, a release without a drag picks the row under it
    public void a() {
        this.n = -1;
        if (Game.pointerDown) {
            if (!this.touching && Game.isInsideRect(this.x, this.y, this.width, this.height)) {
                this.touching = true;
                this.touchY = Game.targetY;
                this.touchOffset = this.d;
            }
            if (this.touching) {
                int dy = this.touchY - Game.targetY;
                if (dy > 5 || dy < -5) {
                    this.m = true;
                }
                if (this.m) {
                    a(this.touchOffset + dy);
                    this.scrollOffset = this.d;
                }
            }
        } else if (this.touching) {
            if (!this.m && Game.isInsideRect(this.x, this.y, this.width, this.height)) {
                this.n = (Game.targetY - this.y + this.scrollOffset) / this.o;
                if (this.n >= this.rows) {
                    this.n = -1;
                }
            }
            this.touching = false;
            this.m = false;
        }
    }

    // Scrolls to an offset
    public void a(int offset) {
        this.d = offset;
        if (this.d > this.scrollLimit) {
            this.d = this.scrollLimit;
        }
        if (this.d < 0) {
            this.d = 0;
        }
    }
}
