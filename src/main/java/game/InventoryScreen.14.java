package game;

import javax.microedition.lcdui.Image;

// This section of the inventory screen handles per-frame input for the menus, sets up the menu
// layouts and scroll limits, and clears the static resources. Members it uses that are declared
// in other sections are listed here:
//   public final void closeMenu()
//   public final void openTabs()
//   public final void setupJList()
//   private void handleInput()
//   private void initStringItems()
//   private void initStaticList()
//   private void initRowList()
//   private void initSimpleList()
//   private void initNameList()
//   private void initCombinedList()
//   private void initItemList()
//   private void initList()
//   private void layoutList(boolean)
//   private void setMessageForType(int, String)
//   private Entry2 getSelectedQuest()
public final class InventoryScreen implements Drawable, ActionListener {

    public static int shopTab;
    public static int halfScreenWidth;
    private static Image mapImage, blinkIcon;
    private static String[] altItems, items;
    public static Image bgImage, diamondIcon, barImage, arrowImage;
    public static String label;
    public static boolean busyFlag;
    public static ItemCatalog catalog;
    public static String title;
    public static short charLevel;
    public static Image backgroundImage;
    public static Image overlayImage;
    public static String[] tabLabels;
    public static String[] hintLines;
    public BarMenu scrollBar;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public int mode2, tabIndex2, anchorIndex;
    public String[][] detailLines, rows;
    public String[] columnLabels;
    public String[] captions;
    public Button[] subMenus;
    public ItemCatalog entryListA, entryListB, entryList, actionList, buyList;
    public int panelX, panelY, panelWidth, panelHeight;
    public boolean active;
    public int selectedIndex;
    public boolean confirmed2, choosingRole, allowAll;
    public String caption;
    public int centerX;
    public int anchor;
    public GameState selectedItem;
    public int mode;
    private boolean inputLocked;

    private int rowCount;
    public int cursorX2;
    private Button dialogMenu;
    private ActionCommand mainPanel;
    public ChatDialog contextMenu;
    private RequestTask animator;
    private ItemCatalog chatMessages;
    public int scrollPos, scrollY;

    private static String[][] defaultMenu, labelTable;
    private static int[] cellIdsA, cellXsA, cellYsA;
    private static int[] cellIdsB, cellXsB, cellYsB;
    private static int[] cellIdsC, cellXsC, cellYsC;
    private static int[][] cellIdGroups, cellXGroups, cellYGroups;
    private static int[] normalColors, selectedColors;
    private static Image antayTexture;
    private static Image cardImage;
    public static Image lockImage;
    private static String[] rowLabels;

    public ActionCommand actionCommand;
    public int itemCount;
    private int actionDelay;
    private boolean dragging;
    private int animSpeed;
    private int cameraX, cameraY;

    private boolean closeFlag;

    private int mapMaxX, mapMaxY;
    private int touchStartX, touchOriginX, focusIndex, hoverBoxX, hoverBoxY, mapOffsetX, mapOffsetY;

    private int columnWidth;
    private int maxScroll;
    private int lastScroll;
    public int pageIndex;
    private int[] savedScrolls;
    private int[] rowCounts;
    private String[][] actionLabels;
    private String[][] buttonLabels;
    private String caption2;
    private int[] actionIds, cellSizes;
    private int rowHeight;
    private int dragCount;
    private boolean isFocused;
    private int combineState;
    private int hoverIndex;
    private int highlightIndex;
    private int menuMode;

    private Entry2 entry;

    private static String[][] mainOptions;
    private static String[][] secondaryOptions;
    private static String[][] equipLabels;
    private static String[][] skillLabels;

    public static boolean isPaused;

    public final void setupMenu() {
        if (confirmed2) {
            int size1;
            if (subMenus == null) {
                size1 = 2;
            } else {
                size1 = subMenus.length + 2;
            }

            itemCount = size1;
            caption2 = Strings.df;
        } else if (allowAll) {
            caption = "";
            int size1;
            if (entryListA == null) {
                size1 = entryListB.size();
            } else {
                size1 = entryListA.size();
            }

            itemCount = size1 + 2;
            StringBuffer s3 = (new StringBuffer(String.valueOf(Strings.cU))).append(" ");
            String s2;
            if (dialogMenu != null) {
                s2 = dialogMenu.c;
            } else {
                GameState entity = GameState.d();
                s2 = entity.P.c;
            }

            caption2 = s3.append(s2).toString();
        } else if (choosingRole) {
            itemCount = Entry2.l.size() + 2;
            caption2 = Strings.W;
            caption = "";
        }
        if (GameState.d().P == null) {
            buttonLabels = (new String[][]{
                    Strings.cZ, Strings.cY
            });
        } else if (!allowAll) {
            if (entryListB.size() > 1) {
                buttonLabels = (new String[][]{
                        Strings.cW, Strings.dc, Strings.cV
                });
            } else {
                buttonLabels = (new String[][]{
                        Strings.cV
                });
            }
        } else if (GameState.d().Q > 0) {
            buttonLabels = (new String[][]{
                    Strings.X, Strings.cX
            });
        } else if (entryListB.size() > 1) {
            buttonLabels = (new String[][]{
                    Strings.X, Strings.cX, Strings.da, Strings.db
            });
        } else {
            buttonLabels = (new String[][]{
                    Strings.X, Strings.da, Strings.db
            });
        }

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
            scrollPos = scrollY = maxScroll;
        }
    }

    public final void openMenu() {
        InputOverlay.aY = false;
        rowHeight = 24;
        if (cellSizes != null && cellSizes[3] == 0) {
            cellSizes[3] = -1;
        }
        itemCount = 2;

        if (GameState.d().P != null) {
            choosingRole = true;
            allowAll = false;
            confirmed2 = false;
        } else {
            choosingRole = false;
            allowAll = false;
            confirmed2 = true;
        }

        if (GameState.d().P != null) {
            itemCount = Entry2.l.size() + 2;
        }
        setupMenu();
        dragCount = -1;
        if (contextMenu == null) {
            contextMenu = new ChatDialog();
            contextMenu.input.x = game.main.Game.B - 35 - ChatDialog.getInstance().input.d;
            contextMenu.layout();
            contextMenu.listener = game.main.Game.G;
        }
        if (GameState.d().P == null) {
            caption = Strings.dz;
            Connection.a().a("");
        }
        selectedIndex = cellSizes[tabIndex2];
        if (game.main.Game.f) {
            selectedIndex = -1;
        }
    }

    public final void updateInput() {
        if (game.main.Game.G.au && GameModule43.a == false) {
            boolean b;
            if (scrollBar != null && scrollBar.k) {
                if (scrollBar.c != null) {
                    if (!game.main.Game.j[12] && !GameModule73.a(scrollBar.c)) {
                        b = false;
                    } else {
                        b = true;
                    }
                    if (b) {
                        scrollBar.c.a();
                    }
                }

                if (scrollBar.d != null) {
                    if (!game.main.Game.j[13] && !GameModule73.a(scrollBar.d)) {
                        b = false;
                    } else {
                        b = true;
                    }
                    if (b) {
                        scrollBar.d.a();
                    }
                }

                if (BarMenu.f != null) {
                    if (game.main.Game.f) {
                        BarMenu.f.a();
                        scrollBar.n = BarMenu.f.n;
                    }

                    if (game.main.Game.j[2]) {
                        game.main.Game.j[2] = false;
                        scrollBar.n--;
                        if (scrollBar.n < 0) {
                            scrollBar.n = scrollBar.e - 1;
                        }
                        BarMenu.f.a(scrollBar.n * BarMenu.f.o);
                    }

                    if (game.main.Game.j[8]) {
                        game.main.Game.j[8] = false;
                        scrollBar.n++;
                        if (scrollBar.n > scrollBar.e - 1) {
                            scrollBar.n = 0;
                        }
                        BarMenu.f.a(scrollBar.n * BarMenu.f.o);
                    }

                    if (scrollBar.n != -1) {
                        scrollBar.o = scrollBar.n;
                    }

                    game.main.Game.h();
                    game.main.Game.g();
                }
            } else if (!inputLocked && active) {
                if (actionCommand.c()) {
                    actionCommand.a();
                } else {
                    if (game.main.Game.j[13]) {
                        if (mode2 != 4) {
                            closeMenu();
                            return;
                        }
                        openTabs();
                        lastScroll = 0;
                        pageIndex = 0;
                    }

                    if (game.main.Game.j[12] || game.main.Game.j[5]) {
                        if (mainPanel.c > 0) {
                            setMessageForType(mainPanel.c, mainPanel.l);
                        } else {
                            actionDelay = 2;
                        }
                    }

                    // A tap outside the panel closes it, unless a drag is in progress
                    if (equals(game.main.Game.G) && game.main.Game.H == null && game.main.Game.n
                            && !game.main.Game.b(anchor, 0, mode, cursorX2) && !dragging) {
                        closeMenu();
                    } else {
                        if (!isFocused && (animator == null || !animator.m)) {
                            if (!dragging) {
                                int temp2 = tabIndex2;

                                if (game.main.Game.j[6]) {
                                    tabIndex2++;
                                    if (tabIndex2 >= actionLabels.length) {
                                        tabIndex2 = 0;
                                    }
                                    selectedIndex = cellSizes[tabIndex2];
                                    rowCounts[mode2] = tabIndex2;
                                }

                                if (game.main.Game.j[4]) {
                                    tabIndex2--;
                                    if (tabIndex2 < 0) {
                                        tabIndex2 = actionLabels.length - 1;
                                    }
                                    selectedIndex = cellSizes[tabIndex2];
                                    rowCounts[mode2] = tabIndex2;
                                }

                                highlightIndex = -1;

                                for (int i = 0; i < actionLabels.length; i++) {
                                    if (game.main.Game.b(anchorIndex + columnWidth * i, 52, columnWidth - 1, 25)) {
                                        highlightIndex = i;

                                        if (game.main.Game.n) {
                                            tabIndex2 = i;
                                            rowCounts[mode2] = i;
                                            game.main.Game.n = false;
                                            selectedIndex = cellSizes[tabIndex2];

                                            if (temp2 == tabIndex2) {
                                                if (animSpeed == 0) {
                                                    scrollPos = 0;
                                                    int dir;
                                                    if (game.main.Game.f) {
                                                        dir = -1;
                                                    } else {
                                                        dir = 0;
                                                    }
                                                    selectedIndex = dir;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }

                                if (temp2 != tabIndex2) {
                                    SoundSystem.a();

                                    switch (mode2) {
                                        default:
                                            break;
                                        case 0:
                                            if (tabIndex2 == 0) {
                                                touchStartX = 0;
                                            }
                                            if (tabIndex2 == 1) {
                                                initItemList();
                                            }
                                            if (tabIndex2 == 2) {
                                                initRowList();
                                            }
                                            if (tabIndex2 == 3) {
                                                if (rows.length > 4) {
                                                    openMenu();
                                                } else  {
                                                    initStaticList();
                                                }
                                            }
                                            if (tabIndex2 == 4) {
                                                initStaticList();
                                            }
                                            break;
                                        case 1:
                                            setupSubList();
                                            break;
                                        case 13:
                                            if (tabIndex2 == 0) {
                                                if (equals(game.main.Game.G)) {
                                                    initItemList();
                                                } else if (equals(game.main.Game.H)) {
                                                    layoutList(false);
                                                }
                                            }
                                            if (tabIndex2 == 1) {
                                                layoutList(true);
                                            }
                                            if (tabIndex2 == 2) {
                                                layoutList(false);
                                            }
                                            break;
                                        case 25:
                                            initList();
                                            break;
                                        case 3:
                                            initSimpleList();
                                            break;
                                        case 17:
                                        case 26:
                                            break;
                                        case 2:
                                            if (tabIndex2 == 0) {
                                                initNameList();
                                            }
                                            if (tabIndex2 == 1) {
                                                initItemList();
                                            }
                                            break;
                                        case 12:
                                            if (tabIndex2 == 0) {
                                                setupJList();
                                            }
                                            if (tabIndex2 == 1) {
                                                initItemList();
                                            }
                                            break;
                                        case 21:
                                            if (tabIndex2 == 0) {
                                                initCombinedList();
                                            }
                                            if (tabIndex2 == 1) {
                                                initStringItems();
                                            }
                                            if (tabIndex2 == 2) {
                                                initItemList();
                                            }
                                            break;
                                    }
                                    selectedIndex = cellSizes[tabIndex2];
                                }
                            }
                        }

                        switch (mode2) {
                            case 11:
                                handleInput();
                                break;
                            case 14:
                                handleInput();
                                break;
                            case 15:
                                handleInput();
                                break;
                            case 23:
                            case 24:
                                handleInput();
                                break;
                            case 9:
                                handleInput();
                                break;
                            case 16:
                                handleInput();
                                break;
                            case 7:
                                handleInput();
                                break;
                            case 17:
                            case 25:
                                handleInput();
                                break;
                            case 18:
                                handleInput();
                                break;
                            case 3:
                            case 26:
                                handleInput();
                                break;
                            case 2:
                                handleInput();
                                break;
                            case 8:
                                handleInput();
                                break;
                            case 10:
                                handleInput();
                                break;
                            case 0:
                                if (tabIndex2 == 0) {
                                    int i1, i2, j2, i3, i4, j3;

                                    if (game.main.Game.k[2]) {
                                        touchStartX--;
                                        touchStartX -= 4;
                                    }

                                    if (game.main.Game.k[8]) {
                                        touchStartX++;
                                        touchStartX += 4;
                                    }

                                    if (touchStartX < 0) {
                                        touchStartX = 0;
                                    }
                                    i1 = rowCount * 12 - (panelHeight - 60);

                                    if (i1 < 0) {
                                        i1 = 0;
                                    }

                                    if (touchStartX > i1) {
                                        touchStartX = i1;
                                    }

                                    if (animator != null) {
                                        if (!game.main.Game.f) {
                                            animator.d = touchStartX;
                                        }
                                        animator.a();
                                    }

                                    j2 = panelX + panelWidth / 2 - 35;

                                    if (game.main.Game.B > 300) {
                                        i3 = 20;
                                    } else {
                                        i3 = 15;
                                    }
                                    i4 = panelY + panelHeight - i3 - 15;

                                    i2 = game.main.Game.p;
                                    j3 = game.main.Game.q;
                                    hoverIndex = -1;

                                    if (busyFlag) {
                                        InputOverlay.n();
                                        if (!InputOverlay.f() && i2 >= j2 && i2 <= j2 + 70 && j3 >= i4 && j3 <= i4 + 30
                                                && (animator == null || !animator.m)) {
                                            hoverIndex = 1;

                                            if (game.main.Game.n) {
                                                SoundSystem.a();
                                                actionDelay = 2;
                                                game.main.Game.m();
                                            }
                                        }
                                    }
                                    game.main.Game.g();

                                    return;
                                }

                                if (tabIndex2 == 1) {
                                    handleInput();
                                }
                                if (tabIndex2 == 2) {
                                    handleInput();
                                }
                                if (tabIndex2 == 3) {
                                    if (rows.length == 4) {
                                        handleInput();
                                    } else {
                                        handleInput();
                                        if (actionIds != null) {
                                            if (game.main.Game.j[4]) {
                                                entry = getSelectedQuest();
                                                dragCount--;
                                                if (selectedIndex == 0) {
                                                    if (dragCount < 0) {
                                                        dragCount = actionIds.length - 1;
                                                    }
                                                }
                                                if (selectedIndex > 1 && choosingRole && entry.k != null) {
                                                    if (dragCount < 0) {
                                                        dragCount = entry.k.length - 1;
                                                    }
                                                }
                                            } else if (game.main.Game.j[6]) {
                                                entry = getSelectedQuest();
                                                dragCount++;
                                                if (selectedIndex == 0) {
                                                    if (dragCount > this.actionIds.length - 1) {
                                                        dragCount = 0;
                                                    }
                                                }
                                                if (selectedIndex > 1 && choosingRole && entry.k != null) {
                                                    if (dragCount > entry.k.length - 1) {
                                                        dragCount = 0;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (tabIndex2 == 4) {
                                    handleInput();
                                }
                                break;
                            case 21:
                                if (tabIndex2 == 0) {
                                    handleInput();
                                }
                                if (tabIndex2 == 1) {
                                    handleInput();
                                }
                                if (tabIndex2 == 2) {
                                    handleInput();
                                }
                                break;
                            case 13:
                                if (tabIndex2 == 0) {
                                    if (equals(game.main.Game.G)) {
                                        handleInput();
                                    }
                                    if (equals(game.main.Game.H)) {
                                        handleInput();
                                    }
                                }
                                if (tabIndex2 == 1 || tabIndex2 == 2) {
                                    handleInput();
                                }
                                break;
                            case 12:
                                if (tabIndex2 == 0) {
                                    handleInput();
                                    combineState = -1;
                                    if (selectedIndex == combineItems.size()) {
                                        if (game.main.Game.m) {
                                            game.main.Game.m = false;
                                            combineState = 1;
                                        }
                                    }
                                }
                                if (tabIndex2 == 1) {
                                    handleInput();
                                }
                                break;
                            case 19:
                                handleInput();
                                break;
                            case 1:
                                handleInput();
                                break;
                            case 20:
                                handleInput();
                                break;
                            case 4:
                                if (game.main.Game.k[2]) {
                                    hoverBoxY -= 5;
                                    mapOffsetY = hoverBoxY - (panelY + panelHeight / 2);
                                    if (hoverBoxY < panelY) {
                                        hoverBoxY = panelY;
                                    }
                                }

                                if (game.main.Game.k[8]) {
                                    hoverBoxY += 5;
                                    mapOffsetY = hoverBoxY - (panelY + panelHeight / 2);
                                    if (hoverBoxY > panelY + 200) {
                                        hoverBoxY = panelY + 200;
                                    }
                                }

                                if (game.main.Game.k[4]) {
                                    hoverBoxX -= 5;
                                    mapOffsetX = hoverBoxX - panelWidth / 2;
                                    if (hoverBoxX < 16) {
                                        hoverBoxX = 16;
                                    }
                                }

                                if (game.main.Game.k[6]) {
                                    hoverBoxX += 5;
                                    mapOffsetX = hoverBoxX - panelWidth / 2;
                                    if (hoverBoxX > 250) {
                                        hoverBoxX = 250;
                                    }
                                }

                                if (game.main.Game.l) {
                                    dragging = true;

                                    if (!closeFlag) {
                                        cameraX = mapOffsetX;
                                        cameraY = mapOffsetY;
                                        closeFlag = true;
                                    }

                                    mapOffsetX = cameraX + (game.main.Game.t - game.main.Game.p);
                                    mapOffsetY = cameraY + (game.main.Game.u - game.main.Game.q);
                                }

                                if (game.main.Game.n) {
                                    closeFlag = false;
                                    game.main.Game.t = game.main.Game.p;
                                    game.main.Game.u = game.main.Game.q;
                                    touchOriginX = game.main.Game.t + mapOffsetX;
                                    focusIndex = game.main.Game.u + mapOffsetY;
                                }

                                if (game.main.Game.m) {
                                    dragging = false;
                                }
                                if (mapOffsetX < 0) {
                                    mapOffsetX = 0;
                                }
                                if (mapOffsetX > mapMaxX) {
                                    mapOffsetX = mapMaxX;
                                }
                                if (mapOffsetY < 0) {
                                    mapOffsetY = 0;
                                }
                                if (mapOffsetY > mapMaxY) {
                                    mapOffsetY = mapMaxY;
                                }
                                game.main.Game.g();
                                return;
                            case 5:
                            case 22:
                            default:
                                break;
                        }
                        game.main.Game.h();
                        game.main.Game.g();
                    }
                }
            }
        }
    }

    public final void setupSubList() {
        rowHeight = 24;
        if (tabIndex2 == actionLabels.length - 1 && game.main.Game.H == null) {
            if (menuMode == 2) {
                itemCount = GameState.d().aq[tabIndex2].length;
            } else {
                itemCount = GameState.d().am.length + GameState.d().ao.length;
            }
        } else {
            itemCount = GameState.d().aq[tabIndex2].length;
        }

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
            scrollPos = scrollY = maxScroll;
        }

        int i = 0;
        if (game.main.Game.f) {
            i = -1;
        }
        selectedIndex = i;
    }

    public final void setupScrollList() {
        itemCount = chatMessages.size() + 1;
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
            scrollPos = scrollY = maxScroll;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public static void clears() {
        shopTab = 0;
        halfScreenWidth = 0;
        isPaused = false;
        mapImage = null;
        blinkIcon = null;
        altItems = null;
        items = null;
        mainOptions = null;
        secondaryOptions = null;
        equipLabels = null;
        skillLabels = null;

        bgImage = null;
        diamondIcon = null;
        barImage = null;
        arrowImage = null;
        label = null;
        busyFlag = false;
        catalog = null;
        defaultMenu = null;
        labelTable = null;
        cellIdsA = null;
        cellXsA = null;
        cellYsA = null;
        cellIdsB = null;
        cellXsB = null;
        cellYsB = null;
        cellIdsC = null;
        cellXsC = null;
        cellYsC = null;
        cellIdGroups = null;
        cellXGroups = null;
        cellYGroups = null;
        normalColors = null;
        selectedColors = null;
        antayTexture = null;
        cardImage = null;
        rowLabels = null;
        lockImage = null;

        title = null;
        charLevel = 0;
        backgroundImage = null;
        overlayImage = null;
        tabLabels = null;
        hintLines = null;
    }
}
