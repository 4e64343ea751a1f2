package game;

import game.main.Game;

// The clan-emblem picker, opened after the name of a new clan is typed. It slides in from the bottom;
// the panel moves it (position/target) each frame and handles its keys. OK sends the name and the emblem.
public final class EmblemPicker implements Drawable {
    // The emblem list scroller
    public static Scroller scroller;
    // Emblem ids the server offers (its answer to Connection.sendClanCommand(1, -1, null))
    public static int[] emblems;

    public String query;
    public String rowCount;
    public boolean sliding;
    public ActionCommand okButton;
    public ActionCommand cancelButton;
    // The row the keys or a tap move to (-1: none), the emblem count, the emblem chosen
    public int cursorIndex;
    public int emblemCount;
    public int selectedIndex;
    public int position;
    public int target;
    public int step;
    public int velocity;
    public int origin;
    public int extent;

    private int x;
    private int width;
    private int height;

    public EmblemPicker() {
        this.okButton = new ActionCommand(Strings.confirmLabel, this, 1, null);
        this.cancelButton = new ActionCommand(Strings.cancelLabel, this, 2, null);
    }

    // Shows the picker for the typed name
    public void submit() {
        // Without an emblem list from the server there are zero rows.
        this.emblemCount = emblems == null ? 0 : emblems.length;
        this.cursorIndex = 0;
        this.selectedIndex = 0;
        this.width = 60;
        this.height = Game.screenHeight - 40 - UiMetrics.barHeight;
        this.x = Game.screenWidth / 2 - this.width / 2;
        this.origin = 10;
        this.extent = Game.screenHeight;
        // Starts one screen height below its target: a screenHeight of 320 gives position 330,
        // sliding up to 10.
        this.position = this.origin + this.extent;
        this.target = this.origin;
        this.velocity = 0;
        scroller = new Scroller();
        scroller.configure(this.emblemCount, 30, this.x, this.origin + 20, this.width, this.height - 20);
        this.okButton.x = 1;
        this.cancelButton.x = Game.screenWidth - 70;
        this.okButton.y = this.cancelButton.y = Game.screenHeight - UiMetrics.barHeight + 1;
        if (Game.touchMode) {
            // Touch mode centres the buttons with 10 px between them: on a 240 px screen OK sits
            // at 47, cancel at 125.
            this.okButton.x = Game.screenWidth / 2 - 68 - 5;
            this.cancelButton.x = Game.screenWidth / 2 + 5;
            this.okButton.y = this.cancelButton.y = Game.screenHeight - 30;
        }
        this.sliding = true;
    }

    public void show() {
        // query, the name sent on OK, is taken from rowCount.
        this.query = this.rowCount;
        submit();
    }

    public void handleEvent(int command, Object data) {
        // Command 1 is OK. The bounds check keeps an empty list from indexing emblems. OK and
        // cancel both slide out.
        if (command == 1 && this.selectedIndex >= 0 && this.selectedIndex < this.emblemCount) {
            Connection.getInstance().sendClanCommand((byte) 2, (byte) emblems[this.selectedIndex], this.query);
        }
        // Slide out; the panel ends `sliding` when it is out
        this.target = this.origin + this.extent;
    }

    public void paint(Graphics g) {
        Game.paintOverlay(g);
        BoxPainter.draw(g, this.x, this.position, this.width, this.height, -1, true);
        Font.dialogFont.drawString(g, this.query, this.x + this.width / 2, this.position + 4, 2);
        g.setClip(this.x, this.position + 20, this.width, this.height - 20);
        // Shifts the rows down by the slide offset (position - origin) and up by the scroll
        // offset.
        g.translate(0, this.position - this.origin - scroller.scrollOffset);
        for (int i = 0; i < this.emblemCount; i++) {
            int rowY = this.origin + 20 + i * 30;
            if (i == this.selectedIndex) {
                g.setColor(16383818);
                // Fills 29 px of a 30 px row, leaving a 1 px gap.
                g.fillRect(this.x + 2, rowY, this.width - 4, 29);
            }
            int id = emblems[i];
            // A missing emblem is requested while drawing, and Emblem.load caches it first, so
            // each one is asked for once. Until its icons arrive, the row stays empty.
            if (Emblem.isLoaded(id)) {
                if (Emblem.get((byte) id).icons != null) {
                    Cache.drawIcon(g, Emblem.get((byte) id).icons[0], this.x + this.width / 2, rowY + 15, Anchor.center);
                }
            } else {
                Emblem emblem = new Emblem();
                emblem.id = id;
                Emblem.load(emblem);
            }
        }
        Game.paintOverlay(g);
        CommandBar.paint(g, this.okButton, null, this.cancelButton);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        scroller = null;
        emblems = null;
    }

    static {
        Static.regClass(41);
        cinitclone();
    }
}
