package game;

// The font names of the list engine: the header title and small lines (light, with dark outlines) and the
// fonts that wrap popup texts, each one of Font's base fonts.
public final class TextFont extends Font {
    public static Font title = Font.caption, small = Font.heading;
    public static Font titleColor = Font.regular, smallColor = Font.regular;
    public static Font description = Font.wrapping, popup = Font.wrapping;

    /**
     * This class has no instances. Only its static font slots are used.
     */
    private TextFont() {
        super(0, 0);
    }
}
