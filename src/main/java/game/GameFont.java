/*
 * Each name copies the reference Font's base field holds when this class is first initialised, so
 * a later Font.cinitclone or Font.clears does not change these fields.
 */
package game;

// The font names of the panel's list painters, each one of Font's base fonts.
public final class GameFont extends Font {
    public static Font titleFont = Font.title, nameFont = Font.title, headerFont = Font.title;
    public static Font normalFont = Font.regular, itemFont = Font.regular, bodyFont = Font.regular;
    public static Font selectedFont = Font.highlight, altFont = Font.highlight;
    public static Font captionFont = Font.wrapping, measureFont = Font.wrapping, plainFont = Font.wrapping;
    public static Font infoFont = Font.accent, countFont = Font.accent, numberFont = Font.accent;
    public static Font warningFont = Font.warning, accentFont = Font.warning;
    public static Font smallFont = Font.muted;

    /**
     * Private, so no instance is made outside; super(0, 0) only meets Font's constructor, black in
     * plain style.
     */
    private GameFont() {
        super(0, 0);
    }
}
