package game;

// The font names of the shop, pet and tools painters, each one of Font's base fonts.
public final class BitmapFont extends Font {
    /**
     * These copy Font's references when this class initialises. A Font field assigned later is not
     * seen here.
     */
    public static Font plain = Font.regular, normal = Font.regular, menu = Font.regular;
    public static Font header = Font.title;
    public static Font highlight = Font.highlight, gold = Font.highlight;
    public static Font alert = Font.warning;
    public static Font detail = Font.wrapping;
    public static Font accent = Font.accent, small = Font.accent;
    public static Font hint = Font.muted, secondary = Font.muted;
    public static Font status = Font.emphasis;
    public static Font large = Font.caption;

    /**
     * Never instantiated. Only the static names are used.
     */
    private BitmapFont() {
        super(0, 0);
    }
}
