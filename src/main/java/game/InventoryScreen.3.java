package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener {
    public static int sharedValue;
    public static boolean sharedFlag;
    public static String sharedText;
    public static ItemCatalog sharedList;
    public static String statusText;
    public static Image headerImage;
    public static String[] menuEntries;
    public int[] pageCounts;
    public int[] currentPages;
    public int itemCount;
    public ShopItem[] shopItems;
    public ItemCatalog filteredNpcs;
    public ItemCatalog npcs;
    public ItemCatalog actions;
    public ItemCatalog inventoryList;
    public ItemCatalog tradeList;
    public ItemCatalog partnerList;
    public ItemCatalog storageList;
    public ItemCatalog resultList;
    public ActionCommand pendingAction;
    public GameState targetPlayer;
    public int listX;
    public int listY;
    public int listWidth;
    public int listHeight;
    public Dialog2 infoPopup;
    public boolean open;
    private int scrollRemainder;
    private int scrollDelta;
    private int maxScroll;
    private int[] savedScroll;
    private int targetSlide;
    public int selectedIndex;
    public boolean visible;
    private int rowHeight;
    public int baseX;
    private int highlightTick;
    private boolean allowNoSelection;
    private int pressTicks;
    private int pressY;
    private int[] dragHistory;
    private boolean dragging;
    private boolean wasFlinging;
    private int actionDelay;
    private int flingVelocity;
    private boolean dragReleased;
    private int slideDelta;
    private int slideRemainder;
    private boolean runActionOnClose;
    private String[] textLines;
    private int[] savedSelection;
    private Equipment selectedEquipment;
    private int busyTicks;
    private int pagingMode;
    private int iconId;
    private int[] npcLook;
    private int cooldown;
    private int messageMode;
    private boolean closeRequested;
    private GameState selectedPlayer;
    private boolean confirmOnClose;
    public int scrollTarget;
    public int scrollPos;
    public int slidePos;
    public ChatDialog chat;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public BarMenu barMenu;
    public int screenType;
    public int tab;

    private void handleListInput() {
        if (itemCount > 0) {
            try {
                boolean moved;
                if (Game.keys[2]) {
                    selectedIndex--;
                    if (screenType == 24) {
                        selectedIndex -= 2;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                    } else if (selectedIndex < 0) {
                        // Moving above the first row turns to the previous page
                        if (equals(Game.activeScreen) && pagingMode == 2 && tab <= 3 && pageCounts[tab] > 1) {
                            Sound.play();
                            if (currentPages[tab] <= 0) {
                                Requests.get().send((byte) 4, -1, (byte) tab, pageCounts[tab] - 1, -1);
                                return;
                            }
                            Requests.get().send((byte) 4, -1, (byte) tab, currentPages[tab] - 1, -1);
                            return;
                        }
                        selectedIndex = itemCount - 1;
                        if (allowNoSelection) {
                            selectedIndex = -1;
                        }
                    }
                    savedSelection[tab] = selectedIndex;
                    highlightTick = 0;
                    onSelectionChanged();
                    moved = true;
                } else if (Game.keys[8]) {
                    selectedIndex++;
                    if (screenType == 24) {
                        selectedIndex += 2;
                        if (selectedIndex > itemCount - 1) {
                            selectedIndex = itemCount - 1;
                        }
                    } else if (selectedIndex > itemCount - 1) {
                        // Moving below the last row turns to the next page
                        if (equals(Game.activeScreen) && pagingMode == 2 && tab <= 3 && pageCounts[tab] > 1) {
                            Sound.play();
                            if (currentPages[tab] >= pageCounts[tab] - 1) {
                                Requests.get().send((byte) 4, -1, (byte) tab, 0, -1);
                                return;
                            }
                            Requests.get().send((byte) 4, -1, (byte) tab, currentPages[tab] + 1, -1);
                            return;
                        }
                        selectedIndex = 0;
                    }
                    savedSelection[tab] = selectedIndex;
                    highlightTick = 0;
                    onSelectionChanged();
                    moved = true;
                } else {
                    moved = false;
                }
                if (moved) {
                    scrollTarget = selectedIndex * rowHeight - listHeight / 2;
                    if (scrollTarget > maxScroll) {
                        scrollTarget = maxScroll;
                    }
                    if (scrollTarget < 0) {
                        scrollTarget = 0;
                    }
                    if (selectedIndex == itemCount || selectedIndex == 0) {
                        scrollPos = scrollTarget;
                    }
                }
                if (Game.pointerDragged) {
                    dragReleased = false;
                    if (!dragging && Game.isPointerIn(listX, listY, listWidth, listHeight)) {
                        for (int k = 0; k < dragHistory.length; k++) {
                            dragHistory[k] = Game.pointerY;
                        }
                        pressY = Game.pointerY;
                        dragging = true;
                        wasFlinging = flingVelocity != 0;
                        flingVelocity = 0;
                    } else if (dragging) {
                        pressTicks++;
                        // Holding still on a row selects it
                        if (pressTicks > 5 && pressY == Game.pointerY && !wasFlinging) {
                            pressY = -1000;
                            selectedIndex = (scrollTarget + Game.pointerY - listY) / rowHeight;
                            if (selectedIndex >= itemCount) {
                                selectedIndex = -1;
                            }
                            activateSelection();
                        }
                        int distance = Game.pointerY - dragHistory[0];
                        if (distance != 0 && selectedIndex != -1) {
                            selectedIndex = -1;
                            highlightTick = -1;
                        }
                        for (int k = dragHistory.length - 1; k > 0; k--) {
                            dragHistory[k] = dragHistory[k - 1];
                        }
                        dragHistory[0] = Game.pointerY;
                        scrollTarget -= distance;
                        if (scrollTarget < 0) {
                            scrollTarget = 0;
                        }
                        if (scrollTarget > maxScroll) {
                            scrollTarget = maxScroll;
                        }
                        // Dragging beyond the ends moves at half speed
                        int step;
                        if (scrollPos >= 0) {
                            step = distance;
                            if (scrollPos > maxScroll) {
                                step = distance / 2;
                            }
                        } else {
                            step = distance / 2;
                        }
                        scrollPos -= step;
                    }
                }
                if (!Game.pointerReleased || !dragging) {
                    return;
                }
                dragReleased = true;
                int releaseY = Game.pointerY;
                int lastY = dragHistory[0];
                Game.pointerReleased = false;
                if (MathUtil.abs(releaseY - lastY) < 20 && MathUtil.abs(Game.pointerY - pressY) < 20 && !wasFlinging) {
                    // A tap selects the row under the pointer
                    flingVelocity = 0;
                    scrollTarget = scrollPos;
                    pressY = -1000;
                    selectedIndex = (scrollTarget + Game.pointerY - listY) / rowHeight;
                    if (selectedIndex >= itemCount) {
                        selectedIndex = -1;
                    }
                    activateSelection();
                    pressTicks = 0;
                    actionDelay = 10;
                    Effects.trigger();
                } else if (selectedIndex != -1 && pressTicks > 5) {
                    pressTicks = 0;
                    actionDelay = 1;
                } else if (selectedIndex != -1 || wasFlinging) {
                } else if (scrollPos < 0) {
                    scrollTarget = 0;
                } else if (scrollPos > maxScroll) {
                    scrollTarget = maxScroll;
                } else {
                    int travel = Game.pointerY - dragHistory[0] + (dragHistory[0] - dragHistory[1]) + (dragHistory[1] - dragHistory[2]);
                    int speed;
                    if (travel > 10) {
                        speed = 10;
                    } else {
                        speed = 0;
                        if (travel < -10) {
                            speed = -10;
                        }
                    }
                    flingVelocity = -speed * 100;
                }
                dragging = false;
                pressTicks = 0;
                Game.pointerReleased = false;
            } catch (Exception e) {
                // Input errors are ignored
            }
        }
    }

    private void initTextList() {
        itemCount = textLines.length;
        rowHeight = 24;
        int index;
        if (Game.touchMode) {
            index = -1;
        } else {
            index = 0;
        }
        selectedIndex = index;
        maxScroll = itemCount * rowHeight - listHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollTarget = maxScroll;
            scrollPos = maxScroll;
        }
    }

    private void initMenuList() {
        Effects.trigger();
        Effects.reset();
        itemCount = menuEntries.length;
        rowHeight = 24;
        int index;
        if (Game.touchMode) {
            index = -1;
        } else {
            index = 0;
        }
        selectedIndex = index;
        maxScroll = itemCount * rowHeight - listHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollTarget = maxScroll;
            scrollPos = maxScroll;
        }
    }

    private void initJournalList() {
        int index = 0;
        rowHeight = 30;
        itemCount = GameState.current().journal.entries.length + 6;
        maxScroll = itemCount * rowHeight - listHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollPos = maxScroll;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initOptionList() {
        int index = 0;
        rowHeight = 24;
        itemCount = World.instance().options.length;
        maxScroll = itemCount * rowHeight - listHeight;
        scrollTarget = 0;
        scrollPos = 0;
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initRecordList() {
        int index = 0;
        itemCount = GameState.current().records.length;
        rowHeight = 24;
        maxScroll = itemCount * rowHeight - listHeight;
        if (maxScroll < 0) {
            maxScroll = 9;
        }
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollTarget = maxScroll;
            scrollPos = maxScroll;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initPartnerItemList() {
        int index = 0;
        rowHeight = 30;
        Equipment[] items = GameState.partner().items;
        Listing[] listings = GameState.partner().listings;
        itemCount = items.length + listings.length;
        maxScroll = itemCount * rowHeight - listHeight;
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initInventoryList() {
        int index = 0;
        rowHeight = 24;
        Equipment[] items = GameState.current().items;
        Equipment[] equipped = GameState.current().equipped;
        itemCount = items.length + equipped.length;
        maxScroll = itemCount * rowHeight - listHeight;
        int saved = savedScroll[tab];
        scrollTarget = saved;
        scrollPos = saved;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollPos < 0) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (scrollPos > maxScroll) {
            scrollTarget = 0;
            scrollPos = 0;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void updateScrolling() {
        if (cooldown > 0) {
            cooldown--;
        }
        // Pulling the list far past either end turns the page
        if (dragReleased && equals(Game.activeScreen) && pagingMode == 2 && pageCounts[tab] > 1) {
            if (scrollPos < -50) {
                Sound.play();
                dragReleased = false;
                if (currentPages[tab] <= 0) {
                    Requests.get().send((byte) 4, -1, (byte) tab, pageCounts[tab] - 1, -1);
                } else {
                    Requests.get().send((byte) 4, -1, (byte) tab, currentPages[tab] - 1, -1);
                }
            } else if (scrollPos > maxScroll + 50) {
                dragReleased = false;
                Sound.play();
                if (currentPages[tab] >= pageCounts[tab] - 1) {
                    Requests.get().send((byte) 4, -1, (byte) tab, 0, -1);
                } else {
                    Requests.get().send((byte) 4, -1, (byte) tab, currentPages[tab] + 1, -1);
                }
            }
        }
        if (slidePos != targetSlide && !dragging) {
            slideDelta = targetSlide - slidePos << 2;
            slideRemainder += slideDelta;
            slidePos += slideRemainder >> 3;
            slideRemainder &= 0xf;
        }
        if (Math.abs(targetSlide - slidePos) < 10) {
            slidePos = targetSlide;
        }
        if (closeRequested) {
            closeRequested = false;
            targetSlide = listWidth;
        }
        // The panel has slid out: finish closing
        if (targetSlide >= listWidth - 10 && slidePos >= listWidth - 10 && busyTicks == 0) {
            open = false;
            for (int k = 0; k < combineItems.size(); k++) {
                ((Equipment) combineItems.elementAt(k)).selected = false;
            }
            combineItems.removeAllElements();
            if (confirmOnClose) {
                confirmOnClose = false;
                if (GameState.current().onlineState > 0 && GameState.current().location != 14) {
                    Sound.play();
                    if (screenType == 3) {
                        Requests.get().sendSelection(selectedIndex);
                    } else if (screenType == 14) {
                        MenuActions.select(selectedIndex);
                    }
                }
            }
            if (runActionOnClose) {
                runActionOnClose = false;
                ((ActionCommand) actions.elementAt(selectedIndex)).execute();
            }
            actions.removeAllElements();
            targetPlayer = null;
        }
        if (flingVelocity != 0 && !dragging) {
            scrollTarget += flingVelocity / 100;
            if (scrollTarget < 0) {
                scrollTarget = 0;
            } else if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            } else {
                scrollPos = scrollTarget;
            }
            flingVelocity = flingVelocity * 9 / 10;
            if (flingVelocity < 100 && flingVelocity > -100) {
                flingVelocity = 0;
            }
        }
        if (scrollPos != scrollTarget && !dragging) {
            scrollDelta = scrollTarget - scrollPos << 2;
            scrollRemainder += scrollDelta;
            scrollPos += scrollRemainder >> 4;
            scrollRemainder &= 0xf;
        }
        savedScroll[tab] = scrollPos;
    }

    // The first two rows are not list entries
    private Npc getSelectedNpc() {
        Npc npc = null;
        if (this.selectedIndex >= 2) {
            int index = this.selectedIndex;
            int size;
            if (filteredNpcs != null) {
                size = filteredNpcs.size();
            } else {
                size = npcs.size();
            }
            if (index <= size + 1) {
                if (filteredNpcs != null) {
                    npc = (Npc) filteredNpcs.elementAt(this.selectedIndex - 2);
                } else {
                    npc = (Npc) npcs.elementAt(this.selectedIndex - 2);
                }
            }
        }
        return npc;
    }

    private Quest getSelectedQuest() {
        Quest quest = null;
        if (selectedIndex >= 2 && selectedIndex <= Quest.all.size() + 1) {
            quest = (Quest) Quest.all.elementAt(selectedIndex - 2);
        }
        return quest;
    }

    private ShopItem getSelectedShopItem() {
        ShopItem item = null;
        if (selectedIndex >= 2 && selectedIndex <= shopItems.length + 1) {
            item = shopItems[selectedIndex - 2];
        }
        return item;
    }

    public static int getCountDifference(Equipment item) {
        int result = -1;
        if (item != null) {
            if (item.isStackable()) {
                if (item.stacks != null) {
                    ItemStack stack = item.stacks[0];
                    // Types 22 and 23 are converted to the item types at 6 and 7, with the amount scaled by 1000
                    if (stack.type.id == 22) {
                        stack.type = World.instance().itemTypes[6];
                        stack.amount *= 1000;
                    }
                    if (stack.type.id == 23) {
                        stack.type = World.instance().itemTypes[7];
                        stack.amount *= 1000;
                    }
                    int k = 0;
                    Equipment owned;
                    while (true) {
                        if (k >= GameState.current().items.length) {
                            owned = null;
                            break;
                        }
                        Equipment candidate = GameState.current().items[k];
                        if (stack.type.id == 22) {
                            stack.type = World.instance().itemTypes[6];
                            stack.amount *= 1000;
                        }
                        if (stack.type.id == 23) {
                            stack.type = World.instance().itemTypes[7];
                            stack.amount *= 1000;
                        }
                        if (candidate != null && candidate.stacks != null && candidate.template.id == item.template.id) {
                            owned = candidate;
                            break;
                        }
                        k++;
                    }
                    if (owned == null) {
                        return stack.amount;
                    }
                    if (owned != null && owned.stacks != null) {
                        return stack.amount - owned.stacks[0].amount;
                    }
                    return stack.amount;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    private void showActorMessage(int actorId, String message) {
        if (messageMode < 3) {
            for (int k = 0; k < World.actors.size(); k++) {
                Actor actor = (Actor) World.actors.elementAt(k);
                if (actor.info.id == actorId) {
                    actor.say(message);
                }
            }
        }
    }

    private void showShopItemInfo(ShopItem item) {
        String text = "|0|" + item.name;
        String[] lines = TextFont.description.wrap(item.description, listWidth - 60);
        for (int k = 0; k < lines.length; k++) {
            text = text + "\n|2|" + lines[k];
        }
        String info = text + "\n--"
                + "\n|7|" + Strings.itemLevel + ": " + item.level
                + "\n|1|" + Strings.itemType + ": " + item.type
                + "\n|4|" + Strings.itemDurability + ": " + item.durability + "/" + item.maxDurability
                + "\n|4|" + Strings.itemWeight + ": " + item.weight
                + "\n|4|" + Strings.itemPrice + ": " + Format.money(item.price);
        infoPopup = new Dialog2();
        layoutPopup(infoPopup, info);
        iconId = IconSet.get((byte) item.iconId).frames[0];
        selectedEquipment = null;
    }

    private void showQuestInfo(Quest quest) {
        int start = 0;
        infoPopup = new Dialog2();
        String text = "|0|" + quest.title + "\n|1|" + Npc.statusText(quest.status);
        for (int k = 0; k < npcs.size(); k++) {
            Npc npc = (Npc) npcs.elementAt(k);
            if (quest.npcId == npc.id) {
                text = text
                        + "\n|5|" + Strings.npcLevel + ": " + npc.level
                        + "\n|5|" + Strings.npcRank + ": " + npc.rank
                        + "\n|4|" + Strings.npcAttack + ": " + npc.attack + Strings.percentSuffix
                        + "\n|4|" + Strings.npcDefense + ": " + npc.defense + Strings.percentSuffix;
                npcLook = new int[]{npc.bodyLook, npc.headLook, npc.extraLook};
                break;
            }
        }
        String info = text + "\n--";
        for (int k = start; k < quest.lines.length; k++) {
            info = info + "\n" + quest.lines[k];
        }
        String result = info;
        if (quest.kind == 1) {
            result = info + "\n|6|" + Strings.questProgress + " " + quest.progress + "/" + quest.goal;
        }
        layoutPopup(infoPopup, result);
        selectedPlayer = null;
    }

    private void layoutPopup(Dialog2 popup, String text) {
        popup.width = 160;
        popup.x = baseX + 3;
        popup.lines = TextFont.popup.wrap(text, popup.width - 10);
        popup.duration = 10000000;
        popup.owner = null;
        popup.padding = 7;
        popup.height = 15 - popup.padding + popup.lines.length * 12 + 10;
        popup.y = Game.popupAnchor.y - popup.height;
        // Keep the popup at least 10 pixels below the top edge
        while (popup.y < 10) {
            popup.y++;
            Game.popupAnchor.y++;
        }
        popup.delay = 10;
    }

    private void showNpcInfo(Npc npc) {
        String text = "|0|1|" + npc.name;
        String attitudeColor = "\n|2|1|";
        if (npc.attitude == 0) {
            attitudeColor = "\n|7|1|";
        }
        if (npc.attitude == 1) {
            attitudeColor = "\n|1|1|";
        }
        if (npc.attitude == 2) {
            attitudeColor = "\n|0|1|";
        }
        String info = text + attitudeColor + Npc.statusText(npc.attitude)
                + "\n|2|1|" + Strings.money + ": " + npc.money
                + "\n--"
                + "\n|5|" + Strings.npcLevel + ": " + npc.level
                + "\n|5|" + Strings.npcRank + ": " + npc.rank
                + "\n|4|" + Strings.npcAttack + ": " + npc.attack + Strings.percentSuffix
                + "\n|4|" + Strings.npcDefense + ": " + npc.defense + Strings.percentSuffix
                + "\n|6|" + Strings.npcLocation + ": " + npc.location;
        infoPopup = new Dialog2();
        layoutPopup(infoPopup, info);
        npcLook = new int[]{npc.bodyLook, npc.headLook, npc.extraLook};
        selectedEquipment = null;
        selectedPlayer = null;
    }

    private void drawPlayerHeader(GameGraphics graphics, GameState player) {
        TextFont titleFont = TextFont.title;
        String prefix;
        if (World.iconMode != 1) {
            prefix = "";
        } else {
            prefix = "       ";
        }
        titleFont.draw(graphics, prefix + player.name, baseX + 60, 4, 0, TextFont.titleColor);
        if (World.iconMode == 1) {
            Icons.draw(graphics, 5427, baseX + 55, 4, 0, 0);
        }
        if (player.maxExperience > 0) {
            TextFont.small.draw(graphics, Strings.experience, baseX + 60, 16, 0, TextFont.smallColor);
            graphics.drawImage(World.barFrame, baseX + 95, 19, 0);
            int fillWidth = player.experience * GameGraphics.imageWidth(World.barFill) / player.maxExperience;
            graphics.setClip(baseX + 95, 19, fillWidth, 20);
            graphics.drawImage(World.barFill, baseX + 95, 19, 0);
        }
        graphics.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        if (player.money > 0L) {
            TextFont smallFont = TextFont.small;
            String title;
            if (player.useCustomTitle) {
                title = player.customTitle();
            } else {
                title = player.title;
            }
            smallFont.draw(graphics, title, baseX + 60, 27, 0, TextFont.smallColor);
        }
        TextFont.small.draw(graphics, Strings.money + ": " + Format.money(player.money), baseX + 60,
                38, 0, TextFont.smallColor);
    }
}
