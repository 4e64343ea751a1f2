package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

/** Inventory, trade and list screen; also handles the commands of its menus and dialogs. */
public final class InventoryScreen implements Drawable, ActionListener {

	private static final int MODE_DETAIL = 10;
	private static final int MODE_MENU = 15;
	private static final int MODE_SELECT = 1;

	public static int sharedState;
	public static ItemCatalog sharedList;
	private static String[][] labelTable;
	public static Image antayTexture;
	public static short charLevel;
	public static String[] menuLabels;
	public String[][] rows;
	public int[] colOffsets;
	public String[][][] textPages;
	public int totalCount;
	public int itemCount;
	public Button[] subMenus;
	public ItemCatalog entryList;
	public ItemCatalog bottomPanel;
	public ItemCatalog centerPanel;
	public ItemCatalog sidePanel;
	public ItemCatalog entryListA;
	public GameState selectedItem;
	public int panelHeight;
	public InventoryEntry detailInfo;
	public boolean visible;
	private int maxScroll;
	private int[] savedScrolls;
	private int cursorX1;
	private boolean busy;
	private boolean tradeConfirmed;
	public int selectedIndex;
	public String caption;
	public int offsetX;
	public int offsetY;
	private int rowHeight;
	public int originX;
	private Equipment selectedItem2;
	private ItemCatalog chatMessages;
	private boolean menuFlag;
	private int menuMode;
	public int posX;
	private int[] gridXs;
	private int[] gridYs;
	public int posY;
	public int scrollPos;
	public int scrollY;
	public int pageIndex;
	public BarMenu scrollBar;
	public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
	public int counter;
	public boolean dirty;
	public ChatDialog contextMenu;
	public int mode;
	public int tabIndex;
	public int timer;

	/** Opens the bar menu sized to the dialog input's rows and hides the dialog. */
	public final void showDetails() {
		if (scrollBar == null) {
			scrollBar = new BarMenu();
		}
		scrollBar.rowCount = contextMenu.input.getRowCount();
		scrollBar.show();
		contextMenu.active = false;
	}

	public final void resetView() {
		mode = 25;
		enterMode(0);
		initList();
		tabIndex = 0;
	}

	public final boolean isListMode() {
		return mode == MODE_SELECT;
	}

	@Override
	public final void layout() {
		contextMenu.input.setMode(0);
	}

	/** Enters the menu list view, restoring the saved scroll position of the current tab. */
	public final void openMenu(byte flag) {
		mode = MODE_MENU;
		enterMode(0);
		rowHeight = 24; // 0x18
		selectedIndex = Game.touchMode ? -1 : 0;
		itemCount = entryListA.size();
		maxScroll = itemCount * rowHeight - panelHeight;
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		scrollPos = scrollY = savedScrolls[tabIndex];
		if (scrollY < 0) {
			scrollPos = scrollY = 0;
		}
		if (scrollY > maxScroll) {
			scrollPos = scrollY = maxScroll;
		}
		if (selectedIndex > itemCount - 1) {
			selectedIndex = itemCount - 1;
		}
		cursorX1 = 0;
		pageIndex = 0;
		menuFlag = flag != 0;
	}

	/** Shows a yes/no prompt; yes sends a transfer request with the given indexes. */
	public final void confirmAction(byte kind, String action, byte index1, byte index2) {
		Game.hideMenu();
		PendingRequest p = new PendingRequest();
		p.kind = kind;
		p.first = index2;
		p.second = index1;
		Game.showMenu(action,
				new ActionCommand(Strings.yes, this, 2004, p),
				new ActionCommand(Strings.no, this, 4005, null));
	}

	/** Shows a yes/no prompt; yes sends a slot request with the given kind and index. */
	public final void promptAction(byte kind, String name, short index) {
		PendingRequest p = new PendingRequest();
		p.kind = kind;
		p.first = index;
		Game.showMenu(name,
				new ActionCommand(Strings.yes, this, 3003, p),
				new ActionCommand(Strings.no, this, 4005, null));
	}

	/** Enters list-selection mode, remembering the given menu id. */
	public final void enterSelectMode(int menuId) {
		mode = MODE_SELECT;
		enterMode(0);
		setupSubList();
		tabIndex = 0;
		menuMode = menuId;
	}

	/** Writes "count current/total" into the last line of the detail panel. */
	public final void setCounterText(int countInput1, int countInput2) {
		detailInfo.lines[detailInfo.lines.length - 1] = new StringBuffer(String.valueOf(Strings.countPrefix))
				.append(" ").append(countInput1).append("/").append(countInput2).toString();
	}

	/** Handles a command id sent by a button or dialog. */
	@Override
	public final void handleMessage(int id, Object item) {
		int i;
		int slot;
		if (id == 9999) {
			Row r = (Row) item;
			Connection.getInstance().sendRemove(r.rowId);
		}
		if (id == 6001) {
			Equipment cE = (Equipment) item;
			cE.equipped = false;
			Game.inventory.combineItems.removeElement(cE);
			if (Game.inventory.tabIndex == 0) {
				Game.inventory.setupJList();
			}
		}
		if (id == 6000) {
			Equipment cE = (Equipment) item;
			for (i = 0; i < Game.inventory.combineItems.size(); i++) {
				Equipment other = (Equipment) Game.inventory.combineItems.elementAt(i);
				if (other.item.id == cE.item.id) {
					Game.showMessage(Strings.alreadyListed);
					return;
				}
			}
			cE.equipped = true;
			Game.inventory.combineItems.addElement(cE);
			if (Game.inventory.tabIndex == 0) {
				Game.inventory.setupJList();
			}
		}
		if (id == 7000) {
			if (busy) {
				Game.showMessage(Strings.listFull);
				return;
			}
			Equipment cE = (Equipment) item;
			for (i = 0; i < Game.inventory.centerPanel.size(); i++) {
				Equipment other = (Equipment) Game.inventory.centerPanel.elementAt(i);
				if (other.index == cE.index) {
					Game.showMessage(Strings.alreadyListed);
					return;
				}
			}
			if (cE.quantity > 1) {
				if (contextMenu == null) {
					contextMenu = new ChatDialog();
					contextMenu.input.x = Game.screenWidth - 35 - ChatDialog.getInstance().input.width;
					contextMenu.layout();
					contextMenu.listener = Game.inventory;
				}
				contextMenu.prefix = Strings.sendPrefix;
				contextMenu.input.title = Strings.sendText;
				contextMenu.prompt = "";
				contextMenu.active = true;
				contextMenu.input.setMode(1);
				if (Game.touchMode) {
					contextMenu.input.show();
				}
				return;
			}
			cE.equipped = true;
			Equipment copy = new Equipment();
			copy.item = cE.item;
			copy.slot = cE.slot;
			copy.index = cE.index;
			Game.inventory.centerPanel.addElement(copy);
			Connection.getInstance().sendTrade((byte) 2, -1, (byte) copy.index, copy.quantity);
		}
		if (id == 7001) {
			Equipment cE = (Equipment) item;
			cE.equipped = false;
			Game.inventory.centerPanel.removeElement(cE);
			if (Game.inventory.tabIndex == 1) {
				Game.inventory.layoutList(true);
			}
			Connection.getInstance().sendTrade((byte) 4, -1, (byte) cE.index, -1);
		}
		if (id == 7002) {
			tradeConfirmed = true;
			Game.hideMenu();
			Connection.getInstance().sendTrade((byte) 7, -1, (byte) -1, -1);
			closeMenu();
		}
		if (id == 8003) {
			Entry cEntry = (Entry) item;
			Connection.getInstance().sendFriend((byte) 1, cEntry.record.id);
		}
		if (id == 8002) {
			Entry cEntry = (Entry) item;
			Connection.getInstance().sendFriend((byte) 2, cEntry.record.id);
		}
		if (id == 8004) {
			Entry cEntry = (Entry) item;
			Connection.getInstance().sendSelect(cEntry.record.id);
		}
		if (id == 8001) {
			Entry cEntry = (Entry) item;
			if (contextMenu == null) {
				contextMenu = new ChatDialog();
				contextMenu.input.x = Game.screenWidth - 35 - ChatDialog.getInstance().input.width;
				contextMenu.layout();
				contextMenu.listener = Game.inventory;
			}
			contextMenu.prefix = Strings.nameTitle;
			contextMenu.input.title = new StringBuffer(String.valueOf(Strings.levelLabel)).append(" ")
					.append(cEntry.record.level).toString();
			contextMenu.prompt = "";
			contextMenu.active = true;
			contextMenu.input.setMode(0);
			if (Game.touchMode) {
				contextMenu.input.show();
			}
		}
		if (id == 1000) {
			Connection.getInstance().sendSlot((byte) 0, (byte) selectedIndex);
		}
		if (id == 1001) {
			slot = GameState.current().equipmentList.length;
			Connection.getInstance().sendSlot((byte) 1, (byte) (selectedIndex - slot));
		}
		if (id == 1003) {
			closeMenu();
		}
		if (id == 1002) {
			Connection.getInstance().sendSlot((byte) 3, (byte) selectedIndex);
		}
		if (id == 2011) {
			Connection.getInstance().sendTransfer((byte) 1, (byte) 2,
					(byte) selectedIndex, (short) -1);
		}
		if (id == 2010) {
			Connection.getInstance().sendTransfer((byte) 0, (byte) 2,
					(byte) selectedIndex, (short) -1);
			Equipment cE = (Equipment) item;
			if ((cE != null) && ((cE.item.id == 193) || (cE.item.id == 194))) {
				Game.inventory.closeMenu();
			}
		}
		if (id == 2000) {
			slot = GameState.current().equipmentList.length;
			Connection.getInstance().sendSlot((byte) 4, (byte) (selectedIndex - slot));
		}
		if (id == 2001) {
			Equipment cE = (Equipment) item;
			boolean isSlot = selectedIndex < GameState.current().equipmentList.length;
			slot = !isSlot ? selectedIndex - GameState.current().equipmentList.length : 0;
			Connection.getInstance().sendTransfer((byte) 0,
					(byte) (isSlot ? 0 : 1), (byte) (isSlot ? selectedIndex : slot), (short) -1);
			if ((cE.item.id == 193) || (cE.item.id == 194)) {
				Game.inventory.closeMenu();
			}
		}
		if (id == 2002) {
			Connection.getInstance().sendSlot((byte) 5, (byte) selectedIndex);
		}
		if (id == 2003) {
			boolean isSlot = selectedIndex < GameState.current().equipmentList.length;
			slot = !isSlot ? selectedIndex - GameState.current().equipmentList.length : 0;
			Connection.getInstance().sendTransfer((byte) 1,
					(byte) (isSlot ? 0 : 1), (byte) (isSlot ? selectedIndex : slot), (short) -1);
		}
		if (id == 2004) {
			Game.hideMenu();
			PendingRequest p = (PendingRequest) item;
			Connection.getInstance().sendTransfer((byte) (p.kind == 0 ? 3 : 2),
					(byte) p.second, (byte) p.first, (short) -1);
		}
		if (id == 2005) {
			slot = GameState.current().equipmentList.length;
			Connection.getInstance().sendSlot((byte) 6, (byte) (selectedIndex - slot));
		}
		if (id == 2006) {
			GameState.preview();
			Connection.getInstance().sendSlot((byte) 7, (byte) selectedIndex);
		}
		if (id == 30001) {
			Connection.getInstance().sendItem((byte) 0, selectedIndex);
		}
		if (id == 30002) {
			Connection.getInstance().sendItem((byte) 1, selectedIndex);
		}
		if (id == 30003) {
			Connection.getInstance().sendItem((byte) 2, selectedIndex);
		}
		if (id == 3000) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendItem((byte) 0, cE.item.id);
		}
		if (id == 3001) {
			Equipment cE = (Equipment) item;
			Game.mapView.open();
			Connection.getInstance().sendItem((byte) 1, cE.item.id);
		}
		if (id == 3002) {
			Game.hideMenu();
			Connection.getInstance().sendSlotAt((byte) 0,
					(byte) (selectedIndex <= 6 ? 0 : 1),
					(short) (selectedIndex < 7 ? selectedIndex : selectedIndex - 6 - 1));
		}
		if (id == 3003) {
			Game.hideMenu();
			PendingRequest p = (PendingRequest) item;
			Connection.getInstance().sendSlotAt((byte) 1,
					(byte) p.kind, (short) p.first);
		}
		if (id == 3004) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendItem((byte) 3, cE.item.id);
		}
		if (id == 3005) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendItem((byte) 3, cE.item.id);
		}
		if (id == 4000) {
			Button button = (Button) item;
			if (button != null) {
				Game.hideMenu();
				Connection.getInstance().sendTarget(2, null, button.id);
			}
		}
		if (id == 4001) {
			Button cMenuItem = (Button) item;
			if (cMenuItem != null) {
				GameState2.clearSelection();
				caption = Strings.waitText;
				Connection.getInstance().sendMenuSelect(cMenuItem.id);
			}
		}
		if (id == 4005) {
			Game.hideMenu();
		}
		if (id == 4007) {
			Game.hideMenu();
		}
		if (id == 4006) {
			Entry2 cT = (Entry2) item;
			Connection.getInstance().sendEntrySelect(cT.id);
		}
		if (id == 5001) {
			Task t = (Task) item;
			Connection.getInstance().sendTask(t.id, (byte) 0);
		}
		if (id == 5002) {
			Task t = (Task) item;
			Connection.getInstance().sendTask(t.id, (byte) 1);
		}
		if (id == 5003) {
			Task t = (Task) item;
			Connection.getInstance().sendTask(t.id, (byte) 2);
		}
		if (id == 5004) {
			Task t = (Task) item;
			Connection.getInstance().sendTask(t.id, (byte) -1);
		}
		if (id == 9000) {
			Connection.getInstance().sendCount(selectedIndex, 1);
			Game.hideMenu();
			GameState2.clearSelection();
		}
		if (id == 9006) {
			Connection.getInstance().sendCount(selectedIndex, 10);
			Game.hideMenu();
			GameState2.clearSelection();
		}
		if (id == 9007) {
			Connection.getInstance().sendCount(selectedIndex, 100);
			Game.hideMenu();
			GameState2.clearSelection();
		}
		if (id == 9002) {
			BuyOption iT = (BuyOption) item;
			Game.showMessage(new StringBuffer(String.valueOf(Strings.priceStart)).append(iT.name)
					.append(Strings.priceMid).append(iT.cost).append(Strings.priceEnd).toString());
		}
		if (id == 9003) {
			if (Game.touchMode) {
				ItemPanel.reset();
				ItemPanel.openForTouch((ItemType) item);
			} else {
				ItemPanel.reset();
				ItemPanel.openForKeys((ItemType) item);
			}
		}
		if (id == 9004) {
			BuyOption iT = (BuyOption) item;
			Game.showMessage(new StringBuffer(String.valueOf(Strings.priceStart)).append(iT.name)
					.append(Strings.priceMid).append(iT.cost).append(Strings.priceEnd).toString());
		}
		if (id == 10000) {
			Entry cEntry = (Entry) item;
			Connection.getInstance().sendRelation((byte) 1, cEntry.record.id);
		}
		if (id == 10001) {
			Entry cEntry = (Entry) item;
			Connection.getInstance().sendRelation((byte) 2, cEntry.record.id);
			GameState2.clearSelection();
		}
		if (id == 10012) {
			if (contextMenu == null) {
				contextMenu = new ChatDialog();
				contextMenu.input.x = Game.screenWidth - 35 - ChatDialog.getInstance().input.width;
				contextMenu.layout();
				contextMenu.listener = Game.overlay == null ? Game.inventory : Game.overlay;
			}
			contextMenu.input.setMode(1);
			contextMenu.input.setText("");
			if (selectedItem2.quantity == 1) {
				contextMenu.prefix = Strings.sellPrefix;
				contextMenu.input.title = Strings.sellTitle;
			} else {
				contextMenu.prefix = new StringBuffer(String.valueOf(Strings.sendText)).append(" ").toString();
				contextMenu.input.title = Strings.sendText;
			}
			contextMenu.input.setLines(9);
			contextMenu.prompt = "";
			contextMenu.active = true;
			if (Game.touchMode) {
				contextMenu.input.show();
			}
		}
		if (id == 10013) {
			if (contextMenu == null) {
				contextMenu = new ChatDialog();
				contextMenu.input.x = Game.screenWidth - 35 - ChatDialog.getInstance().input.width;
				contextMenu.layout();
				contextMenu.listener = Game.overlay == null ? Game.inventory : Game.overlay;
			}
			contextMenu.input.setMode(1);
			contextMenu.input.setText("");
			if (selectedItem2.quantity == 1) {
				contextMenu.prefix = Strings.buyPrefix;
				contextMenu.input.title = Strings.sellTitle;
			} else {
				contextMenu.prefix = new StringBuffer(String.valueOf(Strings.sendText)).append("  ").toString();
				contextMenu.input.title = Strings.sendText;
			}
			contextMenu.prompt = "";
			contextMenu.active = true;
			if (Game.touchMode) {
				contextMenu.input.show();
			}
		}
		if (id == 10014) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 1, cE.entryId, (byte) -1, -1, -1);
			GameState2.clearSelection();
		}
		if (id == 10015) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 2, cE.entryId, (byte) -1, -1, -1);
			GameState2.clearSelection();
		}
		if (id == 10016) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 3, cE.entryId, (byte) 0, cE.cost, -1);
			GameState2.clearSelection();
		}
		if (id == 10017) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 3, cE.entryId, (byte) 1, cE.level, -1);
			GameState2.clearSelection();
		}
		if (id == 10018) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 5, cE.entryId, (byte) -1, -1, -1);
			GameState2.clearSelection();
		}
		if (id == 10019) {
			SettingsStore.getInstance().save();
			Settings.setValue("acc", "");
			Settings.setValue("pass", "");
			Game.loginScreen.username.setText("");
			Game.loginScreen.password.setText("");
			Game.loginScreen.submitting = false;
			Game.loginScreen.show();
			Game.hideMenu();
			closeMenu();
		}
		if (id == 10020) {
			Game.hideMenu();
		}
		if (id == 10030) {
			Connection.getInstance().sendSlotOption((byte) 1, (byte) selectedIndex);
			Game.inventory.resetForScreen();
		}
		if (id == 10031) {
			SettingsStore.getInstance().save();
		}
		if (id == 11000) {
			Connection.getInstance().sendEquip((byte) 0, selectedItem2.entryId,
					(byte) 1, selectedItem2.price, 1);
			Game.hideMenu();
		}
		if (id == 11001) {
			Connection.getInstance().sendEquip((byte) 0, selectedItem2.entryId,
					(byte) 1, selectedItem2.price, (byte) selectedItem2.bonus);
			Game.hideMenu();
		}
		if (id == 11002) {
			contextMenu.active = false;
			Game.hideMenu();
		}
	}

	/** Switches to the detail view for the given state. */
	public final void showItemDetail(GameState item) {
		mode = MODE_DETAIL;
		enterMode(0);
		openDeck();
		selectedItem = item;
	}

	/** Puts the entry at the front of the recent list, keeping at most 20 entries. */
	public final void addMessage(Entry chat) {
		chatMessages.insertElementAt(chat, 0);
		if (chatMessages.size() > 20) {
			chatMessages.removeElementAt(chatMessages.size() - 1);
		}
	}
}
