package game;

import game.main.Game;

// The popup command menu of the panel (Game.popup / popupMenu / popupAnchor): a column of commands below
// a list row. Up/down move the selection, fire (or the left soft key, or a tap on a row) runs the command,
// the right soft key or a tap elsewhere closes it. While it is open it takes all input.
public final class PopupDialog {
    // The open menu, null when none is open
    public static PopupDialog current;

    // Top edge; a detail popup is placed right above it
    public int y;

    private ItemCatalog commands;
    private String[][] rows;
    private int x;
    private int width;
    private int height;
    private int selected;

    /**
     * Width is at least 70, or the widest label line plus 16. Each row adds 12 per line plus 8 to
     * the height.
     */
    public void show(ItemCatalog commands, int x, int y) {
        this.commands = commands;
        this.rows = new String[commands.size()][];
        this.width = 70;
        this.height = 0;
        for (int i = 0; i < this.rows.length; i++) {
            // A label's lines: "name\nvalue\ncost"
            this.rows[i] = NumberFormat.split(((ActionCommand) commands.elementAt(i)).label, "\n", 0);
            for (int j = 0; j < this.rows[i].length; j++) {
                int w = Font.dialogFont.stringWidth(this.rows[i][j]) + 16;
                if (w > this.width) {
                    this.width = w;
                }
            }
            this.height += rowHeight(i);
        }
        this.x = x;
        this.y = y;
        // A menu that runs past the screen bottom is moved up to end there; one taller than the
        // screen gets a negative top.
        if (this.y + this.height > Game.screenHeight) {
            this.y = Game.screenHeight - this.height;
        }
        // In touch mode no row starts selected, so fire keys do nothing until a tap picks one.
        this.selected = Game.touchMode ? -1 : 0;
        current = this;
    }

    public void update() {
        if (current != this) {
            return;
        }
        // Selection wraps around; with none selected, up picks the last row and down the first.
        if (Game.keyPressed[2]) {
            this.selected = this.selected <= 0 ? this.rows.length - 1 : this.selected - 1;
        }
        if (Game.keyPressed[8]) {
            this.selected = this.selected >= this.rows.length - 1 ? 0 : this.selected + 1;
        }
        boolean fire = (Game.keyPressed[5] || Game.keyPressed[12]) && this.selected >= 0;
        boolean close = Game.keyPressed[13];
        // Any release closes the menu unless it lands on a row, which is then selected and run.
        if (Game.pointerReleased) {
            close = true;
            int rowY = this.y;
            for (int i = 0; i < this.rows.length; i++) {
                if (Game.isInsideRect(this.x, rowY, this.width, rowHeight(i))) {
                    this.selected = i;
                    fire = true;
                    close = false;
                }
                rowY += rowHeight(i);
            }
        }
        // Input is consumed every frame, so the screen under the menu gets none while the menu is
        // open.
        Game.clearKeys();
        Game.clearPointer();
        // A press on the menu is no drag of the list under it
        Game.pointerDragged = false;
        if (fire || close) {
            // The item (or row) detail shown with the menu goes with it
            current = null;
            Game.mainScreen.detailInfo = null;
            if (Game.activeScreen != null) {
                Game.activeScreen.detailInfo = null;
            }
        }
        // The menu is already closed here, so a command can open another menu that stays open.
        if (fire) {
            ((ActionCommand) this.commands.elementAt(this.selected)).press();
        }
    }

    public void paint(Graphics g) {
        if (current != this) {
            return;
        }
        Game.paintOverlay(g);
        BoxPainter.draw(g, this.x, this.y, this.width, this.height, -1, true);
        int rowY = this.y;
        for (int i = 0; i < this.rows.length; i++) {
            if (i == this.selected) {
                g.setColor(16383818);
                g.fillRect(this.x + 2, rowY + 1, this.width - 4, rowHeight(i) - 2);
            }
            for (int j = 0; j < this.rows[i].length; j++) {
                Font.dialogFont.drawString(g, this.rows[i][j], this.x + this.width / 2, rowY + 4 + j * 12, 2);
            }
            rowY += rowHeight(i);
        }
    }

    private int rowHeight(int row) {
        return this.rows[row].length * 12 + 8;
    }
}
