package game;

// The label of a map exit (made by TravelPoint): its text over the exit; choosing it runs `action`.
// `enabled` marks the label within the player's reach, which the fire key chooses.
public final class MapLabel {
    public String text;
    public int x;
    public int y;
    public ActionCommand action;
    public boolean visible;
    public boolean enabled;

    public MapLabel(String text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public static void register(MapLabel label) {
        // MapData.load empties this list on every new map.
        MapData.labels.addElement(label);
    }

    // Is the world point (px, py) on the label?
    public final boolean contains(int px, int py) {
        // The hit box is 80 wide, centred on x, and runs from 14 above y to 6 below. A tap at x+40
        // hits; one at x+41 misses.
        return px >= this.x - 40 && px <= this.x + 40 && py >= this.y - 14 && py <= this.y + 6;
    }

    public final void paint(Graphics g) {
        if (this.visible) {
            // An enabled label gets a highlight box behind its text.
            if (this.enabled) {
                g.setColor(0xffff80);
                g.fillRect(this.x - 40, this.y - 14, 80, 18);
            }
            Font.labelFont.drawString(g, this.text, this.x, this.y - 12, 2);
        }
    }
}
