package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.Game;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The side panel's social side: clan, friends, enemies, chat log, flags, achievements, ranking, news, info, tools. */
public class PanelSocialTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    // Each test starts on map 0 with the panel, its prompt, the popup menu and the dialogs closed
    @Before
    public void closeAll() throws Exception {
        GameRun.server("map 0");
        GameModule43.reset();
        Game.hideMenu();
        PopupDialog.current = null;
        if (panel().contextMenu != null) {
            panel().contextMenu.active = false;
        }
        for (int i = 0; i < 6 && panel().active; i++) {
            GameRun.code(-7);
            GameRun.frames(15);
        }
        GameRun.frames(5);
        GameRun.forget();
    }

    private static InventoryScreen panel() {
        return Game.mainScreen;
    }

    private static void until(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            GameRun.frames(1);
        }
        assertTrue(what, done.getAsBoolean());
    }

    // A tap, then the frames the panel waits before it acts on it
    private static void tap(int x, int y) throws Exception {
        GameRun.tap(x * Graphics.scale, y * Graphics.scale);
        GameRun.frames(12);
    }

    // The main panel (opened with the left soft key) on a tab: 3 clan, 4 tools
    private static void tab(int tab) throws Exception {
        if (!panel().active) {
            GameRun.code(-6);
            GameRun.frames(25);
        }
        tap(26 + 47 * tab, 65);
    }

    private static void row(int row) throws Exception {
        tap(120, 92 + 24 * row);
    }

    private static void tools(int row) throws Exception {
        tab(4);
        row(row);
    }

    // A row of the popup menu: down to it, then fire
    private static void choose(int row) throws Exception {
        for (int i = 0; i <= row; i++) {
            GameRun.key(GameRun.DOWN);
        }
        GameRun.key(GameRun.FIRE);
        GameRun.frames(3);
    }

    // The device's editor that the panel's prompt opened takes the text and is confirmed
    private static void enter(String text) throws Exception {
        TextInput input = panel().contextMenu.input;
        TextBox editor = (TextBox) field(input, "editor");
        editor.setString(text);
        input.commandAction((Command) field(input, "okCommand"), editor);
        GameRun.frames(5);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // The player's clan from the server: -1 none
    private static void clan(int id, int role) throws Exception {
        GameState player = GameState.getPlayer();
        player.setClan(id < 0 ? new Button() : null, 9);
        GameRun.server("clan " + id + " " + role);
        until("the clan", () -> player.clanRole != 9);
    }

    private static int indexOf(ItemCatalog list, String name) {
        for (int i = 0; i < list.size(); i++) {
            Object o = list.elementAt(i);
            if (name.equals(o instanceof Task ? ((Task) o).name : ((Entry) o).character.name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theClanTabWithoutAClanListsTheClansAndTheMembersOfOne() throws Exception {
        clan(-1, 0);
        panel().subMenus = null;
        tab(3);
        assertEquals("request sendClanInvite name=\"\"", GameRun.await("request sendClanInvite"));
        until("the clans", () -> panel().subMenus != null && panel().itemCount == panel().subMenus.length + 2);
        assertEquals("Rồng Thiêng", panel().subMenus[0].title);
        row(2);
        choose(1);
        assertEquals("request sendMenuSelect clanId=1", GameRun.await("request sendMenuSelect"));
        until("the members", () -> panel().allowAll && panel().entryListA != null);
        assertTrue(indexOf(panel().entryListA, "Vegeta") >= 0);
        assertEquals(panel().entryListA.size() + 2, panel().itemCount);
    }

    @Test
    public void aNewClanTakesTheNameTypedAndTheEmblemPicked() throws Exception {
        clan(-1, 0);
        BarMenu.emblems = null;
        tab(3);
        tap(143, 90);
        assertEquals("request sendClanCommand action=1 id=-1 text=\"\"", GameRun.await("request sendClanCommand"));
        until("the emblems", () -> BarMenu.emblems != null && !GameModule43.a);
        enter("Rồng Đỏ");
        until("the emblem picker", () -> panel().scrollBar != null && panel().scrollBar.sliding);
        GameRun.code(-6);
        assertEquals("request sendClanCommand action=2 id=" + BarMenu.emblems[0] + " text=\"Rồng Đỏ\"",
                GameRun.await("request sendClanCommand"));
        GameState player = GameState.getPlayer();
        until("the new clan", () -> player.clan != null && "Rồng Đỏ".equals(player.clan.title));
        assertEquals(0, player.clanRole);
        assertTrue(panel().choosingRole);
    }

    @Test
    public void theClanBoardAnswersAQuestionAndTakesANewMessage() throws Exception {
        clan(1, 2);
        tab(3);
        until("the board", () -> panel().choosingRole && Entry2.entries.size() >= 3);
        int question = 0;
        while (((Entry2) Entry2.entries.elementAt(question)).kind != 2) {
            question++;
        }
        tap(170, 92 + 24 * (question + 2));
        assertEquals("request answerRequest messageId=3 answer=1", GameRun.await("request answerRequest"));
        int messages = Entry2.entries.size();
        tap(73, 90);
        enter("Tập lúc 9 giờ");
        assertEquals("request sendChannelMessage action=0 text=\"Tập lúc 9 giờ\" clanId=-1",
                GameRun.await("request sendChannelMessage"));
        until("the new message", () -> Entry2.entries.size() == messages + 1);
        assertEquals("Tập lúc 9 giờ", ((Entry2) Entry2.entries.lastElement()).text[0]);
    }

    @Test
    public void theMemberViewRefreshesPromotesAMemberAndLeavesTheClan() throws Exception {
        clan(1, 0);
        tab(3);
        until("the board", () -> panel().choosingRole);
        tap(167, 90);
        until("the members", () -> panel().allowAll && panel().itemCount == panel().entryListB.size() + 2);
        tap(96, 90);
        assertEquals("request requestClanMembers", GameRun.await("request requestClanMembers"));
        row(indexOf(panel().entryListB, "Yamcha") + 2);
        choose(0);
        assertEquals("request sendTask memberId=4 action=1", GameRun.await("request sendTask"));
        tap(190, 90);
        assertEquals("request sendClanCommand action=3 id=-1 text=\"\"", GameRun.await("request sendClanCommand"));
        until("no clan", () -> GameState.getPlayer().clan == null);
    }

    @Test
    public void aClanAnswerLeavesTheListOfAnotherTabAlone() throws Exception {
        tab(1);
        int rows = panel().itemCount;
        clan(1, 2);
        GameRun.frames(5);
        assertEquals(1, panel().tabIndex2);
        assertEquals(rows, panel().itemCount);
    }

    @Test
    public void theAccountMenuListsTheFriendsAndOneIsRemoved() throws Exception {
        tools(6);
        row(1);
        assertEquals("request sendFriend action=0 charId=-1", GameRun.await("request sendFriend"));
        until("the friends", () -> panel().mode2 == 11 && indexOf(panel().bottomPanel, "Krilin") >= 0);
        row(indexOf(panel().bottomPanel, "Krilin"));
        choose(1);
        assertEquals("request sendFriend action=2 charId=3", GameRun.await("request sendFriend"));
        until("Krilin gone", () -> indexOf(panel().bottomPanel, "Krilin") < 0);
    }

    @Test
    public void theAccountMenuListsTheEnemies() throws Exception {
        tools(6);
        row(2);
        assertEquals("request sendRelation action=0 charId=-1", GameRun.await("request sendRelation"));
        until("the enemies", () -> panel().mode2 == 16 && panel().itemCount == panel().actionList.size());
        row(indexOf(panel().actionList, "Frieza"));
        choose(0);
        assertEquals("request sendRelation action=1 charId=7", GameRun.await("request sendRelation"));
    }

    @Test
    public void aChatLogRowSendsAFriendRequestAndAReply() throws Exception {
        Vector log = (Vector) field(panel(), "chatMessages");
        GameRun.server("chat 3 Chào Goku");
        until("the line", () -> log.size() > 0 && ((Entry) log.firstElement()).raw.equals("Krilin|3|Chào Goku"));
        tools(6);
        row(3);
        assertEquals(8, panel().mode2);
        row(1);
        choose(1);
        assertEquals("request sendFriend action=1 charId=3", GameRun.await("request sendFriend"));
        row(1);
        choose(0);
        enter("Chào Krilin");
        assertEquals("request sendPrivateMessage text=\"Chào Krilin\" charId=3", GameRun.await("request sendPrivateMessage"));
    }

    @Test
    public void theToolsMenuListsTheFlagsAndPicksOne() throws Exception {
        tools(3);
        assertEquals("request sendSlotOption action=0 row=-1", GameRun.await("request sendSlotOption"));
        until("the flags", () -> panel().mode2 == 18 && panel().itemCount == 2);
        assertEquals("Cờ đỏ", ((Equipment) panel().buyList.elementAt(0)).template.name);
        row(1);
        choose(0);
        assertEquals("request sendSlotOption action=1 row=1", GameRun.await("request sendSlotOption"));
    }

    @Test
    public void anAchievementIsClaimedOnItsButton() throws Exception {
        GameRun.server("reward");
        until("the achievements", () -> panel().mode2 == 9 && panel().active);
        RewardEntry[] rewards = GameState.getPlayer().rewards;
        int row = 0;
        while (!rewards[row].available || rewards[row].claimed) {
            row++;
        }
        tap(216, 92 + 24 * row);
        assertEquals("request claimReward row=" + row, GameRun.await("request claimReward"));
        int claimed = row;
        until("claimed", () -> GameState.getPlayer().rewards[claimed].claimed);
    }

    @Test
    public void theRankingOpensFromTheServerActsOnARowAndTellsItsClosing() throws Exception {
        GameRun.server("top");
        until("the ranking", () -> panel().mode2 == 15 && panel().itemCount == 3);
        assertEquals("Top sức mạnh", panel().title);
        row(0);
        choose(0);
        assertEquals("request sendRemove rowId=5", GameRun.await("request sendRemove"));
        GameRun.code(-7);
        assertEquals("request cancel id=-1", GameRun.await("request cancel"));
    }

    @Test
    public void aNewsArticleIsReadAndStaysReadWhenTheNewsComeAgain() throws Exception {
        tools(2);
        assertEquals(23, panel().mode2);
        row(0);
        assertEquals(24, panel().mode2);
        assertTrue(Settings.has("1001"));
        GameRun.code(-7);
        assertEquals(23, panel().mode2);
        Object before = InventoryScreen.catalog.elementAt(0);
        GameRun.server("news");
        until("the news again", () -> InventoryScreen.catalog.elementAt(0) != before);
        assertTrue(((ItemEntry) InventoryScreen.catalog.elementAt(0)).read);
    }

    @Test
    public void theInfoRowShowsTheServersTable() throws Exception {
        tools(4);
        assertEquals("request requestInfo", GameRun.await("request requestInfo"));
        until("the table", () -> panel().mode2 == 26 && panel().itemCount == 2);
        assertEquals("Phiên bản", InfoTable.labels[0]);
    }

    @Test
    public void theOptionsSwitchTheAnalogPad() throws Exception {
        tools(7);
        assertEquals(19, panel().mode2);
        int before = GameState2.analogMode;
        row(1);
        assertEquals(1 - before, GameState2.analogMode);
        assertEquals(before == 0 ? Strings.textAnalogOn : Strings.textAnalogOff, InventoryScreen.hintLines[1]);
    }

    @Test
    public void theToolsRowsShowTheTasksSendTheCommandAndTheWorldChat() throws Exception {
        TaskList.entries = null;
        tools(0);
        assertEquals("request requestList kind=0 id=-1", GameRun.await("request requestList"));
        until("the tasks", () -> Game.activeDialog != null && Game.activeDialog.lines[0].startsWith("Hạ 10"));
        Game.hideMenu();
        until("the panel closed", () -> !panel().active);
        tools(1);
        assertEquals("request sendCommand command=54", GameRun.await("request sendCommand"));
        until("the panel closed", () -> !panel().active);
        tools(5);
        enter("Xin chào");
        assertEquals("request textRequest text=\"Xin chào\"", GameRun.await("request textRequest"));
    }

    @Test
    public void theAccountCodeIsSentWithSixDigitsOnly() throws Exception {
        tools(6);
        row(0);
        enter("12345");
        until("the notice", () -> Game.activeDialog != null);
        assertEquals(Strings.codeLengthError, Game.activeDialog.lines[0]);
        Game.hideMenu();
        tools(6);
        row(0);
        enter("123456");
        assertEquals("request code code=123456", GameRun.await("request code"));
    }

    @Test
    public void topUpStaysUnpaid() throws Exception {
        tools(6);
        row(4);
        until("the notice", () -> Game.activeDialog != null);
        assertEquals(Strings.textTopUpUnavailable, Game.activeDialog.lines[0]);
    }

    @Test
    public void theServersLogoutGoesBackToTheLoginScreen() throws Exception {
        GameRun.server("logout Thoát?");
        until("the question", () -> Game.activeDialog != null);
        GameRun.code(-6);
        assertSame(Game.loginScreen, Game.currentScreen);
        assertNull(Game.activeDialog);
        GameRun.code(-6);
        GameRun.await("server: client connected");
        until("the game again", () -> Game.currentScreen == GameState2.current());
    }
}
