package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

// Menu screen that draws the item, entry, task and reward list panels.
public final class InventoryScreen implements ActionListener, Drawable {

    private static int[] qualityColors;

    private static int[] selectedQualityColors;

    public static String label2;

    public static Image panelImage;

    public static Image overlayImage;

    public int itemCount;

    public QuestEntry[] subMenus;

    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");

    public ItemCatalog taskList;

    public ItemCatalog secondaryTaskList;

    public ItemCatalog deckItems;

    public ItemCatalog entryListB;

    public ItemCatalog actionList;

    public ItemCatalog buyList;

    public int panelX;

    public int panelY;

    public int panelWidth;

    public int panelHeight;

    public boolean active;

    private int columnWidth;

    public int selectedIndex;

    public boolean confirmed2;

    public boolean choosingRole;

    public boolean allowAll;

    public String caption;

    public String[] messageLines;

    private int rowHeight;

    private int dragCount;

    private int combineState;

    private String[][] buttonLabels;

    private String caption2;

    private int contentHeight;

    public int scrollY;

    public int pageIndex;

    public BarMenu scrollBar;

    public String message;

    public int mode;

    public int tick;

    public int counter;

    public String[][] textTable;

    public String[] textLines;

    private void paintItems2(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        gfx.setColor(0);
        for (int index = 0; index < itemCount; index++) {
            int rowX = this.panelX + 26;
            int rowY = this.panelY + (this.rowHeight * index);
            int rowWidth = this.panelWidth - 26;
            int rowHeight = this.rowHeight - 1;
            int iconBgX = this.panelX;
            int iconBgY = this.panelY + (this.rowHeight * index);
            int iconBgHeight = this.rowHeight - 1;
            if (rowY - this.scrollY <= this.panelY + this.panelHeight && rowY - this.scrollY >= this.panelY - this.rowHeight) {
                gfx.setColor(index == this.selectedIndex ? 16383818 : 15196114);
                gfx.fillRect(rowX, rowY, rowWidth, rowHeight);
                gfx.setColor(index == this.selectedIndex ? 9541120 : 9993045);
                gfx.fillRect(iconBgX, iconBgY, 24, iconBgHeight);
                Equipment eq = (Equipment) this.buyList.elementAt(index);
                if (eq != null) {
                    Font.titleFont.drawString(gfx, eq.template.name, rowX + 5, rowY + 1, 0);
                    String attrsStr = "";
                    if (eq.attributes != null && eq.attributes.length > 0) {
                        if (eq.attributes[0] != null && eq.attributes[0].kind.id != 102 && eq.attributes[0].kind.id != 107) {
                            attrsStr = String.valueOf(attrsStr) + eq.attributes[0].getText();
                        }
                        Font.detailFont.drawString(gfx, attrsStr, rowX + 5, rowY + 11, 0);
                        Cache.drawIcon(gfx, eq.template.iconId, (iconBgX + 12) - (eq.count > 1 ? 8 : 0), iconBgY + (iconBgHeight / 2), 0, 3);
                    }
                }
            }
        }
        drawScrollbar(gfx);
    }

    private void paintActions(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        gfx.setColor(0);
        if (this.itemCount == 0) {
            Font.titleFont.drawString(gfx, Strings.emptyActionsText, this.panelX + (this.panelWidth / 2), (this.panelY + (this.panelHeight / 2)) - (Font.headingFont.getHeight() / 2), 2);
            return;
        }
        for (int index = 0; index < this.itemCount; index++) {
            int rowX = this.panelX;
            int rowY = this.panelY + (this.rowHeight * index);
            int rowHeight = this.rowHeight;
            int rowBgX = this.panelX + 24;
            int rowBgY = this.panelY + (this.rowHeight * index);
            int rowBgWidth = this.panelWidth - 24;
            int rowBgHeight = this.rowHeight;
            gfx.setColor(index == this.selectedIndex ? 16383818 : 15196114);
            gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight - 1);
            gfx.setColor(index == this.selectedIndex ? 9541120 : 9993045);
            gfx.fillRect(rowX, rowY, 24, rowHeight - 1);
            Entry actionTemplate = (Entry) this.actionList.elementAt(index);
            Settings settings = GameState2.sprites[actionTemplate.character.spriteId];
            if (ResourceLoader2.state != 7) {
                Cache.drawIcon(gfx, settings.parts[GameState.frameTable[0][0][0]].imageId, rowX + settings.parts[GameState.frameTable[0][0][0]].offsetX, rowY + 3 + settings.parts[GameState.frameTable[0][0][0]].offsetY, 0, 0);
            }
            gfx.setClip(this.panelX, this.panelY + this.scrollY, this.panelWidth, this.panelHeight);
            if (actionTemplate.enabled) {
                Font.activeFont.drawString(gfx, actionTemplate.character.name, rowBgX + 5, rowBgY, 0);
                Font.detailFont.drawString(gfx, actionTemplate.detail, rowBgX + 5, rowBgY + 11, 0);
            } else {
                Font.disabledFont.drawString(gfx, actionTemplate.character.name, rowBgX + 5, rowBgY, 0);
                Font.disabledFont.drawString(gfx, actionTemplate.detail, rowBgX + 5, rowBgY + 11, 0);
            }
        }
        drawScrollbar(gfx);
    }

    private void paintBuffs(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        gfx.setColor(0);
        if (this.itemCount == 0) {
            Font.titleFont.drawString(gfx, Strings.emptyBuffsText, this.panelX + (this.panelWidth / 2), (this.panelY + (this.panelHeight / 2)) - (Font.headingFont.getHeight() / 2), 2);
            return;
        }
        for (int index = 0; index < this.itemCount; index++) {
            int rowX = this.panelX;
            int rowY = this.panelY + (this.rowHeight * index);
            int rowHeight = this.rowHeight;
            int rowBgX = this.panelX + 24;
            int rowBgY = this.panelY + (this.rowHeight * index);
            int rowBgWidth = this.panelWidth - 24;
            int rowBgHeight = this.rowHeight;
            gfx.setColor(index == this.selectedIndex ? 16383818 : 15196114);
            gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight - 1);
            gfx.setColor(index == this.selectedIndex ? 9541120 : 9993045);
            gfx.fillRect(rowX, rowY, 24, rowHeight - 1);
            Entry skillTemplate = (Entry) this.entryListB.elementAt(index);
            Settings settings = GameState2.sprites[skillTemplate.character.spriteId];
            if (ResourceLoader2.state != 7) {
                Cache.drawIcon(gfx, settings.parts[GameState.frameTable[0][0][0]].imageId, rowX + settings.parts[GameState.frameTable[0][0][0]].offsetX, rowY + 3 + settings.parts[GameState.frameTable[0][0][0]].offsetY, 0, 0);
            }
            gfx.setClip(this.panelX, this.panelY + this.scrollY, this.panelWidth, this.panelHeight);
            if (skillTemplate.enabled) {
                Font.activeFont.drawString(gfx, skillTemplate.character.name, rowBgX + 5, rowBgY, 0);
                Font.detailFont.drawString(gfx, skillTemplate.detail, rowBgX + 5, rowBgY + 11, 0);
            } else {
                Font.disabledFont.drawString(gfx, skillTemplate.character.name, rowBgX + 5, rowBgY, 0);
                Font.disabledFont.drawString(gfx, skillTemplate.detail, rowBgX + 5, rowBgY + 11, 0);
            }
        }
        drawScrollbar(gfx);
    }

    private void paintLabels2(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        for (int index = 0; index < this.deckItems.size(); index++) {
            int rowX = this.panelX;
            int rowY = this.panelY + (this.rowHeight * index);
            int rowWidth = this.panelWidth;
            int rowHeight = this.rowHeight;
            if (rowY - this.scrollY <= this.panelY + this.panelHeight && rowY - this.scrollY >= this.panelY - this.rowHeight) {
                ActionCommand menuDialog = (ActionCommand) this.deckItems.elementAt(index);
                gfx.setColor(index == this.selectedIndex ? 16383818 : 15196114);
                gfx.fillRect(rowX, rowY, rowWidth - 1, rowHeight - 1);
                if (menuDialog.subLabel.equals("")) {
                    Font.normalFont.drawString(gfx, menuDialog.label, this.panelX + (this.panelWidth / 2), rowY + 6, 2);
                } else {
                    Font.normalFont.drawString(gfx, menuDialog.label, this.panelX + (this.panelWidth / 2), rowY + 1, 2);
                    Font.normalFont.drawString(gfx, menuDialog.subLabel, this.panelX + (this.panelWidth / 2), rowY + 11, 2);
                }
            }
        }
        drawScrollbar(gfx);
    }

    private void paintSlots(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(-this.pageIndex, -this.scrollY);
        gfx.setColor(0);
        int startX = (this.panelX + (this.panelWidth / 2)) - ((this.buttonLabels.length * this.columnWidth) / 2);
        if (this.itemCount == 2) {
            Font.titleFont.drawString(gfx, this.caption, this.panelX + (this.panelWidth / 2), ((this.panelY + 24) + (this.panelHeight / 2)) - (Font.headingFont.getHeight() / 2), 2);
            if (this.choosingRole && this.secondaryTaskList.size() == 1) {
                int index = 0;
                while (index < Strings.roleHintLines.length) {
                    Font.normalFont.drawString(gfx, Strings.roleHintLines[index], this.panelX + (this.panelWidth / 2), ((this.panelY + 24) + (this.panelHeight / 2)) - ((Strings.roleHintLines.length * 12) / 2) + (index * 12), 2);
                    index++;
                }
            }
        }
        for (int index2 = 0; index2 < this.itemCount; index2++) {
            int rowX = this.panelX;
            int rowY = this.panelY + (this.rowHeight * index2);
            int rowHeight = this.rowHeight - 1;
            int rowBgX = this.panelX + 24;
            int rowBgY = this.panelY + (this.rowHeight * index2);
            int rowBgWidth = this.panelWidth - 24;
            int rowBgHeight = this.rowHeight - 1;
            if (rowBgY - this.scrollY <= this.panelY + this.panelHeight && rowBgY - this.scrollY >= this.panelY - this.rowHeight) {
                if (index2 == 0) {
                    // first row holds the grid of column buttons
                    for (int col = 0; col < this.buttonLabels.length; col++) {
                        gfx.setColor((col != this.dragCount || index2 != this.selectedIndex) ? 15723751 : 16383818);
                        gfx.fillRect(startX + (this.columnWidth * col), rowBgY, this.columnWidth - 1, 23);
                        for (int row = 0; row < this.buttonLabels[col].length; row++) {
                            Font.disabledFont.drawString(gfx, this.buttonLabels[col][row], (this.columnWidth / 2) + startX + (this.columnWidth * col), this.panelY + (row * 11), 2);
                        }
                    }
                } else if (index2 == 1) {
                    gfx.setColor(index2 == this.selectedIndex ? 16383818 : 15196114);
                    gfx.fillRect(this.panelX, rowBgY, this.panelWidth, rowBgHeight);
                    if (this.caption2 != null) {
                        Font.normalFont.drawString(gfx, this.caption2, this.panelX + (this.panelWidth / 2), rowBgY + 6, 2);
                    }
                } else if (this.allowAll) {
                    if (this.subMenus != null && this.subMenus.length != 0) {
                        gfx.setColor(index2 == this.selectedIndex ? 16383818 : 15196114);
                        gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight);
                        gfx.setColor(index2 == this.selectedIndex ? 9541120 : 9993045);
                        gfx.fillRect(rowX, rowY, 24, rowHeight);
                        if (GameModule62.isLoaded(this.subMenus[index2 - 2].iconId)) {
                            if (GameModule62.get((byte) this.subMenus[index2 - 2].iconId).icons != null) {
                                Cache.drawIcon(gfx, GameModule62.get((byte) this.subMenus[index2 - 2].iconId).icons[0], rowX + 12, (rowHeight / 2) + rowY, Anchor.center);
                            }
                        } else {
                            GameModule62 module = new GameModule62();
                            module.id = this.subMenus[index2 - 2].iconId;
                            if (!GameModule62.isLoaded(module.id)) {
                                GameModule62.load(module);
                            }
                        }
                        Font.highlightFont.drawString(gfx, this.subMenus[index2 - 2].title, rowBgX + 5, rowBgY, 0);
                        Font.detailFont.drawString(gfx, this.subMenus[index2 - 2].description, rowBgX + 5, rowBgY + 11, 0);
                        Font.titleFont.drawString(gfx, new StringBuffer(String.valueOf(this.subMenus[index2 - 2].progress)).append("/").append(this.subMenus[index2 - 2].goal).toString(), (rowBgX + rowBgWidth) - 5, rowBgY, 1);
                    }
                } else if (this.confirmed2) {
                    gfx.setColor(index2 == this.selectedIndex ? 16383818 : 15196114);
                    gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight);
                    gfx.setColor(index2 == this.selectedIndex ? 9541120 : 9993045);
                    gfx.fillRect(rowX, rowY, 24, rowHeight);
                    Task actionTemplate = this.taskList != null ? (Task) this.taskList.elementAt(index2 - 2) : (Task) this.secondaryTaskList.elementAt(index2 - 2);
                    Settings settings = GameState2.sprites[actionTemplate.spriteId];
                    Cache.drawIcon(gfx, settings.parts[GameState.frameTable[0][0][0]].imageId, rowX + settings.parts[GameState.frameTable[0][0][0]].offsetX, rowY + 3 + settings.parts[GameState.frameTable[0][0][0]].offsetY, 0, 0);
                    Font taskFont = Font.normalFont;
                    if (actionTemplate.state == 0) {
                        taskFont = Font.plainFont;
                    } else if (actionTemplate.state == 1) {
                        taskFont = Font.activeFont;
                    } else if (actionTemplate.state == 2) {
                        taskFont = Font.highlightFont;
                    }
                    taskFont.drawString(gfx, actionTemplate.name, rowBgX + 5, rowBgY, 0);
                    Font.detailFont.drawString(gfx, new StringBuffer(String.valueOf(Strings.taskInfoLabel)).append(": ").append(actionTemplate.info).toString(), rowBgX + 5, rowBgY + 11, 0);
                    Cache.drawIcon(gfx, 7223, (rowBgX + rowBgWidth) - 7, rowBgY + 12, 0, 3);
                    Font.titleFont.drawString(gfx, new StringBuffer().append(actionTemplate.cost).toString(), (rowBgX + rowBgWidth) - 15, rowBgY + 6, 1);
                } else if (this.choosingRole && Entry2.entries.size() != 0) {
                    Entry2 dialogGroup = (Entry2) Entry2.entries.elementAt(index2 - 2);
                    gfx.setColor((index2 != this.selectedIndex || dialogGroup.options != null) ? 15196114 : 16383818);
                    gfx.fillRect(rowX, rowY, rowBgWidth + 24, rowBgHeight);
                    dialogGroup.draw(gfx, rowX, rowY);
                    if (dialogGroup.options != null) {
                        int rewardX = (this.panelX + this.panelWidth) - 2;
                        int roleImageX = rewardX - (dialogGroup.options.length * 40);
                        for (int stars = 0; stars < dialogGroup.options.length; stars++) {
                            if (stars != this.dragCount || index2 != this.selectedIndex) {
                                gfx.drawImage(GameState2.buttonImage, (stars * 40) + roleImageX + 20, rowBgY + (rowBgHeight / 2), Anchor.center);
                                Font.normalFont.drawString(gfx, dialogGroup.options[stars], (stars * 40) + roleImageX + 20, rowBgY + 6, 2);
                            } else {
                                gfx.drawImage(GameState2.buttonSelectedImage, (stars * 40) + roleImageX + 20, rowBgY + (rowBgHeight / 2), Anchor.center);
                                Font.highlightFont.drawString(gfx, dialogGroup.options[stars], (stars * 40) + roleImageX + 20, rowBgY + 6, 2);
                            }
                        }
                    }
                }
            }
        }
        drawScrollbar(gfx);
    }

    private void paintStats(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        gfx.setColor(0);
        if (this.itemCount == 0) {
            Font.titleFont.drawString(gfx, Strings.emptyRewardsText, this.panelX + (this.panelWidth / 2), (this.panelY + (this.panelHeight / 2)) - (Font.headingFont.getHeight() / 2), 2);
            return;
        }
        if (GameState.current().rewards != null && GameState.current().rewards.length == this.itemCount) {
            int index = 0;
            while (index < this.itemCount) {
                int rowX = this.panelX;
                int rowY = this.panelY + (this.rowHeight * index);
                int rowWidth = this.panelWidth;
                int rowHeight = this.rowHeight - 1;
                RewardEntry reward = GameState.current().rewards[index];
                gfx.setColor((index != this.selectedIndex || (reward.claimed || reward.completed) && (!reward.claimed || !reward.completed)) ? 15196114 : 16383818);
                gfx.fillRect(rowX, rowY, rowWidth, rowHeight);
                if (reward != null) {
                    if (!reward.completed) {
                        Font.headingFont.drawString(gfx, reward.title, rowX + 5, rowY, 0);
                        Font.mutedFont.drawString(gfx, String.valueOf(reward.amount) + " " + Strings.unitText, (rowX + rowWidth) - 5, rowY, 1);
                        Font.dimFont.drawString(gfx, reward.description, rowX + 5, rowY + 11, 0);
                    } else if (reward.completed && !reward.claimed) {
                        Font.headingFont.drawString(gfx, reward.title, rowX + 5, rowY, 0);
                        Font.detailFont.drawString(gfx, String.valueOf(Strings.rewardPrefix) + reward.amount + " " + Strings.unitText, rowX + 5, rowY + 11, 0);
                        if (index == this.selectedIndex) {
                            gfx.drawImage(GameState2.buttonSelectedImage, (rowX + rowWidth) - 20, rowY + (rowHeight / 2), Anchor.center);
                            Font.highlightFont.drawString(gfx, Strings.claimButtonText, (rowX + rowWidth) - 20, rowY + 6, 2);
                        } else {
                            gfx.drawImage(GameState2.buttonImage, (rowX + rowWidth) - 20, rowY + (rowHeight / 2), Anchor.center);
                            Font.normalFont.drawString(gfx, Strings.claimButtonText, (rowX + rowWidth) - 20, rowY + 6, 2);
                        }
                    } else if (reward.completed && reward.claimed) {
                        Font.mutedFont.drawString(gfx, reward.title, rowX + 5, rowY, 0);
                        Font.mutedFont.drawString(gfx, reward.description, rowX + 5, rowY + 11, 0);
                    }
                }
                index++;
            }
            drawScrollbar(gfx);
        }
    }

    private void paintCombine(Graphics gfx) {
        gfx.setColor(16711680);
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        if (this.combineItems.size() != 0) {
            // one row per item, plus a final row holding the combine button
            for (int index = 0; index < this.combineItems.size() + 1; index++) {
                int itemX = this.panelX + 36;
                int itemY = this.panelY + (this.rowHeight * index);
                int itemWidth = this.panelWidth;
                int itemHeight = this.rowHeight - 1;
                int imgX = this.panelX;
                int imgY = this.panelY + (this.rowHeight * index);
                int imgHeight = this.rowHeight - 1;
                if (itemY - this.scrollY <= this.panelY + this.panelHeight && itemY - this.scrollY >= this.panelY - this.rowHeight) {
                    if (index == this.combineItems.size()) {
                        if (this.combineItems.size() > 0) {
                            if (!Game.touchMode && index == this.selectedIndex) {
                                gfx.setColor(16383818);
                                gfx.fillRect(imgX, itemY, this.panelWidth, itemHeight + 2);
                            }
                            if ((index != this.selectedIndex || this.combineState != 1) && (Game.touchMode || index != this.selectedIndex)) {
                                gfx.drawImage(GameState2.wideButtonImage, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) + 1, Anchor.center);
                                Font.normalFont.drawString(gfx, Strings.combineButtonText, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) - 4, 2);
                            } else {
                                gfx.drawImage(GameState2.wideButtonSelectedImage, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) + 1, Anchor.center);
                                Font.highlightFont.drawString(gfx, Strings.combineButtonText, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) - 4, 2);
                            }
                        }
                    } else {
                        gfx.setColor(index == this.selectedIndex ? 16383818 : 15196114);
                        gfx.fillRect(itemX, itemY, itemWidth - 36, itemHeight);
                        gfx.setColor(index == this.selectedIndex ? 9541120 : 9993045);
                        Equipment eq = (Equipment) this.combineItems.elementAt(index);
                        if (eq != null) {
                            if (eq.hasAttribute(34)) {
                                gfx.setColor(index == this.selectedIndex ? selectedQualityColors[0] : qualityColors[0]);
                            } else if (eq.hasAttribute(35)) {
                                gfx.setColor(index == this.selectedIndex ? selectedQualityColors[1] : qualityColors[1]);
                            } else if (eq.hasAttribute(36)) {
                                gfx.setColor(index == this.selectedIndex ? selectedQualityColors[2] : qualityColors[2]);
                            }
                        }
                        gfx.fillRect(imgX, imgY, 34, imgHeight);
                        if (eq != null) {
                            String strLevel = "";
                            if (eq.attributes != null) {
                                for (int level = 0; level < eq.attributes.length; level++) {
                                    if (eq.attributes[level].kind.id == 72) {
                                        strLevel = new StringBuffer(" [+").append(eq.attributes[level].value).append("]").toString();
                                    }
                                }
                            }
                            Font.titleFont.drawString(gfx, String.valueOf(eq.template.name) + strLevel, itemX + 5, itemY + 1, 0);
                            if (eq.attributes != null) {
                                String strName = "";
                                if (eq.attributes.length > 0 && eq.attributes[0] != null && eq.attributes[0].kind.id != 102 && eq.attributes[0].kind.id != 107) {
                                    strName = String.valueOf(strName) + eq.attributes[0].getText();
                                }
                                Font fontDetail = Font.detailFont;
                                if (eq.durability < 0 && eq.template.type != 5) {
                                    fontDetail = Font.dimFont;
                                }
                                if (eq.attributes.length > 1) {
                                    for (int attr = 1; attr < eq.attributes.length; attr++) {
                                        if (eq.attributes[attr] != null && eq.attributes[attr].kind.id != 102 && eq.attributes[attr].kind.id != 107) {
                                            strName = String.valueOf(strName) + "," + eq.attributes[attr].getText();
                                        }
                                    }
                                }
                                fontDetail.drawString(gfx, strName, itemX + 5, itemY + 11, 0);
                            }
                            Cache.drawIcon(gfx, eq.template.iconId, (imgX + 17) - (eq.count > 1 ? 8 : 0), imgY + (imgHeight / 2), 0, 3);
                            if (eq.count > 1) {
                                Font.countFont.drawString(gfx, "x" + eq.count, (imgX + 34) - 15, imgY + 6, 0);
                            }
                        }
                    }
                }
            }
            drawScrollbar(gfx);
            return;
        }
        if (this.messageLines != null) {
            for (int index2 = 0; index2 < this.messageLines.length; index2++) {
                Font.normalFont.drawString(gfx, this.messageLines[index2], this.panelX + (this.panelWidth / 2), ((this.panelY + (this.panelHeight / 2)) - ((this.messageLines.length * 14) / 2)) + (index2 * 14) + 5, 2);
            }
        }
    }
}
