package game;

// An NPC on the map (GameScreen.actors), or the speaker of a message dialog. `kind` 5 is a speaker that feeds the
// info bubble; `type` is the speaker's icon.
public final class Actor {
    public int kind;
    public int type;
    public int x;
    public int y;
    public int direction;
    // Height of the figure: the speech box stands above it
    public int height = 50;
    // The NPC's character template (GameState.entries), under two names; null for id -1
    public GameState info;
    public GameState owner;
    // What it says, or null
    public Speech effect;

    public Actor(int id, int x, int y, int direction, int kind, int type) {
        this.x = x;
        this.y = y;
        this.direction = direction;
        this.kind = kind;
        this.type = type;
        // A negative id (the speakers of dialogs) leaves info and owner null. paint reads info, so
        // only actors with a template may be painted.
        if (id >= 0) {
            this.info = this.owner = GameState.entries[id];
        }
    }

    public final void say(String text) {
        // A new line replaces the one being said and starts its own life.
        this.effect = new Speech(text);
    }

    public final void update() {
        if (this.effect != null) {
            // Counts down once per update. At 0 or below the speech is dropped.
            this.effect.life--;
            if (this.effect.life <= 0) {
                this.effect = null;
            }
        }
    }

    public final void paint(Graphics g) {
        this.info.drawFigure(g, this.x, this.y, this.direction, 0, true);
        // The name sits 12 pixels above the figure's height, 62 above y by default.
        Font.labelFont.drawString(g, this.info.name, this.x, this.y - this.height - 12, 2);
    }
}
