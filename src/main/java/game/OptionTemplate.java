package game;

/**
 * The template of an item option (ItemStack.type / kind), e.g. id 72 = upgrade level, 102 and 107 = stars.
 * Its format is the option's text with # for the value; a format starting with "$" is an on/off line.
 */
public final class OptionTemplate {
    public int id;
    public String format;
}
