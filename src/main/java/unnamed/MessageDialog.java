/*
 * Builds and runs modal message boxes in three forms: paged text stepped through with one button,
 * a single scrollable text with a scroller, and a plain box with a fixed bottom icon. The static
 * entry points (show, showPaged, showScrollable, createSimple) build instances that size
 * themselves from the screen, wrap text into lines and add themselves to BaseScreen.screens. Each
 * frame update places the box and counts down, paint draws marked-up lines and buttons, and
 * handleInput turns keys and touches into button presses whose action codes reach handleEvent.
 * Static state such as currentDialog, activeDialog, scrollBar, delay and the pending text is
 * shared by all instances, and clears resets it.
 */
package unnamed;

import main.Game;
import game.*;
import game.main.GameMidlet;

public class MessageDialog extends BaseScreen implements Component {

    /**
     * Text held by show while a paged dialog is open; handleEvent shows it once the last page is
     * dismissed. A second call before then overwrites the first.
     */
    private static String pendingText;

    private static Actor pendingSource;
    public int width = 100;
    public int height;
    public String[] lines;

    public int x;

    public int y;

    /**
     * Frames left before update removes the box; the show paths pass 100000.
     */
    public int life;
    /**
     * Set when the source actor has kind 5; on close, handleEvent then zeroes the chat queue timer
     * and shortens entry durations so chat messages resume.
     */
    private static boolean needsReset;

    public Actor source;
    /**
     * Frames during which action 8000 is ignored. Every create sets it to 10, and every open
     * dialog's update decrements it, so a new page cannot be advanced for a few frames.
     */
    public static int delay;


    /**
     * Page currently shown by the paged flow; replaced by each new page and set to null after the
     * last one.
     */
    public static MessageDialog currentDialog;
    /**
     * Dialog opened by showScrollable; cleared by action 1001.
     */
    public static MessageDialog activeDialog;


    public ActionCommand primaryButton;
    public ActionCommand secondaryButton;
    public ActionCommand tertiaryButton;
    public int yOffset;
    /**
     * Static, so one scroller serves all dialogs: while it is non-null, paint clips and shifts the
     * text, update ticks it and handleInput scrolls it.
     */
    public static Scroller scrollBar;
    /**
     * Pixels subtracted from every text baseline; update sets it to 5 when buttons or pending
     * commands are present, otherwise 0.
     */
    public int scrollShift;
    /**
     * Non-zero only from createSimple; paint then draws this icon at the bottom centre.
     */
    private int iconCode;

    private int pageIndex;

    private String[] pages;
    /**
     * -1 means no countdown line has been painted yet; the first "#" line loads its seconds here.
     */
    private int countdown = -1;
    /**
     * Millisecond timestamps shared by all dialogs; a countdown drops by one each time they are at
     * least 1000 apart.
     */
    private static long lastTime;
    private static long lastTick;
    public int baseY;
    /**
     * Number of arrow icons paint draws in a row along the bottom edge.
     */
    public byte endIcons = 0;
    public byte startIcons = 0;

    static {
        Static.regClass(58);
        cinitclone();
    }

    /**
     * Returns null when GameFlags.blocked is set, so callers must check. Width is screen width
     * minus 30 minus any side panel, capped at 320; text under 10 characters gets 64, and a
     * 128-pixel screen forces 128. Example: a 240-wide screen with no panel gives 210, and text
     * wraps at 200. Height is 25 - yOffset plus 12 per line, so 3 lines give 61, capped at screen
     * height - 80.
     */
    public static MessageDialog create(String text, int life, Actor source) {
        if (GameFlags.blocked) {
            return null;
        } else {
            GameObject.current();

            delay = 10;

            MessageDialog msgDialog = new MessageDialog();
            msgDialog.width = Game.screenWidth - 30 - (Game.sidePanel.enabled ? Game.sidePanel.width : 0);
            if (msgDialog.width > 320)
                msgDialog.width = 320;

            if (text.length() < 10)
                msgDialog.width = 64;


            if (Game.screenWidth == 128)
                msgDialog.width = 128;

            msgDialog.lines = Font.wrapping.wrap(text, msgDialog.width - 10);
            msgDialog.life = life;
            msgDialog.source = source;
            // Taking focus matters: update removes a dialog with a source once focus moves to
            // anything else or becomes null.
            GameObject.focused = msgDialog;

            msgDialog.height = (15 - msgDialog.yOffset) + ((msgDialog.lines.length) * 12) + 10;


            if (msgDialog.height > Game.screenHeight - 80)
                msgDialog.height = Game.screenHeight - 80;

            BaseScreen.screens.addElement(msgDialog);
            needsReset = false;
            // A kind-5 source marks the dialog for a chat reset on close and posts an empty chat
            // message.
            if (source != null && source.kind == 5) {
                needsReset = true;
                GameController.chatOwner.addMessage("", 1);
            }

            // Both timestamps start equal so a countdown does not tick on its first frame.
            lastTime = lastTick = GameTime.millis();
            return msgDialog;
        }
    }

    /**
     * Queues the message first; if no paged dialog is open it is shown at once and the queue
     * emptied, otherwise handleEvent shows it after the current pages end.
     */
    public static void show(String a_message, Actor source) {
        pendingText = a_message;

        pendingSource = source;

        if (currentDialog == null) {
            showPaged(pendingText, pendingSource);
            pendingText = null;

            pendingSource = null;
        }
    }


    public static void showScrollable(String a_message, Actor source) {
        // With a type-1139 source and an even Counter.count, no plain dialog is built here. The
        // increment makes the count odd, so the recursive call below takes the else branch.
        // Example: count 4 becomes 5, the recursive call sees 5 and builds the dialog, leaving 6.
        if (source.type == 1139 && Counter.count % 2 == 0) {
            Counter.count++;
            if (GameFlags.restartPending) {
                GameFlags.restartPending = false;
                // The depth is lowered, the screen refreshed, then restored and refreshed again.
                GameObject.current().depth--;
                GameScreen.refresh();
                GameObject.current().depth++;
                GameScreen.refresh();
                if (GameFlags.musicEnabled && !GameController.dialogPending) {
                    GameController.dialogPending = true;
                }
                Counter.count++;
            } else {
                Game.exit();
                Actor goalTimeout = new Actor(-1, 0, 0, 0, 0, 0);
                goalTimeout.type = 1139;
                a_message = Counter.text("");

                showScrollable(a_message, goalTimeout);
                // The rebuilt dialog gets an OK button whose action 1001 closes it through
                // handleEvent.
                activeDialog.secondaryButton = new Button(Strings.okLabel, activeDialog, 1001, null);
                activeDialog.secondaryButton.x = Game.screenWidth / 2 - 35;
                activeDialog.secondaryButton.y = Game.screenHeight - 35;
            }
        } else {
            Counter.count++;
            // The whole message becomes the single page, so there is nothing to page through.
            String[] tokens = new String[1];
            tokens[0] = a_message;
            // Chat is paused when the source is not kind 5 and a chat message is currently
            // showing.
            if (source.kind != 5 && GameController.chatOwner.messageQueue.current != null) {
                GameController.chatOwner.enabled = false;
            }
            GameObject.modal = true;
            activeDialog = create(tokens[0], 100000, source);
            if (activeDialog == null)
                return;
            activeDialog.scrollShift = 5;
            activeDialog.x = Game.screenWidth / 2 - activeDialog.width / 2 - 1;
            // Placement here is immediately overwritten by update each frame; it gives the
            // scroller a first position, 20 pixels above the bottom.
            activeDialog.y = Game.screenHeight - 20 - activeDialog.height;
            activeDialog.pageIndex = 0;
            activeDialog.pages = tokens;
            scrollBar = new Scroller();
            int temp = activeDialog.lines.length;
            // Scroller tracks one row per wrapped line at 12 pixels, starting 12 pixels below the
            // shifted top. Example: y 100 and shift 5 give a top of 107, with a viewport 25 pixels
            // shorter than the box.
            scrollBar.configure(temp, 12, activeDialog.x, activeDialog.y - activeDialog.scrollShift + 12,
                    activeDialog.width + 2, (activeDialog.height - 25));
            Game.gameScreen.repaint();
        }
    }

    public static void showPaged(String a_message, Actor source) {
        // Splits the message into pages at newlines; source must be non-null since its type is
        // read.
        String[] tokens = TextUtils.split(a_message, "\n", 0);


        // A one-page message from a source of type 351, or of the current object's menu id + 535,
        // goes to chat as a line instead of opening a box.
        if (tokens.length == 1 && (source.type == (GameObject.current().menuId + 535) || source.type == 351)) {

            GameController.chatOwner.addMessage(tokens[0], 0);
        } else {
            GameObject.modal = true;
            currentDialog = create(tokens[0], 100000, source);
            if (currentDialog == null)
                return;

            currentDialog.pageIndex = 0;
            currentDialog.pages = tokens;
            String nextLabel = Strings.nextLabel;
            // The label is "ok" only when there is a single page; multi-page dialogs keep "next"
            // on every page because later pages reuse this button.
            if (tokens.length == 1)
                nextLabel = Strings.okLabel;
            // Action 8000 reaches handleEvent, which advances through currentDialog rather than
            // through this instance.
            currentDialog.primaryButton = new Button(nextLabel, currentDialog,
                    8000,
                    null);
            currentDialog.primaryButton.x = Game.screenWidth / 2 - 35;
            currentDialog.primaryButton.y =  Game.screenHeight - 35;
            Game.gameScreen.repaint();
        }
    }
    /**
     * Same sizing as create, but with no blocked check, a fixed life of 100000 and icon 5820;
     * event must be non-null because its kind is read.
     */
    public static MessageDialog createSimple(String source, Actor event){
        GameObject.current();

        delay = 10;

        MessageDialog msgDialog = new MessageDialog();
        msgDialog.width = Game.screenWidth -30 - (Game.sidePanel.enabled ? Game.sidePanel.width : 0);
        if (msgDialog.width > 320)
            msgDialog.width = 320;

        if(source.length()<10)
            msgDialog.width = 64;


        if (Game.screenWidth == 128)
            msgDialog.width = 128;

        msgDialog.lines= Font.wrapping.wrap(source, msgDialog.width - 10);
        msgDialog.life= 100000;
        msgDialog.source= event;
        msgDialog.iconCode=5820;
        GameObject.focused = msgDialog;

        msgDialog.height=(15 - msgDialog.yOffset) + ((msgDialog.lines.length) * 12) + 10;


        if (msgDialog.height >  Game.screenHeight - 80)
            msgDialog.height =  Game.screenHeight - 80;

        BaseScreen.screens.addElement(msgDialog);
        needsReset = false;
        if (event.kind == 5) {
            needsReset = true;
            GameController.chatOwner.addMessage("", 1);
        }

        // The 15 extra pixels leave room for the bottom icon and are added after the cap, so the
        // box can exceed screen height - 80.
        msgDialog.height+=15;
        lastTime=lastTick= GameTime.millis();

        return msgDialog;

    }


    @Override
    public final void paint(Graphics a_g) {
        // Nothing is drawn while the controller is both hidden and loaded.
        if (!GameController.current().hidden || !GameController.current().loaded) {
            Game.drawOverlay(a_g);
            int x = this.x, y = this.y;
            int w = width + 2;
            int h = this.height;

            // x and y start at 0, so the box is skipped until update has placed it, unless the
            // overlay is enabled.
            if ((x > 0 && y > 0) || Game.overlay.enabled) {
                DrawUtils.fillRect(a_g, x,y, w, h, 0xffffff,false);
                if (source != null) {
                    TextDrawer.drawIcon(a_g, source.type,
                            this.x + 14, this.y, 0,
                            Colors.typeColor);
                }
                if (iconCode != 0)
                    TextDrawer.drawIcon(a_g, iconCode,
                            this.x + (w) / 2,
                            this.y + this.height - 15, 0,
                            Colors.iconColor);

                // With a scroller the text is clipped to the box minus its bottom 16 pixels and
                // moved up by the scroll offset.
                if (scrollBar != null)
                    a_g.setClip(x, y, w, h - 16);

                if (scrollBar != null)
                    a_g.translate(0, -scrollBar.scrollOffset);
                // A line is "--" (a rule), "|c|text" or "|c|a|text" (font code c, alignment a: 2 centre, 1 right),
                // "#||seconds|text" (a countdown before the text) or plain text
                // the last parsed font selection carries over to the following lines
                int drawColor = -1;

                // Each line's row sits 12 pixels below the previous one, from y + yOffset.
                for (int i = 0; i < this.lines.length; i++) {
                    // A rule is a 1-pixel black line through the middle of its row, inset 10
                    // pixels on each side.
                    if (this.lines[i].startsWith("--")) {
                        a_g.setColor(0x000000);
                        a_g.fillRect(x + 10, this.y
                                + this.yOffset + i * 12 + 6, w - 20, 1);

                    } else {
                        Font drawFont = Font.regular;
                        String drawLabel = this.lines[i];
                        int align = 2;
                        if (this.lines[i].startsWith("|")) {

                            String[] drawParams = TextUtils.split(
                                    this.lines[i],
                                    "|",
                                    0);

                            if (drawParams.length == 3)
                                drawLabel = drawParams[2];
                            if (drawParams.length == 4) {
                                drawLabel = drawParams[3];
                                align = Integer.parseInt(drawParams[2]);
                            }
                            // drawColor is declared outside the loop, so a font code stays in
                            // force for later unmarked lines; -1, 6 or any other unmatched code
                            // leaves the regular font.
                            drawColor = Integer.parseInt(drawParams[1]);

                        }
                        switch (drawColor) {
                            case 0:
                                drawFont = Font.title;
                                break;
                            case 1:
                                drawFont = Font.accent;
                                break;
                            case 2:
                                drawFont = Font.warning;
                                break;
                            case 3:
                                drawFont = Font.wrapping;
                                break;
                            case 4:
                                drawFont = Font.highlight;
                                break;
                            case 5:
                                drawFont = Font.muted;
                                break;
                            case 7:
                                drawFont = Font.emphasis;
                                break;
                        }

                        // A countdown line is loaded on first paint, then decremented at most once
                        // per 1000 ms and stops at zero. Example: "#||5|Closing" shows "5
                        // Closing", then "4 Closing" after about a second.
                        if (this.lines[i].startsWith("#")) {
                            String[] timeParams = TextUtils.split(TextUtils.split(
                                            this.lines[i],
                                            "#",
                                            0)[1],                   "|",
                                    1);
                            if (countdown == -1) {
                                countdown = Integer.parseInt(timeParams[1]);
                            } else if (countdown > 0) {
                                lastTime = GameTime.millis();
                                if (lastTime - lastTick >= 1000) {
                                    lastTick = lastTime;
                                    countdown--;
                                }
                            }

                            drawFont.draw(a_g, countdown + " " + timeParams[2],
                                    this.x + width
                                            / 2, this.y
                                            + this.yOffset + i * 12 - scrollShift + 12,
                                    align);
                        } else {
                            // Only alignments 2 (centred on x + width / 2) and 1 (right edge at x
                            // + width - 5) draw; other values draw nothing. Example baseline: y
                            // 100, yOffset 0, shift 5, row 0 gives 107.
                            if (align == 2) {
                                drawFont.draw(a_g, drawLabel,
                                        this.x + width
                                                / 2, this.y
                                                + this.yOffset + i * 12 - scrollShift + 12,
                                        align);
                            }
                            if (align == 1) {
                                drawFont.draw(a_g, drawLabel, this.x + width - 5, this.y
                                        + this.yOffset + i * 12 - scrollShift + 12, align);
                            }
                        }
                    }
                }
                // Arrows are spaced 20 pixels apart, 13 pixels above the bottom edge, starting
                // left of the box centre by half the row width.
                if (startIcons > 0) {
                    for (int j = 0; j < startIcons; j++) {
                        a_g.drawImage(Icons.leftArrow, +w / 2 + x - (startIcons * 20) / 2 + j * 20 + Graphics.imageWidth(Icons.rightArrow), y + h - 13, 3);
                    }
                }
                if (endIcons > 0) {
                    for (int j = 0; j < endIcons; j++) {
                        a_g.drawImage(Icons.rightArrow, +w / 2 + x - (startIcons * 20) / 2 + j * 20 + Graphics.imageWidth(Icons.rightArrow), y + h - 13, 3);
                    }
                }
                // Translation and clip are reset to the full screen so the buttons draw unshifted
                // and unclipped.
                a_g.translate(-a_g.getTranslateX(), -a_g.getTranslateY());
                a_g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
                // The primary button goes in the middle argument of drawButtons, the secondary and
                // tertiary in the outer two.
                if (primaryButton != null)
                    ButtonDrawer.drawButtons(a_g,null,primaryButton,null);

                if (secondaryButton != null)
                    ButtonDrawer.drawButtons(a_g,secondaryButton,null,tertiaryButton);

            }
        }
    }
    /**
     * Draws the lines shifted up by aScroll, with no box, icons or buttons. Default font is
     * heading, only codes 0 to 2 remap, rules are white and drawn 6 pixels above the row, and
     * baselines have no +12.
     */
    public final void paintScrolled(Graphics a_g, int aScroll) {
        int temp;
        int x = this.x, y = this.y;
        int w = this.width;
        int h = this.height;
        temp = a_g.getTranslateX();
        int temp2 = a_g.getTranslateY();
        if ((x > 0 && y > 0) || Game.overlay.enabled) {
            a_g.translate(0,-aScroll );

            int drawColor = -1;
            for (int i = 0; i < this.lines.length; i++) {
                if (this.lines[i].startsWith("--")) {
                    a_g.setColor(0xffffff);
                    a_g.fillRect(x + 10, this.y
                            + this.yOffset + i * 12 - 6, w - 20, 1);

                } else {
                    Font drawFont = Font.heading;
                    String drawLabel = this.lines[i];
                    int align = 2;
                    if (this.lines[i].startsWith("|")) {

                        String[] drawParams = TextUtils.split(
                                this.lines[i],
                                "|",
                                0);

                        if (drawParams.length == 3)
                            drawLabel = drawParams[2];
                        if (drawParams.length == 4) {
                            drawLabel = drawParams[3];
                            align = Integer.parseInt(drawParams[2]);
                        }
                        drawColor = Integer.parseInt(drawParams[1]);

                    }
                    switch (drawColor) {
                        case 0:
                            drawFont = Font.caption;
                            break;
                        case 1:
                            drawFont = Font.accent;
                            break;
                        case 2:
                            drawFont = Font.emphasis;
                            break;
                    }

                    if (this.lines[i].startsWith("#")) {
                        String[] timeParams = TextUtils.split(TextUtils.split(
                                        this.lines[i],
                                        "#",
                                        0)[1],                   "|",
                                1);
                        if (countdown == -1) {
                            countdown = Integer.parseInt(timeParams[1]);
                        } else if (countdown > 0) {
                            lastTime = GameTime.millis();
                            if (lastTime - lastTick >= 1000) {
                                lastTick = lastTime;
                                countdown--;
                            }
                        }

                        drawFont.draw(a_g, countdown + " " + timeParams[2],
                                this.x + width
                                        / 2, this.y
                                        + this.yOffset + i * 12 - scrollShift,
                                align);
                    } else {
                        if (align == 2) {
                            drawFont.draw(a_g, drawLabel,
                                    this.x + width
                                            / 2, this.y
                                            + this.yOffset + i * 12 - scrollShift,
                                    align);
                        }
                        if (align == 1) {
                            drawFont.draw(a_g, drawLabel, this.x + width - 5, this.y
                                    + this.yOffset + i * 12 - scrollShift, align);
                        }
                    }
                }
            }
            Game.drawOverlay(a_g);

            a_g.translate(temp, temp2);
        }
	}



    @Override
    public final void update() {
        // While a scroller exists, chat is paused and the scroller advances each frame; otherwise
        // chat is re-enabled.
        if (scrollBar != null) {
            GameController.chatOwner.enabled = false;
            scrollBar.tick();
        }
        else
            GameController.chatOwner.enabled = true;
        // Position is recomputed every frame: directly above the side panel when it is enabled,
        // otherwise 20 pixels above the bottom when any button or pending command exists, else 5.
        if (Game.sidePanel.enabled) {
            this.scrollShift = 0;
            this.x = Game.screenWidth / 2 - width / 2 - 1;
            this.y = Game.sidePanel.y - this.height;
        } else {
            this.scrollShift = 0;
            if (GameController.current().menuButton != null||
                    GameController.current().rightKey!=null||
                    GameController.current().pendingCommand!=null||
                    primaryButton != null||
                    secondaryButton!=null

                    ) {
                this.scrollShift = 5;
                this.x = Game.screenWidth / 2 - width / 2 - 1;
                this.y = Game.screenHeight - 20 - this.height;
            }    else{

                this.x = Game.screenWidth / 2 - width / 2 - 1;
                this.y = Game.screenHeight-5 - this.height;
            }
        }
        if (this.life > 0)

            this.life--;
        if (delay > 0)
            delay--;
        if (this.yOffset > 1)
            this.yOffset--;

        // A dialog with a source closes once focus leaves it, which is how handleEvent's focus
        // reset and a new page's create dismiss it. A dialog without a source closes only when
        // life reaches zero.
        if ((this.source != null && GameObject.focused != null && GameObject.focused != this)
                || (source != null && GameObject.focused == null) || this.life == 0) {

            BaseScreen.overlays.removeElement(this);
            BaseScreen.screens.removeElement(this);
        }


    }

    @Override
    public final void handleEvent(int a_action, Object a_data) {
        // Action 1000 treats the data as a request string for the platform, then destroys the
        // midlet and exits whether or not the request succeeded.
        if (a_action == 1000) {
            try {
                GameMidlet.instance.platformRequest((String) a_data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameMidlet.instance.notifyDestroyed();
            Game.exit();
        }
        // Action 1001 closes the scrollable dialog; clearing focus lets the next update remove the
        // box.
        if (a_action == 1001) {
            scrollBar = null;
            GameObject.focused=null;
            activeDialog = null;
            GameController.chatOwner.enabled = true;
            GameObject.modal = false;
            if (needsReset) {
                GameController.chatOwner.messageQueue.timer = 0;
                GameController.chatOwner.messageQueue.current.duration = 10;
            }


        }
        // advance to the next page, or close after the last one
        if (a_action == 8000 && delay <= 0) {
            // Example: with 3 pages, pressing on index 2 gives 3, which closes the dialog; index 1
            // gives 2, which opens the last page.
            int curIndex = currentDialog.pageIndex + 1;
            if (curIndex>= currentDialog.pages.length) {
                GameObject.focused=null;
                currentDialog = null;

                GameController.chatOwner.enabled = true;
                GameObject.modal = false;
                // Text queued by show while the pages ran is shown now, in place of the chat
                // reset.
                if (pendingText != null) {
                    showPaged(pendingText, pendingSource);
                    pendingText = null;
                    pendingSource = null;
                } else if (needsReset) {
                    GameController.chatOwner.messageQueue.timer = 0;
                    for (int i = 0; i< GameController.chatOwner.messageQueue.entries.size(); i++) {
                        // Entries parked with a duration of 10000000 are cut to 10 so they expire.
                        if ((( Entry)GameController.chatOwner.messageQueue.entries.elementAt(i)).duration == 10000000) {
                            (( Entry)GameController.chatOwner.messageQueue.entries.elementAt(i)).duration = 10;
                        }
                    }
                }
            } else {
                // The new page is created with the old page's life and source; create moves focus
                // to it, so update removes the old page.
                MessageDialog child = create(currentDialog.pages[curIndex], currentDialog.life, currentDialog.source);
                if (child == null)
                    return;
                child.pageIndex = curIndex;
                child.pages = currentDialog.pages;

                // The same button is reused; its action reaches the static currentDialog, which
                // now points to the new page.
                child.primaryButton = currentDialog.primaryButton;
                currentDialog = child;
            }
        }


    }
    public final void handleInput() {
        if (scrollBar != null) {
            if (Game.touchActive) {
                scrollBar.trackPointer();
            }
            // Keys 2 and 8 scroll by one 12-pixel row, clamped between 0 and scrollLimit.
            if (Game.keyHeld[2]) {
                scrollBar.targetOffset -= 12;
                if (scrollBar.targetOffset < 0)
                    scrollBar.targetOffset = 0;
            }
            if (Game.keyHeld[8]) {
                Game.keyPressed[8] = false;
                scrollBar.targetOffset += 12;
                if (scrollBar.targetOffset > scrollBar.scrollLimit)
                    scrollBar.targetOffset = scrollBar.scrollLimit;
            }
        }

        // Key 5 or touching the primary button presses the first button present, trying primary,
        // then secondary, then tertiary.
        if (Game.keyPressed[5] || Input.isPressed(primaryButton)) {
            Game.keyPressed[5] = false;
            Game.pendingKey = -1;
            if (primaryButton != null )
                primaryButton.press();
            else if (secondaryButton != null )
                secondaryButton.press();
            else if (tertiaryButton != null )
                tertiaryButton.press();
        }

        // Secondary and tertiary presses are ignored while the scroller is being dragged.
        if (scrollBar!=null && scrollBar.dragging) {
        }
        else
        {
            if (secondaryButton != null &&( Game.keyPressed[12] ||    Game.keyPressed[5]  || Input.isPressed(secondaryButton) )){
                Game.keyPressed[12]=false;
                Game.keyPressed[5]=false;
                Game. leftLatched = false;
                Game. rightLatched = false;
                secondaryButton.press();
                Game.pendingKey = -1;
            }
            if (tertiaryButton != null && (Game.keyPressed[13] || Input.isPressed(tertiaryButton) ) ) {
                Game.keyPressed[13]=false;
                Game.leftLatched = false;
                Game.rightLatched = false;
                tertiaryButton.press();
                Game.pendingKey = -1;

            }

        }
    }

    /**
     * Resets all shared static dialog state to its empty start.
     */
    public static void clears() {
		pendingText = null;

		pendingSource = null;
		needsReset = false;
		delay = 0;


		currentDialog = null;
		activeDialog = null;
		scrollBar = null;
        lastTime = lastTick = 0;
	}
	public static void cinitclone () {
	}
}
