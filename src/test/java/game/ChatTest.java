/*
 * Drives one running game through GameRun and checks the chat box, the bubble beside the player,
 * the server's message dialogs and the marquee. Key codes and taps go in as input, server commands
 * push lines into the bubble's queue or open dialogs, and GameRun.await reads back the requests
 * the game sent. The results are read from shared static state: the ChatDialog singleton,
 * GameScreen.chatOwner's message queue and Game.activeDialog. Every test leaves that state as it
 * found it, and the After method resets it.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.Game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameFlags;
import unnamed.MessageDialog;
import unnamed.ScrollingText;

/** The chat box, the bubble beside the player, the server's message dialogs and the marquee text. */
public class ChatTest {
    @BeforeClass
    public static void start() throws Exception {
        // The game is started once for the whole class, so every test shares its static state.
        GameRun.start();
    }

    // The chat box and the dialogs are left closed and the bubble's queue empty for the next test
    @After
    public void closeTheBoxAndEmptyTheBubble() {
        // Clearing the text matters because the right button's label and action depend on whether
        // the field is empty.
        ChatDialog.getInstance().active = false;
        ChatDialog.getInstance().input.setText("");
        Game.hideMenu();
        // A null lines is what the bubble test reads as the bubble drawing nothing.
        GameScreen.chatOwner.messageQueue.entries.removeAllElements();
        GameScreen.chatOwner.messageQueue.lines = null;
    }

    // Keys typed on the game screen: the first one opens the chat box
    private static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            GameRun.code(text.charAt(i));
        }
    }

    /**
     * Taps 10 cells inside the button's top-left corner, converted to device pixels; a button at
     * (20, 40) with scale 2 is tapped at (60, 100).
     */
    private static void tap(ActionCommand button) throws Exception {
        GameRun.tap((button.x + 10) * Graphics.scale, (button.y + 10) * Graphics.scale);
    }

    private static void waitFor(String dialogText) throws Exception {
        // Polls up to 100 frames. If the dialog never shows, the assertion below fails, or throws
        // if no dialog is open.
        for (int i = 0; i < 100 && (Game.activeDialog == null || !Game.activeDialog.lines[0].equals(dialogText)); i++) {
            GameRun.frames(1);
        }
        assertEquals(dialogText, Game.activeDialog.lines[0]);
        GameRun.frames(12);
    }

    @Test
    public void aLineTypedOnTheGameScreenGoesToTheServerAndComesBackInTheBubbleAndTheChatLog() throws Exception {
        ChatDialog chat = ChatDialog.getInstance();
        type("hi");
        assertTrue(chat.active);
        assertEquals("hi", chat.input.getText());
        // The wait is needed because a send is accepted at most once a second, as the rate test
        // shows.
        Thread.sleep(1000);
        GameRun.code(-6);
        // Code -6 sends; await returns the logged request, with the text in quotes.
        assertEquals("request textRequest text=\"hi\"", GameRun.await("request textRequest"));
        GameRun.frames(5);
        Entry shown = (Entry) GameScreen.chatOwner.messageQueue.entries.lastElement();
        assertEquals("hi", shown.text);
        assertSame(GameState.getPlayer(), shown.portrait);
        // The log is a non-public field of the main screen, so it is read by reflection.
        Vector log = (Vector) GameRun.field(InventoryScreen.class, Game.mainScreen, "chatMessages");
        assertEquals("Goku|1|hi", ((Entry) log.firstElement()).raw);
        assertEquals("", chat.input.getText());
        GameRun.code(-7);
        assertFalse(chat.active);
    }

    @Test
    public void theRightButtonDeletesACharacterAndClosesTheBoxOnlyWhenItIsEmpty() throws Exception {
        ChatDialog chat = ChatDialog.getInstance();
        type("ab");
        // While there is text, the button shows game.Strings.closeLabel, the delete label in this
        // package's names.
        assertEquals(Strings.closeLabel, chat.closeButton.label);
        tap(chat.closeButton);
        assertEquals("a", chat.input.getText());
        assertTrue(chat.active);
        // Code -7 deletes the last character. Once the field is empty the label changes, and the
        // next -7 closes the box.
        GameRun.code(-7);
        assertEquals(Strings.cancelLabel, chat.closeButton.label);
        assertTrue(chat.active);
        GameRun.code(-7);
        assertFalse(chat.active);
    }

    @Test
    public void sendSendsAtMostOneLineASecond() throws Exception {
        ChatDialog chat = ChatDialog.getInstance();
        type("a");
        Thread.sleep(1000);
        GameRun.code(-6);
        GameRun.await("request textRequest text=\"a\"");
        type("b");
        // A second send within a second of the first is refused, so "b" stays in the field.
        GameRun.code(-6);
        assertEquals("b", chat.input.getText());
        Thread.sleep(1000);
        tap(chat.sendButton);
        GameRun.await("request textRequest text=\"b\"");
        GameRun.code(-7);
        assertFalse(chat.active);
    }

    @Test
    public void theBubbleShowsAnInfoLineForItsFramesThenAChatLineForThreeSecondsBesideTheScreenEdge() throws Exception {
        MessageQueue queue = GameScreen.chatOwner.messageQueue;
        // "say" gives an info line with no portrait, and "chat 2" gives a chat line with the
        // speaker's portrait.
        GameRun.server("say first");
        GameRun.server("chat 2 second");
        for (int i = 0; i < 100 && queue.entries.size() < 2; i++) {
            GameRun.frames(1);
        }
        assertEquals("first", queue.current.text);
        assertNull(queue.current.portrait);
        // The info line is still shown after 40 frames and has given way by frame 55.
        GameRun.frames(40);
        assertEquals("first", queue.current.text);
        GameRun.frames(15);
        long shown = System.currentTimeMillis();
        assertEquals("second", queue.current.text);
        assertEquals("Bunma", queue.current.portrait.name);
        GameRun.frames(10);
        assertTrue(GameScreen.chatOwner.posX > Game.screenWidth / 2);
        // The chat line is still up 1.5 seconds after it appeared and gone by 4 seconds, with the
        // queue empty.
        Thread.sleep(shown + 1500 - System.currentTimeMillis());
        assertNotNull(queue.lines);
        Thread.sleep(shown + 4000 - System.currentTimeMillis());
        assertNull(queue.lines);
        assertEquals(0, queue.entries.size());
    }

    @Test
    public void aPagedMessageTurnsItsPagesByKeyAndByTapAndCloses() throws Exception {
        // "\\n" puts a literal backslash-n into the command, which the dialog splits into pages.
        // The first page keeps its "|1|" marker in lines[0].
        GameRun.server("page |1|one\\ntwo");
        waitFor("|1|one");
        assertEquals(Strings.nextLabel, Game.activeDialog.primaryButton.label);
        GameRun.key(GameRun.FIRE);
        waitFor("two");
        tap(Game.activeDialog.primaryButton);
        GameRun.frames(2);
        assertNull(Game.activeDialog);
        assertNull(MessageDialog.currentDialog);
        // While dialogs are blocked none opens, and the game goes on
        GameFlags.blocked = true;
        // The finally block clears the flag even if a call throws, so later tests can open
        // dialogs.
        try {
            MessageDialog.showPaged("one\ntwo", new Actor(-1, 0, 0, 0, 0, 0));
            MessageDialog.showScrollable("big", new Actor(-1, 0, 0, 0, 0, 0));
            Game.showConfirm("sure?", new ActionCommand(Strings.okLabel, null, 1, null), null);
        } finally {
            GameFlags.blocked = false;
        }
        GameRun.frames(2);
        assertNull(Game.activeDialog);
    }

    @Test
    public void aBigMessageDrawsItsMarkedLinesScrollsAndClosesWithItsButton() throws Exception {
        // The 40 extra lines make the text taller than the dialog, so it can scroll.
        StringBuffer text = new StringBuffer("--\\n|1|blue");
        for (int i = 0; i < 40; i++) {
            text.append("\\nline");
        }
        GameRun.server("big " + text);
        waitFor("--");
        MessageDialog dialog = Game.activeDialog;
        Image image = Image.createImage(Game.screenWidth * Graphics.scale, Game.screenHeight * Graphics.scale);
        dialog.paint(new Graphics(image.getGraphics()));
        int[] rule = new int[1];
        // The "--" line must draw a black rule. The pixel sampled is at the dialog's centre, 6
        // cells below y + yOffset, and the mask drops alpha.
        image.getRGB(rule, 0, 1, (dialog.x + dialog.width / 2) * Graphics.scale,
                (dialog.y + dialog.yOffset + 6) * Graphics.scale, 1, 1);
        assertEquals(0, rule[0] & 0xffffff);
        int[] row = new int[dialog.width * Graphics.scale];
        boolean blue = false;
        // Rows y+12 to y+35 must hold the accent colour, which the "|1|" marked line uses.
        for (int y = dialog.y + 12; y < dialog.y + 36; y++) {
            image.getRGB(row, 0, row.length, dialog.x * Graphics.scale, y * Graphics.scale, row.length, 1);
            for (int i = 0; i < row.length; i++) {
                blue |= (row[i] & 0xffffff) == Font.accent.color;
            }
        }
        assertTrue(blue);
        GameRun.hold(GameRun.DOWN, 3);
        assertTrue(MessageDialog.scrollBar.targetOffset > 0);
        // Off screen, the scrolled drawing leaves the translation as it was
        Graphics g = new Graphics(image.getGraphics());
        // A fresh dialog drawn with offset 10 must undo its own translation.
        new MessageDialog().paintScrolled(g, 10);
        assertEquals(0, g.getTranslateY());
        tap(dialog.secondaryButton);
        GameRun.frames(2);
        assertNull(Game.activeDialog);
        // Closing the big dialog also drops the shared scroll bar.
        assertNull(MessageDialog.scrollBar);
    }

    @Test
    public void theMarqueeWaitsThenScrollsTextWiderThanItsBoxOnePixelAFrame() throws Exception {
        // After clears(), a text as wide as the cleared width (none) draws too
        ScrollingText.clears();
        // With nothing measured after clears(), even an empty text at width 60 is drawn without
        // error.
        ScrollingText.drawScrollingText(new Graphics(Image.createImage(60, 20).getGraphics()), "", 0, 0, 60, 20,
                Font.regular);
        ScrollingText.reset();
        int[][] rows = new int[2][];
        // Runs 61 frames and keeps only frame 0 and frame 60; frame / 60 maps them to slots 0 and
        // 1.
        for (int frame = 0; frame <= 60; frame++) {
            Image image = Image.createImage(60 * Graphics.scale, 20 * Graphics.scale);
            ScrollingText.drawScrollingText(new Graphics(image.getGraphics()), "A long line of marquee text", 0, 0, 60, 20,
                    Font.regular);
            if (frame == 0 || frame == 60) {
                rows[frame / 60] = new int[image.getWidth() * image.getHeight()];
                image.getRGB(rows[frame / 60], 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            }
        }
        // After 50 frames of waiting, 10 frames moved the text 10 cells to the left
        int shift = 10 * Graphics.scale;
        int width = 60 * Graphics.scale;
        for (int i = 0; i < rows[0].length; i++) {
            // Only pixels whose source stays in the same row are compared. At scale 1, width is 60
            // and shift is 10, so column 49 of frame 60 is checked against column 59 of frame 0.
            if (i % width < width - shift) {
                assertEquals(rows[0][i + shift], rows[1][i]);
            }
        }
    }
}
