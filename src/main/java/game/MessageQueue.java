package game;

import java.util.Vector;

// The messages of a ChatBubble: the queue, the message shown (`current`) and its wrapped box.
public final class MessageQueue {
    public Entry current;
    public Vector entries = new Vector();
    public String[] lines;
    public int width;
    public int boxWidth;
    public int boxHeight;
    // Frames the current message has been shown
    public int timer;

    // Queues a message; `duration` is the seconds it stays (0: as long as its length needs).
    // An instant message replaces the queue and shows at once.
    public void add(String text, int duration, GameState speaker, boolean instant) {
        Entry entry = new Entry();
        entry.text = text;
        entry.portrait = speaker;
        entry.remaining = duration;
        entry.duration = 40 + text.length() * 2;
        if (instant) {
            this.entries.removeAllElements();
            this.timer = 0;
        }
        this.entries.addElement(entry);
        if (this.entries.size() == 1) {
            this.current = entry;
            start();
        }
    }

    public void start() {
        String shown = this.current.text;
        if (this.current.portrait != null) {
            shown = this.current.portrait.name + ": " + shown;
        }
        this.lines = Font.labelFont.wrap(shown, 150);
        this.width = 0;
        for (int i = 0; i < this.lines.length; i++) {
            int w = Font.labelFont.stringWidth(this.lines[i]);
            if (w > this.width) {
                this.width = w;
            }
        }
        this.boxWidth = this.width + 12;
        this.boxHeight = this.lines.length * 12 + 8;
        this.current.lastTick = System.currentTimeMillis();
    }

    // The box stands above (x, y), where the bubble's mascot is drawn; its tail points to side `dir`
    public void draw(Graphics g, int x, int y, int dir) {
        if (this.lines == null) {
            return;
        }
        int top = y - 8 - this.boxHeight;
        BoxPainter.draw(g, x - this.boxWidth / 2, top, this.boxWidth, this.boxHeight, 0xffffff, false);
        g.setColor(0xffffff);
        g.fillRect(x - 3 - dir * 6, y - 9, 6, 4);
        for (int i = 0; i < this.lines.length; i++) {
            Font.labelFont.drawString(g, this.lines[i], x, top + 4 + i * 12, 2);
        }
    }
}
