package game;

import game.main.Game;

// The clan-emblem picker, opened after the name of a new clan is typed. It slides in from the bottom;
// the panel moves it (position/target) each frame and handles its keys. OK sends the name and the emblem.
public final class BarMenu implements Drawable {
    // The emblem list scroller, under IS14's name and IS10's name (filled together)
    public static RequestTask f;
    public static RequestTask shared;
    // Emblem ids the server offers (its answer to Connection.sendClanCommand(1, -1, null))
    public static int[] emblems;

    public String query;
    public String rowCount;
    public boolean sliding;
    public ActionCommand c;
    public ActionCommand d;
    // Selected emblem, emblem count, last valid selection
    public int n;
    public int e;
    public int o;
    public int position;
    public int target;
    public int step;
    public int velocity;
    public int origin;
    public int extent;

    private int x;
    private int width;
    private int height;

    public BarMenu() {
        this.c = new ActionCommand(Strings.confirmLabel, this, 1, null);
        this.d = new ActionCommand(Strings.cancelLabel, this, 2, null);
    }

    // Shows the picker for the typed name
    public void submit() {
        this.e = emblems == null ? 0 : emblems.length;
        this.n = 0;
        this.o = 0;
        this.width = 60;
        this.height = Game.screenHeight - 40 - UiMetrics.barHeight;
        this.x = Game.screenWidth / 2 - this.width / 2;
        this.origin = 10;
        this.extent = Game.screenHeight;
        this.position = this.origin + this.extent;
        this.target = this.origin;
        this.velocity = 0;
        f = shared = new RequestTask();
        f.configure(this.e, 30, this.x, this.origin + 20, this.width, this.height - 20);
        this.c.x = 1;
        this.d.x = Game.screenWidth - 70;
        this.c.y = this.d.y = Game.screenHeight - UiMetrics.barHeight + 1;
        if (Game.touchMode) {
            this.c.x = Game.screenWidth / 2 - 68 - 5;
            this.d.x = Game.screenWidth / 2 + 5;
            this.c.y = this.d.y = Game.screenHeight - 30;
        }
        this.sliding = true;
    }

    public void show() {
        this.query = this.rowCount;
        submit();
    }

    public void handleEvent(int command, Object data) {
        if (command == 1 && this.o >= 0 && this.o < this.e) {
            Connection.getInstance().sendClanCommand((byte) 2, (byte) emblems[this.o], this.query);
        }
        // Slide out; the panel ends `sliding` when it is out
        this.target = this.origin + this.extent;
    }

    public void paint(Graphics g) {
        Game.paintOverlay(g);
        BoxPainter.draw(g, this.x, this.position, this.width, this.height, -1, true);
        Font.dialogFont.drawString(g, this.query, this.x + this.width / 2, this.position + 4, 2);
        g.setClip(this.x, this.position + 20, this.width, this.height - 20);
        g.translate(0, this.position - this.origin - f.scrollOffset);
        for (int i = 0; i < this.e; i++) {
            int rowY = this.origin + 20 + i * 30;
            if (i == this.o) {
                g.setColor(16383818);
                g.fillRect(this.x + 2, rowY, this.width - 4, 29);
            }
            int id = emblems[i];
            if (GameModule62.isLoaded(id)) {
                if (GameModule62.get((byte) id).icons != null) {
                    Cache.drawIcon(g, GameModule62.get((byte) id).icons[0], this.x + this.width / 2, rowY + 15, Anchor.center);
                }
            } else {
                GameModule62 module = new GameModule62();
                module.id = id;
                GameModule62.load(module);
            }
        }
        Game.paintOverlay(g);
        CommandBar.paint(g, this.c, null, this.d);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        f = null;
        shared = null;
        emblems = null;
    }

    static {
        Static.regClass(41);
        cinitclone();
    }
}
