/*
 * Lazily created single chat dialog: a centred text field with send and cancel buttons that passes
 * text to an InputListener. layout must run before open, openWithKey or keyPressed, since they use
 * cancelButton. The buttons send commands 8000 and 8001 back to handleEvent. Text reaches the
 * listener from the send button, at most once per second, or from the field's submitted flag in
 * update.
 */
package unnamed;

import game.*;

public final class ChatDialog implements Component {

    private static ChatDialog instance;
    public TextField input;
    public boolean active;
    public InputListener listener;
    public Button sendButton;
    public Button cancelButton;
    public Button focus;
    public String title;
    public String prefix;
    /**
     * Time of the last button send in milliseconds; 0 lets the first send through.
     */
    private long lastSendTime;
    private int dialogX;
    private int dialogY;
    private int dialogWidth;
    private int dialogHeight;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public ChatDialog() {
        this.active = false;
        this.lastSendTime = 0;
        this.focus = null;
        this.prefix = new StringBuffer().append(Strings.chatLabel).append(" ").toString();
        this.input = new TextField();
        this.input.label = Strings.chatLabel;
        // Screen width minus 32, capped at 250, then centred: a 400 px screen gives 368, which is
        // capped to 250 at x 75.
        this.input.width = main.Game.screenWidth - 32;
        if (this.input.width > 250) {
            this.input.width = 250;
        }
        this.input.height = Input.fontHeight + 2;
        this.input.x = (main.Game.screenWidth / 2) - (this.input.width / 2);
        this.input.enabled = true;
        this.input.setMaxLength(80);
    }

    public final static ChatDialog getInstance() {
        if (ChatDialog.instance == null) {
            ChatDialog.instance = new ChatDialog();
        }
        return ChatDialog.instance;
    }

    public final void layout() {
        // Both buttons report to this dialog: 8000 sends, and 8001 deletes or closes.
        this.sendButton = new Button(Strings.sendLabel, this, 8000, 1, (main.Game.screenHeight - Input.barHeight) + 1);
        this.cancelButton = new Button(Strings.deleteLabel, this, 8001, main.Game.screenWidth - 70, (main.Game.screenHeight - Input.barHeight) + 1);
        this.focus = null;

        // The box wraps the field with 14 px on each side and starts 18 px above it.
        this.dialogWidth = this.input.width + 28;
        this.dialogHeight = this.input.height + 26;
        this.dialogX = (main.Game.screenWidth / 2) - (this.dialogWidth / 2);
        this.dialogY = this.input.y - 18;
        if (this.dialogWidth > 320) {
            this.dialogWidth = 320;
        }
        this.sendButton.x = this.dialogX;
        this.cancelButton.x = (this.dialogX + this.dialogWidth) - 68;
        // Touch mode enlarges the box and puts the two buttons side by side around the screen
        // centre, 30 px above the bottom.
        if (main.Game.touchMode) {
            this.input.y -= 5;
            this.dialogY -= 20;
            this.dialogHeight += 30;
            this.sendButton.x = ((main.Game.screenWidth / 2) - 68) - 5;
            this.cancelButton.x = (main.Game.screenWidth / 2) + 5;
            this.sendButton.y = main.Game.screenHeight - 30;
            this.cancelButton.y = main.Game.screenHeight - 30;
        }
    }

    public final void keyPressed(int key) {
        // Keys reach the field only while active, but the cancel label is refreshed on every call:
        // close for empty text, delete otherwise.
        if (this.active) {
            this.input.keyPressed(key);
        }
        if (this.input.getText().equals("")) {
            this.cancelButton.label = Strings.closeLabel;
        } else {
            this.cancelButton.label = Strings.deleteLabel;
        }
    }

    /**
     * The opening key is typed into the field first. The dialog activates only if that produced
     * text and no other dialog is shown; otherwise the typed key stays and the listener is
     * unchanged.
     */
    public final void openWithKey(int keyCode, InputListener inputListener, String title) {
        this.cancelButton.label = Strings.closeLabel;
        this.title = title;
        this.input.keyPressed(keyCode);
        if (!this.input.getText().equals("")) {
            if (main.Game.activeDialog == null) {
                this.listener = inputListener;
                this.active = true;
            }
        }
    }

    @Override
    public final void handleEvent(int pCommand, Object pSender) {
        switch (pCommand) {
            // With empty text, cancel closes the dialog and calls onCancel, so a listener must be
            // set; deleteChar still runs afterwards.
            case 8001:
                if (this.input.getText().equals("")) {
                    this.active = false;
                    this.listener.onCancel();
                }
                this.input.deleteChar();
                break;
            case 8000:
                if (this.listener != null) {
                    long current = System.currentTimeMillis();
                    // A send at 5000 ms blocks one at 5600 ms but accepts one at 6000 ms; blocked
                    // sends keep the text, and empty text is sent too.
                    if (current - this.lastSendTime >= 1000) {
                        this.lastSendTime = current;
                        this.listener.onSubmit(this.input.getText(), this.title);
                        this.input.setText("");
                        this.cancelButton.label = Strings.closeLabel;
                        break;
                    }
                }
                break;
        }
    }

    public final void paint(Graphics g) {
        // Draws nothing on platforms 5 and 3. The title line sits 17 px above the field in touch
        // mode and 12 px otherwise.
        if (this.active && ImageLoader.platform != 5 && ImageLoader.platform != 3) {
            DrawUtils.drawBox(g, this.dialogX, this.dialogY, this.dialogWidth, this.dialogHeight, -1, true);
            Font.titleFont.drawString(g, new StringBuffer().append(this.prefix).append(this.title).toString(), this.input.x, this.input.y - (main.Game.touchMode ? 17 : 12), 0);
            ButtonDrawer.draw(g, this.sendButton, this.focus, this.cancelButton);
            this.input.paint(g);
        }
    }

    /**
     * Unlike openWithKey, keeps the previous listener, so one must be set before any submit.
     */
    public final void open(String pTitle) {
        this.cancelButton.label = Strings.closeLabel;
        this.title = pTitle;
        if (main.Game.activeDialog == null) {
            this.active = true;
            if (main.Game.touchMode) {
                this.input.showKeyboard();
            }
        }
    }

    public final void update() {
        if (this.active) {
            // On platforms 5 and 3 the field is not updated here, yet its submitted flag is still
            // honoured.
            if (!(ImageLoader.platform == 5 || ImageLoader.platform == 3)) {
                this.input.update();
            }
            // Each raised flag gives one submit and is then cleared; this path skips the
            // one-second limit of the send button.
            if (this.input.submitted) {
                this.input.submitted = false;
                this.listener.onSubmit(this.input.getText(), this.title);
                this.input.setText("");
                this.cancelButton.label = Strings.closeLabel;
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        ChatDialog.instance = null;
    }
}
