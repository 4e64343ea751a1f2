/*
 * Drives the side panel's item screens the way a player would: a server console command or the
 * left soft key opens a panel, then scaled taps, key presses and device text boxes act on it. Each
 * action is checked twice, first by the request line the server prints and then by the client
 * state the server's answer changes. Every test begins from GameRun.closeAll, so it sees map 0
 * with all panels and dialogs closed and the server lines already read dropped.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.main.Game;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

/** The side panel's item side: bag, skills, world map, shop, trade, box, combine, consignment, pet, zones, transport. */
public class PanelItemsTest {
    @Before
    public void closeAll() throws Exception {
        GameRun.closeAll();
    }

    // The server's message (or, for null, the left soft key) shows a panel; its input waits a moment (cooldown)
    private static void open(String command, BooleanSupplier shown) throws Exception {
        // -6 is the left soft key, which opens the main panel directly; any other caller passes a
        // console command instead.
        if (command == null) {
            GameRun.code(-6);
        } else {
            GameRun.server(command);
        }
        GameRun.until("the panel shows", shown);
        // 22 frames cover the panel's input cooldown, so the first tap after opening is not
        // ignored.
        GameRun.frames(22);
    }

    private static InventoryScreen panel() {
        return Game.mainScreen;
    }

    private static GameState player() {
        return GameState.getPlayer();
    }

    // Tab `tab` of `count` in the panel's tab strip
    private static void tab(InventoryScreen p, int tab, int count) throws Exception {
        // Tabs are a fifth of the half screen wide less one pixel, and 5 pixels wider when there
        // are fewer than five tabs; with halfScreenWidth 160, five tabs are 31 wide, and tab 2 is
        // tapped at anchorIndex + 62 + 15.
        int width = InventoryScreen.halfScreenWidth / 5 - 1 + (count < 5 ? 5 : 0);
        GameRun.panelTap(p.anchorIndex + width * tab + width / 2, 64);
    }

    // A list row (rows `height` pixels high), then the first command of the popup menu that it opens
    private static void row(InventoryScreen p, int row, int height) throws Exception {
        // Taps the middle of the row in panel units, corrected by scrollY so the row is hit after
        // the list has scrolled.
        GameRun.panelTap(p.panelX + 60, p.panelY + row * height + height / 2 - p.scrollY);
    }

    private static void command() throws Exception {
        assertNotNull("the item's menu is open", PopupDialog.current);
        // Taps 10 units below the popup's top edge, where its first entry sits.
        GameRun.panelTap(20, PopupDialog.current.y + 10);
    }

    // The bag index of the first item with a count in the range
    private static int bagItem(int least, int most) {
        // Returns the lowest matching index, so tests that need an item with a count of at least 2
        // get the same item on every run.
        for (int i = 0; i < player().bag.length; i++) {
            if (player().bag[i].count >= least && player().bag[i].count <= most) {
                return i;
            }
        }
        throw new AssertionError("no such item in the bag");
    }

    @Test
    public void theSoftKeyOpensThePanelAndTheBackKeyAndTheCloseButtonCloseIt() throws Exception {
        open(null, () -> panel().active && panel().mode2 == 0);
        GameRun.code(-7);
        GameRun.until("the back key closes it", () -> !panel().active);
        open(null, () -> panel().active);
        // A tap 4 units inside the close button's corner.
        GameRun.panelTap(panel().actionCommand.x + 4, panel().actionCommand.y + 4);
        GameRun.until("the close button closes it", () -> !panel().active);
    }

    @Test
    public void aBagItemShowsItsMenuAndDetailAndUsingItReachesTheServer() throws Exception {
        open(null, () -> panel().active);
        tab(panel(), 1, 5);
        int index = bagItem(2, 99);
        int count = player().bag[index].count;
        // Bag rows come after the equipped rows in the same list, so bag index i is row
        // equipped.length + i.
        row(panel(), player().equipped.length + index, 24);
        assertNotNull("the item's detail", panel().detailInfo);
        command();
        assertEquals("request sendTransfer type=0 where=1 index=" + index + " count=-1",
                GameRun.await("request sendTransfer"));
        // Using the item takes one from its count once the server's bag arrives, and the list
        // keeps one row per equipped and bag slot.
        GameRun.until("the server's bag is in", () -> player().bag[index].count == count - 1);
        assertEquals(player().equipped.length + player().bag.length, panel().itemCount);
    }

    @Test
    public void aStatRaiseOfTheSkillTabReachesTheServerAndItsAnswerShows() throws Exception {
        open(null, () -> panel().active);
        tab(panel(), 2, 5);
        // The skill tab lists one row per upgrade track plus six more; its rows are 30 units high
        // instead of 24.
        assertEquals(player().upgradeTree.tracks.length + 6, panel().itemCount);
        int raises = player().hpUpgrades;
        int maxHp = player().maxHp;
        row(panel(), 0, 30);
        command();
        assertEquals("request sendCount row=0 times=1", GameRun.await("request sendCount"));
        GameRun.until("the new numbers are in", () -> player().hpUpgrades == raises + 1);
        // One hp raise adds hpPerUpgrade to maxHp, and the server's answer also hides the loading
        // indicator.
        assertEquals(maxHp + player().hpPerUpgrade, player().maxHp);
        assertFalse("the wait is over", LoadingIndicator.shown);
    }

    @Test
    public void theQuestTabsMapButtonShowsTheWorldMap() throws Exception {
        open(null, () -> panel().active);
        tab(panel(), 0, 5);
        // The map button sits centered, 25 units above the panel's bottom edge.
        GameRun.panelTap(panel().panelX + panel().panelWidth / 2, panel().panelY + panel().panelHeight - 25);
        GameRun.until("the world map", () -> panel().mode2 == 4);
        GameRun.code(-7);
        // The back key leaves the world map for the tab view without closing the panel.
        GameRun.until("back to the tabs", () -> panel().mode2 == 0 && panel().active);
    }

    @Test
    public void aShopPurchaseReachesTheServer() throws Exception {
        open("shop 0 Cửa hàng", () -> panel().active && panel().mode2 == 1);
        // The shop's first row is inventory[0][0], and buying it must lower money by that item's
        // goldPrice.
        Equipment goods = player().inventory[0][0];
        long money = player().money;
        row(panel(), 0, 24);
        assertNotNull("the goods' detail", panel().detailInfo);
        command();
        assertEquals("request sendItem type=0 id=" + goods.template.id, GameRun.await("request sendItem"));
        GameRun.until("the money is paid", () -> player().money == money - goods.goldPrice);
    }

    @Test
    public void aTradeOffersItemsAndMoneyLocksAndAcceptsThePartnersOffer() throws Exception {
        open("trade 2", () -> panel().active && panel().mode2 == 13);
        tab(panel(), 0, 3);
        int index = bagItem(2, 99);
        row(panel(), player().equipped.length + index, 24);
        command();
        // The amount comes from a device text box, confirmed through its OK command.
        GameRun.edit("2");
        assertEquals("request sendTrade action=2 target=-1 index=" + index + " amount=2",
                GameRun.await("request sendTrade"));
        // The offered item shows up first in centerPanel under the bag item's name.
        Equipment offered = (Equipment) panel().centerPanel.elementAt(0);
        assertEquals(player().bag[index].template.name, offered.definition.name);
        tab(panel(), 1, 3);
        // On the trade's second tab, the last three rows are the money entry, then the request
        // with action 5, then the one that sends action 7.
        row(panel(), panel().itemCount - 3, 24);
        GameRun.edit("1000");
        assertEquals("request sendTrade action=2 target=-1 index=-1 amount=1000", GameRun.await("request sendTrade"));
        row(panel(), panel().itemCount - 2, 24);
        assertEquals("request sendTrade action=5 target=-1 index=-1 amount=-1", GameRun.await("request sendTrade"));
        long money = player().money;
        GameRun.server("offer 500");
        GameRun.server("lock");
        // The partner's item lands in equipItems and the partner's money in pageIndex2.
        GameRun.until("the partner's offer and lock", () -> panel().isLoaded && panel().equipItems.size() == 1);
        assertEquals(500, panel().pageIndex2);
        tab(panel(), 2, 3);
        row(panel(), 1, 24);
        GameRun.frames(5);
        // The partner's money row opens no detail, while the item row shows both a menu and a
        // detail; the back key then closes that menu.
        assertNull("the partner's money row shows no detail", panel().detailInfo);
        row(panel(), 0, 24);
        assertNotNull("the partner's item shows its menu", PopupDialog.current);
        assertNotNull("and its detail", panel().detailInfo);
        GameRun.code(-7);
        tab(panel(), 1, 3);
        row(panel(), panel().itemCount - 1, 24);
        GameRun.code(-6);
        assertEquals("request sendTrade action=7 target=-1 index=-1 amount=-1", GameRun.await("request sendTrade"));
        // Money after the exchange is the old value minus the 1000 offered plus the partner's 500,
        // and the panel closes.
        GameRun.until("the offers changed hands", () -> player().money == money - 1000 + 500 && !panel().active);
    }

    @Test
    public void theBoxListsItsItemsAndTakingOneOutReachesTheServer() throws Exception {
        open("box", () -> panel().active && panel().mode2 == 2);
        // The box's row count is equippedItems.length; moving one item out must grow the bag by
        // one and shrink the box's rows by one.
        int box = player().equippedItems.length;
        int bag = player().bag.length;
        assertEquals(box, panel().itemCount);
        row(panel(), 0, 24);
        command();
        assertEquals("request sendSlot move=0 index=0", GameRun.await("request sendSlot"));
        GameRun.until("the item is in the bag", () -> player().bag.length == bag + 1);
        assertEquals(box - 1, panel().itemCount);
    }

    @Test
    public void theCombineSendsItsItemsAndPlaysItsResult() throws Exception {
        open("combine", () -> panel().active && panel().mode2 == 12);
        tab(panel(), 1, 2);
        int index = bagItem(1, 99);
        row(panel(), player().equipped.length + index, 24);
        command();
        // Choosing the bag item's command adds it to combineItems instead of sending anything;
        // only row 1 of the first tab sends the list.
        assertEquals(1, panel().combineItems.size());
        tab(panel(), 0, 2);
        row(panel(), 1, 24);
        assertEquals("request sendCombine indexes=[" + index + "]", GameRun.await("request sendCombine"));
        // finished first turns false while the result animation plays, and then true again with
        // tabIndex reset to -1.
        GameRun.until("the animation plays", () -> !panel().finished);
        GameRun.until("and ends", () -> panel().finished && panel().tabIndex == -1);
    }

    @Test
    public void theConsignmentSendsTheTypedQuantityAndPrice() throws Exception {
        // The consignment screen opens as Game.activeScreen, not as the main panel.
        open("consign", () -> Game.activeScreen != null && Game.activeScreen.mode2 == 17);
        Equipment[] listings = player().inventory[4];
        int row = 0;
        // Picks the first listing with tradeState 0 and a count of at least 2, so a quantity of 2
        // can be sent.
        while (listings[row].tradeState != 0 || listings[row].count < 2) {
            row++;
        }
        row(Game.activeScreen, row, 24);
        GameRun.panelTap(Game.activeScreen.anchor + 20, PopupDialog.current.y + 10);
        GameRun.edit("2");
        // Quantity and price are asked in two editors in turn; the 25 frames let the second editor
        // take over the display.
        GameRun.frames(25);
        GameRun.edit("3000");
        assertEquals("request sendEquip action=0 entryId=" + listings[row].entryId + " currency=0 price=3000 quantity=2",
                GameRun.await("request sendEquip"));
        GameRun.until("the listing is on sale", () -> player().inventory[4][0].tradeState == 1);
    }

    @Test
    public void thePetShowsItsItemsSkillsAndStatusRowsAndARowReachesTheServer() throws Exception {
        open("pet", () -> panel().active && panel().mode2 == 21);
        tab(panel(), 0, 3);
        GameState pet = GameState.getViewed();
        // The pet's first tab lists its equipped slots followed by its buy options.
        assertEquals(pet.equipped.length + pet.buyOptions.length, panel().itemCount);
        tab(panel(), 1, 3);
        row(panel(), 2, 24);
        assertEquals("request selectView row=2", GameRun.await("request selectView"));
        GameRun.until("its new job", () -> pet.job == 2);
    }

    @Test
    public void aZoneChosenFromTheZoneListReachesTheServerOnceThePanelCloses() throws Exception {
        open("zones", () -> panel().active && panel().mode2 == 3);
        // One row per zone count of the current map.
        assertEquals(GameScreen.current().counts.length, panel().itemCount);
        row(panel(), 2, 24);
        assertEquals("request sendSelection row=2", GameRun.await("request sendSelection"));
        GameRun.until("the panel closed", () -> !panel().active);
    }

    @Test
    public void listsScrollWithTheKeysADragAndAFling() throws Exception {
        open("zones", () -> panel().active && panel().mode2 == 3);
        // Dragging upward from y 400 to 300 scrolls the list down by more than 50; the following
        // downward drag, once released, must keep scrolling back over the next 10 frames.
        GameRun.drag(new int[] {100, 100, 100, 100}, new int[] {400, 360, 320, 300});
        GameRun.release(100, 300);
        assertTrue("the drag scrolls", panel().scrollY > 50);
        GameRun.drag(new int[] {100, 100, 100}, new int[] {200, 230, 260});
        GameRun.release(100, 260);
        int scroll = panel().scrollY;
        GameRun.frames(10);
        assertTrue("the fling goes on", panel().scrollY < scroll);
        // Twelve DOWN presses must leave row 11 selected and scroll the list so that row is in
        // view.
        for (int i = 0; i < 12; i++) {
            GameRun.key(GameRun.DOWN);
        }
        GameRun.frames(20);
        assertEquals(11, panel().selectedIndex);
        assertTrue("the keys scroll to the row", panel().scrollY > 0);
    }

    @Test
    public void aMapOfTheTransportListTakesThePlayerThere() throws Exception {
        open("transport", () -> panel().active && panel().mode2 == 14);
        assertEquals("Đồi hoa cúc", panel().columnLabels[1]);
        row(panel(), 1, 24);
        assertEquals("request select row=1", GameRun.await("request select"));
        GameRun.until("the player is on map 1", () -> MapData.mapId == 1);
    }

    @Test
    public void theServersItemQuestionsSendTheirRequestsOnYes() throws Exception {
        GameRun.server("confirm 0 1 2 Vứt bỏ?");
        GameRun.until("the question", () -> Game.activeDialog != null);
        // -6 answers yes, and the question's numbers come back as the fields of the request.
        GameRun.code(-6);
        assertEquals("request sendTransfer type=3 where=1 index=2 count=-1", GameRun.await("request sendTransfer"));
        GameRun.server("prompt 1 3 Bán?");
        GameRun.until("the question", () -> Game.activeDialog != null);
        GameRun.code(-6);
        assertEquals("request sendSlotAt action=1 where=1 index=3", GameRun.await("request sendSlotAt"));
    }
}
