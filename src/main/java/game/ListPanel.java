package game;

import game.main.Game;

// The list panel behind Game.panel (TravelPoint's lists: map names with their ids, the destinations): rows of
// `labels`, each with its `code`. It is shown over the game screen while Config.menuOpen is set (showView(), or
// TravelPoint.fillDestinationList); up/down (or a tap) choose a row, fire, either soft key or a tap outside close
// it, keeping the chosen row in `selected`.
public final class ListPanel {
    public String[] labels = new String[0];
    public String[] codes = new String[0];
    public int selected;
    private int rowCount;
    private int x;
    private int y;
    private int width;
    private int height;

    // Takes the rows from the arrays just filled
    public void rebuild() {
        this.rowCount = this.labels.length;
        this.width = 100;
        for (int i = 0; i < this.rowCount; i++) {
            this.width = Math.max(this.width, Font.dialogFont.stringWidth(this.labels[i]) + 20);
        }
    }

    // Lays the box out for the rows, in the middle of the screen
    public void refresh() {
        if (this.selected >= this.rowCount) {
            this.selected = this.rowCount - 1;
        }
        this.width = Math.min(this.width, Game.screenWidth - 10);
        this.height = Math.min(this.rowCount * 16 + 8, Game.screenHeight - 40);
        this.x = (Game.screenWidth - this.width) / 2;
        this.y = (Game.screenHeight - this.height) / 2;
    }

    public void updateView() {
        rebuild();
        refresh();
    }

    public void clearSelection() {
        this.selected = -1;
    }

    public void showView() {
        Config.menuOpen = true;
    }

    public void update() {
        if (Game.keyPressed[2] && this.selected > 0) {
            this.selected--;
        }
        if (Game.keyPressed[8] && this.selected < this.rowCount - 1) {
            this.selected++;
        }
        if (Game.pointerReleased && Game.isInsideRect(this.x, this.y + 4, this.width, this.height - 8)) {
            this.selected = (Game.targetY - this.y - 4 + scroll()) / 16;
        } else if (Game.keyPressed[5] || Game.keyPressed[12] || Game.keyPressed[13] || Game.pointerReleased) {
            Config.menuOpen = false;
        }
        Game.clearKeys();
        Game.clearPointer();
    }

    // Rows above the box when the chosen row would be below it
    private int scroll() {
        return Math.max(0, (this.selected + 1) * 16 - (this.height - 8));
    }

    public void paint(Graphics g) {
        BoxPainter.draw(g, this.x, this.y, this.width, this.height, -1, true);
        g.setClip(this.x, this.y + 4, this.width, this.height - 8);
        for (int i = 0; i < this.rowCount; i++) {
            int rowY = this.y + 4 + i * 16 - scroll();
            if (i == this.selected) {
                g.setColor(16383818);
                g.fillRect(this.x + 3, rowY, this.width - 6, 15);
            }
            Font.dialogFont.drawString(g, this.labels[i], this.x + this.width / 2, rowY + 1, 2);
        }
        Game.paintOverlay(g);
    }
}
