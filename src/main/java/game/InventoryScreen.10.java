package game;

import javax.microedition.lcdui.Image;

public final class InventoryScreen
  implements Drawable, ActionListener
{
  private static Image mapImage;
  public static Image bgImage;
  public static Image diamondIcon;
  public static Image barImage;
  public static Image arrowImage;
  public static String label;
  public static ItemCatalog catalog;
  private static String[][] labelTable;
  private static int[] cellIdsA;
  private static int[] cellIdsB;
  private static int[] cellXsB;
  private static int[] cellIdsC;
  private static int[][] cellYGroups;
  private static int[] normalColors;
  private static int[] selectedColors;
  private static Image cardImage;
  private static Image lockImage;
  private static String[] rowLabels;
  public static Image antayTexture;
  public static String label2;
  public static short charLevel;
  public static Image backgroundImage;
  public static Image backgroundImage2;
  public static String[] tabLabels;
  public static String[] hintLines;
  public String[][] rows;
  public int[] columnWidths;
  public int maxHp;
  public int itemCount;
  public Button[] subMenus;
  public ItemCatalog entryListA;
  public ItemCatalog entryListB;
  public ItemCatalog deckItems;
  public ItemCatalog centerPanel;
  public ItemCatalog equipItems;
  public ItemCatalog actionList;
  public ItemCatalog buyList;
  public int panelX;
  public int panelY;
  public int panelWidth;
  public int panelHeight;
  public Dialog2 detailInfo;
  public boolean active;
  private int maxScroll;
  private int lastScroll;
  private String[][] actionLabels;
  public boolean hasActions;
  public int selectedIndex;
  public boolean confirmed2;
  public boolean choosingRole;
  public boolean allowAll;
  public String caption;
  public String[] helpLines;
  public boolean chatVisible;
  public byte tabIndex;
  public int baseX;
  private int rowHeight;
  public int anchor;
  private int dragCount;
  private int actionDelay;
  private int cameraY;
  private String caption2;
  private RequestTask animator;
  private int lastTouch;
  private int releasedButton;
  private boolean dirty;
  private String[] actionLabels2;
  private int buttonCount;
  private int[] cellSizes;
  private Equipment selectedItem2;
  private Button dialogMenu;
  private Entry2 selectedEntry;
  private Task confirmDialog;
  private ItemCatalog chatMessages;
  private int menuPage;
  private int hoverIndex2;
  private int[] hoverStats;
  public int mode;
  private int chatCount;
  private int[] colorSet;
  private int contentHeight;
  private int hoverBoxY;
  private int activeItemIndex;
  private int chatIndex;
  private GameState chatTarget;
  private boolean canBuy;
  private boolean canSell;
  private int noticeTicks;
  public int cursorX2;
  public int scrollPos;
  public int scrollY;
  public int pageIndex;
  public BarMenu scrollBar;
  public ItemCatalog combineList = new ItemCatalog("vItemCombine");
  public int pageIndex2;
  public boolean active2;
  public String title;
  public ChatDialog contextMenu;
  public int mode2;
  public int tabIndex2;
  public String[][] detailLines;
  public String[] columnLabels;
  public String[] captions;

  public final void update()
  {
    if (canBuy)
    {
      noticeTicks++;
      if (noticeTicks == 20)
      {
        noticeTicks = 0;
        canBuy = false;
        contextMenu.input.setText("");
        contextMenu.prefix = Strings.messagePrefix + " ";
        contextMenu.input.title = Strings.messageTitle;
        contextMenu.prompt = "";
        contextMenu.active = true;
        contextMenu.input.setMode(1);
        contextMenu.input.setMaxLength(9);
        if (game.main.Game.isTouch)
          contextMenu.input.openKeyboard();
      }
    }
    else if (canSell)
    {
      noticeTicks++;
      if (noticeTicks == 20)
      {
        noticeTicks = 0;
        canSell = false;
        contextMenu.input.setText("");
        contextMenu.prefix = Strings.replyPrefix + "  ";
        contextMenu.input.title = Strings.messageTitle;
        contextMenu.prompt = "";
        contextMenu.active = true;
        contextMenu.input.setMode(1);
        contextMenu.input.setMaxLength(9);
        if (game.main.Game.isTouch)
          contextMenu.input.openKeyboard();
      }
    }
    else
    {
      if (this.animator != null)
        this.animator.tick();
      if ((this.scrollBar == null) || (!this.scrollBar.sliding))
      {
        updateScrollAnimation();
        if (actionDelay > 0)
        {
          actionDelay--;
          if (actionDelay == 0)
          {
            cellSizes[this.tabIndex2] = this.selectedIndex;
            switch (this.mode2)
            {
            case 0:
              if (this.tabIndex2 == 0)
                loadMap();
              if (this.tabIndex2 == 1)
                showItemMenu();
              l2:
              {
                if ((this.tabIndex2 == 2) && (this.selectedIndex >= 0))
                {
                  if (GameState.getCurrent().zoneId == 14)
                  {
                    game.main.Game.showMessage(Strings.unavailableHere);
                  }
                  else if ((this.selectedIndex != 0) && (this.selectedIndex != 1) && (this.selectedIndex != 2) && (this.selectedIndex != 3) && (this.selectedIndex != 4) && (this.selectedIndex != 5))
                  {
                    int slot = this.selectedIndex;
                    UpgradeTrack track = GameState.getCurrent().upgradeTree.tracks[slot - 6];
                    UpgradeLevel owned = GameState.getCurrent().findUpgrade(track);
                    UpgradeLevel next = null;
                    ItemCatalog menu = new ItemCatalog("");
                    if (owned != null)
                    {
                      if (owned.level == track.maxLevel)
                      {
                        menu.addElement(new ActionCommand(Strings.detailsLabel, this, 9003, owned.id));
                        menu.addElement(new ActionCommand(Strings.viewLabel, 2));
                      }
                      else
                      {
                        next = track.levels[owned.level];
                        menu.addElement(new ActionCommand(Strings.nextLevelLabel, this, 9002, next));
                        menu.addElement(new ActionCommand(Strings.detailsLabel, this, 9003, owned.id));
                      }
                    }
                    else
                    {
                      next = track.levels[0];
                      menu.addElement(new ActionCommand(Strings.learnLabel, this, 9004, next));
                    }
                    game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                    showUpgradeInfo(track, owned, next);
                  }
                  else
                  {
                    long money = GameState.getCurrent().money;
                    int hpUpgrades = GameState.getCurrent().hpUpgrades;
                    int mpUpgrades = GameState.getCurrent().mpUpgrades;
                    int attackUpgrades = GameState.getCurrent().attackUpgrades;
                    int defenseUpgrades = GameState.getCurrent().defenseUpgrades;
                    GameState.getCurrent();
                    if (this.selectedIndex == 0)
                    {
                      if (money < GameState.getCurrent().hpUpgrades + 1000)
                      {
                        game.main.Game.showNotice(Strings.notEnoughMoney + GameState.getCurrent().money + Strings.requiredLabel + (GameState.getCurrent().hpUpgrades + 1000));
                        break l2;
                      }
                      if ((money > hpUpgrades) && (money < ((hpUpgrades + 1000) * 2 + 180) * 10 / 2))
                      {
                        game.main.Game.showConfirm(Strings.spendPrefix + (hpUpgrades + 1000) + Strings.gainLabel + GameState.getCurrent().hpPerUpgrade + Strings.hpSuffix, new ActionCommand(Strings.confirmLabel, this, 9000, null), new ActionCommand(Strings.cancelLabel, this, 4007, null));
                        break l2;
                      }
                      if ((money >= ((hpUpgrades + 1000) * 2 + 180) * 10 / 2) && (money < ((hpUpgrades + 1000) * 2 + 1980) * 100 / 2))
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().hpPerUpgrade + Strings.hpUnit + "\n-" + (hpUpgrades + 1000), this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().hpPerUpgrade * 10 + Strings.hpUnit + "\n-" + (((hpUpgrades + 1000) * 2 + 180) * 10 / 2), this, 9006, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                      if (money >= ((hpUpgrades + 1000) * 2 + 1980) * 100 / 2)
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().hpPerUpgrade + Strings.hpUnit + "\n-" + (hpUpgrades + 1000), this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().hpPerUpgrade * 10 + Strings.hpUnit + "\n-" + (((hpUpgrades + 1000) * 2 + 180) * 10 / 2), this, 9006, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().hpPerUpgrade * 100 + Strings.hpUnit + "\n-" + (((hpUpgrades + 1000) * 2 + 1980) * 100 / 2), this, 9007, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                    }
                    if (this.selectedIndex == 1)
                    {
                      if (GameState.getCurrent().money < GameState.getCurrent().mpUpgrades + 1000)
                      {
                        game.main.Game.showNotice(Strings.notEnoughMoney + GameState.getCurrent().money + Strings.requiredLabel + (GameState.getCurrent().mpUpgrades + 1000));
                        break l2;
                      }
                      if ((money > mpUpgrades) && (money < ((mpUpgrades + 1000) * 2 + 180) * 10 / 2))
                      {
                        game.main.Game.showConfirm(Strings.spendPrefix + (mpUpgrades + 1000) + Strings.gainLabel + GameState.getCurrent().mpPerUpgrade + Strings.mpSuffix, new ActionCommand(Strings.confirmLabel, this, 9000, null), new ActionCommand(Strings.cancelLabel, this, 4007, null));
                        break l2;
                      }
                      if ((money >= ((mpUpgrades + 1000) * 2 + 180) * 10 / 2) && (money < ((mpUpgrades + 1000) * 2 + 1980) * 100 / 2))
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().mpPerUpgrade + Strings.mpUnit + "\n-" + (mpUpgrades + 1000), this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().mpPerUpgrade * 10 + Strings.mpUnit + "\n-" + (((mpUpgrades + 1000) * 2 + 180) * 10 / 2), this, 9006, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                      if (money >= ((mpUpgrades + 1000) * 2 + 1980) * 100 / 2)
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().mpPerUpgrade + Strings.mpUnit + "\n-" + (mpUpgrades + 1000), this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().mpPerUpgrade * 10 + Strings.mpUnit + "\n-" + (((mpUpgrades + 1000) * 2 + 180) * 10 / 2), this, 9006, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().mpPerUpgrade * 100 + Strings.mpUnit + "\n-" + (((mpUpgrades + 1000) * 2 + 1980) * 100 / 2), this, 9007, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                    }
                    if (this.selectedIndex == 2)
                    {
                      if (GameState.getCurrent().money < GameState.getCurrent().attackUpgrades * GameState.getCurrent().attackCostFactor)
                      {
                        game.main.Game.showNotice(Strings.notEnoughMoney + GameState.getCurrent().money + Strings.requiredLabel + attackUpgrades * 100);
                        break l2;
                      }
                      if ((money > attackUpgrades) && (money < ((attackUpgrades << 1) + 9) * 10 / 2 * GameState.getCurrent().attackCostFactor))
                      {
                        game.main.Game.showConfirm(Strings.spendPrefix + attackUpgrades * 100 + Strings.gainLabel + GameState.getCurrent().attackPerUpgrade + Strings.attackSuffix, new ActionCommand(Strings.confirmLabel, this, 9000, null), new ActionCommand(Strings.cancelLabel, this, 4007, null));
                        break l2;
                      }
                      if ((money >= ((attackUpgrades << 1) + 9) * 10 / 2 * GameState.getCurrent().attackCostFactor) && (money < ((attackUpgrades << 1) + 99) * 100 / 2 * GameState.getCurrent().attackCostFactor))
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().attackPerUpgrade + "\n" + Strings.attackUnit + "\n-" + attackUpgrades * 100, this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().attackPerUpgrade * 10 + "\n" + Strings.attackUnit + "\n-" + (((attackUpgrades << 1) + 9) * 10 / 2 * GameState.getCurrent().attackCostFactor), this, 9006, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                      if (money >= ((attackUpgrades << 1) + 99) * 100 / 2 * GameState.getCurrent().attackCostFactor)
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().attackPerUpgrade + "\n" + Strings.attackUnit + "\n-" + attackUpgrades * 100, this, 9000, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().attackPerUpgrade * 10 + "\n" + Strings.attackUnit + "\n-" + (((attackUpgrades << 1) + 9) * 10 / 2 * GameState.getCurrent().attackCostFactor), this, 9006, null));
                        menu.addElement(new ActionCommand(Strings.confirmLabel + "\n" + GameState.getCurrent().attackPerUpgrade * 100 + "\n" + Strings.attackUnit + "\n-" + (((attackUpgrades << 1) + 99) * 100 / 2 * GameState.getCurrent().attackCostFactor), this, 9007, null));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        buildRequest(this.selectedIndex);
                      }
                    }
                    if (this.selectedIndex == 3)
                    {
                      if (GameState.getCurrent().money < 50000 + GameState.getCurrent().defenseUpgrades * 1000)
                      {
                        game.main.Game.showNotice(Strings.notEnoughMoney + NumberFormat.format(GameState.getCurrent().money) + Strings.requiredLabel + NumberFormat.format((long)(50000 + GameState.getCurrent().defenseUpgrades * 1000)));
                      }
                      else
                      {
                        int tier = (defenseUpgrades + 5) * 2 * 1 / 2;
                        game.main.Game.showConfirm(Strings.spendPrefix + NumberFormat.format((long)(tier * 100000)) + Strings.gainLabel + GameState.getCurrent().defensePerUpgrade + Strings.defenseSuffix, new ActionCommand(Strings.confirmLabel, this, 9000, null), new ActionCommand(Strings.cancelLabel, this, 4007, null));
                      }
                    }
                    else if (this.selectedIndex == 4)
                    {
                      int speedUpgrades = GameState.getCurrent().speedUpgrades;
                      int tier = speedUpgrades;
                      if (speedUpgrades > 7)
                        tier = 7;
                      long cost = (new long[] { 50000000L, 250000000L, 1250000000L, 5000000000L, 15000000000L, 45000000000L, 90000000000L, 180000000000L })[tier];
                      if (GameState.getCurrent().money < cost)
                        game.main.Game.showNotice(Strings.notEnoughMoney + NumberFormat.format(GameState.getCurrent().money) + Strings.requiredLabel + NumberFormat.format(cost));
                      else
                        game.main.Game.showConfirm(Strings.spendPrefix + MoneyFormat.format(cost) + Strings.gainLabel + GameState.getCurrent().speedPerUpgrade + Strings.speedSuffix, new ActionCommand(Strings.confirmLabel, this, 9000, null), new ActionCommand(Strings.cancelLabel, this, 4007, null));
                    }
                    else if (this.selectedIndex == 5)
                    {
                      Connection.getInstance().sendStatRequest();
                    }
                  }
                }
              }
              if (this.tabIndex2 == 3)
              {
                if (detailLines.length == 4)
                {
                  runSelectedAction();
                }
                else
                {
                  hoverStats = null;
                  chatTarget = null;
                  if (this.selectedIndex < 0)
                  {
                    dragCount = -1;
                  }
                  else
                  {
                    if (GameState.getCurrent().clan == null)
                    {
                      if (this.selectedIndex == 0)
                      {
                        if (dragCount == 0)
                        {
                          contextMenu.prefix = Strings.clanNameLabel;
                          contextMenu.input.title = Strings.createClanTitle;
                          contextMenu.prompt = "";
                          contextMenu.active = true;
                          contextMenu.input.setMode(0);
                          if (game.main.Game.isTouch)
                            contextMenu.input.openKeyboard();
                        }
                        else if (dragCount == 1)
                        {
                          Graphics.reset();
                          contextMenu.prefix = Strings.searchClanTitle;
                          contextMenu.input.title = Strings.clanNameLabel;
                          contextMenu.prompt = "";
                          contextMenu.active = true;
                          contextMenu.input.setMode(0);
                          if (game.main.Game.isTouch)
                            contextMenu.input.openKeyboard();
                          Connection.getInstance().sendClanCommand((byte)1, (byte)-1, null);
                        }
                      }
                      else if (this.selectedIndex != -1)
                      {
                        if (this.selectedIndex == 1)
                        {
                          if (confirmed2)
                            Connection.getInstance().sendClanInvite("");
                          else if ((allowAll) && (dialogMenu != null))
                            game.main.Game.showConfirm(Strings.leavePrefix + dialogMenu.label, new ActionCommand(Strings.yesLabel, this, 4000, dialogMenu), new ActionCommand(Strings.noLabel, this, 4005, dialogMenu));
                        }
                        else if (confirmed2)
                        {
                          dialogMenu = getSelectedRecord();
                          if (dialogMenu != null)
                          {
                            ItemCatalog menu = new ItemCatalog("");
                            menu.addElement(new ActionCommand(Strings.selectLabel, this, 4000, dialogMenu));
                            menu.addElement(new ActionCommand(Strings.removeLabel, this, 4001, dialogMenu));
                            game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                            showMonsterInfo(getSelectedRecord());
                          }
                        }
                        else if (allowAll)
                        {
                          confirmDialog = getSelectedItem();
                          if (confirmDialog != null)
                          {
                            ItemCatalog menu = new ItemCatalog("");
                            menu.addElement(new ActionCommand(Strings.viewLabel, this, 8000, dialogMenu));
                            game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                            showEntryInfo(confirmDialog);
                          }
                        }
                      }
                    }
                    else if (this.selectedIndex == 0)
                    {
                      if (choosingRole)
                      {
                        if (dragCount == 0)
                        {
                          if (entryListB.size() > 1)
                          {
                            contextMenu.prefix = Strings.noticePrompt;
                            contextMenu.input.title = Strings.writeLabel;
                            contextMenu.prompt = "";
                            contextMenu.active = true;
                            contextMenu.input.setMode(0);
                            if (game.main.Game.isTouch)
                              contextMenu.input.openKeyboard();
                          }
                          else
                          {
                            entryListA = null;
                            confirmed2 = false;
                            allowAll = true;
                            choosingRole = false;
                            itemCount = entryListB.size() + 2;
                            rebuildList();
                          }
                        }
                        if (dragCount == 1)
                          Connection.getInstance().requestClanList(1, null, -1);
                        if (dragCount == 2)
                        {
                          entryListA = null;
                          confirmed2 = false;
                          allowAll = true;
                          choosingRole = false;
                          itemCount = entryListB.size() + 2;
                          rebuildList();
                          updateSelection();
                        }
                      }
                      else if (allowAll)
                      {
                        if (dragCount == 0)
                        {
                          confirmed2 = false;
                          allowAll = false;
                          choosingRole = true;
                          itemCount = Entry2.entries.size() + 2;
                          rebuildList();
                        }
                        if (dragCount == 1)
                        {
                          if (entryListB.size() > 1)
                            Connection.getInstance().requestClanMembers();
                          else
                            requestReload();
                        }
                        if (dragCount == 2)
                        {
                          if (entryListB.size() > 1)
                            requestReload();
                          else
                            Connection.getInstance().sendClanCommand((byte)3, (byte)-1, null);
                        }
                        if (dragCount == 3)
                          Connection.getInstance().sendClanCommand((byte)3, (byte)-1, null);
                      }
                    }
                    else if (this.selectedIndex == 1)
                    {
                      if (confirmed2)
                        Connection.getInstance().sendClanInvite("");
                    }
                    else if (confirmed2)
                    {
                      dialogMenu = getSelectedRecord();
                      if (dialogMenu != null)
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        menu.addElement(new ActionCommand(Strings.removeLabel, this, 4001, dialogMenu));
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        showMonsterInfo(getSelectedRecord());
                      }
                    }
                    else if (allowAll)
                    {
                      confirmDialog = getSelectedItem();
                      if (confirmDialog != null)
                      {
                        ItemCatalog menu = new ItemCatalog("");
                        if (entryListA != null)
                        {
                          menu.addElement(new ActionCommand(Strings.viewLabel, this, 8000, null));
                        }
                        else if (entryListB != null)
                        {
                          new StringBuffer("my role= ").append(GameState.getCurrent().clanRole);
                          if ((GameState.getCurrent().id == confirmDialog.memberId) || (GameState.getCurrent().clanRole == 2))
                            menu.addElement(new ActionCommand(Strings.viewLabel, this, 8000, confirmDialog));
                          if ((GameState.getCurrent().clanRole < 2) && (GameState.getCurrent().id != confirmDialog.memberId))
                          {
                            if ((confirmDialog.rank == 0) || (confirmDialog.rank == 1))
                              menu.addElement(new ActionCommand(Strings.viewLabel, this, 8000, confirmDialog));
                            if (confirmDialog.rank == 2)
                              menu.addElement(new ActionCommand(Strings.approveLabel, this, 5002, confirmDialog));
                            if (GameState.getCurrent().clanRole == 0)
                            {
                              menu.addElement(new ActionCommand(Strings.expelLabel, this, 5001, confirmDialog));
                              if (confirmDialog.rank == 1)
                                menu.addElement(new ActionCommand(Strings.transferLabel, this, 5003, confirmDialog));
                            }
                          }
                          if (GameState.getCurrent().clanRole < confirmDialog.rank)
                            menu.addElement(new ActionCommand(Strings.reportLabel, this, 5004, confirmDialog));
                        }
                        game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                        showEntryInfo(confirmDialog);
                      }
                    }
                    else if (choosingRole)
                    {
                      selectedEntry = getSelectedQuest();
                      if (selectedEntry != null)
                      {
                        if (selectedEntry.kind == 0)
                        {
                          ItemCatalog menu = new ItemCatalog("");
                          menu.addElement(new ActionCommand(Strings.viewLabel, this, 8000, selectedEntry));
                          game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                          showQuestInfo(selectedEntry);
                        }
                        else if (selectedEntry.kind == 1)
                        {
                          if ((selectedEntry.ownerId != GameState.getCurrent().id) && (dragCount != -1))
                            Connection.getInstance().requestJoin(selectedEntry.id);
                        }
                        else if ((selectedEntry.kind == 2) && (selectedEntry.pending != null))
                        {
                          if (dragCount == 0)
                            Connection.getInstance().answerRequest(selectedEntry.id, (byte)1);
                          else if (dragCount == 1)
                            Connection.getInstance().answerRequest(selectedEntry.id, (byte)0);
                        }
                      }
                    }
                    if (game.main.Game.isTouch)
                    {
                      dragCount = -1;
                      this.selectedIndex = -1;
                    }
                  }
                }
              }
              if (this.tabIndex2 == 4)
                runSelectedAction();
              break;
            case 1:
            case 17:
              selectedItem2 = null;
              if (this.selectedIndex >= 0)
              {
                ItemCatalog menu = new ItemCatalog("");
                int tab = this.tabIndex2;
                int tabCount = actionLabels.length;
                int hidden;
                if (game.main.Game.activeScreen != null)
                  hidden = 0;
                else
                  hidden = 1;
                if ((tab < tabCount - hidden) && (this.mode2 != 17))
                {
                  selectedItem2 = GameState.getCurrent().inventory[this.tabIndex2][this.selectedIndex];
                  if (selectedItem2 != null)
                  {
                    if (selectedItem2.listed)
                    {
                      if (selectedItem2.listPrice > 0)
                        menu.addElement(new ActionCommand(Strings.priceLabel + "\n" + MoneyFormat.formatShort((long)selectedItem2.listPrice), this, 3005, selectedItem2));
                    }
                    else if (menuPage == 4)
                    {
                      menu.addElement(new ActionCommand(Strings.useLabel, this, 30001, selectedItem2));
                      menu.addElement(new ActionCommand(Strings.giveLabel, this, 30002, selectedItem2));
                      menu.addElement(new ActionCommand(Strings.dropLabel, this, 30003, selectedItem2));
                    }
                    else if ((selectedItem2.goldPrice == 0) && (selectedItem2.gemPrice == 0))
                    {
                      if (selectedItem2.sellValue != 0L)
                        menu.addElement(new ActionCommand(Strings.sellPriceLabel + "\n" + MoneyFormat.format(selectedItem2.sellValue) + " \n" + Strings.sellSuffix, this, 3004, selectedItem2));
                      else
                        menu.addElement(new ActionCommand(Strings.useLabel + "\n" + Strings.freeLabel, this, 3000, selectedItem2));
                    }
                    else if (menuPage != 2)
                    {
                      if (selectedItem2.goldPrice > 0)
                        menu.addElement(new ActionCommand(Strings.priceLabel + "\n" + MoneyFormat.formatShort((long)selectedItem2.goldPrice) + "\n" + Strings.goldUnit, this, 3000, selectedItem2));
                      if (selectedItem2.gemPrice > 0)
                        menu.addElement(new ActionCommand(Strings.priceLabel + "\n" + MoneyFormat.formatShort((long)selectedItem2.gemPrice) + "\n" + Strings.gemUnit, this, 3001, selectedItem2));
                    }
                    else
                    {
                      if (selectedItem2.goldPrice != -1)
                        menu.addElement(new ActionCommand(Strings.priceLabel + "\n" + MoneyFormat.formatShort((long)selectedItem2.goldPrice) + "\n" + Strings.goldUnit, this, 10016, selectedItem2));
                      if (selectedItem2.gemPrice != -1)
                        menu.addElement(new ActionCommand(Strings.priceLabel + "\n" + MoneyFormat.formatShort((long)selectedItem2.gemPrice) + "\n" + Strings.gemUnit, this, 10017, selectedItem2));
                    }
                  }
                }
                else if (menuPage == 0)
                {
                  Equipment[] equipped = GameState.getCurrent().equipped;
                  int inEquipped;
                  if (this.selectedIndex < equipped.length)
                    inEquipped = 1;
                  else
                    inEquipped = 0;
                  if (inEquipped == 0)
                  {
                    byte slot = (byte)(this.selectedIndex - equipped.length);
                    Equipment item = GameState.getCurrent().extraSlots[slot];
                    if (item != null)
                      selectedItem2 = item;
                  }
                  else
                  {
                    Equipment item = GameState.getCurrent().equipped[this.selectedIndex];
                    if (item != null)
                      selectedItem2 = item;
                  }
                  if (selectedItem2 != null)
                    menu.addElement(new ActionCommand(Strings.unequipLabel, this, 3002, selectedItem2));
                }
                else
                {
                  if (this.mode2 == 17)
                  {
                    selectedItem2 = GameState.getCurrent().inventory[4][this.selectedIndex];
                    new StringBuffer("curr item id= ").append(GameState.getCurrent().inventory[4][this.selectedIndex].id);
                  }
                  else
                  {
                    selectedItem2 = GameState.getCurrent().inventory[this.tabIndex2][this.selectedIndex];
                  }
                  if (selectedItem2.kind == 0)
                  {
                    if (selectedItem2.hasFlag(87))
                      menu.addElement(new ActionCommand(Strings.disableLabel, this, 10013, selectedItem2));
                    else
                      menu.addElement(new ActionCommand(Strings.enableLabel, this, 10012, selectedItem2));
                  }
                  else if (selectedItem2.kind == 1)
                  {
                    menu.addElement(new ActionCommand(Strings.openLabel, this, 10014, selectedItem2));
                    menu.addElement(new ActionCommand(Strings.shareLabel, this, 10018, selectedItem2));
                  }
                  else if (selectedItem2.kind == 2)
                  {
                    menu.addElement(new ActionCommand(Strings.readLabel, this, 10015, selectedItem2));
                  }
                }
                if (selectedItem2 != null)
                {
                  GameState.getCurrent().previewStats(selectedItem2.attackBonus, selectedItem2.defenseBonus, selectedItem2.hpBonus, selectedItem2.mpBonus);
                  game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                  showItemInfo(selectedItem2);
                  break;
                }
                detailInfo = null;
              }
              break;
            case 2:
              onMainSelect();
              break;
            case 3:
              onListSelect();
              break;
            case 4:
              mapImage = null;
              MapState.loadedMap = -1;
              System.gc();
              Cache.clear();
              openTabs();
              lastScroll = 0;
              pageIndex = 0;
              break;
            case 7:
              if ((equals(game.main.Game.activeScreen)) && (game.main.Game.mainScreen.mode2 == 2))
              {
                onMainSelect();
                return;
              }
              showItemMenu();
              break;
            case 8:
              if (this.selectedIndex == 0)
              {
                boolean toggled;
                if (chatVisible)
                  toggled = false;
                else
                  toggled = true;
                chatVisible = toggled;
                int flag;
                if (chatVisible)
                  flag = 1;
                else
                  flag = 0;
                Settings.putInt("viewchat", flag);
                if (game.main.Game.isTouch)
                  this.selectedIndex = -1;
                break;
              }
              if ((this.selectedIndex >= 0) && (chatMessages.size() != 0))
              {
                ItemCatalog menu = new ItemCatalog("");
                chatIndex = this.selectedIndex - 1;
                menu.addElement(new ActionCommand(Strings.writeLabel, this, 8001, (ChatMessage)chatMessages.elementAt(chatIndex)));
                menu.addElement(new ActionCommand(Strings.deleteLabel, this, 8003, (ChatMessage)chatMessages.elementAt(chatIndex)));
                game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                ChatMessage message = (ChatMessage)chatMessages.elementAt(this.selectedIndex - 1);
                String text = "|0|1|" + message.sender.name + "\n" + "\n--" + "\n|5|" + MoneyFormat.split(message.raw, "|", 0)[2];
                detailInfo = new Dialog2();
                setDetailText(detailInfo, text);
                chatTarget = message.sender;
                selectedItem2 = null;
              }
              break;
            case 9:
              if ((this.selectedIndex >= 0) && (GameState.getCurrent().rewards[this.selectedIndex].available) && (!GameState.getCurrent().rewards[this.selectedIndex].claimed))
              {
                if (!game.main.Game.isTouch)
                {
                  Connection.getInstance().claimReward(this.selectedIndex);
                  break;
                }
                if (game.main.Game.pointerX > panelX + panelWidth - 40)
                  Connection.getInstance().claimReward(this.selectedIndex);
              }
              break;
            case 10:
              if (this.selectedIndex != -1)
              {
                this.dirty = true;
                applySelection();
              }
              break;
            case 11:
              onPageSelect();
              break;
            case 12:
              onRecordSelect();
              break;
            case 13:
              onEntrySelect();
              break;
            case 14:
              onListSelect();
              break;
            case 15:
              onOptionSelect();
              break;
            case 16:
              onSlotSelect();
              break;
            case 18:
              if (this.selectedIndex >= 0)
              {
                ItemCatalog menu = new ItemCatalog("");
                chatIndex = this.selectedIndex;
                menu.addElement(new ActionCommand(Strings.editLabel, this, 10030, null));
                menu.addElement(new ActionCommand(Strings.clearLabel, this, 10031, null));
                game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
              }
              break;
            case 19:
              onRankSelect();
              break;
            case 20:
              onEventSelect();
              break;
            case 21:
              if (this.tabIndex2 == 0)
              {
                if ((this.selectedIndex == -1) || (this.selectedIndex > GameState.getViewed().equipped.length - 1))
                  break;
                ItemCatalog menu = new ItemCatalog("");
                selectedItem2 = GameState.getViewed().equipped[this.selectedIndex];
                if (selectedItem2 != null)
                {
                  menu.addElement(new ActionCommand(Strings.inspectLabel, this, 2006, selectedItem2));
                  game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                  showItemInfo(selectedItem2);
                }
                else
                {
                  detailInfo = null;
                }
              }
              if ((this.tabIndex2 == 1) && (this.selectedIndex != -1))
              {
                if (this.selectedIndex == 5)
                {
                  game.main.Game.showConfirm(Strings.quitPrompt, new ActionCommand(Strings.yesLabel, 888351), new ActionCommand(Strings.noLabel, 2001));
                }
                else
                {
                  Connection.getInstance().selectView((byte)this.selectedIndex);
                  if (this.selectedIndex < 4)
                    GameState.getViewed().selectedTab = (byte)this.selectedIndex;
                }
              }
              if (this.tabIndex2 == 2)
                showItemMenu();
              break;
            case 23:
              if (this.selectedIndex != -1)
              {
                activeItemIndex = this.selectedIndex;
                ((Notice)InventoryScreen.catalog.elementAt(activeItemIndex)).read = true;
                Settings.putInt(String.valueOf(((Notice)InventoryScreen.catalog.elementAt(activeItemIndex)).id), 1);
                String text = ((Notice)InventoryScreen.catalog.elementAt(activeItemIndex)).text;
                rowLabels = Fonts.normal.wrap(text, panelWidth - 40);
                itemCount = rowLabels.length;
                rowHeight = 16;
                int initial;
                if (game.main.Game.isTouch)
                  initial = -1;
                else
                  initial = 0;
                this.selectedIndex = initial;
                this.maxScroll = itemCount * rowHeight - panelHeight;
                if (this.maxScroll < 0)
                  this.maxScroll = 0;
                if (scrollY < 0)
                {
                  scrollPos = 0;
                  scrollY = 0;
                }
                if (scrollY > this.maxScroll)
                {
                  int limit = this.maxScroll;
                  scrollPos = limit;
                  scrollY = limit;
                }
                this.mode2 = 24;
                showPage(0);
              }
              break;
            case 26:
              if (this.selectedIndex != -1)
                game.main.Game.mainScreen.applySelection();
              break;
            default:
              break;
            }
          }
        }
        if (contextMenu != null)
          contextMenu.poll();
        int i = 0;
        while (true)
        {
          if (i >= Entry2.entries.size())
          {
            updateOverlays();
            return;
          }
          ((Entry2)Entry2.entries.elementAt(i)).update();
          i++;
        }
      }
      // Slide the bar towards its target position
      BarMenu bar = this.scrollBar;
      if (BarMenu.shared != null)
        BarMenu.shared.tick();
      if (bar.position != bar.target)
      {
        bar.step = bar.target - bar.position << 2;
        bar.velocity += bar.step;
        bar.position += bar.velocity >> 3;
        bar.velocity &= 0xf;
      }
      if (Math.abs(bar.target - bar.position) < 10)
        bar.position = bar.target;
      if ((bar.position >= bar.origin + bar.extent - 10) && (bar.target >= bar.origin + bar.extent - 10))
        bar.sliding = false;
    }
  }
}
