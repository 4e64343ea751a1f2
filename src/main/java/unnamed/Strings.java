package unnamed;

// The texts under this package's names: its chat box shows `deleteLabel` while there is text and `closeLabel` when
// the field is empty (game.Strings calls them closeLabel and cancelLabel).
public final class Strings extends game.Strings {
    public static String closeLabel = game.Strings.cancelLabel;
    public static String deleteLabel = game.Strings.closeLabel;
}
