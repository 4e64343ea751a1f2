package game;

import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener {
    public static int activeTab;
    private static Image bgImage;
    public static Image frameImage;
    public static String statusText;
    public static UiResource sharedLayout;
    private static int[] normalColors;
    private static int[] selectedColors;
    public static Image iconImage;
    public static String[] tabTitles;
    public static String[] tabHints;
    public String[][] itemRows;
    public int focusIndex;
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    public boolean active;
    private int columnWidth;
    private int lastScroll;
    private boolean confirmed;
    private String[][] actionLabels;
    public int selectedIndex;
    public String[] menuLabels;
    public byte mode;
    private int rowHeight;
    public int anchor;
    private boolean isFocused;
    private int holdFrames;
    private int lastTouchX;
    private boolean dragging;
    private boolean pressed;
    private int pressX;
    private int pressY;
    private boolean moved;
    private int scrollLimit;
    private int highlightIndex;
    private String[][] tabEntries;
    private int cooldown;
    public int contentHeight;
    private int repeatDelay;
    private boolean inputLocked;
    private boolean hasFocusItem;
    public int scrollY;
    public int pageIndex;
    public DetailView detailView;
    public UiResource combineLayout = new UiResource("vItemCombine");
    public String title;
    public PopupMenu contextMenu;
    public int mode2;
    public int tabIndex2;
    public int anchorIndex;
    public String[][] detailLines;
    public String[] options;

    private void drawItemList(Painter gfx) {
        gfx.setColor(0xff0000);
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        Equipment[] equips = GameState.getInstance().equipped;
        Equipment[] items = GameState.getInstance().bagItems;
        for (int i = 0; i < equips.length + items.length; i++) {
            boolean isEquip = i < equips.length;
            int ctItem = equips.length;
            int itemX = this.panelX + 36;
            int itemY = this.panelY + this.rowHeight * i;
            int itemW = this.panelWidth - 36;
            int itemH = this.rowHeight - 1;
            int imgX = this.panelX;
            int imgY = this.panelY + this.rowHeight * i;
            int imgH = this.rowHeight - 1;
            if (itemY - this.scrollY > this.panelY + this.panelHeight ||
                    itemY - this.scrollY < this.panelY - this.rowHeight) {
                continue;
            }
            Equipment info = null;
            if (isEquip) {
                info = equips[i];
            } else {
                info = items[i - ctItem];
            }
            int baseColor = i == this.selectedIndex ? 0xf9ff4a : (isEquip ? 0xe7dfd2 : 0xefece7);
            gfx.setColor(baseColor);
            gfx.fillRect(itemX, itemY, itemW, itemH);
            gfx.setColor(i == this.selectedIndex ? 0x919600 : (isEquip ? 0x987b55 : 0xb49f84));
            if (info != null) {
                if (info.hasFlag(34)) {
                    gfx.setColor(i == this.selectedIndex ? selectedColors[0] : normalColors[0]);
                } else if (info.hasFlag(35)) {
                    gfx.setColor(i == this.selectedIndex ? selectedColors[1] : normalColors[1]);
                } else if (info.hasFlag(36)) {
                    gfx.setColor(i == this.selectedIndex ? selectedColors[2] : normalColors[2]);
                }
            }
            gfx.fillRect(imgX, imgY, 34, imgH);
            if (info != null && info.marked && game.main.Game.mainScreen.mode2 == 12) {
                gfx.setColor(i == this.selectedIndex ? 0x6b6f0b : 0x5c482d);
                gfx.fillRect(imgX, imgY, 34, imgH);
            }
            if (info == null) {
                continue;
            }
            // attribute 0x48 is shown as a [+n] suffix after the name
            String enhText = "";
            if (info.attributes != null) {
                for (int k = 0; k < info.attributes.length; k++) {
                    if (info.attributes[k].type.id == 0x48) {
                        enhText = " [+" + info.attributes[k].value + "]";
                    }
                }
            }
            BitmapFont.highlight.drawString(gfx, "" + info.template.name + enhText, itemX + 5, itemY + 1, 0);
            if (info.attributes != null) {
                String attrText = "";
                if (info.attributes.length > 0 && info.attributes[0] != null && info.attributes[0].type.id != 0x66
                        && info.attributes[0].type.id != 0x6b) {
                    attrText = attrText + info.attributes[0].describe();
                }
                BitmapFont font = BitmapFont.plain;
                if (info.timeLeft < 0 && info.template.category != 5) {
                    font = BitmapFont.alert;
                }
                if (info.attributes.length > 1) {
                    for (int k = 1; k < 2; k++) {
                        if (info.attributes[k] != null && info.attributes[k].type.id != 0x66 &&
                                info.attributes[k].type.id != 0x6b) {
                            attrText = attrText + "," + info.attributes[k].describe();
                        }
                    }
                }
                font.drawString(gfx, attrText, itemX + 5, itemY + 11, 0);
            }
            Cache.drawIcon(gfx, info.template.iconId, imgX + 17, imgY + imgH / 2, 0, 3);
            if (info.count > 1) {
                BitmapFont.small.drawString(gfx, "x" + info.count,
                        imgX + 34, imgY + imgH - BitmapFont.small.getHeight(), 1);
            }
        }
        drawScrollbar(gfx);
    }

    private void drawStateBody(Painter gfx) {
        if (this.mode2 == 23 || this.mode2 == 24) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState23, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 20) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState20, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 22) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState22, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 19) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState19, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 18) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState18, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 13 && this.equals(game.main.Game.activeScreen)) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState13, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 12 && game.main.Game.activeScreen != null) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState12, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 11) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState11, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 16) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState16, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 15) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, this.title, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 2 && game.main.Game.activeScreen != null) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState2, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 9) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState9, this.panelX + this.panelWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 3) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState3, this.anchorIndex + this.columnWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 26) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState26, this.anchorIndex + this.columnWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 14) {
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            BitmapFont.header.drawString(gfx, Strings.titleState14, this.anchorIndex + this.columnWidth / 2, 59, 2);
            return;
        }
        if (this.mode2 == 4) {
            BitmapFont.header.drawString(gfx, Strings.titleState4,
                    this.anchorIndex + this.columnWidth / 2, 59, 2);
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            return;
        }
        if (this.mode2 == 7) {
            BitmapFont.header.drawString(gfx, Strings.titleState7,
                    this.anchorIndex + this.columnWidth / 2, 59, 2);
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            return;
        }
        if (this.mode2 == 17) {
            BitmapFont.header.drawString(gfx, Strings.titleState17,
                    this.anchorIndex + this.columnWidth / 2, 59, 2);
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            return;
        }
        if (this.mode2 == 8) {
            BitmapFont.header.drawString(gfx, Strings.titleState8,
                    this.anchorIndex + this.columnWidth / 2, 59, 2);
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            return;
        }

        if (this.mode2 == 10) {
            BitmapFont.header.drawString(gfx, Strings.titleState10,
                    this.anchorIndex + this.columnWidth / 2, 59, 2);
            gfx.setColor(0xce5e0c);
            gfx.drawRect(this.anchor + 1, 78, this.contentHeight - 2, 1);
            return;
        }
        if (this.tabIndex2 == 3 && this.detailLines.length != 4) {
            gfx.translate(-this.pageIndex, 0);
        }
        for (int i = 0; i < this.actionLabels.length; i++) {
            int btnColor = i == this.tabIndex2 ? 0x67d988 : 0xfff0b0;
            gfx.setColor(btnColor);
            ButtonRenderer.drawButton(
                    gfx, this.anchorIndex + this.columnWidth * i,
                    52, this.columnWidth - 1, 25, i == this.tabIndex2 ? 1 : 0, true);
            if (i == this.highlightIndex) {
                gfx.drawImage(Sprites.pointer, this.anchorIndex +
                        this.columnWidth * i + this.columnWidth / 2, 62, 3);
            }
            BitmapFont btnFont = i == this.tabIndex2 ? BitmapFont.highlight : BitmapFont.normal;
            if (!this.actionLabels[i][1].equals("")) {
                btnFont.drawString(gfx, this.actionLabels[i][0],
                        this.anchorIndex +
                                this.columnWidth * i +
                                this.columnWidth / 2, 53, 2);
                btnFont.drawString(gfx, this.actionLabels[i][1],
                        this.anchorIndex +
                                this.columnWidth * i +
                                this.columnWidth / 2, 64, 2);
            } else {
                btnFont.drawString(gfx, this.actionLabels[i][0],
                        this.anchorIndex +
                                this.columnWidth * i +
                                this.columnWidth / 2, 59, 2);
            }
            // blinking pointer under the fourth button while the hint is shown
            if (this.mode2 == 0 &&
                    this.actionLabels.length == 5 &&
                    GameScene.hintVisible &&
                    game.main.Game.frameCount % 4 == 0) {
                gfx.drawImage(Sprites.pointer, this.anchorIndex +
                        this.columnWidth * 3 +
                        this.columnWidth / 2, 77, 33);
            }
        }
        gfx.setColor(0xce5e0c);
        gfx.drawRect(1, 78, this.contentHeight - 2, 1);
    }

    private static void drawVersionInfo(Painter gfx) {
        BitmapFont.large.drawShadowed(gfx,
                "" + Strings.versionLabel +
                        " 1.9.8", 60, 4, 0, BitmapFont.header);
        BitmapFont.small.drawShadowed(gfx,
                "" + Strings.playerLabel + ": " +
                        GameState.getInstance().playerName,
                60, 16, 0, BitmapFont.normal);
        BitmapFont.small.drawShadowed(gfx,
                "" + Strings.serverLabel + " " +
                        ServerList.names[ServerList.selected] + ":",
                60, 27, 0, BitmapFont.normal);
        BitmapFont.small.drawShadowed(gfx,
                game.main.Game.account.profile.getName().equals("") ?
                        Strings.noNameText :
                        game.main.Game.account.profile.getName(),
                60, 39, 0, BitmapFont.normal);
    }

    public final void resetForScreen() {
        if (this.cooldown > 0) {
            this.inputLocked = false;
            return;
        }
        if (this.isListMode()) {
            GameState.getInstance().refreshItems();
        }
        if (this.contextMenu != null && this.mode2 == 13 &&
                this.contextMenu.closed) {
            this.contextMenu = null;
        }
        if (this.mode2 == 13 && !this.confirmed) {
            NetClient.getInstance().sendAction((byte) 3,
                    -1, (byte) -1, -1);
        }
        Overlay.clear();
        GameScene.needsRepaint = true;
        MenuState.selection = -1;
        bgImage = null;
        System.gc();
        this.isFocused = false;
        this.inputLocked = true;
        Dialog.dismiss();
        game.main.Game.activeScreen = null;
        game.main.Game.releaseKeys();
        game.main.Game.resetPointer();
        this.lastTouchX = 0;
        this.holdFrames = 0;
        this.dragging = false;
        this.active = false;
        if ((GameState.getInstance().pendingCount > 0 && GameState.getInstance().mapId != 14 &&
                GameState.getInstance().mapId != 5) ||
                !GameState.getInstance().promptEnabled) {
            return;
        }
        ActionCommand cmd = new ActionCommand(
                Strings.promptTexts[0],
                11038,
                GameScene.getInstance());
        GameScene.getInstance().pendingCommand = cmd;
        GameState.getInstance().pendingCount = 0;
    }

    public final void closeMenu() {
        if (this.cooldown > 0) {
            this.inputLocked = false;
            return;
        }
        if (this.isListMode()) {
            GameState.getInstance().refreshItems();
        }
        if (this.contextMenu != null && this.mode2 == 13 &&
                this.contextMenu.closed) {
            this.contextMenu = null;
        }
        if (this.mode2 == 13 && !this.confirmed) {
            NetClient.getInstance().sendAction((byte) 3,
                    -1, (byte) -1, -1);
        }
        if (this.mode2 == 15) {
            NetClient.getInstance().cancel(-1);
        }
        Overlay.clear();
        GameScene.needsRepaint = true;
        MenuState.selection = -1;
        bgImage = null;
        System.gc();
        this.isFocused = false;
        if (this.mode2 == 4) {
            this.openTabs();
            this.lastScroll = 0;
            this.pageIndex = 0;
        } else if (this.mode2 == 24) {
            this.initLayout();
        } else if (this.mode2 == 23) {
            this.openTabs();
        } else if (this.mode2 == 3 ||
                this.mode2 == 14) {
            if (this.hasFocusItem) {
                this.inputLocked = true;
            } else {
                this.openTabs();
                this.lastScroll = 0;
                this.pageIndex = 0;
            }
        } else if (this.mode2 == 18 ||
                this.mode2 == 19 ||
                this.mode2 == 20 ||
                this.mode2 == 21) {
            this.openTabs();
            this.lastScroll = 0;
            this.pageIndex = 0;
        } else if (this.mode2 == 8 ||
                this.mode2 == 11 ||
                this.mode2 == 16) {
            this.initCommands();
            this.lastScroll = 0;
            this.pageIndex = 0;
        } else {
            this.inputLocked = true;
        }
        Dialog.dismiss();
        game.main.Game.activeScreen = null;
        game.main.Game.releaseKeys();
        game.main.Game.resetPointer();
        this.lastTouchX = 0;
        this.holdFrames = 0;
        this.dragging = false;
        if ((GameState.getInstance().pendingCount > 0 && GameState.getInstance().mapId != 14 &&
                GameState.getInstance().mapId != 5) ||
                !GameState.getInstance().promptEnabled) {
            return;
        }
        ActionCommand cmd = new ActionCommand(
                Strings.promptTexts[0],
                11038,
                GameScene.getInstance());
        GameScene.getInstance().pendingCommand = cmd;
        GameState.getInstance().pendingCount = 0;
    }
}
