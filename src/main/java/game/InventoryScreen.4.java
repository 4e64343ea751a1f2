package game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import game.main.Game;

public final class InventoryScreen implements Drawable, ActionListener {
    private boolean active2;

    private Equipment selectedItem2;
    private int hoverIndex2;
    private int[] hoverStats;
    public ChatDialog contextMenu;
    private GameState chatTarget;
    public boolean isLoaded;
    private boolean confirmed;
    private int rowHeight;
    public int anchor;
    private int combineState;
    public int tabIndex2;
    public boolean confirmed2;
    public boolean choosingRole;
    public boolean allowAll;
    public String caption;
    private int cooldown;
    public boolean active;
    private int money;
    public Dialog2 detailInfo;
    public ItemCatalog equipItems;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public int itemCount;
    public int pageIndex;
    public int scrollY;
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    private int menuPage;
    private boolean busy;
    public int selectedIndex;
    public byte tabIndex;
    public boolean hasActions;
    public String title;
    public int mode;
    public ItemCatalog centerPanel;
    public ItemCatalog entryList;
    public String[] descriptionLines;
    public int pageIndex2;
    public static ItemCatalog catalog;
    public static Image bgImage;
    private static int[] selectedColors;
    private static int[] normalColors;
    public String[][] rows;
    public BarMenu scrollBar;
    private int cycleColor;
    public static short levelCap;
    public static String[] hintLines;
    public static String infoText;

private void drawItems(GameGraphics g, boolean useCenterPanel) {
    g.setColor(0xff0000);
    g.setClip(panelX, panelY, panelWidth, panelHeight);

    g.translate(0, -scrollY);
    int count = itemCount;
    Vector entryList = useCenterPanel ? centerPanel : equipItems;

    // The last three rows hold the controls and the money line; the rows above list the items.
    for (int i = 0; i < count; ++i) {
        int textX = panelX + 36;
        int rowY = i * rowHeight + panelY;
        int textWidth = panelWidth - 36;
        int rowH = rowHeight - 1;
        int iconX = panelX;
        int iconY = i * rowHeight + panelY;
        int iconH = rowHeight - 1;
        if (rowY - scrollY <= panelY + panelHeight && rowY - scrollY >= panelY - rowHeight) {
            if (i == count - 1) {
                if (useCenterPanel) {
                    g.setColor(0xe7dfd2);
                    g.fillRect(iconX, rowY, panelWidth, rowH);
                    if (!busy) {
                        if (!isLoaded) {
                            GameFont.titleFont
                                    .drawString(
                                            g,
                                            new StringBuffer(String.valueOf(
                                                    Strings.lastRowLabel)).append(Strings.idleSuffix).toString(),
                                            panelWidth / 2 + panelX,
                                            rowH / 2 + rowY - 4, 2);
                        } else {
                            GameFont.titleFont
                                    .drawString(
                                            g,
                                            new StringBuffer(String.valueOf(
                                                    Strings.lastRowLabel)).append(Strings.readySuffix).toString(),
                                            panelWidth / 2 + panelX,
                                            rowH / 2 + rowY - 4, 2);
                        }
                    } else if (isLoaded) {
                        g.setColor(0xe7dfd2);
                        g.fillRect(iconX, rowY, panelWidth, rowH);
                        g.drawImage(i == selectedIndex ? UiImages.buttonSelected : UiImages.button,
                                panelX + panelWidth - 5, rowY + 2,
                                ColorSet.rightAnchor);
                        ((i == selectedIndex) ? GameFont.selectedFont : GameFont.normalFont).drawString(g,
                                Strings.lastRowButton, panelX + panelWidth - 22, rowY + 7, 2);
                        GameFont.titleFont
                                .drawString(
                                        g,
                                        new StringBuffer(String.valueOf(
                                                Strings.lastRowLabel)).append(Strings.readySuffix).toString(),
                                        panelX + 5, rowH / 2
                                + rowY - 4, 0);
                    } else {
                        GameFont.titleFont
                                .drawString(
                                        g,
                                        new StringBuffer(String.valueOf(
                                                Strings.lastRowLabel)).append(Strings.idleSuffix).toString(),
                                        panelWidth / 2 + panelX,
                                        rowH / 2 + rowY - 4, 2);
                    }
                }
            } else if (i == count - 2) {
                if (useCenterPanel) {
                    g.setColor(0xe7dfd2);
                    g.fillRect(iconX, rowY, panelWidth, rowH);
                    if (!confirmed) {
                        if (!busy) {
                            Image buttonImage = i == selectedIndex ? UiImages.buttonSelected : UiImages.button;
                            g.drawImage(buttonImage, panelX + panelWidth - 5,
                                    rowY + 2, ColorSet.rightAnchor);
                            (i == selectedIndex ? GameFont.selectedFont : GameFont.normalFont).drawString(g,
                                    Strings.secondRowButton, panelX + panelWidth - 22, rowY + 7, 2);
                            GameFont.titleFont.drawString(g, new StringBuffer(String.valueOf(Strings.secondRowLabel))
                                    .append(Strings.idleSuffix).toString(), panelX + 5, rowH / 2
                                    + rowY - 4, 0);
                        } else {
                            Image buttonImage = i == selectedIndex ? UiImages.buttonSelected : UiImages.button;
                            g.drawImage(buttonImage, panelX + panelWidth - 5,
                                    rowY + 2, ColorSet.rightAnchor);
                            (i == selectedIndex ? GameFont.selectedFont : GameFont.normalFont).drawString(g,
                                    Strings.busyButton, panelX + panelWidth - 22, rowY + 7, 2);
                            GameFont.titleFont.drawString(g, new StringBuffer(String.valueOf(Strings.secondRowLabel))
                                    .append(Strings.readySuffix).toString(), panelX + 5, rowH / 2
                                    + rowY - 4, 0);
                        }
                    }
                } else if (!isLoaded) {
                    GameFont.normalFont.drawString(g, Strings.idleText, panelWidth / 2 + panelX, rowH / 2
                            + rowY - 4, 2);
                } else {
                    GameFont.normalFont.drawString(g, Strings.readyText, panelWidth / 2 + panelX,
                            rowH / 2 + rowY - 4, 2);
                }
            } else if (i == count - 3) {
                g.setColor(busy ? 0xd1c9bb : (i == selectedIndex) ? 0xf9ff4a : 0xe7dfd2);
                g.fillRect(textX, rowY, textWidth, rowH);
                g.setColor(busy ? 0xd1c9bb : (i == selectedIndex) ? 0x6f6455 : 0x987b55);
                g.fillRect(iconX, iconY, 34, iconH);
                g.drawImage(bgImage, iconX + 17, iconH / 2 + iconY, 3);
                GameFont.nameFont.drawString(
                        g,
                        new StringBuffer(String.valueOf(
                                TextFormat.formatNumber((long) (useCenterPanel ? money
                                        : pageIndex2)))).append(" ").append(Strings.currencyUnit)
                                .toString(), textX + 5, rowY + 11, 0);
                GameFont.captionFont.drawString(g, Strings.moneyCaption, textX + 5, rowY, 0);
            } else if (entryList.size() == 0) {
                return;
            } else {
                g.setColor(busy ? 0xd1c9bb : (i == selectedIndex) ? 0xf9ff4a : 0xe7dfd2);
                g.fillRect(textX, rowY, textWidth, rowH);
                g.setColor(busy ? 0xd1c9bb : (i == selectedIndex) ? 0x919600 : 0x987b55);
                Equipment equipment = (Equipment) entryList.elementAt(i);
                if (equipment != null) {
                    if (equipment.hasFlag(34)) {
                        g.setColor(i == selectedIndex ? selectedColors[0]
                                : normalColors[0]);
                    } else if (equipment.hasFlag(35)) {
                        g.setColor(i == selectedIndex ? selectedColors[1]
                                : normalColors[1]);
                    } else if (equipment.hasFlag(36)) {
                        g.setColor(i == selectedIndex ? selectedColors[2]
                                : normalColors[2]);
                    }
                }

                g.fillRect(iconX, iconY, 34, iconH);
                if (equipment != null) {
                    String suffix = "";
                    if (equipment.attributes != null) {
                        for (int i2 = 0; i2 < equipment.attributes.length; ++i2) {
                            if (equipment.attributes[i2].type.id == 72) {
                                suffix = new StringBuffer(" [+")
                                        .append(equipment.attributes[i2].value).append("]")
                                        .toString();
                            }
                        }
                    }

                    GameFont.nameFont.drawString(g,
                            new StringBuffer(String.valueOf(equipment.definition.name))
                                    .append(suffix).toString(), textX + 5, rowY + 1, 0);
                    if (equipment.attributes != null) {
                        String info = "";
                        if (equipment.attributes.length > 0
                                && equipment.attributes[0] != null) {
                            info = new StringBuffer(String.valueOf(info)).append(
                                    equipment.attributes[0].describe()).toString();
                        }

                        GameFont lineFont = (equipment.remaining >= 0 || equipment.definition.category == 5)
                                ? GameFont.infoFont
                                : GameFont.warningFont;
                        if (equipment.attributes.length > 1) {
                            for (int i3 = 1; i3 < equipment.attributes.length; ++i3) {
                                if (equipment.attributes[i3] != null
                                        && equipment.attributes[i3].type.id != 102
                                        && equipment.attributes[i3].type.id != 107) {
                                    info = new StringBuffer(String.valueOf(info))
                                            .append(",")
                                            .append(equipment.attributes[i3].describe())
                                            .toString();
                                }
                            }
                        }

                        lineFont.drawString(g, info, textX + 5, rowY + 11, 0);
                    }

                    Cache.drawIcon(g, equipment.definition.iconId,
                            iconX + 17 - ((equipment.count > 1) ? 8 : 0),
                            iconY + iconH / 2, 0, 3);
                    if (equipment.count > 1) {
                        GameFont.countFont.drawString(g,
                                new StringBuffer("x").append(equipment.count).toString(),
                                iconX + 34 - 15, iconY + 6, 0);
                    }
                }
            }
        }
    }
    drawListOverlay(g);
}

private void buildDescription(ItemType def, BuyOption buyOption, BuyOption compareOption) {
    String desc = new StringBuffer("|0|").append(def.name).toString();

    for (int i = 0; i < def.lines.length; ++i) {
        desc = new StringBuffer(String.valueOf(desc)).append("\n|4|")
                .append(def.lines[i]).toString();
    }

    desc = new StringBuffer(String.valueOf(desc)).append("\n--").toString();

    if (buyOption != null) {
        desc = new StringBuffer(String.valueOf(desc))
                .append("\n|2|").append(Strings.levelLabel).append(": ")
                .append(buyOption.level).toString();
        desc = new StringBuffer(String.valueOf(desc))
                .append("\n|5|")
                .append(TextFormat.replace(def.valueFormat, "#",
                        String.valueOf(buyOption.value))).toString();
        desc = new StringBuffer(String.valueOf(desc)).append("\n|5|").append(
                Strings.valueLabel).append(buyOption.bonus).toString();
        desc = new StringBuffer(String.valueOf(desc))
                .append((def.valueType == 1) ? "%" : "").toString();
        desc = new StringBuffer(String.valueOf(desc))
                .append("\n|5|").append(Strings.durationLabel).append(": ")
                .append(buyOption.duration).append(Strings.durationUnit).toString();
        desc = new StringBuffer(String.valueOf(desc)).append("\n--").toString();
        if (buyOption.level == def.maxLevel) {
            desc = new StringBuffer(String.valueOf(desc))
                    .append("\n|0|").append(Strings.maxLevelText).toString();
        } else {
            desc = new StringBuffer(String.valueOf(desc)).append("\n|1|")
                    .append(Strings.nextLevelPrefix)
                    .append(TextUtil.toText(compareOption.cost))
                    .append(" ").append(Strings.nextLevelSuffix)
                    .toString();
            desc = new StringBuffer(String.valueOf(desc)).append("\n|4|")
                    .append(TextFormat.replace(def.valueFormat, "#",
                            String.valueOf(compareOption.value)))
                    .toString();
        }
    } else {
        desc = new StringBuffer(String.valueOf(desc))
                .append("\n|2|").append(Strings.notLearnedText).toString();
        desc = new StringBuffer(String.valueOf(desc)).append("\n|1|")
                .append(Strings.firstLevelPrefix)
                .append(TextUtil.toText(compareOption.cost))
                .append(" ").append(Strings.nextLevelSuffix)
                .toString();
        desc = new StringBuffer(String.valueOf(desc)).append("\n|4|")
                .append(TextFormat.replace(def.valueFormat, "#",
                        String.valueOf(compareOption.value)))
                .toString();
        desc = new StringBuffer(String.valueOf(desc)).append("\n|4|").append(
                Strings.valueLabel).append(compareOption.bonus).toString();
        desc = new StringBuffer(String.valueOf(desc))
                .append((def.valueType == 1) ? "%" : "").toString();
        desc = new StringBuffer(String.valueOf(desc))
                .append("\n|4|").append(Strings.durationLabel).append(": ")
                .append(compareOption.duration).append(Strings.durationUnit).toString();
    }

    selectedItem2 = null;
    hoverStats = null;
    chatTarget = null;
    detailInfo = new Dialog2();
    this.layoutPopup(detailInfo, desc);
    hoverIndex2 = 0;
}

private void showOptionInfo() {
    if (selectedIndex >= -1) {
        if (active2) {
            Connection.getInstance().sendRowRequest(title, (byte) selectedIndex);
        } else {
            ItemCatalog menu = new ItemCatalog("");
            menu.addElement(new ActionCommand(Strings.optionLabels[0], this, 9999,
                    (Row) entryList.elementAt(selectedIndex)));
            Game.popupMenu.show(menu, anchor, (selectedIndex + 1) * rowHeight - scrollY + panelY);
            Row row = (Row) entryList.elementAt(this.selectedIndex);
            String text = new StringBuffer(
                    String.valueOf(
                            String.valueOf(String.valueOf(
                                    new StringBuffer("|0|1|").append(
                                            row.name).toString()).concat(
                                    "\n|1|Top ").concat(String.valueOf(row.rank)))
                                    .concat("\n|1|").concat(String.valueOf(row.detail)))
                            .concat("\n|2|").concat(String.valueOf(row.note))).toString();
            detailInfo = new Dialog2();
            layoutPopup(detailInfo, text);
            hoverStats = new int[]{row.primaryStat, row.secondaryStat, row.tertiaryStat};
            selectedItem2 = null;
            chatTarget = null;
        }
    }
}

private void onSelect() {
    if (tabIndex2 == 0 && equals(Game.playerScreen)) {
        showItemMenu();
    } else {
        if (tabIndex2 == 0 && equals(Game.partnerScreen) || tabIndex2 == 2) {
            if (equals(Game.partnerScreen)) {
                selectedItem2 = (Equipment) Game.partnerScreen.equipItems.elementAt(selectedIndex);
            } else {
                selectedItem2 = (Equipment) Game.playerScreen.equipItems.elementAt(selectedIndex);
            }

            ItemCatalog menu = new ItemCatalog("");
            menu.addElement(new ActionCommand(Strings.chooseLabel, this, 8000,
                    selectedItem2));
            if (selectedItem2 != null) {
                Game.popupMenu.show(menu, anchor, (selectedIndex + 1) * rowHeight - scrollY + panelY);
                showItemInfo(selectedItem2);
            } else {
                detailInfo = null;
            }
        }

        if (tabIndex2 == 1) {
            if (selectedIndex == itemCount - 3) {
                if (busy) {
                    return;
                }

                if (contextMenu == null) {
                    contextMenu = new ChatDialog();
                    contextMenu.input.y = Game.screenHeight
                            - 19 - 16 - ChatDialog.getInstance().input.height;
                    contextMenu.layout();
                    contextMenu.listener = Game.playerScreen;
                }

                contextMenu.prefix = Strings.amountTitle;
                contextMenu.input.label = Strings.amountLabel;
                contextMenu.prompt = "";
                contextMenu.active = true;
                contextMenu.input.setMode(1);
                contextMenu.input.setMaxLength(9);
                if (Game.touchMode) {
                    contextMenu.input.open();
                }
            } else if (selectedIndex == itemCount - 2) {
                if (!confirmed) {
                    busy = !busy;
                    if (busy) {
                        Connection.getInstance().sendAction((byte) 5, -1, (byte) -1, -1);
                    } else {
                        closeMenu();
                        WaitScreen.show();
                        Connection.getInstance().sendAction((byte) 3, -1, (byte) -1, -1);
                    }
                } else {
                    confirmed = false;
                }
            } else if (selectedIndex == itemCount - 1) {
                if (busy && !confirmed && isLoaded) {
                    Game.showConfirm(Strings.confirmMessage, new ActionCommand(
                            Strings.yesLabel, this, 7002, null), new ActionCommand(
                            Strings.noLabel, this, 4005, null));
                }
            } else {
                if (busy) {
                    return;
                }

                selectedItem2 = (Equipment) Game.playerScreen.centerPanel.elementAt(selectedIndex);
                ItemCatalog menu = new ItemCatalog("");
                menu.addElement(new ActionCommand(Strings.chooseLabel, this, 8000,
                        selectedItem2));
                if (selectedItem2 != null) {
                    Game.popupMenu.show(menu, anchor, (selectedIndex + 1) * rowHeight - scrollY + panelY);
                    showItemInfo(selectedItem2);
                } else {
                    detailInfo = null;
                }
            }
        }

        if (Game.touchMode) {
            selectedIndex = -1;
        }
    }
}

private void onActivate() {
    int resetIndex;
    if (tabIndex2 == 0) {
        if (selectedIndex == -1 || combineItems.size() == 0) {
            return;
        }

        if (selectedIndex == combineItems.size()) {
            combineState = -1;
            resetIndex = !Game.touchMode ? 0 : -1;
            selectedIndex = resetIndex;
            WaitScreen.show();
            Connection.getInstance().sendCombine(combineItems);
            return;
        }

        if (selectedIndex <= combineItems.size() - 1) {
            selectedItem2 = (Equipment) Game.playerScreen.combineItems
                    .elementAt(selectedIndex);
            ItemCatalog menu = new ItemCatalog("");
            menu.addElement(new ActionCommand(Strings.removeLabel, this, 6001,
                    selectedItem2));
            if (selectedItem2 != null) {
                Game.popupMenu.show(menu, anchor, (selectedIndex + 1) * rowHeight - scrollY + panelY);
                showItemInfo(selectedItem2);
            } else {
                detailInfo = null;
            }
        }
    }

    if (tabIndex2 == 1) {
        showItemMenu();
    }
}

private void showItemMenu() {
    if (GameState.getInstance().status == 14) {
        Game.showMessage(Strings.unavailableMessage);
    } else if (selectedIndex != -1) {
        selectedItem2 = null;
        ItemCatalog menu = new ItemCatalog("");
        Equipment[] wearing = GameState.getInstance().equipped;
        int inEquipped = selectedIndex < wearing.length ? 1 : 0;
        if (inEquipped == 0) {
            byte bagSlot = (byte) (selectedIndex - wearing.length);
            Equipment bagItem = GameState.getInstance().bag[bagSlot];
            if (bagItem != null) {
                selectedItem2 = bagItem;
                if (Game.playerScreen.mode == 12) {
                    menu.addElement(new ActionCommand(
                            Strings.sellLabel, this, 6000,
                            selectedItem2));
                } else if (Game.playerScreen.mode == 13) {
                    menu.addElement(new ActionCommand(Strings.discardLabel,
                            this, 7000, selectedItem2));
                } else if (bagItem.isUsable()) {
                    menu.addElement(new ActionCommand(
                            Strings.useLabel, this, 2000,
                            selectedItem2));
                    if (GameState.getInstance().extendedMenu) {
                        menu.addElement(new ActionCommand(
                                Strings.extraUseLabel, this, 2005,
                                selectedItem2));
                    }
                } else {
                    menu.addElement(new ActionCommand(
                            Strings.useLabel, this, 2001,
                            selectedItem2));
                }
            }
        } else {
            Equipment wornItem = GameState.getInstance().equipped[selectedIndex];
            if (wornItem != null) {
                selectedItem2 = wornItem;
                menu.addElement(new ActionCommand(Strings.removeLabel, this,
                        2002, selectedItem2));
            }
        }

        if (selectedItem2 != null) {
            GameState.getInstance().select(selectedItem2.w,
                    selectedItem2.x, selectedItem2.y,
                    selectedItem2.z);
            if (Game.playerScreen.mode != 12
                    && Game.playerScreen.mode != 13) {
                if (menuPage == 0) {
                    menu.addElement(new ActionCommand(Strings.dropLabel,
                            this, 2003, selectedItem2));
                }

                if (menuPage == 1) {
                    menu.addElement(new ActionCommand(Strings.takeBackLabel,
                            this, 3002, selectedItem2));
                }
            }

            Game.popupMenu.show(menu, anchor, (selectedIndex + 1) * rowHeight - scrollY + panelY);
            showItemInfo(selectedItem2);
        } else {
            detailInfo = null;
        }
    }
}

private void exitMenu() {
    closeMenu();
    if (TaskList.entries == null || TaskList.entries.size() == 0) {
        Connection.getInstance().requestList(0, -1);
    }

    TaskList.getInstance().open();
}

private void runSelectedAction() {
    if (selectedIndex >= 0) {
        if (!GameState.getInstance().extendedMenu) {
            switch (selectedIndex) {
                case 0: {
                    this.exitMenu();
                    break;
                }
                case 1: {
                    this.closeMenu();
                    Connection.getInstance().sendCommand(54);
                    break;
                }
                case 2: {
                    this.initLayout();
                    break;
                }
                case 3: {
                    Connection.getInstance().requestPage((byte) 0, (byte) -1);
                    WaitScreen.show();
                    break;
                }
                case 4: {
                    if (GameState.getInstance().status == 14) {
                        Game.showMessage(Strings.unavailableMessage);
                        break;
                    }

                    Connection.getInstance().requestInfo();
                    break;
                }
                case 5: {
                    Game.hidePopup();
                    if (GameState.getInstance().getLevel() < 5) {
                        Game.showMessage(Strings.levelTooLowMessage);
                        break;
                    }

                    if (this.contextMenu == null) {
                        this.contextMenu = new ChatDialog();
                        this.contextMenu.input.y = Game.screenHeight - 19 - 16
                                - ChatDialog.getInstance().input.height;
                        this.contextMenu.layout();
                        this.contextMenu.listener = Game.playerScreen;
                    }

                    this.contextMenu.prefix = Strings.inputTitle;
                    this.contextMenu.input.label = Strings.inputLabel;
                    this.contextMenu.prompt = "";
                    this.contextMenu.active = true;
                    this.contextMenu.input.setMode(0);
                    if (Game.touchMode) {
                        this.contextMenu.input.open();
                    }

                    break;
                }
                case 6: {
                    this.initCommands();
                    break;
                }
                case 7: {
                    this.initOptions();
                    break;
                }
                case 8: {
                    Config.save();
                    AppLifecycle.exit();
                    break;
                }
                case 9: {
                    if (Game.settings.enabled) {
                        Portal.init();
                        Portal.open();
                    }
                    break;
                }
            }
        } else {
            switch (this.selectedIndex) {
                case 0: {
                    this.exitMenu();
                    break;
                }
                case 1: {
                    this.closeMenu();
                    Connection.getInstance().sendCommand(54);
                    break;
                }
                case 2: {
                    this.initLayout();
                    break;
                }
                case 3: {
                    WaitScreen.show();
                    TravelPoint.open();
                    this.cooldown = 20;
                    break;
                }
                case 4: {
                    Connection.getInstance().requestPage((byte) 0, (byte) -1);
                    WaitScreen.show();
                    break;
                }
                case 5: {
                    if (GameState.getInstance().status == 14) {
                        Game.showMessage(Strings.unavailableMessage);
                        break;
                    }

                    Connection.getInstance().requestInfo();
                    break;
                }
                case 6: {
                    Game.hidePopup();
                    if (GameState.getInstance().getLevel() < 5) {
                        Game.showMessage(Strings.levelTooLowMessage);
                        break;
                    }

                    if (this.contextMenu == null) {
                        this.contextMenu = new ChatDialog();
                        this.contextMenu.input.y = Game.screenHeight - 19 - 16
                                - ChatDialog.getInstance().input.height;
                        this.contextMenu.layout();
                        this.contextMenu.listener = Game.playerScreen;
                    }

                    this.contextMenu.prefix = Strings.inputTitle;
                    this.contextMenu.input.label = Strings.inputLabel;
                    this.contextMenu.prompt = "";
                    this.contextMenu.active = true;
                    this.contextMenu.input.setMode(0);
                    if (Game.touchMode) {
                        this.contextMenu.input.open();
                    }

                    break;
                }
                case 7: {
                    this.initCommands();
                    break;
                }
                case 8: {
                    this.initOptions();
                    break;
                }
                case 9: {
                    Config.save();
                    AppLifecycle.exit();
                    break;
                }
                case 10: {
                    if (Game.settings.enabled) {
                        Portal.init();
                        Portal.open();
                    }
                    break;
                }
            }
        }
    }
}

}
