package game;

import game.main.Game;
import game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// The one-line text field of ChatDialog. Keys type into it; on a touch device the device's own editor
// (a MIDP TextBox) takes the text instead and sets `submitted` when it is confirmed.
public class TextInput implements CommandListener {
    public String title;
    public String label;
    public int x;
    public int y;
    public int width;
    public int height;
    public int left;
    public boolean enabled;
    public boolean submitted;

    private StringBuffer text = new StringBuffer();
    private int maxLength = 80;
    private int mode;
    private int blink;
    private TextBox editor;
    private Command okCommand;

    public TextInput() {
        // The field and its left inset start one text line tall, plus 2 px for the border.
        this.height = this.left = UiMetrics.lineHeight + 2;
    }

    // Types a character; backspace (8, or MIDP's clear key -8) deletes one. Mode 1 takes digits only.
    public void keyPressed(int key) {
        if (key == 8 || key == -8) {
            deleteChar();
        } else if (key >= 32 && this.text.length() < this.maxLength && (this.mode != 1 || (key >= '0' && key <= '9'))) {
            this.text.append((char) key);
        }
    }

    public String getText() {
        return this.text.toString();
    }

    // The typed text, under the name the clan-emblem prompt reads it by
    public String getRowCount() {
        return getText();
    }

    public void setText(String text) {
        // Unlike typing, setText applies neither maxLength nor the digits-only mode.
        this.text = new StringBuffer(text);
    }

    public void deleteChar() {
        if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setLines(int maxLength) {
        setMaxLength(maxLength);
    }

    // 0 any text, 1 digits only
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setInputMode(int mode) {
        setMode(mode);
    }

    public void setCaret(int mode) {
        setMode(mode);
    }

    public void update() {
        this.blink++;
    }

    public void paint(Graphics g) {
        Font font = Font.dialogFont;
        g.setColor(0xffffff);
        g.fillRect(this.x, this.y, this.width, this.height);
        g.setColor(0);
        g.fillRect(this.x, this.y, this.width, 1);
        g.fillRect(this.x, this.y + this.height - 1, this.width, 1);
        g.fillRect(this.x, this.y, 1, this.height);
        g.fillRect(this.x + this.width - 1, this.y, 1, this.height);
        // Show the end of a text longer than the field
        String shown = getText();
        // Leading characters are dropped until the text fits in width - 8. The loop always ends,
        // at the latest on the empty string.
        while (shown.length() > 0 && font.stringWidth(shown) > this.width - 8) {
            shown = shown.substring(1);
        }
        int textY = this.y + (this.height - font.getHeight()) / 2;
        font.drawString(g, shown, this.x + 3, textY, 0);
        // The caret shows for 8 of every 16 update() calls.
        if (this.enabled && this.blink % 16 < 8) {
            g.fillRect(this.x + 4 + font.stringWidth(shown), this.y + 2, 1, this.height - 4);
        }
    }

    // Opens the device's editor titled with `title`, or with `label` (open())
    public void openNativeEditor() {
        openEditor(this.title);
    }

    public void openKeyboard() {
        openEditor(this.title);
    }

    public void show() {
        openEditor(this.title);
    }

    public void open() {
        openEditor(this.label);
    }

    public void focus() {
        openEditor(this.label);
    }

    private void openEditor(String caption) {
        // MIDP's TextBox throws IllegalArgumentException if the current text is longer than
        // maxLength, or has non-digits under NUMERIC. The text must respect both before the editor
        // opens.
        this.editor = new TextBox(caption, getText(), this.maxLength, this.mode == 1 ? TextField.NUMERIC : TextField.ANY);
        this.okCommand = new Command(Strings.label, Command.OK, 1);
        this.editor.addCommand(this.okCommand);
        this.editor.addCommand(new Command(Strings.cancelLabel, Command.CANCEL, 2));
        this.editor.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.editor);
    }

    public void commandAction(Command command, Displayable displayable) {
        // Only OK copies the text back. Cancel keeps the old text and leaves submitted as it was.
        // This class never clears submitted.
        if (command == this.okCommand) {
            setText(this.editor.getString());
            this.submitted = true;
        }
        this.editor = null;
        // Either command returns the display to the game canvas.
        Display.getDisplay(GameMidlet.instance).setCurrent(Game.gameScreen);
    }
}
