package game;

/**
 * One option of an item: its template and its value. type = kind and value = amount are filled together.
 */
public final class ItemStack {
    public OptionTemplate type, kind;
    public int value, amount;

    /** The option as a line of text: its template's format with # replaced by the value. */
    public String describe() {
        return NumberFormat.replace(type.format, "#", String.valueOf(amount));
    }

    public String getText() {
        return describe();
    }
}
