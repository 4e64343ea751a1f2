package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionHandler {
    private static Image blinkIcon;
    public static boolean busyFlag;
    public static ItemCatalog catalog;
    private static String[][] labelTable;
    private static int[] normalColors;
    private static int[] selectedColors;
    public static String label2;
    public static short charLevel;
    public int itemCount;
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    public boolean active;
    private int anchorY;
    public int selectedIndex;
    public boolean chatVisible;
    private int rowHeight;
    public int anchor;
    private boolean dirty;
    private ItemCatalog chatMessages;
    private int[] colorSet;
    public int scrollY;
    public int pageIndex;
    public BarMenu scrollBar;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public int pageIndex2;
    public boolean active2;
    public String title;
    public ChatDialog contextMenu;
    public int mode2;
    public int tabIndex2;
    public String[] columnLabels;
    public String[] captions;

    private void drawItems(GameGraphics g) {
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        for (int i = 0; i < catalog.size(); i++) {
            ItemEntry e = (ItemEntry) catalog.elementAt(i);
            int x = this.panelX;
            int y = this.panelY + (this.rowHeight * i);
            int w = this.panelWidth;
            int h = this.rowHeight;
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.drawRect(x, y, w - 1, h - 1);
                GameFont.itemFont.drawString(g, e.label, this.panelX + (this.panelWidth / 2), y + 6, 2);
                // disabled entries get a blinking marker
                if (!e.enabled && Game.frameCounter % 20 > 10) {
                    g.drawImage(blinkIcon, x + 10, y + 10, 3);
                }
            }
        }
        drawScrollbar(g);
    }

    private void drawDetails(GameGraphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        int count = GameState.current().itemSource.items.length;
        for (int i = 0; i < count + 6; i++) {
            int x = this.panelX + 30;
            int y = this.panelY + (this.rowHeight * i);
            int w = this.panelWidth - 30;
            int h = this.rowHeight;
            int ix = this.panelX;
            int iy = this.panelY + (this.rowHeight * i);
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                if (i == 5) {
                    g.setColor(i == this.selectedIndex ? 16776068 : 16765060);
                }
                g.drawRect(x, y, w, h - 1);
                g.drawImage(GameData.slotFrame, ix, iy, 0);
                if (i == 0) {
                    Cache.drawIcon(g, 567, ix + 4, iy + 4, 0, 0);
                    String s = Strings.goldTitle + " " + Strings.amount + ": " + NumberText.format(GameState.current().goldA);
                    GameFont.headerFont.drawString(g, s, x + 5, y + 3, 0);
                    GameFont.bodyFont.drawString(g, NumberText.format((long) (GameState.current().goldA + 1000)) + " " + Strings.perUnit + ": " + Strings.currency + " " + GameState.current().levelA, x + 5,
                            y + 15, 0);
                }
                if (i == 1) {
                    Cache.drawIcon(g, 569, ix + 4, iy + 4, 0, 0);
                    String s = Strings.silverTitle + " " + Strings.amount + ": " + NumberText.format(GameState.current().goldB);
                    GameFont.headerFont.drawString(g, s, x + 5, y + 3, 0);
                    GameFont.bodyFont.drawString(g, NumberText.format((long) (GameState.current().goldB + 1000)) + " " + Strings.perUnit + ": " + Strings.currency + " " + GameState.current().levelB, x + 5,
                            y + 15, 0);
                }
                if (i == 2) {
                    Cache.drawIcon(g, 568, ix + 4, iy + 4, 0, 0);
                    String s = Strings.bronzeTitle + " " + Strings.amount + ": " + NumberText.format(GameState.current().countC);
                    GameFont.headerFont.drawString(g, s, x + 5, y + 3, 0);
                    GameFont.bodyFont.drawString(g, NumberText.format((long) (GameState.current().countC * 100)) + " " + Strings.perUnit + ": " + Strings.currency + " " + GameState.current().levelC, x + 5,
                            y + 15, 0);
                }
                if (i == 3) {
                    Cache.drawIcon(g, 721, ix + 4, iy + 4, 0, 0);
                    String s = Strings.platinumTitle + " " + Strings.amount + ": " + NumberText.format(GameState.current().goldD);
                    GameFont.headerFont.drawString(g, s, x + 5, y + 3, 0);
                    GameFont.bodyFont.drawString(g, NumberText.format((long) (500000 + GameState.current().goldD * 100000)) + " " + Strings.perUnit + ": " + Strings.currency + " " + GameState.current().costD, x + 5,
                            y + 15, 0);
                }
                if (i == 4) {
                    Cache.drawIcon(g, 719, ix + 4, iy + 4, 0, 0);
                    String s = Strings.rateTitle + " " + Strings.amount + ": " + GameState.current().tierE + "%";
                    int tierIndex = GameState.current().tierE;
                    if (tierIndex > 7) {
                        tierIndex = 7;
                    }
                    long[] k = new long[]{50000000L, 250000000L, 1250000000L, 5000000000L, 15000000000L, 45000000000L, 90000000000L, 180000000000L};
                    long cost = k[tierIndex];
                    GameFont.headerFont.drawString(g, s, x + 5, y + 3, 0);
                    GameFont.bodyFont.drawString(g, NumberText.format(cost) + " " + Strings.perUnit + ": " + Strings.currency + " " + GameState.current().levelE, x + 5, y + 15, 0);
                }
                if (i == 5) {
                    if (label2 != null) {
                        Cache.drawIcon(g, charLevel, ix + 4, iy + 4, 0, 0);
                        String[] lines = GameFont.measureFont.wrap(label2, 120);
                        for (int j = 0; j < lines.length; j++) {
                            GameFont.bodyFont.drawString(g, lines[j], x + 5, y + 3 + (j * 12), 0);
                        }
                    } else {
                        GameFont.bodyFont.drawString(g, "", x + 5, y + 9, 0);
                    }
                }
                if (i >= 6) {
                    ItemType entry = GameState.current().itemSource.items[i - 6];
                    Cache.drawIcon(g, entry.icon, ix + 4, iy + 4, 0, 0);
                    BuyOption bo = GameState.current().findBuyOption(entry);
                    if (bo != null) {
                        GameFont.headerFont.drawString(g, entry.name, x + 5, y + 3, 0);
                        GameFont.plainFont.drawString(g, Strings.level + ": " + bo.level, x + w - 5, y + 3, 1);
                        if (bo.level == entry.maxLevel) {
                            GameFont.bodyFont.drawString(g, Strings.maxText, x + 5, y + 15, 0);
                        } else {
                            BuyOption nextBo = entry.buyOptions[bo.level];
                            GameFont.bodyFont.drawString(g, Strings.level + " " + (bo.level + 1) + " " + Strings.at + " " + TextUtil.formatPrice(nextBo.price) + " " + Strings.perUnit, x + 5, y + 15, 0);
                        }
                    } else {
                        BuyOption firstBo = entry.buyOptions[0];
                        GameFont.altFont.drawString(g, entry.name, x + 5, y + 3, 0);
                        GameFont.bodyFont.drawString(g, Strings.costPrefix + " " + TextUtil.formatPrice(firstBo.price) + " " + Strings.costSuffix, x + 5, y + 15, 0);
                    }
                }
            }
        }
        drawScrollbar(g);
    }

    private void drawLabels(GameGraphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        for (int i = 0; i < this.columnLabels.length; i++) {
            int y = this.panelY + (this.rowHeight * i);
            int h = this.rowHeight;
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.drawRect(this.panelX, y, this.panelWidth, h - 1);
                GameFont.headerFont.drawString(g, this.columnLabels[i], 5, y + 1, 0);
                GameFont.smallFont.drawString(g, this.captions[i], 5, y + 11, 0);
            }
        }
        drawScrollbar(g);
    }

    private void drawNames(GameGraphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        String[] labels = InfoTable.labels;
        String[] values = InfoTable.values;
        for (int i = 0; i < values.length; i++) {
            int x = this.panelX;
            int y = this.panelY + (this.rowHeight * i);
            int w = this.panelWidth;
            int h = this.rowHeight;
            int sx = this.panelX;
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.fillRect(x, y, w, h - 1);
                GameFont.smallFont.drawString(g, String.valueOf(labels[i]), sx + 5, y + 6, 0);
                GameFont.smallFont.drawString(g, values[i], x + w - 2, y + 6, 1);
            }
        }
        drawScrollbar(g);
    }

    private void drawRanks(GameGraphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        int[] icons = GameData.current().icons;
        int[] types = GameData.current().kinds;
        for (int i = 0; i < types.length; i++) {
            int x = this.panelX + 36;
            int y = this.panelY + (this.rowHeight * i);
            int w = this.panelWidth - 36;
            int h = this.rowHeight;
            int lx = this.panelX;
            int ly = this.panelY + (this.rowHeight * i);
            int lw = 34;
            int lh = this.rowHeight - 1;
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.fillRect(x, y, w, h - 1);
                g.setColor(this.colorSet[types[i]]);
                g.fillRect(lx, ly, lw, lh);
                if (icons[i] != -1) {
                    if (types[i] != 1) {
                        GameFont.numberFont.drawString(g, icons[i] + "", lx + (lw / 2), y + 6, 2);
                    } else {
                        GameFont.smallFont.drawString(g, icons[i] + "", lx + (lw / 2), y + 6, 2);
                    }
                    GameFont.bodyFont.drawString(g, GameData.current().counts[i] + "/" + GameData.current().totals[i], x + 5, y + 6, 0);
                }
                if (GameData.current().rankA[i] != null) {
                    GameFont.smallFont.drawString(g, GameData.current().rankA[i] + "(Top " + GameData.current().nameA[i] + ")", x + w - 2, y + 1, 1);
                    GameFont.smallFont.drawString(g, GameData.current().rankB[i] + "(Top " + GameData.current().nameB[i] + ")", x + w - 2, y + 11, 1);
                }
            }
        }
        drawScrollbar(g);
    }

    private void drawTabs(GameGraphics g) {
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        g.setColor(0);
        if (this.itemCount == 0) {
            return;
        }
        int endIndex = (this.scrollY + this.panelHeight) / 24 + 1;
        if (endIndex < this.panelHeight / 24 + 1) {
            endIndex = this.panelHeight / 24 + 1;
        }
        if (endIndex > this.itemCount) {
            endIndex = this.itemCount;
        }
        int startIndex = this.scrollY / 24;
        if (startIndex >= endIndex) {
            startIndex = endIndex - 1;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        for (int i = startIndex; i < endIndex; i++) {
            int x = this.panelX;
            int y = this.panelY + (this.rowHeight * i);
            int h = this.rowHeight - 1;
            int tx = this.panelX + 24;
            int ty = this.panelY + (this.rowHeight * i);
            int tw = this.panelWidth;
            int th = this.rowHeight;
            g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
            g.fillRect(tx, ty, tw - 24, th - 1);
            g.setColor(i == this.selectedIndex ? 9541120 : 9993045);
            g.fillRect(x, y, 24, h);
            Cache.drawIcon(g, GameState.current().iconIds[this.tabIndex2][i], x + 12, y + h / 2, 0, 3);
            String[] lines = GameFont.smallFont.wrap(GameState.current().labels[this.tabIndex2][i], 140);
            for (int j = 0; j < lines.length; j++) {
                GameFont.smallFont.drawString(g, lines[j], tx + 5, ty + 1 + (j * 11), 0);
            }
        }
        drawScrollbar(g);
    }

    private void drawEquipment(GameGraphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        Equipment[] equipmentSlots = GameState.current().equipmentSlots;
        for (int i = 0, j = equipmentSlots.length; i < j; i++) {
            int x = this.panelX + 36;
            int y = this.panelY + (this.rowHeight * i);
            int w = this.panelWidth;
            int h = this.rowHeight;
            int lx = this.panelX;
            int ly = this.panelY + (this.rowHeight * i);
            int lh = this.rowHeight - 1;
            if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.fillRect(x, y, w - 36, h - 1);
                Equipment equipment = equipmentSlots[i];
                g.setColor(i == this.selectedIndex ? 9541120 : 9993045);
                if (equipment != null) {
                    if (equipment.hasAttribute(34)) {
                        g.setColor(i == this.selectedIndex ? selectedColors[0] : normalColors[0]);
                    } else if (equipment.hasAttribute(35)) {
                        g.setColor(i == this.selectedIndex ? selectedColors[1] : normalColors[1]);
                    } else if (equipment.hasAttribute(36)) {
                        g.setColor(i == this.selectedIndex ? selectedColors[2] : normalColors[2]);
                    }
                }
                g.fillRect(lx, ly, 34, lh);
                if (equipment != null) {
                    String prefix = "";
                    if (equipment.modifiers != null) {
                        for (int k = 0; k < equipment.modifiers.length; k++) {
                            if (equipment.modifiers[k].type.id == 72) {
                                prefix = " [" + equipment.modifiers[k].describe() + "]";
                            }
                        }
                    }
                    GameFont.bodyFont.drawString(g, prefix + equipment.template.displayName, x + 5, y + 1, 0);
                    if (equipment.modifiers != null) {
                        String modLine = "";
                        if (equipment.modifiers.length > 0 && equipment.modifiers[0] != null) {
                            modLine = "" + equipment.modifiers[0].describe();
                        }
                        GameFont fnt = GameFont.plainFont;
                        if (equipment.penalty < 0 && equipment.template.category != 5) {
                            fnt = GameFont.accentFont;
                        }
                        if (equipment.modifiers.length > 1) {
                            for (int k = 1; k < equipment.modifiers.length; k++) {
                                if (equipment.modifiers[k] != null && equipment.modifiers[k].type.id != 102 && equipment.modifiers[k].type.id != 107) {
                                    modLine = modLine + "," + equipment.modifiers[k].describe();
                                }
                            }
                        }
                        fnt.drawString(g, modLine, x + 5, y + 11, 0);
                    }
                    short iconId = equipment.template.icon;
                    int offsetX = equipment.stackCount > 1 ? 8 : 0;
                    Cache.drawIcon(g, iconId, lx + 17 - offsetX, ly + lh / 2, 0, 3);
                    if (equipment.stackCount > 1) {
                        GameFont.numberFont.drawString(g, "x" + equipment.stackCount, lx + 34 - 15, ly + 6, 0);
                    }
                }
            }
        }
        drawScrollbar(g);
    }

    private void drawEntries(GameGraphics g) {
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        g.setColor(0);
        if (this.chatMessages.size() == 0) {
            GameFont.bodyFont.drawString(g, Strings.emptyText, this.panelX + (this.panelWidth / 2), this.panelY + (this.panelHeight / 2) - (GameFont.measureFont.getHeight() / 2) + 24, 2);
        }
        for (int i = 0; i < this.itemCount; i++) {
            int x = this.panelX;
            int y = this.panelY + (this.rowHeight * i);
            int h = this.rowHeight;
            int cx = this.panelX + 24;
            int cy = this.panelY + (this.rowHeight * i);
            int cw = this.panelWidth;
            int ch = this.rowHeight - 1;
            if (i == 0) {
                // first row is the toggle header with its button
                g.setColor(15196114);
                g.fillRect(x, cy, this.panelWidth, ch);
                g.drawImage(i == this.selectedIndex ? GameData.arrowHover : GameData.arrowImage, this.panelX + this.panelWidth - 5, cy + 2, Anchors.topRight);
                if (i == this.selectedIndex) {
                    GameFont.selectedFont.drawString(g, Strings.buttonLabel, this.panelX + this.panelWidth - 22, cy + 7, 2);
                } else {
                    GameFont.itemFont.drawString(g, Strings.buttonLabel, this.panelX + this.panelWidth - 22, cy + 7, 2);
                }
                GameFont.smallFont.drawString(g, this.chatVisible ? Strings.toggleOn : Strings.toggleOff, this.panelX + 5, cy + ch / 2 - 4, 0);
            } else {
                g.setColor(i == this.selectedIndex ? 16383818 : 15196114);
                g.fillRect(cx, cy, cw - 24, ch);
                g.setColor(i == this.selectedIndex ? 9541120 : 9993045);
                g.fillRect(x, y, 24, h - 1);
                ChatMessage ce = (ChatMessage) this.chatMessages.elementAt(i - 1);
                Settings cf = GameData.settingsTable[ce.item.settingIndex];
                Cache.drawIcon(g, cf.glyphs[GameState.slotIndex[0][0][0]].imageId,
                        x + cf.glyphs[GameState.slotIndex[0][0][0]].offsetX,
                        y + 3 + cf.glyphs[GameState.slotIndex[0][0][0]].offsetY, 0, 0);
                g.setClip(this.panelX, this.panelY + this.scrollY, this.panelWidth, this.panelHeight);
                GameFont.selectedFont.drawString(g, ce.item.label, cx + 5, cy, 0);
                if (!ce.highlighted) {
                    GameFont.plainFont.drawString(g, TextUtil.split(ce.text, "|", 0)[2], cx + 5, cy + 11, 0);
                } else {
                    GameFont.accentFont.drawString(g, TextUtil.split(ce.text, "|", 0)[2], cx + 5, cy + 11, 0);
                }
            }
        }
        drawScrollbar(g);
    }
}
