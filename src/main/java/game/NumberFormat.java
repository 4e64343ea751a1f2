package game;

import java.util.Vector;

// Numbers and texts as the game shows them: amounts with '.' between thousands ("1.250.000"), short amounts
// ("12k", "1,5tr", "3tỷ"), a bonus without its sign, a text with a placeholder replaced, a text split at a
// separator, a text cleaned of surrounding blanks. The other names the files use (TextFormat, NumberText,
// MoneyFormat, Numbers, TextUtil, Formatter) reach the same methods.
public class NumberFormat {
    /**
     * Dots split the digits into groups of three from the right: 1250000 gives "1.250.000", -4500
     * gives "-4.500", 999 stays "999".
     */
    public static String format(long value) {
        String digits = String.valueOf(Math.abs(value));
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                text.append('.');
            }
            text.append(digits.charAt(i));
        }
        return value < 0 ? "-" + text : text.toString();
    }

    public static String formatNumber(long value) {
        return format(value);
    }

    public static String money(long value) {
        return format(value);
    }

    public static String toText(long value) {
        return format(value);
    }

    public static String formatAmount(long value) {
        return format(value);
    }

    /**
     * Only 10000 and up is shortened, so 9999 stays "9.999"; negative values are never shortened.
     */
    public static String formatShort(long value) {
        if (value >= 1000000000L) {
            return inUnits(value, 1000000000L, "tỷ");
        }
        if (value >= 1000000L) {
            return inUnits(value, 1000000L, "tr");
        }
        if (value >= 10000L) {
            return inUnits(value, 1000L, "k");
        }
        return format(value);
    }

    public static String formatCompact(long value) {
        return formatShort(value);
    }

    public static String formatPrice(long value) {
        return formatShort(value);
    }

    private static String inUnits(long value, long unit, String name) {
        // One decimal, cut off and not rounded: 1500000 in millions gives "1,5tr", 12990 in
        // thousands gives "12,9k", 12000 gives "12k".
        long tenths = value % unit * 10 / unit;
        return value / unit + (tenths == 0 ? "" : "," + tenths) + name;
    }

    public static String formatBonus(int value) {
        return String.valueOf(Math.abs(value));
    }

    public static String replace(String text, String from, String to) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        // Matches are replaced left to right without overlap: replace("a-b-c", "-", "+") gives
        // "a+b+c".
        for (int i = text.indexOf(from); i >= 0; i = text.indexOf(from, start)) {
            result.append(text.substring(start, i)).append(to);
            start = i + from.length();
        }
        return result.append(text.substring(start)).toString();
    }

    // The parts of text[from..] between the separators
    public static String[] split(String text, String separator, int from) {
        Vector parts = new Vector();
        int start = from;
        for (int i = text.indexOf(separator, start); i >= 0; i = text.indexOf(separator, start)) {
            parts.addElement(text.substring(start, i));
            start = i + separator.length();
        }
        // The tail is always added: a text without the separator gives one part, and a trailing
        // separator gives an empty last part.
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public static String decode(String text) {
        return text.trim();
    }
}
