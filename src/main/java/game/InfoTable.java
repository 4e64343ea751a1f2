package game;

/**
 * The two-column table of panel type 26: a label and a value per row.
 */
public final class InfoTable {
    public static String[] labels = new String[0];
    public static String[] values = new String[0];
}
