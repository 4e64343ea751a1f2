package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener
{

    static {
		Static.regClass(66);
		cinitclone();
	}

    public static int shopTab;
    public static int halfScreenWidth;
    public static boolean isPaused;
    private static Image mapImage;
    private static Image newIcon;
    private static String[] tabLabels;
    private static String[] hintLines;
    private static String[][] mainOptions;
    private static String[][] secondaryOptions;
    private static String[][] equipLabels;
    private static String[][] skillLabels;
    public static Image moneyIcon;
    public static Image diamondIcon;
    public static Image lockedGoldIcon;
    public static Image ticketIcon;
    public static String label;
    public static boolean busyFlag;
    public static ItemCatalog catalog;
    private static String[][] defaultMenu;
    private static String[][] labelTable;

    private static int[] cellIdsA;
    private static int[] cellXsA;
    private static int[] cellYsA;
    private static int[] cellIdsB;
    private static int[] cellXsB;
    private static int[] cellYsB;
    private static int[] cellIdsC;
    private static int[] cellXsC;
    private static int[] cellYsC;
    private static int[][] cellIdGroups;
    private static int[][] cellXGroups;
    private static int[][] cellYGroups;
    private static int[] normalColors;
    private static int[] selectedColors;
    private static Image upArrowImage;
    private static Image downArrowImage;
    private static String[] rowLabels;
    public static Image antayTexture;
    public static String message;
    public static short messageType;
    public static Image starImage;
    public static Image starEmptyImage;
    public static String[] menuLabels;
    public static String[] columnLabels;

    public String tipLines[][];
    public int[] itemIds;
    public int[] itemQuantities;
    public String[][][] detailTexts;
    public int mode;
    public int itemCount;
    public Button[] subMenus;
    public ItemCatalog entryList;
    public ItemCatalog actionList;
    public ItemCatalog playerMenuList;
    public ItemCatalog friendList;
    public ItemCatalog myTradeList;
    public ItemCatalog friendTradeList;
    public ItemCatalog topList;
    public ItemCatalog enemyList;
    public ItemCatalog flagList;
    public ActionCommand command;
    public GameState selectedItem;

    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    public Dialog2 detailInfo;
    public boolean active;

    private int						columnWidth;
    private int						anchorY;
    private int						dragStartX;
    private int						maxScroll;
    private int savedScrolls[];
    private int						lastScroll;
    private int						mapOffsetX;
    private int						mapOffsetY;
    private int						mapMaxX;
    private int						mapMaxY;
    private int touchStartX;
    private int						money;
    private boolean					busy;
    private boolean					confirmed;
    private ActionCommand mainPanel;
    private int						colOffsets[];
    private String					actionLabels[][];
    private int						actionIds[];
    public boolean hasActions;
    public int scrollPos;
    public boolean choosingRole;
    public boolean selectionConfirmed;
    public boolean allowAll;
    public String caption;
    public String[] descriptionLines;
    public String[] helpLines;
    public boolean chatVisible;
    public byte tabIndex;
    public int baseX;
    public int centerX;
    public int centerY;
    public boolean finished;
    public short charLevel;
    public short currentPriceIndex;
    public String[][] rows;
    private int scrollStartY;
    private int scrollEndY;
    public int anchor;
    private int rowHeight;
    private boolean flingDirection;
    private int dragCount;
    private int lastTouch;
    private int						counts[];
    private boolean hasFocusItem;
    private boolean isAnimating;
    private int releasedButton;
    private int triggerY;
    private int hoveredTab;
    private int cameraY;
    private boolean closeFlag;
    private int touchOriginX;
    private int focusIndex;
    private int combineState;
    private int hoverIndex;
    private boolean dragging;
    private int highlightIndex;
    private String[][] tableRows;
    private String caption2;
    private Dialog dialog;
    private int noticeTicks;
    private int effectType;
    private boolean hasRewardItem;
    private String[] actionNames;
    private int buttonCount;
    private int cellSizes[];
    private Entry2 selectedEntry;
    private Button dialogMenu;
    private RequestTask animator;
    private Task confirmDialog;
    private ItemCatalog chatMessages;
    private int					menuPage;
    private boolean scrolling;
    private int						menuMode;
    private int selectedIndex;
    private int						columnWidths[];
    private int						cooldown;
    public int scrollY;
    private int cursorX;
    private int drawY;
    private int bounceOffset;
    private int rowCount;
    private int maxAnim;
    private int[] rowYs;
    private int[] rowHeights;
    private int[] rowStates;
    private int[] rowOffsets;
    private int 					activeItemIndex;
    private int 					chatIndex;
    private int chatCount;
    private int hoverX;
    private int focusRow;
    private boolean paused;
    private boolean isStopped;
    private boolean cancelled;
    private short priceIndex;
    private int[] statusColors;
    private int scrollX;
    private int scrollMaxX;
    private int dragStartY;
    private int dragLastY;
    private int velocity;
    private int activeTab;
    private int scrollOffset;
    private int mapTargetX;
    private int contentHeight;
    private int hoverBoxX;
    private int hoverBoxY;
    private boolean showNotice;
    private int noticeX;
    private int noticeY;
    private GameState 				chatTarget;
    private boolean waiting;
    private boolean pressed;
    private boolean holding;
    private int startIndex;
    private int visibleTabs;
    public int pageIndex;
    public int pageCount;
    public int subMode;
    public int cellHeight;
    public ChatDialog contextMenu;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public int anchorIndex;
    public boolean visible;
    public String title;
    public Equipment selectedEquipment;
    public int listIndex;
    public int listOffset;
    public int listSize;
    public String[][] infoRows;
    public String[] captions;
    public String[] subCaptions;

    // Loads the shared images, label tables and world map chart coordinates.
    public static void cinitclone() {
        antayTexture = ResourceLoader2.loadImage("/mainImage/myTexture2dbantay.png");
        ResourceLoader2.loadImage("/mainImage/myTexture2dbtX.png");
        starImage = ResourceLoader2.loadImage("/mainImage/star.png");
        starEmptyImage = ResourceLoader2.loadImage("/mainImage/starE.png");
        newIcon = ResourceLoader2.loadImage("/mainImage/new.png");
        menuLabels = new String[]{Strings.itemMenuUse, Strings.commonBack, Strings.itemMenuInfo, Strings.itemMenuEquip,
                Strings.itemMenuSell, Strings.itemMenuDrop, Strings.itemMenuClose};
        columnLabels = new String[]{Strings.itemMenuTake, Strings.commonBack};
        tabLabels = new String[]{Strings.tabInfo, Strings.tabBag, Strings.tabSkill, Strings.tabParty, Strings.tabOption};
        hintLines = new String[]{Strings.hintText};
        shopTab = 0;
        mainOptions = new String[][]{Strings.mainOptionRows, Strings.commonOptionRows};
        secondaryOptions = new String[][]{Strings.secondaryOptionRows, Strings.commonOptionRows};
        equipLabels = new String[][]{Strings.equipOptionRows};
        skillLabels = new String[][]{Strings.skillOptionRows};
        defaultMenu = new String[][]{Strings.commonOptionRows, Strings.defaultOptionRows, Strings.extraOptionRows};
        labelTable = Strings.labelTableRows;
        cellIdsA = new int[]{21, 0, 1, 2, 24, 3, 4, 5, 6, 27, 28, 29, 30, 42, 47, 46};
        cellXsA = new int[]{39, 42, 105, 93, 61, 93, 142, 165, 210, 100, 165, 220, 233, 10, 125, 125};
        cellYsA = new int[]{28, 60, 48, 96, 88, 131, 136, 95, 32, 200, 189, 167, 120, 110, 20, 20};
        cellIdsB = new int[]{22, 7, 8, 9, 25, 11, 12, 13, 10, 31, 32, 33, 34, 43};
        cellXsB = new int[]{55, 30, 93, 80, 24, 149, 219, 220, 233, 170, 148, 195, 148, 10};
        cellYsB = new int[]{136, 84, 69, 34, 25, 42, 32, 110, 192, 70, 106, 156, 210, 57};
        cellIdsC = new int[]{23, 14, 15, 16, 26, 17, 18, 20, 19, 35, 36, 37, 38, 44};
        cellXsC = new int[]{90, 95, 144, 234, 231, 122, 176, 158, 205, 54, 105, 159, 231, 27};
        cellYsC = new int[]{10, 43, 20, 36, 69, 87, 112, 167, 160, 151, 173, 207, 194, 29};
        cellIdGroups = new int[][]{cellIdsA, cellIdsB, cellIdsC};
        cellXGroups = new int[][]{cellXsA, cellXsB, cellXsC};
        cellYGroups = new int[][]{cellYsA, cellYsB, cellYsC};
        halfScreenWidth = 240;
        normalColors = new int[]{2327248, 8982199, 16713222};
        selectedColors = new int[]{4583423, 16719103, 16714764};
        moneyIcon = ResourceLoader2.loadImage("/mainImage/myTexture2dimgMoney.png");
        diamondIcon = ResourceLoader2.loadImage("/mainImage/myTexture2dimgDiamond.png");
        lockedGoldIcon = ResourceLoader2.loadImage("/mainImage/luongkhoa.png");
        ticketIcon = ResourceLoader2.loadImage("/mainImage/ticket12.png");
        upArrowImage = ResourceLoader2.loadImage("/mainImage/myTexture2dup.png");
        downArrowImage = ResourceLoader2.loadImage("/mainImage/myTexture2ddown.png");
        label = "";
        busyFlag = true;
        catalog = new ItemCatalog("");
    }

	public InventoryScreen()
    {
		mainPanel=new ActionCommand(Strings.panelTitle,0);
		String[][][] texts = new String[27][][];
		texts[2] = mainOptions;
		texts[3] = equipLabels;
		texts[4] = skillLabels;
		texts[7] = new String[][]{{""}};
		texts[8] = new String[][]{{""}};
		texts[9] = new String[][]{{""}};
		texts[10] = new String[][]{{""}};
		texts[11] = new String[][]{{""}};
		texts[12] = secondaryOptions;
		texts[13] = defaultMenu;
		texts[14] = new String[][]{{""}};
		texts[15] = new String[][]{{""}};
		texts[16] = new String[][]{{""}};
		texts[17] = new String[][]{{""}};
		texts[18] = new String[][]{{""}};
		texts[19] = new String[][]{{""}};
		texts[20] = new String[][]{{""}};
		texts[21] = labelTable;
		texts[22] = new String[][]{{""}};
		texts[23] = new String[][]{{""}};
		texts[24] = new String[][]{{""}};
		texts[25] = new String[][]{{""}};
		texts[26] = new String[][]{{""}};
		detailTexts = texts;
		chatMessages = new ItemCatalog("logChat");
		playerMenuList = new ItemCatalog("vPlayerMenu");
		friendList = new ItemCatalog("vFriend");
		myTradeList = new ItemCatalog("vMyGD");
		friendTradeList = new ItemCatalog("vFriendGD");
		topList = new ItemCatalog("vTop");
		enemyList = new ItemCatalog("vEnemy");
		flagList = new ItemCatalog("vFlag");

        menuPage = 0;
        menuMode = -1;
        cooldown = 0;
        hasActions = false;
        counts = new int[3];
        cameraY = 0;
        closeFlag = false;
        touchOriginX = Game.pointerX + mapOffsetX;
        focusIndex = Game.pointerY + mapOffsetY;

        combineState = -1;
        hoverIndex = -1;
        highlightIndex = -1;
        caption2 = "";
        caption = "";
        actionNames = new String[]{Strings.actionView, Strings.actionAdd, Strings.actionRemove, Strings.actionChat,
                Strings.actionInvite, Strings.actionBlock};
        buttonCount = 0;
        statusColors = new int[]{43520, 14743570, 14155776};
        scrollOffset = 0;
        tabIndex = -1;
        isStopped = true;
        cancelled = false;
        finished = true;

        refresh();

        command = new ActionCommand("", this, 1003, null);
        command.image = ResourceLoader2
				.loadImage("/mainImage/myTexture2dbtX.png");
        command.useImage = true;
    }

    private void drawMyItemInfo(Graphics g) {
		drawItemInfo(g, GameState.getPlayer());
	}

	private static void drawCharacterInfo(Graphics g) {
		Font.titleFont.drawString(g, Strings.classNames[GameModule48.classId], 60, 4, 0);
		String levelDesc = GameModule48.mapTemplateId >= 135 && GameModule48.mapTemplateId <= 138 ? " "
				+ Strings.levelPrefix + GameModule48.zoneNumber
				: "";
		Font.textFont.drawString(g, GameModule48.playerName + levelDesc, 60, 16, 0);
		Font.titleFont.drawString(g, Strings.locationLabel + ": ", 60, 27, 0);
		if (GameState2.currentMapId() >= 0
				&& GameState2.currentMapId() <= GameModule48.mapNames.length - 1)
			Font.textFont.drawString(g, GameModule48.mapNames[GameState2.currentMapId()], 60, 38, 0);
		else
			Font.textFont.drawString(g, Strings.unknownLocation, 60, 38, 0);
	}

	private void drawStats(Graphics g) {
		Font.textFont.drawStringStyled(g, Strings.hpLabel + ": " + GameState.getPlayer().hp
				+ " / " + GameState.getPlayer().maxHp, anchor + 60, 2, 0,
				Font.borderStyle);
		Font.textFont.drawStringStyled(g, Strings.mpLabel + ": " + GameState.getPlayer().mp
				+ " / " + GameState.getPlayer().maxMp, anchor + 60, 14, 0,
				Font.borderStyle);
		Font.textFont.drawStringStyled(g, Strings.damageLabel + ": " + GameState.getPlayer().damage,
				anchor + 60, 26, 0, Font.borderStyle);
		Font.textFont.drawStringStyled(g,
				Strings.defenseLabel + ": " + GameState.getPlayer().defense + ", "
						+ Strings.critLabel + ": "
						+ GameState.getPlayer().critRate + "%", anchor + 60,
				38, 0, Font.borderStyle);
	}

    private void drawMap(Graphics g) {
		g.setClip(panelX, panelY, panelWidth, panelHeight);
		g.translate(-mapOffsetX, -mapOffsetY);
		g.drawImage(mapImage, panelX, panelY, 0);
		int stateIndex = GameState.getPlayer().headId;
		Cache.drawPart(g, GameState2.partSets[stateIndex].parts[GameState.defaultParts[0][0][0]].imageName,
				mapTargetX, contentHeight + 5, 0, 3);

		int align = 2;
		if (mapTargetX <= 40) {
			align = 0;
		}
		if (mapTargetX >= 220) {
			align = 1;
		}

		// Player name above the marker
		Font.textFont.drawStringStyled(g, GameModule48.playerName, mapTargetX, contentHeight - 12, align,
				Font.borderStyle);

		int hoverCell = -1;
		if (GameState2.currentMapId() != -1) {
			// falls back to entry 4 when the current map is not on this chart
			for (int j = 0; j < cellIdGroups[GameModule48.classId].length; j++) {
				hoverCell = j;
				if (cellIdGroups[GameModule48.classId][j] == GameState2.currentMapId()) {
					break;
				}
				hoverCell = 4;
			}
			if (Game.gameTick % 4 > 0) {
				g.drawImage(GameModule13.focusImage, panelX
						+ cellXGroups[GameModule48.classId][hoverCell], panelY
						+ cellYGroups[GameModule48.classId][hoverCell],
						3);
			}
		} else {
			hoverCell = -1;
		}

		if (!Game.isTouchScreen) {
			g.drawImage(antayTexture, hoverBoxX, hoverBoxY, ColorSet.anchorRight);
			for (int i = 0; i < cellXGroups[GameModule48.classId].length; i++) {
				int cellX = cellXGroups[GameModule48.classId][i] + panelX;
				int cellY = cellYGroups[GameModule48.classId][i] + panelY;
				if (Geometry.inRect(cellX - 15, cellY - 15,
						30, 30, hoverBoxX,
						hoverBoxY)) {
					align = 2;
					if (cellX <= 20) {
						align = 0;
					}
					if (cellX >= 220) {
						align = 1;
					}
					Font.textFont.drawStringStyled(g,
							GameModule48.mapNames[cellIdGroups[GameModule48.classId][i]],
							cellX, cellY - 12, align, Font.borderStyle);
					break;
				}
			}
		} else if (!closeFlag) {
			for (int i = 0; i < cellXGroups[GameModule48.classId].length; i++) {
				int cellX = cellXGroups[GameModule48.classId][i] + panelX;
				int cellY = cellYGroups[GameModule48.classId][i] + panelY;
				if (Geometry.inRect(cellX - 15, cellY - 15,
						30, 30,
						touchOriginX, focusIndex)) {
					align = 2;
					if (cellX <= 30) {
						align = 0;
					}
					if (cellX >= 220) {
						align = 1;
					}
					g.drawImage(antayTexture, cellX, cellY, ColorSet.anchorRight);
					Font.textFont.drawStringStyled(g,
							GameModule48.mapNames[cellIdGroups[GameModule48.classId][i]],
							cellX, cellY - 12, align, Font.borderStyle);
					break;
				}
			}
		}

		g.translate(-g.getTranslateX(), -g.getTranslateY());

		// arrows toward the marker when it is scrolled out of view
		if (hoverCell != -1) {
			if (cellXGroups[GameModule48.classId][hoverCell] + panelX < mapOffsetX) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6,
						5, panelX + 5, panelY
								+ panelHeight / 2 - 4, 0);
			}
			if (mapOffsetX + panelWidth < cellXGroups[GameModule48.classId][hoverCell]
					+ panelX) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6, 6,
						panelX + panelWidth - 5,
						panelY + panelHeight / 2 - 4, ColorSet.anchorRight);
			}
			if (cellYGroups[GameModule48.classId][hoverCell] < mapOffsetY) {
				g
						.drawRegion(Command.arrowImage, 0, 0, 9, 6,
								1, panelWidth / 2 + panelX, panelY + 5,
								ColorSet.anchorTop);
			}
			if (cellYGroups[GameModule48.classId][hoverCell] > mapOffsetY
					+ panelHeight) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6,
						0, panelWidth / 2 + panelX, panelY + panelHeight
								- 5, ColorSet.anchorBottom);
			}
		}
	}

}
