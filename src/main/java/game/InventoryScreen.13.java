package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener {

  public static int shopTab;
  public static int halfScreenWidth;
  public static boolean isPaused;
  private static String[][] mainOptions2;
  private static String[][] secondaryOptions;
  public static boolean busyFlag;
  private static String[][] defaultMenu;
  private static String[][] labelTable;
  public static Image cursorImage;
  public static String label2;
  public static short charLevel;
  public static Image backgroundImage2;
  public static Image backgroundImage;
  public static String[] tabLabels;
  public String[][] detailLines;
  public String[][][] detailTexts;
  public int maxHp;
  public int itemCount;
  public Entry[] entries;
  public ItemCatalog deckItems;
  public ItemCatalog bottomPanel;
  public ItemCatalog centerPanel;
  public ItemCatalog equipItems;
  public ItemCatalog actionList;
  public ItemCatalog buyList;
  public ActionCommand actionCommand;
  public GameState selectedItem;
  public int panelX;
  public int panelHeight;
  public boolean active;
  private int maxScroll;
  // Per-tab scroll memory, one entry per tab
  private int[] savedScrolls;
  private int lastScroll;
  private int money;
  private boolean dirty;
  private boolean confirmed;
  private int[] rowCounts;
  // -1 = no item focused (touch mode), otherwise the focused row
  public int selectedIndex;
  public byte tabIndex;
  public int baseX;
  public int centerX;
  public int centerY;
  public boolean finished;
  public short itemCount2;
  private int rowHeight;
  private String pendingText;
  private RequestTask animator;
  private int waitCounter;
  private boolean waiting;
  private String[] actionLabels2;
  private Equipment selectedItem2;
  private ItemCatalog chatMessages;
  private int menuMode;
  private int cooldown;
  public int mode;
  private int angle;
  private int centerX2;
  private int angleStep;
  private int cellHeight;
  private int chatCount;
  private int[] gridXs;
  private int[] gridYs;
  private int[] gridIds;
  private int[] gridCounts;
  private int hoverX;
  private int effectType;
  private int animDelayA;
  private int animDelayB;
  private int animDelayC;
  private boolean isAnimating;
  private boolean isStopped;
  private boolean cancelled;
  private short currentPriceIndex;
  private boolean inputLocked;
  private int chatIndex;
  private boolean canBuy2;
  private boolean canSell2;
  private int rotation;
  public int cursorX2;
  public int scrollPos;
  public int scrollY;
  public int pageIndex;
  public BarMenu scrollBar;
  public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
  public int pageIndex2;
  public boolean busy;
  public String title;
  public ChatDialog contextMenu;
  public int mode2;
  public int tabIndex2;
  public int anchorIndex;
  public String[][] hintLines;
  public String[] columnLabels;
  public String[] captions;

  // Handles text submitted from the input dialog, dispatching on the dialog's title.
  @Override
  public final void performChat(String text, String str2) {

        ChatMessage Message;

        Message = null;
        new StringBuffer("on chat perform text= ").append(text).append("  str chat= >").append(contextMenu.prefix).append("<");
        if(contextMenu.input.getText() == null || contextMenu.input.getText().equals("") || text.equals("") || text == null)
        {
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.chatTitle))
        {
            InputHelper.hide();
            contextMenu.active = false;
            Connection.getInstance().sendChat(text);
        } else
        if(contextMenu.prefix.equals(Strings.channelChatTitle))
        {
            InputHelper.hide();
            contextMenu.active = false;
            Connection.getInstance().sendChannelMessage(0, text, -1);
        } else
        if(contextMenu.prefix.equals(Strings.findPlayerTitle))
        {
            if(contextMenu.input.getText() == "")
                GameScreen.messageBox.show(Strings.findPlayerEmpty, 0);
            else
            {
                if(scrollBar == null)
                    scrollBar = new BarMenu();
                scrollBar.query = contextMenu.input.getText();
                scrollBar.submit();
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.groupChatTitle))
        {
            if(contextMenu.input.getText() == "")
            {
                GameScreen.messageBox.show(Strings.groupChatEmpty, 0);
            } else
            {
                Connection.getInstance().sendGroupMessage((byte)4, (byte)GameState.current().party.id, contextMenu.input.getText());
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.codeTitle))
        {
            try
            {
                int user_id = Integer.parseInt(contextMenu.input.getText());
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                closeMenu();
                if(contextMenu.input.getText().length() == 6 && !contextMenu.input.getText().equals(""))
                {
                    Connection connection = Connection.getInstance();
                    Packet pae = null;
                    try {
                        pae = new Packet((byte)-104);
                        pae.getOutput().writeInt(user_id);
                        connection.channel.send(pae);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        pae.release();
                    }
                } else
                {
                    Game.showMessage(Strings.codeLengthError);
                }
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.inputError);
            }
        } else
        if(contextMenu.prefix.equals(Strings.textRequestTitle))
        {
            if(!contextMenu.input.getText().equals(""))
            {
                Connection connection = Connection.getInstance();
                String requestText = contextMenu.input.getText();
                Packet pae = null;
                try {
                    pae = new Packet((byte)-71);
                    pae.getOutput().writeUTF(requestText);
                    connection.channel.send(pae);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pae.release();
                }
                contextMenu.active = false;
                closeMenu();
            }
        } else
        if(contextMenu.prefix.equals(Strings.replyTitle))
        {
            contextMenu.active = false;
            if(this.mode2 == 8) {
                Message = (ChatMessage)chatMessages.elementAt(chatIndex);
            } else if(this.mode2 == 11) {
                Message = (ChatMessage) bottomPanel.elementAt(chatIndex);
            }
            // No reply to one's own message
            if(Message.sender.id != GameState.current().id)
                Connection.getInstance().sendPrivateMessage(text, Message.sender.id);
        } else
        if(contextMenu.prefix.equals(Strings.itemAmountTitle))
        {
            int quantity = 0;
            try
            {
                quantity = Integer.parseInt(contextMenu.input.getText());
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.itemAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                return;
            }
            if(quantity > 0 && quantity <= selectedItem2.quantity)
            {
                selectedItem2.inTrade = true;
                Equipment tmp_equip = new Equipment();
                tmp_equip.item = selectedItem2.item;
                tmp_equip.quantity = quantity;
                tmp_equip.slot = selectedItem2.slot;
                tmp_equip.data = selectedItem2.data;
                Game.mainScreen.centerPanel.addElement(tmp_equip);
                Connection.getInstance().sendTradeOffer((byte)2, -1, (byte)tmp_equip.slot, tmp_equip.quantity);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            } else
            {
                Game.showMessage(Strings.itemAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            }
        } else
        if(contextMenu.prefix == Strings.moneyAmountTitle)
        {
            int quantity = 0;
            try
            {
                quantity = Integer.parseInt(contextMenu.input.getText());
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.moneyAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                return;
            }
            if(quantity <= GameState.current().money)
            {
                money = quantity;
                Connection.getInstance().sendTradeOffer((byte)2, -1, (byte)-1, quantity);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            } else
            {
                Game.showMessage(Strings.notEnoughMoney);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            }
        } else
        if(contextMenu.prefix.equals(Strings.priceTitle))
        {
            Connection.getInstance().sendShopOrder((byte)0, selectedItem2.id, (byte)0, Integer.parseInt(contextMenu.input.getText()), 1);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.priceTitle + " "))
        {
            Connection.getInstance().sendShopOrder((byte)0, selectedItem2.id, (byte)0, Integer.parseInt(contextMenu.input.getText()), (byte)selectedItem2.amount);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.submitAmountTitle))
        {
            submitAmount(0);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.submitAmountTitle + "  "))
        {
            submitAmount(1);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.itemCountTitle + " "))
        {
            selectedItem2.amount = Integer.parseInt(contextMenu.input.getText());
            if(selectedItem2.amount > selectedItem2.quantity)
            {
                Game.showMessage(Strings.itemAmountError);
            } else
            {
                canBuy2 = true;
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.itemCountTitle + "  "))
        {
            selectedItem2.amount = Integer.parseInt(contextMenu.input.getText());
            if(selectedItem2.amount > selectedItem2.quantity)
            {
                Game.showMessage(Strings.itemAmountError);
            } else
            {
                canSell2 = true;
                contextMenu.active = false;
            }
        }
    }

    // Lists the given panel plus three extra rows for the equip slots.
    public final void layoutList(boolean flag) {
        int count;
        if (flag) {
            count = centerPanel.size() + 3;
        } else {
            count = equipItems.size() + 3;
        }
        itemCount = count;
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
    }

    public final void refresh() {
        rowCounts = new int[detailTexts.length];
        for (int i = 0; i < rowCounts.length; i++) {
            rowCounts[i] = -1;
        }
    }

    // Sets up the rotating slot animation for the given effect type.
    public final void setCursor(int effect) {
        effectType = effect;
        rotation = 90;
        if (effectType == 0) {
            cellHeight = 5;
            centerX2 = 90;
            angle = 90;
            hoverX = 2;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null) {
                    if (equipment.item.category == 14)
                        currentPriceIndex = (short) equipment.item.iconId;
                    else
                        itemCount2 = (short) equipment.item.iconId;
                }
            }
        } else if (effectType == 1) {
            cellHeight = 2;
            centerX2 = 0;
            angle = 0;
            hoverX = 1;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null) {
                    if (i == 0)
                        itemCount2 = (short) equipment.item.iconId;
                    else
                        currentPriceIndex = (short) equipment.item.iconId;
                }
            }
        } else if (effectType == 2) {
            cellHeight = 7;
            centerX2 = 25;
            angle = 25;
            hoverX = 1;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null)
                    itemCount2 = (short) equipment.item.iconId;
            }
        } else if (effectType == 3) {
            centerX = Game.pointerX;
            centerY = Game.pointerY;
            cellHeight = 1;
            centerX2 = 1;
            angle = 1;
            hoverX = 4;
        }

        chatCount = 1;
        isAnimating = true;
        finished = false;
        isStopped = false;
        angleStep = 360 / cellHeight;
        gridXs = new int[cellHeight];
        gridYs = new int[cellHeight];
        gridIds = new int[cellHeight];
        gridCounts = new int[cellHeight];
        updateOffsets();
        cancelled = true;
        animDelayA = 10;
        animDelayB = 30;
        animDelayC = 10;
        setMessageForType(baseX, Strings.effectMessage);
    }

    public final void enter(GameState state) {
        mode2 = 13;
        detailTexts[mode2] = defaultMenu;
        confirmed = false;
        dirty = false;
        busy = false;
        centerPanel.removeAllElements();
        equipItems.removeAllElements();
        money = 0;
        pageIndex2 = 0;
        // Wide screens show the partner's side in a separate popup screen
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.popup = screen;
            screen.mode2 = 13;
            Game.popup.detailTexts[mode2] = new String[][]{Strings.partnerTradeTabs};
            Game.popup.enterMode(1);
            Game.popup.layoutList(false);
            Game.mainScreen.detailTexts[mode2] = new String[][]{Strings.bagTabs, Strings.tradeTabs};
            Game.popup.reset();
            Game.popup.selectedItem = state;
        }
        if (equals(Game.mainScreen)) {
            enterMode(0);
        }
        if (tabIndex2 == 0) {
            initItemList();
        }
        if (tabIndex2 == 1) {
            layoutList(true);
        }
        if (tabIndex2 == 2) {
            layoutList(false);
        }
        selectedItem = state;
    }

    public final void openWList() {
        mode2 = 14;
        enterMode(0);
        rowHeight = 24;
        itemCount = columnLabels.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        scrollPos = 0;
        scrollY = 0;
        selectedIndex = Game.touchMode ? -1 : 0;
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openProducts() {
        itemCount = GameState.current().products.length;
        enterMode(0);
        mode2 = 9;
        maxScroll = itemCount * rowHeight - panelHeight;
        scrollPos = savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = 0;
            scrollY = 0;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openCategory() {
        mode2 = 17;
        enterMode(1);
        openSlots();
        menuMode = 2;
        tabIndex2 = 0;
    }

    public final void openSlots() {
        rowHeight = 24;
        itemCount = GameState.current().itemLists[4].length;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openSummary() {
        mode2 = 7;
        enterMode(1);
        initItemList();
        tabIndex2 = 0;
    }

    public final void openDeck() {
        rowHeight = 24;
        itemCount = deckItems.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openQueue() {
        mode2 = 18;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        itemCount = buyList.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openFilter() {
        mode2 = 11;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        refreshLayout();
    }

    public final void openPList() {
        mode2 = 16;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        itemCount = actionList.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void refreshLayout() {
        itemCount = bottomPanel.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openMain() {
        mode2 = 8;
        enterMode(0);
        rowHeight = 24;
        setupScrollList();
        selectedIndex = Game.touchMode ? -1 : 0;
        tabIndex2 = 0;
    }

    public final void openOptions() {
        mode2 = 2;
        if (Game.screenWidth > halfScreenWidth * 2) {
            mainOptions2 = new String[][]{Strings.itemTabs};
        } else {
            mainOptions2 = new String[][]{Strings.itemTabs, Strings.bagTabs};
        }
        detailTexts[2] = mainOptions2;
        enterMode(0);
        if (tabIndex2 == 0) {
            initNameList();
        }
        if (tabIndex2 == 1)
            initItemList();
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.popup = screen;
            screen.detailTexts[7] = new String[][]{{""}};
            Game.popup.openSummary();
            Game.popup.reset();
        }
    }

    public final void openMessages() {
        mode2 = 12;
        if (Game.screenWidth > halfScreenWidth * 2) {
            secondaryOptions = new String[][]{Strings.combineTabs};
        } else {
            secondaryOptions = new String[][]{Strings.combineTabs, Strings.bagTabs};
        }
        detailTexts[mode2] = secondaryOptions;
        enterMode(0);
        if (tabIndex2 == 0) {
            setupJList();
        }
        if (tabIndex2 == 1)
            initItemList();
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.popup = screen;
            screen.detailTexts[7] = new String[][]{{""}};
            Game.popup.openSummary();
            Game.popup.reset();
        }
        tabIndex = (byte) -1;
        finished = true;
    }

    public final void setupJList() {
        itemCount = combineItems.size() + 1;
        rowHeight = 24;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 9;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openSettings() {
        mode2 = 21;
        if (Game.popup != null) {
            labelTable = Strings.playerMenuTabsWithPopup;
        } else {
            labelTable = Strings.playerMenuTabs;
        }
        detailTexts[21] = labelTable;
        if (GameState.current().type == 1) {
            actionLabels2 = new String[]{Strings.actionInfo,
                Strings.actionChat,
                Strings.actionTrade,
                Strings.actionParty,
                Strings.actionFriend,
                Strings.actionGuild};
        } else {
            actionLabels2 = new String[]{Strings.actionInfo,
                Strings.actionChat,
                Strings.actionTrade,
                Strings.actionParty,
                Strings.actionFriend};
        }
        enterMode(2);
        if (tabIndex2 == 0) {
            initCombinedList();
        }
        if (tabIndex2 == 1)
            initStringItems();
        if (tabIndex2 == 2)
            initItemList();
    }

    public final void openTabs() {
        mode2 = 0;
        enterMode(0);
        if (tabIndex2 == 1)
            initItemList();
        if (tabIndex2 == 2)
            initTabList();
        if (tabIndex2 == 3)
            if (hintLines.length == 4)
                initStaticList();
            else
                openMenu();
        if (tabIndex2 == 4)
            initStaticList();
    }

    public final void openSearch() {
        mode2 = 3;
        enterMode(0);
        initSimpleList();
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void reset() {
        // Touch mode puts the command button at the top, otherwise at the bottom-right corner
        if (Game.touchMode) {
            actionCommand.x = 156;
            actionCommand.y = 3;
        } else {
            actionCommand.x = Game.screenWidth - 19;
            actionCommand.y = Game.screenHeight - 19;
        }
        actionCommand.pressed = false;
        PopupDialog.current = null;
        InputHelper.reset();
        cooldown = 20;
        active = true;
        inputLocked = false;
        ScreenTransition.start();
        if (isListMode()) {
            GameState.current().refreshStats();
        }
    }

    public final void processInput() {
        if (contextMenu != null && contextMenu.active) {
            if (contextMenu.sendButton != null)
                if (Game.keyPressed[12] || TouchInput.isTapped(contextMenu.sendButton))
                    if (contextMenu.sendButton != null)
                        contextMenu.sendButton.press();
            if (contextMenu.closeButton != null)
                if (Game.keyPressed[13] || TouchInput.isTapped(contextMenu.closeButton))
                    if (contextMenu.closeButton != null)
                        contextMenu.closeButton.press();
            if (contextMenu.extraButton != null)
                if (Game.keyPressed[5] || TouchInput.isTapped(contextMenu.extraButton))
                    if (contextMenu.extraButton != null)
                        contextMenu.extraButton.press();
            if (contextMenu.active)
                if (Game.pendingKey != 0) {
                    contextMenu.tick(Game.pendingKey);
                    Game.pendingKey = 0;
                }
            Game.clearKeys();
            Game.clearPointer();
        }
    }

}
