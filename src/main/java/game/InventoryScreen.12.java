package game;

import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener {
    public static int shopTab;
    public static Image bgImage;
    public static Image diamondIcon;
    public static Image barImage;
    public static String label;
    private static Image cardImage;
    private static Image lockImage;
    public static Image antayTexture;
    public static String label2;
    public static short charLevel;
    public static Image backgroundImage2;
    public static String[] tabLabels;
    public static String[] hintLines;

    public String[][] rows;
    public int[] columnWidths;
    public int[] colOffsets;
    public String[][][] detailTexts;
    public int maxHp;
    public int itemCount;
    public ActionCommand command;
    public GameState selectedItem;
    public int panelY;
    public int panelWidth;
    public Dialog2 detailInfo;
    public boolean active;
    private int lastScroll;
    private String[][] actionLabels;
    public int selectedIndex;
    public boolean confirmed2;
    public boolean allowAll;
    public String[] helpLines;
    public int baseX;
    public int centerX;
    public int centerY;
    public short itemCount2;
    public short secondaryFrame;
    private int rowHeight;
    public int anchor;
    private String[] actionLabels2;
    private Equipment selectedItem2;
    private Button dialogMenu;
    private int menuMode;
    private int hoverIndex2;
    private int[] hoverStats;
    public int mode;
    private int[] gridYs;
    private int[] gridIds;
    private int[] gridCounts;
    private int effectType;
    private boolean cancelled;
    private short currentPriceIndex;
    private GameState chatTarget;
    public int cursorX2;
    public int scrollPos;
    public int pageIndex;
    public BarMenu scrollBar;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public int pageIndex2;
    public boolean active2;
    public String title;
    public ChatDialog contextMenu;
    public int mode2;
    public int tabIndex2;
    public int anchorIndex;
    public String[][] detailLines;
    public String[] columnLabels;

    public String[] captions;

    public final void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-pageIndex, 0);
        g.translate(anchor, 0);
        if (game.main.Game.inventory.tabIndex != -1) {
            // in-world view: map, actors, effects and selection markers
            if (equals(game.main.Game.inventory)) {
                World.updateView();
                World.paintMap(g);
                g.translate(-World.cameraX, -World.cameraY);
                if (effectType < 3) {
                    for (int i = 0; i < World.entities.size(); i++) {
                        Actor actor = (Actor) World.entities.elementAt(i);
                        if (actor.owner.id == baseX) {
                            actor.paint(g);
                            if (actor.effect != null) {
                                actor.effect.paint(g, actor.x, actor.y - actor.height, actor.direction);
                            }
                        }
                    }
                }
                game.main.Game.paintOverlay(g);
                if (game.main.Game.frame % 4 == 0) {
                    g.drawImage(Icons.marker, centerX - 5, centerY + 15, 33);
                    g.drawImage(Icons.marker, centerX + 5, centerY + 15, 33);
                    g.drawImage(Icons.marker, centerX, centerY + 15, 33);
                }
                for (int i = 0; i < Particle.particles.size(); i++) {
                    ((Particle) Particle.particles.elementAt(i)).paint(g);
                }
                if (game.main.Game.frame % 4 == 0) {
                    g.drawImage(Icons.marker, centerX, centerY + 15, 33);
                }
                if (effectType == 0) {
                    for (int i = 0; i < gridYs.length; i++) {
                        Sprites.draw(g, itemCount2, centerX, centerY, 0, 3);
                        if (cancelled) {
                            Sprites.draw(g, currentPriceIndex, gridIds[i], gridCounts[i], 0, 3);
                        }
                    }
                } else if (effectType == 1) {
                    if (!cancelled) {
                        Sprites.draw(g, secondaryFrame, centerX, centerY, 0, 3);
                    } else {
                        for (int i = 0; i < gridYs.length; i++) {
                            Sprites.draw(g, itemCount2, gridIds[0], gridCounts[0], 0, 3);
                            Sprites.draw(g, currentPriceIndex, gridIds[1], gridCounts[1], 0, 3);
                        }
                    }
                } else if (effectType == 2) {
                    if (!cancelled) {
                        Sprites.draw(g, secondaryFrame, centerX, centerY, 0, 3);
                    } else {
                        for (int i = 0; i < gridYs.length; i++) {
                            Sprites.draw(g, itemCount2, gridIds[i], gridCounts[i], 0, 3);
                        }
                    }
                } else if (effectType == 3) {
                    if (!cancelled) {
                        Sprites.draw(g, secondaryFrame, centerX, centerY, 0, 3);
                    } else {
                        Sprites.draw(g, itemCount2, centerX, centerY, 0, 3);
                    }
                }
            }
        } else {
            PanelPainter.drawFrame(anchor, 0, mode, cursorX2, g);
            g.setClip(anchor + 1, 0, mode - 2, panelY - 2);
            g.setColor(9993045);
            g.fillRect(anchor, 0, mode - 2, 50);
            switch (mode2) {
                case 0:
                    if (tabIndex2 == 0) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        paintSelectedItem(g);
                    }
                    if (tabIndex2 == 1) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        paintStatsPanel(g);
                    }
                    if (tabIndex2 == 2) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        String levelText = new StringBuffer("Top ").append(GameState.getPlayer().level).toString();
                        Font.small.draw(g, levelText, (mode - 50) / 2 + (anchor + 45), 2, 2);
                        Font.normal.draw(g, Strings.expLabel, (mode - 50) / 2 + (anchor + 45), 14, 2);
                        String expText = new StringBuffer().append(NumberFormat.format(GameState.getPlayer().exp))
                                .toString();
                        int shake;
                        if (game.main.Game.frame % 20 > 10) {
                            shake = game.main.Game.frame % 4 / 2;
                        } else {
                            shake = 0;
                        }
                        Font.small.draw(g, expText, (mode - 50) / 2 + (shake + anchor + 45), 26, 2);
                        String nextExpText = new StringBuffer(String.valueOf(Strings.goldLabel)).append(": ")
                                .append(NumberFormat.format(GameState.getPlayer().nextExp)).toString();
                        int shake2;
                        if (game.main.Game.frame % 20 > 10) {
                            shake2 = game.main.Game.frame % 4 / 2;
                        } else {
                            shake2 = 0;
                        }
                        Font.normal.draw(g, nextExpText, (mode - 50) / 2 + (shake2 + anchor + 45), 38, 2);
                    }
                    if (tabIndex2 == 3) {
                        if (detailLines.length == 5) {
                            if (GameState.getPlayer().selectedButton == null) {
                                Sprites.draw(g, GameState.getPlayer().getIcon(), 25, 50, 0, 33);
                                Font.bold.draw(g, Strings.noButtonText, (panelWidth - 50) / 2 + 50, 20, 2);
                            } else if (!allowAll) {
                                Button button = GameState.getPlayer().selectedButton;
                                if (button != null) {
                                    Sprites.draw(g, GameState.getPlayer().getIcon(), 25, 50, 0, 33);
                                    Font.bold.draw(g, button.title, 60, 4, 0, Font.titleColor);
                                    Font.normal.draw(g,
                                            new StringBuffer(String.valueOf(Strings.firstValueLabel)).append(": ")
                                            .append(button.firstValue).toString(), 60, 16, 0, Font.bodyColor);
                                    Font.normal.draw(g,
                                            new StringBuffer(String.valueOf(Strings.secondValueLabel)).append(": ")
                                            .append(button.secondValue).toString(), 60, 27, 0, Font.bodyColor);
                                    Font.normal.draw(g,
                                            new StringBuffer(String.valueOf(Strings.thirdValueLabel)).append(": ")
                                            .append(button.thirdValue).toString(), 60, 38, 0, Font.bodyColor);
                                    TextBox.drawWrapped(g, button.description, 60, 38, panelWidth - 70, rowHeight,
                                            Font.normal);
                                }
                            } else {
                                Button button;
                                if (dialogMenu != null) {
                                    button = dialogMenu;
                                } else {
                                    button = GameState.getPlayer().selectedButton;
                                }
                                Sprites.draw(g, GameState.getPlayer().getIcon(), 25, 50, 0, 33);
                                Font.bold.draw(g, button.title, 60, 4, 0, Font.titleColor);
                                Font.normal.draw(g,
                                        new StringBuffer(String.valueOf(Strings.progressLabel)).append(": ")
                                        .append(button.progress).append("/").append(button.progressMax).toString(),
                                        60, 16, 0, Font.bodyColor);
                                Font.normal.draw(g,
                                        new StringBuffer(String.valueOf(Strings.extraValueLabel)).append(": ")
                                        .append(button.extraValue).toString(), 60, 27, 0, Font.bodyColor);
                                TextBox.drawWrapped(g, button.description, 60, 38, panelWidth - 70, rowHeight,
                                        Font.normal);
                            }
                        } else {
                            Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                            drawVersionInfo(g);
                        }
                    }
                    if (tabIndex2 == 4) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        drawVersionInfo(g);
                    }
                    break;
                case 1:
                    if (tabIndex2 == actionLabels.length - 1 && game.main.Game.shop == null) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    } else {
                        Sprites.draw(g, GameState.getPlayer().uiSet.frameImage, anchor + 25, 50, 0, 33);
                    }
                    if (tabIndex2 == actionLabels.length - 1 && game.main.Game.shop == null) {
                        paintSelectedItem(g);
                        break;
                    }
                    if (selectedIndex < 0) {
                        if (menuMode != 2) {
                            Font.small.draw(g, Strings.statusLabel, anchor + 60, 14, 0);
                            Font.small.draw(g, label, anchor + 60, 26, 0);
                            break;
                        }
                        Font.small.draw(g, Strings.statusLabel, anchor + 60, 5, 0);
                        Font.small.draw(g, label, anchor + 60, 17, 0);
                        Font.small.draw(g,
                                new StringBuffer(String.valueOf(Strings.countLabel)).append(" ")
                                .append(colOffsets[tabIndex2] + 1).append("/").append(columnWidths[tabIndex2])
                                .toString(), anchor + 60, 29, 0);
                        break;
                    }
                    if (tabIndex2 >= 0 && tabIndex2 <= GameState.getPlayer().slots.length - 1 && selectedIndex >= 0
                            && selectedIndex <= GameState.getPlayer().slots[tabIndex2].length - 1) {
                        Equipment item = GameState.getPlayer().slots[tabIndex2][selectedIndex];
                        if (item != null) {
                            if (equals(game.main.Game.inventory) && tabIndex2 <= 3 && menuMode == 2) {
                                Font.bold.draw(g,
                                        new StringBuffer(String.valueOf(Strings.countLabel)).append(" ")
                                        .append(colOffsets[tabIndex2] + 1).append("/")
                                        .append(columnWidths[tabIndex2]).toString(), anchor + 55, 4, 0);
                            }
                            Font.bold.draw(g, item.info.name, anchor + 55, 24, 0);
                            String priceLine = new StringBuffer(String.valueOf(Strings.priceText)).append(" ")
                                    .append(Formatter.formatAmount((long) item.info.price)).toString();
                            if (item.info.price > GameState.getPlayer().money) {
                                Font.normal.draw(g, priceLine, anchor + 55, 35, 0);
                            } else {
                                Font.red.draw(g, priceLine, anchor + 55, 35, 0);
                            }
                        }
                    }
                    break;
                case 2:
                    if (tabIndex2 == 0) {
                        Sprites.draw(g, 526, anchor + 25, 50, 0, 33);
                        String totalLine = new StringBuffer(String.valueOf(Strings.totalLabel)).append(": ")
                                .append(maxHp).append("/").append(GameState.getPlayer().items.length).append(" ")
                                .append(Strings.unitText).toString();
                        Font.bold.draw(g, Strings.titleText, 60, 4, 0);
                        Font.normal.draw(g, totalLine, 60, 16, 0);
                    }
                    if (tabIndex2 == 1) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        paintStatsPanel(g);
                    }
                    break;
                case 3:
                    Sprites.draw(g, 561, anchor + 25, 50, 0, 33);
                    Font.bold.draw(g,
                            new StringBuffer(String.valueOf(Strings.bonusLabel)).append(" ").append(BonusInfo.value)
                            .toString(), 60, 4, 0, Font.titleColor);
                    Font.normal.draw(g, BonusInfo.text, 60, 16, 0, Font.bodyColor);
                    Font.bold.draw(g, new StringBuffer(String.valueOf(BonusInfo.value)).toString(), 25, 27, 2);
                    break;
                case 4:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintPlayerStatus(g);
                    break;
                case 7:
                case 17:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 8:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 9:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 10:
                    if (selectedItem != null) {
                        Sprites.draw(g, selectedItem.getIcon(), anchor + 25, 50, 0, 33);
                        drawItemInfo(g, selectedItem);
                    }
                    break;
                case 11:
                case 16:
                case 23:
                case 24:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 12:
                    if (tabIndex2 == 0) {
                        Sprites.draw(g, 1410, anchor + 25, 50, 0, 33);
                        if (helpLines != null) {
                            for (int i = 0; i < helpLines.length; i++) {
                                Font.small.draw(g, helpLines[i], (mode - 50) / 2 + (anchor + 45), i * 14 + 5, 2);
                            }
                        }
                    }
                    if (tabIndex2 == 1) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        paintSelectedItem(g);
                    }
                    break;
                case 13:
                    if (tabIndex2 == 0 || tabIndex2 == 1) {
                        if (equals(game.main.Game.inventory)) {
                            Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                            Font.normal.draw(g, Strings.hintTitle, 60, 4, 0, Font.bodyColor);
                            Font.normal.draw(g, Strings.hintFirst, 60, 16, 0, Font.bodyColor);
                            Font.normal.draw(g, Strings.hintSecond, 60, 27, 0, Font.bodyColor);
                            Font.normal.draw(g, Strings.hintThird, 60, 38, 0, Font.bodyColor);
                        }
                        if (equals(game.main.Game.shop) && selectedItem != null) {
                            Sprites.draw(g, selectedItem.getIcon(), anchor + 25, 50, 0, 33);
                            drawItemInfo(g, selectedItem);
                        }
                    }
                    if (tabIndex2 == 2 && selectedItem != null) {
                        Sprites.draw(g, selectedItem.getIcon(), anchor + 25, 50, 0, 33);
                        drawItemInfo(g, selectedItem);
                    }
                    break;
                case 14:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintPlayerStatus(g);
                    break;
                case 15:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 18:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 19:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    drawVersionInfo(g);
                    break;
                case 20:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    drawVersionInfo(g);
                    break;
                case 21:
                    if (tabIndex2 == 0) {
                        Sprites.draw(g, GameState.getTarget().getIcon(), anchor + 25, 50, 0, 33);
                        Font.normal.draw(g,
                                new StringBuffer(String.valueOf(Strings.moneyLabel)).append(": ")
                                .append(NumberFormat.format(GameState.getTarget().money)).toString(), anchor + 60, 4,
                                0, Font.bodyColor);
                        if (GameState.getTarget().money > 0L) {
                            String nameLine;
                            if (GameState.getTarget().useDisplayName) {
                                nameLine = GameState.getTarget().getDisplayName();
                            } else {
                                nameLine = GameState.getTarget().statusText;
                            }
                            Font.normal.draw(g, nameLine, anchor + 60, 16, 0, Font.bodyColor);
                        }
                        if (GameState.getTarget().attackPower > 0) {
                            Font.normal.draw(g,
                                    new StringBuffer(String.valueOf(Strings.attackLabel)).append(": ")
                                    .append(GameState.getTarget().attackPower).toString(), anchor + 60, 27, 0,
                                    Font.bodyColor);
                        }
                        if (GameState.getTarget().barMax > 0) {
                            Font.normal.draw(g, Strings.regenLabel, anchor + 60, 38, 0, Font.bodyColor);
                            g.drawImage(World.barBg, anchor + 100, 41, 0);
                            int fillWidth = GameState.getTarget().barValue * Graphics.imageWidth(World.barFill)
                                    / GameState.getTarget().barMax;
                            g.setClip(anchor + 100, 41, fillWidth, 20);
                            g.drawImage(World.barFill, anchor + 100, 41, 0);
                        }
                        g.setClip(0, 0, game.main.Game.screenWidth, game.main.Game.screenHeight);
                    }
                    if (tabIndex2 == 1) {
                        Sprites.draw(g, GameState.getTarget().getIcon(), anchor + 25, 50, 0, 33);
                        Font.bold.draw(g,
                                new StringBuffer("HP: ").append(GameState.getTarget().hp).append("/")
                                .append(GameState.getTarget().maxHp).toString(), anchor + 60, 4, 0, Font.titleColor);
                        Font.bold.draw(g,
                                new StringBuffer("MP: ").append(GameState.getTarget().mp).append("/")
                                .append(GameState.getTarget().maxMp).toString(), anchor + 60, 16, 0, Font.titleColor);
                        Font.normal.draw(g,
                                new StringBuffer(String.valueOf(Strings.speedLabel)).append(": ")
                                .append(GameState.getTarget().speed).append("   ").append(Strings.defenseLabel)
                                .append(": ").append(GameState.getTarget().defense).toString(), anchor + 60, 27, 0,
                                Font.bodyColor);
                        Font.normal.draw(g,
                                new StringBuffer(String.valueOf(Strings.jobLabel)).append(": ")
                                .append(actionLabels2[GameState.getTarget().job]).toString(), anchor + 60, 38, 0,
                                Font.bodyColor);
                    }
                    if (tabIndex2 == 2) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                        paintStatsPanel(g);
                    }
                    break;
                case 22:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    drawVersionInfo(g);
                    break;
                case 25:
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                case 26:
                    Sprites.draw(g, 561, anchor + 25, 50, 0, 33);
                    Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    paintSelectedItem(g);
                    break;
                default:
                    break;
            }
            drawStateBody(g);
            if (mode2 == 13 && (tabIndex2 == 2 || equals(game.main.Game.shop))) {
            } else {
                g.setClip(0, 0, game.main.Game.screenWidth, game.main.Game.screenHeight);
                g.setColor(11837316);
                g.fillRect(anchor + 1, cursorX2 - 15, mode - 2, 14);
                g.setColor(13524492);
                g.fillRect(anchor + 1, cursorX2 - 15, mode - 2, 1);
                g.drawImage(bgImage, anchor + 11, cursorX2 - 7, 3);
                g.drawImage(diamondIcon, anchor + 90, cursorX2 - 8, 3);
                Font.normal.draw(g, new StringBuffer(String.valueOf(GameState.getPlayer().coins)).toString(),
                        anchor + 24, cursorX2 - 13, 0, Font.bodyColor);
                Font.normal.draw(g, new StringBuffer(String.valueOf(GameState.getPlayer().gems)).toString(),
                        anchor + 100, cursorX2 - 13, 0, Font.bodyColor);
                g.drawImage(barImage, anchor + 140, cursorX2 - 8, 3);
                Font.normal.draw(g, new StringBuffer(String.valueOf(GameState.getPlayer().tokens)).toString(),
                        anchor + 150, cursorX2 - 13, 0, Font.bodyColor);
            }
            switch (mode2) {
                case 0:
                    if (tabIndex2 == 0) {
                        paintList(g);
                    }
                    if (tabIndex2 == 1) {
                        paintItemsAlt(g);
                    }
                    if (tabIndex2 == 2) {
                        paintBuffs2(g);
                    }
                    if (tabIndex2 == 3) {
                        if (detailLines.length == 4) {
                            drawRanks2(g);
                        } else {
                            drawItemsAlt(g);
                        }
                    }
                    if (tabIndex2 == 4) {
                        drawRanks2(g);
                    }
                    break;
                case 1:
                    paintItems(g);
                    break;
                case 2:
                    if (tabIndex2 == 0) {
                        drawEquipment(g);
                    }
                    if (tabIndex2 == 1) {
                        paintItemsAlt(g);
                    }
                    break;
                case 3:
                    drawMessage2(g);
                    break;
                case 4:
                    drawDetails2(g);
                    break;
                case 7:
                    paintItemsAlt(g);
                    break;
                case 8:
                    drawAltItems(g);
                    break;
                case 9:
                    paintStats(g);
                    break;
                case 10:
                    paintLabels2(g);
                    break;
                case 11:
                    paintBuffs(g);
                    break;
                case 12:
                    if (tabIndex2 == 0) {
                        paintCombine(g);
                    }
                    if (tabIndex2 == 1) {
                        paintItemsAlt(g);
                    }
                    break;
                case 13:
                    if (tabIndex2 == 0) {
                        if (equals(game.main.Game.inventory)) {
                            paintItemsAlt(g);
                        } else {
                            drawItems(g, false);
                        }
                    }
                    if (tabIndex2 == 1) {
                        drawItems(g, true);
                    }
                    if (tabIndex2 == 2) {
                        drawItems(g, false);
                    }
                    break;
                case 14:
                    drawNames2(g);
                    break;
                case 15:
                    paintSelection(g);
                    break;
                case 16:
                    paintActions(g);
                    break;
                case 17:
                    paintItems(g);
                    break;
                case 18:
                    paintItems2(g);
                    break;
                case 19:
                    drawEntries2(g);
                    break;
                case 20:
                    drawLabels2(g);
                    break;
                case 21:
                    if (tabIndex2 == 0) {
                        paintEntries(g);
                    }
                    if (tabIndex2 == 1) {
                        paintTargetInfo(g);
                    }
                    if (tabIndex2 == 2) {
                        paintItemsAlt(g);
                    }
                    break;
                case 23:
                    drawNames(g);
                    break;
                case 24:
                    paintLabels(g);
                    break;
                case 25:
                    drawRanks(g);
                    break;
                case 26:
                    drawTabs(g);
                    break;
                default:
                    break;
            }
            World.paintForeground(g);
            if (detailInfo != null && detailInfo.content != null) {
                detailInfo.paint(g);
                int boxX = detailInfo.x + 13;
                int boxY = detailInfo.y + 11;
                int iconY = boxY;
                int iconX = boxX;
                if (mode2 == 15) {
                    iconX = boxX + 5;
                    iconY = boxY + 26;
                }
                if (mode2 == 0 && tabIndex2 == 3) {
                    if (confirmed2) {
                        iconX -= 5;
                    } else if (hoverStats != null || chatTarget != null) {
                        iconX = detailInfo.x;
                        iconY = detailInfo.y + 40;
                        iconX += 21;
                    }
                }
                if (hoverStats != null) {
                    // preview assembled from three sprite parts, each placed by the shared offset table
                    CharacterProfile firstPart = World.palettes[hoverStats[0]];
                    CharacterProfile secondPart = World.palettes[hoverStats[1]];
                    CharacterProfile thirdPart = World.palettes[hoverStats[2]];
                    Sprites.draw(g, firstPart.parts[GameState.offsetTable[0][0][0]].tile,
                            GameState.offsetTable[0][0][1] + iconX + firstPart.parts[GameState.offsetTable[0][0][0]].dx,
                            iconY - GameState.offsetTable[0][0][2] + firstPart.parts[GameState.offsetTable[0][0][0]].dy,
                            0, 0);
                    short secondTile = secondPart.parts[GameState.offsetTable[0][1][0]].tile;
                    int secondOffsetX = GameState.offsetTable[0][1][1];
                    byte secondDx = secondPart.parts[GameState.offsetTable[0][1][0]].dx;
                    int secondOffsetY = GameState.offsetTable[0][1][2];
                    Sprites.draw(g, secondTile, secondDx + (secondOffsetX + iconX),
                            secondPart.parts[GameState.offsetTable[0][1][0]].dy + (iconY - secondOffsetY), 0, 0);
                    short thirdTile = thirdPart.parts[GameState.offsetTable[0][2][0]].tile;
                    int thirdOffsetX = GameState.offsetTable[0][2][1];
                    byte thirdDx = thirdPart.parts[GameState.offsetTable[0][2][0]].dx;
                    int thirdOffsetY = GameState.offsetTable[0][2][2];
                    Sprites.draw(g, thirdTile, thirdDx + (thirdOffsetX + iconX),
                            thirdPart.parts[GameState.offsetTable[0][2][0]].dy + (iconY - thirdOffsetY), 0, 0);
                } else if (chatTarget != null) {
                    chatTarget.drawFigure(g, iconX + 5, iconY + 25, 1, 0, true);
                } else if (hoverIndex2 != -1) {
                    Sprites.draw(g, hoverIndex2, iconX, iconY, 0, 3);
                }
                if (selectedItem2 != null && selectedItem2.info.kind != 5) {
                    if (selectedItem2.enhance > 0) {
                        g.drawImage(cardImage, iconX - 7, iconY + 13, 3);
                        Font.positive.draw(g,
                                new StringBuffer(String.valueOf(Formatter.formatBonus(selectedItem2.enhance)))
                                .toString(), iconX + 1, iconY + 8, 0);
                    } else if (selectedItem2.enhance < 0 && selectedItem2.enhance != -1) {
                        g.drawImage(lockImage, iconX - 7, iconY + 13, 3);
                        Font.negative.draw(g,
                                new StringBuffer(String.valueOf(Formatter.formatBonus(selectedItem2.enhance)))
                                .toString(), iconX + 1, iconY + 8, 0);
                    }
                }
            }
            if (pageIndex == lastScroll) {
                command.paint(g);
            }
            if (scrollBar != null && scrollBar.visible) {
                scrollBar.paint(g);
            }
        }
    }

}
