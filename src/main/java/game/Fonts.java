package game;

// The font name of the news text, one of Font's base fonts.
public final class Fonts extends Font {
    public static Font normal = Font.wrapping;

    private Fonts() {
        super(0, 0);
    }
}
