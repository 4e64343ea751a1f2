package game;

// What an NPC says (Actor.effect): a box of wrapped text over its head, shown for a while.
public final class Speech {
    public String[] lines;
    public int life;

    public Speech(String text) {
        this.lines = Font.labelFont.wrap(text, 120);
        this.life = 60 + text.length() * 2;
    }

    // (x, y) is the top of the speaker's figure (its name is drawn just above); the box leans to the side it faces
    public final void paint(Graphics g, int x, int y, int dir) {
        int height = this.lines.length * 12 + 8;
        int left = x - 65 + dir * 10;
        BoxPainter.draw(g, left, y - 14 - height, 130, height, 0xffffff, false);
        for (int i = 0; i < this.lines.length; i++) {
            Font.labelFont.drawString(g, this.lines[i], left + 65, y - 10 - height + i * 12, 2);
        }
    }
}
