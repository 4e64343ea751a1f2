package game;

// A text wrapped to a width, one line every `lineHeight` pixels from (x, y).
public final class TextBox {
    public static void drawWrapped(Graphics g, String text, int x, int y, int w, int lineHeight, Font font) {
        String[] lines = font.wrap(text, w);
        for (int i = 0; i < lines.length; i++) {
            font.drawString(g, lines[i], x, y + i * lineHeight, 0);
        }
    }
}
