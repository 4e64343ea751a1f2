/*
 * Drives the side panel's social screens and the tools tab from fixed tap positions on the main
 * panel, from console commands such as clan, chat, reward, top, news and logout, and from device
 * text boxes and popup menus. As in the item tests, each step is checked against the request line
 * the server prints and then against the panel or player state its answer sets. Every test starts
 * from GameRun.closeAll, and a few clear a cached list first so that the panel asks for it again.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.Game;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** The side panel's social side: clan, friends, enemies, chat log, flags, achievements, ranking, news, info, tools. */
public class PanelSocialTest {
    @Before
    public void closeAll() throws Exception {
        GameRun.closeAll();
    }

    private static InventoryScreen panel() {
        return Game.mainScreen;
    }

    // The main panel (opened with the left soft key) on a tab: 3 clan, 4 tools
    private static void tab(int tab) throws Exception {
        // Opens the panel only when it is closed; the 25 frames cover its input cooldown, so a tab
        // can be tapped while the panel is already on another tab.
        if (!panel().active) {
            GameRun.code(-6);
            GameRun.frames(25);
        }
        // Tab columns are 47 units apart starting at 26, so tab 3 is tapped at x 167 and tab 4 at
        // x 214.
        GameRun.panelTap(26 + 47 * tab, 65);
    }

    private static void row(int row) throws Exception {
        // List rows are 24 units high, with the first row centered at y 92.
        GameRun.panelTap(120, 92 + 24 * row);
    }

    private static void tools(int row) throws Exception {
        tab(4);
        row(row);
    }

    // A row of the popup menu: down to it, then fire
    private static void choose(int row) throws Exception {
        // Presses DOWN row + 1 times before FIRE, so row 0 takes one press and row 1 takes two.
        for (int i = 0; i <= row; i++) {
            GameRun.key(GameRun.DOWN);
        }
        GameRun.key(GameRun.FIRE);
        GameRun.frames(3);
    }

    // The player's clan from the server: -1 none
    private static void clan(int id, int role) throws Exception {
        GameState player = GameState.getPlayer();
        // The local clan is set to the opposite of what the server will send (a new Clan when none
        // is expected, null otherwise) and the role to 9, so the wait ends only once the server's
        // answer has overwritten the role; 9 must not be a role the server sends.
        player.setClan(id < 0 ? new Clan() : null, 9);
        GameRun.server("clan " + id + " " + role);
        GameRun.until("the clan", () -> player.clanRole != 9);
    }

    private static int indexOf(ItemCatalog list, String name) {
        for (int i = 0; i < list.size(); i++) {
            Object o = list.elementAt(i);
            // Rows are either a Task, matched by its name, or an Entry, matched by its character's
            // name; the method returns -1 when no row matches.
            if (name.equals(o instanceof Task ? ((Task) o).name : ((Entry) o).character.name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theClanTabWithoutAClanListsTheClansAndTheMembersOfOne() throws Exception {
        clan(-1, 0);
        // Cleared so the wait below sees the list from the server's answer rather than one left
        // over from an earlier test.
        panel().subMenus = null;
        tab(3);
        // Without a clan, the clan tab searches with an empty name.
        assertEquals("request sendClanInvite name=\"\"", GameRun.await("request sendClanInvite"));
        // The clan list has two rows above the clans, so row 2 is the first clan.
        GameRun.until("the clans", () -> panel().subMenus != null && panel().itemCount == panel().subMenus.length + 2);
        assertEquals("Rồng Thiêng", panel().subMenus[0].title);
        row(2);
        // The second popup entry asks for the chosen clan's members, which arrive in entryListA
        // behind the same two rows.
        choose(1);
        assertEquals("request sendMenuSelect clanId=1", GameRun.await("request sendMenuSelect"));
        GameRun.until("the members", () -> panel().allowAll && panel().entryListA != null);
        assertTrue(indexOf(panel().entryListA, "Vegeta") >= 0);
        assertEquals(panel().entryListA.size() + 2, panel().itemCount);
    }

    @Test
    public void aNewClanTakesTheNameTypedAndTheEmblemPicked() throws Exception {
        clan(-1, 0);
        // Cleared so the wait can tell when the server's emblem list has arrived.
        EmblemPicker.emblems = null;
        tab(3);
        GameRun.panelTap(143, 90);
        assertEquals("request sendClanCommand action=1 id=-1 text=\"\"", GameRun.await("request sendClanCommand"));
        GameRun.until("the emblems", () -> EmblemPicker.emblems != null && !LoadingIndicator.shown);
        GameRun.edit("Rồng Đỏ");
        GameRun.until("the emblem picker", () -> panel().emblemPicker != null && panel().emblemPicker.sliding);
        GameRun.code(-6);
        // The picker starts on the first emblem, so its id goes out with the name typed earlier.
        assertEquals("request sendClanCommand action=2 id=" + EmblemPicker.emblems[0] + " text=\"Rồng Đỏ\"",
                GameRun.await("request sendClanCommand"));
        GameState player = GameState.getPlayer();
        GameRun.until("the new clan", () -> player.clan != null && "Rồng Đỏ".equals(player.clan.title));
        assertEquals(0, player.clanRole);
        // After creating the clan, the player holds role 0 and the panel shows the clan view that
        // choosingRole marks.
        assertTrue(panel().choosingRole);
    }

    @Test
    public void theClanBoardAnswersAQuestionAndTakesANewMessage() throws Exception {
        clan(1, 2);
        tab(3);
        GameRun.until("the board", () -> panel().choosingRole && BoardMessage.entries.size() >= 3);
        int question = 0;
        // Finds the first board message of kind 2; the button on its row, two rows below the top,
        // sends the answer.
        while (((BoardMessage) BoardMessage.entries.elementAt(question)).kind != 2) {
            question++;
        }
        GameRun.panelTap(170, 92 + 24 * (question + 2));
        assertEquals("request answerRequest messageId=3 answer=1", GameRun.await("request answerRequest"));
        int messages = BoardMessage.entries.size();
        // The button at x 73 on the top row opens the editor for a new board message.
        GameRun.panelTap(73, 90);
        GameRun.edit("Tập lúc 9 giờ");
        assertEquals("request sendChannelMessage action=0 text=\"Tập lúc 9 giờ\" clanId=-1",
                GameRun.await("request sendChannelMessage"));
        GameRun.until("the new message", () -> BoardMessage.entries.size() == messages + 1);
        assertEquals("Tập lúc 9 giờ", ((BoardMessage) BoardMessage.entries.lastElement()).text[0]);
    }

    @Test
    public void theMemberViewRefreshesPromotesAMemberAndLeavesTheClan() throws Exception {
        clan(1, 0);
        tab(3);
        GameRun.until("the board", () -> panel().choosingRole);
        // These buttons on the top row open the member list, refresh it and, at x 190, leave the
        // clan; the member list also sits two rows down.
        GameRun.panelTap(167, 90);
        GameRun.until("the members", () -> panel().allowAll && panel().itemCount == panel().entryListB.size() + 2);
        GameRun.panelTap(96, 90);
        assertEquals("request requestClanMembers", GameRun.await("request requestClanMembers"));
        row(indexOf(panel().entryListB, "Yamcha") + 2);
        choose(0);
        assertEquals("request sendTask memberId=4 action=1", GameRun.await("request sendTask"));
        GameRun.panelTap(190, 90);
        assertEquals("request sendClanCommand action=3 id=-1 text=\"\"", GameRun.await("request sendClanCommand"));
        GameRun.until("no clan", () -> GameState.getPlayer().clan == null);
    }

    @Test
    public void aClanAnswerLeavesTheListOfAnotherTabAlone() throws Exception {
        tab(1);
        int rows = panel().itemCount;
        clan(1, 2);
        GameRun.frames(5);
        // The clan answer must leave both the open tab and its row count untouched.
        assertEquals(1, panel().tabIndex2);
        assertEquals(rows, panel().itemCount);
    }

    @Test
    public void theAccountMenuListsTheFriendsAndOneIsRemoved() throws Exception {
        // The sixth tools row opens the account menu, whose rows 1, 2 and 3 lead to friends,
        // enemies and the chat log.
        tools(6);
        row(1);
        assertEquals("request sendFriend action=0 charId=-1", GameRun.await("request sendFriend"));
        GameRun.until("the friends", () -> panel().mode2 == 11 && indexOf(panel().bottomPanel, "Krilin") >= 0);
        row(indexOf(panel().bottomPanel, "Krilin"));
        choose(1);
        assertEquals("request sendFriend action=2 charId=3", GameRun.await("request sendFriend"));
        GameRun.until("Krilin gone", () -> indexOf(panel().bottomPanel, "Krilin") < 0);
    }

    @Test
    public void theAccountMenuListsTheEnemies() throws Exception {
        tools(6);
        row(2);
        assertEquals("request sendRelation action=0 charId=-1", GameRun.await("request sendRelation"));
        GameRun.until("the enemies", () -> panel().mode2 == 16 && panel().itemCount == panel().actionList.size());
        row(indexOf(panel().actionList, "Frieza"));
        choose(0);
        assertEquals("request sendRelation action=1 charId=7", GameRun.await("request sendRelation"));
    }

    @Test
    public void aChatLogRowSendsAFriendRequestAndAReply() throws Exception {
        // The chat log is kept in a private field, so it is read by reflection and the same Vector
        // is then polled.
        Vector log = (Vector) GameRun.field(InventoryScreen.class, panel(), "chatMessages");
        GameRun.server("chat 3 Chào Goku");
        // The newest line sits first, and its raw form joins the sender's name, id and text with
        // '|'.
        GameRun.until("the line", () -> log.size() > 0 && ((Entry) log.firstElement()).raw.equals("Krilin|3|Chào Goku"));
        tools(6);
        row(3);
        assertEquals(8, panel().mode2);
        row(1);
        choose(1);
        assertEquals("request sendFriend action=1 charId=3", GameRun.await("request sendFriend"));
        row(1);
        choose(0);
        GameRun.edit("Chào Krilin");
        assertEquals("request sendPrivateMessage text=\"Chào Krilin\" charId=3", GameRun.await("request sendPrivateMessage"));
    }

    @Test
    public void theToolsMenuListsTheFlagsAndPicksOne() throws Exception {
        tools(3);
        assertEquals("request sendSlotOption action=0 row=-1", GameRun.await("request sendSlotOption"));
        GameRun.until("the flags", () -> panel().mode2 == 18 && panel().itemCount == 2);
        assertEquals("Cờ đỏ", ((Equipment) panel().buyList.elementAt(0)).template.name);
        row(1);
        choose(0);
        assertEquals("request sendSlotOption action=1 row=1", GameRun.await("request sendSlotOption"));
    }

    @Test
    public void anAchievementIsClaimedOnItsButton() throws Exception {
        GameRun.server("reward");
        GameRun.until("the achievements", () -> panel().mode2 == 9 && panel().active);
        RewardEntry[] rewards = GameState.getPlayer().rewards;
        int row = 0;
        // Picks the first reward that is available and not yet claimed; the claim button sits at x
        // 216 on its row.
        while (!rewards[row].available || rewards[row].claimed) {
            row++;
        }
        GameRun.panelTap(216, 92 + 24 * row);
        assertEquals("request claimReward row=" + row, GameRun.await("request claimReward"));
        int claimed = row;
        GameRun.until("claimed", () -> GameState.getPlayer().rewards[claimed].claimed);
    }

    @Test
    public void theRankingOpensFromTheServerActsOnARowAndTellsItsClosing() throws Exception {
        GameRun.server("top");
        GameRun.until("the ranking", () -> panel().mode2 == 15 && panel().itemCount == 3);
        assertEquals("Top sức mạnh", panel().title);
        row(0);
        choose(0);
        assertEquals("request sendRemove rowId=5", GameRun.await("request sendRemove"));
        GameRun.code(-7);
        // The back key closes the ranking and tells the server, which prints the cancel request.
        assertEquals("request cancel id=-1", GameRun.await("request cancel"));
    }

    @Test
    public void aNewsArticleIsReadAndStaysReadWhenTheNewsComeAgain() throws Exception {
        tools(2);
        assertEquals(23, panel().mode2);
        row(0);
        assertEquals(24, panel().mode2);
        // Opening an article saves its key in Settings, and the news list that arrives later marks
        // the article read from that saved key.
        assertTrue(Settings.has("1001"));
        GameRun.code(-7);
        assertEquals(23, panel().mode2);
        Object before = InventoryScreen.catalog.elementAt(0);
        GameRun.server("news");
        GameRun.until("the news again", () -> InventoryScreen.catalog.elementAt(0) != before);
        assertTrue(((ItemEntry) InventoryScreen.catalog.elementAt(0)).read);
    }

    @Test
    public void theInfoRowShowsTheServersTable() throws Exception {
        tools(4);
        assertEquals("request requestInfo", GameRun.await("request requestInfo"));
        GameRun.until("the table", () -> panel().mode2 == 26 && panel().itemCount == 2);
        assertEquals("Phiên bản", InfoTable.labels[0]);
    }

    @Test
    public void theOptionsSwitchTheAnalogPad() throws Exception {
        tools(7);
        assertEquals(19, panel().mode2);
        int before = GameScreen.analogMode;
        row(1);
        // Row 1 flips the analog mode between 0 and 1 and changes the hint line to match.
        assertEquals(1 - before, GameScreen.analogMode);
        assertEquals(before == 0 ? Strings.textAnalogOn : Strings.textAnalogOff, InventoryScreen.hintLines[1]);
        // The start reads the saved choice back
        GameScreen.analogMode = GameScreen.stateFlag = before;
        // Both fields are set back to the old value first, so the flipped value can only come from
        // what readOptions loads from storage.
        Game.readOptions();
        assertEquals(1 - before, GameScreen.stateFlag);
    }

    @Test
    public void theToolsRowsShowTheTasksSendTheCommandAndTheWorldChat() throws Exception {
        // Cleared so the tasks row has to request its list from the server.
        TaskList.entries = null;
        tools(0);
        assertEquals("request requestList kind=0 id=-1", GameRun.await("request requestList"));
        GameRun.until("the tasks", () -> Game.activeDialog != null && Game.activeDialog.lines[0].startsWith("Hạ 10"));
        // Hiding the dialog also has to close the panel, which the next tools call relies on to
        // reopen it from its closed state.
        Game.hideMenu();
        GameRun.until("the panel closed", () -> !panel().active);
        tools(1);
        assertEquals("request sendCommand command=54", GameRun.await("request sendCommand"));
        GameRun.until("the panel closed", () -> !panel().active);
        tools(5);
        GameRun.edit("Xin chào");
        assertEquals("request textRequest text=\"Xin chào\"", GameRun.await("request textRequest"));
    }

    @Test
    public void theAccountCodeIsSentWithSixDigitsOnly() throws Exception {
        tools(6);
        row(0);
        GameRun.edit("12345");
        // Five digits are refused with a notice; exactly six digits send the code request.
        GameRun.until("the notice", () -> Game.activeDialog != null);
        assertEquals(Strings.codeLengthError, Game.activeDialog.lines[0]);
        Game.hideMenu();
        tools(6);
        row(0);
        GameRun.edit("123456");
        assertEquals("request code code=123456", GameRun.await("request code"));
    }

    @Test
    public void topUpStaysUnpaid() throws Exception {
        tools(6);
        row(4);
        GameRun.until("the notice", () -> Game.activeDialog != null);
        assertEquals(Strings.textTopUpUnavailable, Game.activeDialog.lines[0]);
    }

    @Test
    public void theServersLogoutGoesBackToTheLoginScreen() throws Exception {
        GameRun.server("logout Thoát?");
        GameRun.until("the question", () -> Game.activeDialog != null);
        GameRun.code(-6);
        assertSame(Game.loginScreen, Game.currentScreen);
        assertNull(Game.activeDialog);
        // The second soft key press logs in again, so the server sees a new connection and the
        // game screen comes back.
        GameRun.code(-6);
        GameRun.await("server: client connected");
        GameRun.until("the game again", () -> Game.currentScreen == GameScreen.current());
    }
}
