/*
 * Tests the game screen against the local server. Each test starts with the player on map 0 and
 * then walks by keys or a pad drag, uses map exits, fills the list panel, toggles state and pause,
 * saves the chat setting, shows dialogs, reconnects and acts through GameAccess. Texts passed to
 * GameRun.await match the lines Server prints, such as "request close" or "server: client
 * connected", so each wait follows what the server received.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.DirectionPad;
import game.main.Game;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/** The game screen: walking, the direction pad, map exits, the travel helpers and GameAccess. */
public class WorldTest {
    @Before
    public void onMapZero() throws Exception {
        GameRun.start();
        GameRun.server("map 0");
        waitFor(0);
        GameRun.forget();
    }

    private static void waitFor(int mapId) throws Exception {
        GameRun.until("map " + mapId, () -> MapData.mapId == mapId);
        GameRun.frames(2);
    }

    @Test
    public void arrowKeysWalkThePlayerAndWallsStopIt() throws Exception {
        GameState player = GameState.getPlayer();
        int x = player.x;
        GameRun.hold(GameRun.RIGHT, 5);
        assertTrue(player.x > x);
        assertEquals(1, player.direction);
        x = player.x;
        GameRun.hold(GameRun.LEFT, 5);
        assertTrue(player.x < x);
        assertEquals(-1, player.direction);
        // the map's left column is wall
        GameRun.hold(GameRun.LEFT, 60);
        assertEquals(24, player.x);
    }

    @Test
    public void aDragOnThePadWalksThePlayerWithTheKnobOnTheRim() throws Exception {
        // Mode 1 switches walking to the pad. Each change of analogMode must be followed by
        // applyControls, and finally puts mode 0 back so the other tests walk with keys.
        GameScreen.analogMode = 1;
        GameScreen.applyControls();
        try {
            GameState player = GameState.getPlayer();
            int x = player.x;
            GameRun.drag(new int[] {60, 70, 80, 100, 120, 120, 120, 120}, new int[] {300, 300, 300, 300, 300, 300, 300, 300});
            assertTrue(player.x > x);
            Object pad = GameRun.field(GameScreen.class, null, "pad");
            assertTrue(((DirectionPad) pad).isActive());
            // The drag starts at (60, 300) and ends 60 pixels to the right at 120, yet the knob
            // sits at 60 + 28 = 88, held on the pad's rim. y stays 300 because the drag never
            // moves up or down.
            assertEquals(60 + 28, GameRun.field(DirectionPad.class, pad, "cursorX"));
            assertEquals(300, GameRun.field(DirectionPad.class, pad, "cursorY"));
            GameRun.release(120, 300);
            x = player.x;
            GameRun.frames(3);
            assertEquals(x, player.x);
        } finally {
            GameScreen.analogMode = 0;
            GameScreen.applyControls();
        }
    }

    /**
     * Searches MapData.entries by label text and fails the test with the label's name when the map
     * has no such exit.
     */
    private static TravelPoint exit(String label) {
        for (int i = 0; i < MapData.entries.size(); i++) {
            TravelPoint exit = (TravelPoint) MapData.entries.elementAt(i);
            if (exit.label.text.equals(label)) {
                return exit;
            }
        }
        throw new AssertionError("no exit " + label);
    }

    @Test
    public void anExitsLabelWalksThePlayerThereAndTheMapChanges() throws Exception {
        TravelPoint exit = exit("Đồi hoa cúc");
        // Pressing the label sends close and then reconnect. The server answers reconnect (-3) by
        // entering the target of the exit whose field 6 is "0", which is map 1 here.
        exit.label.action.press();
        GameRun.await("request close");
        GameRun.await("request reconnect");
        waitFor(1);
        assertEquals("Đồi hoa cúc", MapData.mapNames[MapData.mapId]);
        // the active exit changes the map by the other request
        exit("Nhà Bunma").label.action.press();
        GameRun.await("request open");
        waitFor(0);
        assertTrue(TravelPoint.canAct());
    }

    @Test
    public void theListHelpersFillTheListPanel() throws Exception {
        // List -7 is one of the seven travel lists the server sends by map id.
        TravelPoint.loadList(-7);
        assertEquals("Làng Aru", Game.panel.labels[0]);
        assertEquals("1", Game.panel.codes[1]);
        assertEquals(1, TravelPoint.resolveIndex(1));
        TravelPoint.fillDestinationList();
        assertTrue(Config.menuOpen);
        // The first destination code is the player's stage plus 21; for example, stage 3 gives
        // "24".
        assertEquals(String.valueOf(GameState.getPlayer().stage + 21), Game.panel.codes[0]);
        assertEquals("Fide", Game.panel.labels[4]);
        // a row whose code is no number falls back to its index less 8
        assertEquals(-4, TravelPoint.resolveIndex(4));
        TravelPoint.refreshList();
        assertEquals(-1, Game.panel.selected);
        GameRun.key(GameRun.FIRE);
        assertFalse(Config.menuOpen);
        TravelPoint.showStatusScreen();
        assertTrue(Config.menuOpen);
        GameRun.code(-7);
        assertFalse(Config.menuOpen);
    }

    @Test
    public void theStateHelpersFollowTheScreenAndThePause() throws Exception {
        assertTrue(TravelPoint.isRunning());
        int tick = TravelPoint.getTick();
        GameRun.frames(2);
        assertTrue(TravelPoint.getTick() > tick);
        assertTrue(TravelPoint.isModeNormal());
        assertFalse(TravelPoint.isBattleMode());
        assertTrue(TravelPoint.canAct());
        TravelPoint.openMenu();
        // openMenu makes Game.screen current. That counts as battle mode and blocks acting until
        // key code -7 returns the game to normal mode.
        assertSame(Game.screen, Game.currentScreen);
        assertTrue(TravelPoint.isBattleMode());
        assertFalse(TravelPoint.canAct());
        GameRun.code(-7);
        assertTrue(TravelPoint.isModeNormal());
        // Each reset flips canAct, as the false-then-true pair shows, so the test ends with acting
        // allowed.
        TravelPoint.reset();
        assertFalse(TravelPoint.canAct());
        TravelPoint.reset();
        assertTrue(TravelPoint.canAct());
    }

    @Test
    public void serverChatIsSavedAndHidden() throws Exception {
        TravelPoint.setServerChat(1);
        assertFalse(GameAccess.isChatVisible());
        // Opening with false creates no store, so setServerChat must already have made it. Record
        // 1 holds the setting as UTF-8 text.
        RecordStore store = RecordStore.openRecordStore("serverchat", false);
        assertEquals("1", new String(store.getRecord(1), "UTF-8"));
        store.closeRecordStore();
        TravelPoint.setServerChat(0);
        assertTrue(GameAccess.isChatVisible());
    }

    @Test
    public void theMessageHelpersShowDialogsThatCloseWithTheirButton() throws Exception {
        TravelPoint.showMessage("Xin chào");
        // Twelve frames run before the dialog is read, and FIRE presses its button, which closes
        // it.
        GameRun.frames(12);
        assertNotNull(Game.activeDialog);
        assertEquals("Xin chào", Game.activeDialog.lines[0]);
        GameRun.key(GameRun.FIRE);
        assertNull(Game.activeDialog);
        TravelPoint.showCreateWindow();
        GameRun.frames(12);
        assertEquals(Strings.label, Game.activeDialog.secondaryButton.label);
        GameRun.key(GameRun.FIRE);
        assertNull(Game.activeDialog);
    }

    @Test
    public void connectServerConnectsAgainAndTheWorldComesBack() throws Exception {
        TravelPoint.connectServer();
        // The server prints this line when it accepts a socket and then sends the world and the
        // map again, so the player name and the online flag return.
        GameRun.await("server: client connected");
        waitFor(0);
        assertEquals("Goku", GameState.getPlayer().name);
        assertTrue(Config.online);
    }

    @Test
    public void gameAccessActsOnTheGameScreen() throws Exception {
        PlayerSprite mob = new PlayerSprite(99, (short) 150, (short) 300, 1, 10, 10);
        GameAccess.addEffect(mob);
        assertTrue(GameAccess.isQueued(mob));
        // The counter restarts at 0 and rises with frames. Chat is hidden and then shown again
        // before the notice, which must become the current message in chatOwner's queue.
        GameAccess.resetCounter();
        assertEquals(0, GameAccess.getCounter());
        GameRun.frames(3);
        assertTrue(GameAccess.getCounter() > 0);
        GameAccess.setChatVisible(false);
        assertFalse(GameAccess.isChatVisible());
        GameAccess.setChatVisible(true);
        GameAccess.showNotice("Thông báo");
        GameRun.frames(2);
        assertEquals("Thông báo", GameScreen.chatOwner.messageQueue.current.text);
        BuyOption skill = new BuyOption();
        GameAccess.rollUnit(skill, true);
        assertSame(skill, GameAccess.getUnitList()[0]);
    }
}
