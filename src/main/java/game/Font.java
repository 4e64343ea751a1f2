package game;

import java.util.Vector;

// Text (Static id 32), drawn with the device's small font in a colour; draw(..., outline) outlines the text in the
// second font's colour. The static fields are the fonts the files name; each is one of the base fonts below (the
// names differ from file to file; GameFont, TextFont and BitmapFont hold more names for the same fonts).
public class Font {
    // Base fonts: the message dialog's colour codes (-1 regular, 0 title, 1 accent, 2 warning, 3 wrapping,
    // 4 highlight, 5 muted, 7 emphasis) and the big message's white heading and yellow caption
    public static Font regular, title, accent, warning, wrapping, highlight, muted, emphasis, heading, caption;
    // Dialogs, labels and bubbles on light boxes
    public static Font dialogFont, labelFont;
    // The panel header, on its brown band: light text, and the dark outlines
    public static Font textFont, normal, small, bold, borderStyle, titleColor, bodyColor;
    // Panel rows, on light backgrounds
    public static Font titleFont, headingFont, normalFont, plainFont, activeFont, highlightFont, detailFont;
    public static Font disabledFont, mutedFont, dimFont, countFont, boldFont, infoFont, smallFont;
    public static Font fontTitle, fontDim, fontHighlight, fontHeader, fontStatus, fontNote;
    public static Font red, positive, negative;

    public int color;
    private final javax.microedition.lcdui.Font face;

    /**
     * style is an lcdui style constant; the face is always the system face at small size.
     */
    public Font(int color, int style) {
        this.color = color;
        this.face = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL);
    }

    // align: 0 left, 1 right, 2 centre; y is the top of the text
    public void drawString(Graphics g, String text, int x, int y, int align) {
        int anchor = align == 1 ? javax.microedition.lcdui.Graphics.RIGHT
                : align == 2 ? javax.microedition.lcdui.Graphics.HCENTER : javax.microedition.lcdui.Graphics.LEFT;
        g.drawText(text, x, y, anchor | javax.microedition.lcdui.Graphics.TOP, this.face, this.color);
    }

    public void draw(Graphics g, String text, int x, int y, int align) {
        drawString(g, text, x, y, align);
    }

    /**
     * The four outline copies, offset by one pixel, go first so that the text is drawn on top of
     * them.
     */
    public void draw(Graphics g, String text, int x, int y, int align, Font outline) {
        outline.drawString(g, text, x - 1, y, align);
        outline.drawString(g, text, x + 1, y, align);
        outline.drawString(g, text, x, y - 1, align);
        outline.drawString(g, text, x, y + 1, align);
        drawString(g, text, x, y, align);
    }

    public void drawStringStyled(Graphics g, String text, int x, int y, int align, Font outline) {
        draw(g, text, x, y, align, outline);
    }

    public void drawShadowed(Graphics g, String text, int x, int y, int align, Font outline) {
        draw(g, text, x, y, align, outline);
    }

    public int getHeight() {
        return this.face.getHeight();
    }

    public int stringWidth(String text) {
        return this.face.stringWidth(text);
    }

    // The lines of a text no wider than `width`: broken at '\n', then between words (inside a word too long)
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (true) {
            int end = text.indexOf('\n', start);
            String rest = text.substring(start, end < 0 ? text.length() : end);
            // The length > 1 test stops a single character wider than width from looping forever;
            // it stays alone on an over-wide line.
            while (this.face.stringWidth(rest) > width && rest.length() > 1) {
                int cut = rest.length() - 1;
                // cut never drops below 1, so each broken line takes at least one character and
                // the loop ends.
                while (cut > 1 && this.face.stringWidth(rest.substring(0, cut)) > width) {
                    cut--;
                }
                // Breaks at the last space at or before cut. A space at index 0 is ignored, since
                // breaking there would give an empty line.
                int space = rest.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                lines.addElement(rest.substring(0, cut));
                // trim drops the space at the break and any leading blanks of the rest.
                rest = rest.substring(cut).trim();
            }
            // Empty text, or a text ending in '\n', adds an empty line; the result always has at
            // least one line.
            lines.addElement(rest);
            if (end < 0) {
                break;
            }
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public String[] wrapText(String text, int width) {
        return wrap(text, width);
    }

    public static void cinitclone() {
        int plain = javax.microedition.lcdui.Font.STYLE_PLAIN;
        int strong = javax.microedition.lcdui.Font.STYLE_BOLD;
        regular = new Font(0x000000, plain);
        title = new Font(0x8b1a00, strong);
        accent = new Font(0x0050c8, plain);
        warning = new Font(0xd00000, plain);
        wrapping = new Font(0x5a3a1a, plain);
        highlight = new Font(0xc85000, strong);
        muted = new Font(0x808080, plain);
        emphasis = new Font(0x007a00, plain);
        heading = new Font(0xffffff, plain);
        caption = new Font(0xffe040, strong);
        // The names share objects: setting color through one name changes every name that holds
        // the same font.
        dialogFont = labelFont = regular;
        textFont = normal = small = heading;
        bold = caption;
        borderStyle = titleColor = bodyColor = regular;
        titleFont = boldFont = fontHeader = title;
        headingFont = normalFont = plainFont = fontTitle = regular;
        activeFont = positive = emphasis;
        highlightFont = fontHighlight = highlight;
        detailFont = smallFont = fontStatus = wrapping;
        disabledFont = mutedFont = dimFont = fontDim = muted;
        countFont = infoFont = fontNote = accent;
        red = negative = warning;
    }

    /**
     * Only the references are dropped; calling cinitclone again builds fresh fonts.
     */
    public static void clears() {
        regular = title = accent = warning = wrapping = highlight = muted = emphasis = heading = caption = null;
        dialogFont = labelFont = null;
        textFont = normal = small = bold = borderStyle = titleColor = bodyColor = null;
        titleFont = headingFont = normalFont = plainFont = activeFont = highlightFont = detailFont = null;
        disabledFont = mutedFont = dimFont = countFont = boldFont = infoFont = smallFont = null;
        fontTitle = fontDim = fontHighlight = fontHeader = fontStatus = fontNote = null;
        red = positive = negative = null;
    }

    static {
        // The class is registered before its fonts are built.
        Static.regClass(32);
        cinitclone();
    }
}
