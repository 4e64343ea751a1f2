/*
 * Drives classes of the unnamed package through one running game: the chat box with its
 * InputListener, the boss's chase, grab and release, the mascot that follows the player, and
 * Static's registry, which clears and re-creates the static state of registered classes by id.
 * GameRun.field reads a named field, with null standing for a static one, so the tests check
 * results in shared statics.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.InputListener;

/** The repeats under the unnamed package's names run through the game's classes; Static's registry reaches them. */
public class UnnamedTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void theUnnamedChatBoxSendsAndClosesThroughItsListener() throws Exception {
        // A one-element array lets the anonymous listener hand its last call back to the test, and
        // each callback overwrites it.
        final String[] got = new String[1];
        unnamed.ChatDialog chat = unnamed.ChatDialog.getInstance();
        chat.layout();
        // The opening key 'h' becomes the first character, so with 'i' below the text is "hi" and
        // onSubmit gets prompt "Chat", giving "Chat:hi".
        chat.openWithKey('h', new InputListener() {
            public void onSubmit(String text, String prompt) {
                got[0] = prompt + ":" + text;
            }

            public void onCancel() {
                got[0] = "cancel";
            }
        }, "Chat");
        assertTrue(chat.active);
        chat.keyPressed('i');
        assertEquals(unnamed.Strings.deleteLabel, chat.cancelButton.label);
        // Event 8000 submits and event 8001 cancels, as the assertions after each show.
        chat.handleEvent(8000, null);
        assertEquals("Chat:hi", got[0]);
        assertEquals(unnamed.Strings.closeLabel, chat.cancelButton.label);
        chat.handleEvent(8001, null);
        assertEquals("cancel", got[0]);
        assertFalse(chat.active);
    }

    @Test
    public void theUnnamedBossDashesToEachVictimAndHitsItWavesFarAndLetsTheGrabbedGo() throws Exception {
        GameState victim = new GameState();
        victim.id = 77;
        victim.hp = 100;
        victim.x = 200;
        victim.y = 300;
        unnamed.ChaseSprite boss = new unnamed.ChaseSprite();
        boss.id = 78;
        boss.x = 100;
        boss.y = 300;
        GameScreen.characters.addElement(victim);
        GameScreen.characters.addElement(boss);
        try {
            // State 1 dashes to (200, 300), where the victim stands, for 30 damage, so hp goes
            // from 100 to 70. The loop stops when the hit lands or after 200 frames, so a missed
            // hit fails on hp and does not hang.
            boss.startChase((byte) 1, (short) 200, (short) 300, new GameState[] {victim}, new int[] {30});
            for (int i = 0; i < 200 && victim.hp == 100; i++) {
                GameRun.frames(1);
            }
            assertEquals(70, victim.hp);
            assertEquals(200, boss.x);
            // a wave farther than it goes while the boss winds up
            boss.startChase((byte) 0, (short) -400, (short) 300, new GameState[] {victim}, new int[] {20});
            for (int i = 0; i < 200 && victim.hp == 70; i++) {
                GameRun.frames(1);
            }
            assertEquals(50, victim.hp);
            // After the wave leaves 50 hp, the grab waits until the victim is marked carried.
            // After release, an x set to 10 must still be 10 two frames later, so the boss no
            // longer moves it.
            boss.grab(victim.id);
            GameRun.until("the grabbed victim is carried", () -> victim.carried);
            boss.release();
            GameRun.frames(2);
            victim.x = 10;
            GameRun.frames(2);
            assertFalse(victim.carried);
            assertEquals(10, victim.x);
        } finally {
            // GameScreen.characters is static and shared by every test, so both sprites are
            // removed even when an assertion fails.
            GameScreen.characters.removeElement(victim);
            GameScreen.characters.removeElement(boss);
        }
    }

    @Test
    public void theUnnamedMascotEasesTowardsThePlayer() throws Exception {
        Graphics g = new Graphics(Image.createImage(320, 480).getGraphics());
        GameState player = GameState.getPlayer();
        // The mascot is drawn over 40 frames while captchaText is set, and captchaText is cleared
        // before the asserts so later tests start without it.
        GameScreen.current().captchaText = "x7k";
        for (int i = 0; i < 40; i++) {
            unnamed.MascotPanel.draw(g, player.x, player.y);
            GameRun.frames(1);
        }
        GameScreen.current().captchaText = null;
        assertEquals(player.y - 40 - GameScreen.cameraY, staticInt(unnamed.MascotPanel.class, "y"));
        int facing = player.direction;
        // x is checked to within 1: with direction 1, player.x 100 and cameraX 0, the mascot
        // should be near 80, 20 to the side behind where the player faces.
        assertEquals(player.x - 20 * facing - GameScreen.cameraX, staticInt(unnamed.MascotPanel.class, "x"), 1);
    }

    /**
     * Reads a static int field by name; the cast fails if the field does not hold an Integer.
     */
    private static int staticInt(Class c, String name) throws Exception {
        return (Integer) GameRun.field(c, null, name);
    }

    @Test
    public void staticsRegistryReachesEachRegisteredClass() throws Exception {
        Vector registered = (Vector) GameRun.field(Static.class, null, "staticvector");
        Static registry = new Static();
        // clears(59) must leave ScrollingText.lastText null, and cinitclones(59) sets it to "". Id
        // 37 does the same for Config: it closes the menu and nulls idsA, then re-creates idsA
        // empty.
        registry.clears(59);
        assertTrue(registered.contains(new Integer(1)));
        assertTrue(registered.contains(new Integer(59)));
        assertNull(GameRun.field(unnamed.ScrollingText.class, null, "lastText"));
        registry.cinitclones(59);
        assertEquals("", GameRun.field(unnamed.ScrollingText.class, null, "lastText"));
        Config.menuOpen = true;
        registry.clears(37);
        assertFalse(Config.menuOpen);
        assertNull(Config.idsA);
        registry.cinitclones(37);
        assertEquals(0, Config.idsA.length);
    }
}
