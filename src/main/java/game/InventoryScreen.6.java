package game;

import javax.microedition.lcdui.Image;
import game.main.Game;

public final class InventoryScreen implements Paintable, ActionHandler
{

    public static int halfScreenWidth;
    private static Image blinkIcon;
    public static Image bgImage;
    public static Image diamondIcon;
    public static Image barImage;
    public static ItemCatalog catalog;
    private static String[][] labelTable;
    private static int[] normalColors;
    private static int[] selectedColors;
    private static String[] textLines;
    public static Image headerImage;
    public static String captionStr;
    public static String[] tabLabels;
    public int[] columnWidths;
    public String[][][] actionLabels2;
    public int invCount;
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    public Dialog2 detailInfo;
    public boolean active;
    private int columnHeight;
    private int maxScroll;
    private int[] cellOffsets;
    private int lastScroll;
    private int[] subTabLabels;
    private String[][] actionLabels;
    public int selectedIndex;
    public boolean chatVisible;
    private int rowHeight;
    public int x1;
    private RequestTask animator;
    private String[] rowLabels;
    // progress marker, printed when painting the item list fails
    private int buttonCount;
    private int[] cellSizes;
    private Equipment selectedItem2;
    private int menuPage;
    private int menuMode;
    private int hoverIndex2;
    private int[] hoverStats;
    public int mode;
    private GameState window;
    public int y1;
    public int invMoney;
    public int scrollY;
    public int invSize;
    public InfoPanel infoPanel;
    public TextInputBox textInput;
    public int menuMode2;
    public int subTab;
    public int y2;
    public String[] captions;

    private void enterMode(int page)
    {
        menuMode = -1;
        mode = halfScreenWidth;
        y1 = Game.screenHeight;
        x1 = 0;
        rowHeight = 24;
        menuPage = page;
        if (page == 0)
        {
            panelX = 2;
            panelY = 80;
            panelWidth = mode - 4;
            panelHeight = y1 - 96;
            invSize = panelWidth;
            lastScroll = 0;
            x1 = 0;
        } else
        if (page == 1)
        {
            panelWidth = mode - 4;
            panelX = Game.screenWidth - panelWidth;
            panelY = 80;
            panelHeight = y1 - 96;
            x1 = panelX - 2;
            invSize = -(Game.screenWidth + mode);
            lastScroll = Game.screenWidth - mode;
        }
        columnHeight = mode / 5 - 1;
        subTab = 0;
        actionLabels = actionLabels2[menuMode2];
        if (actionLabels.length < 5)
        {
            columnHeight += 5;
        }
        y2 = panelX + panelWidth / 2 - (actionLabels.length * columnHeight) / 2;
        cellSizes = new int[actionLabels.length];
        cellOffsets = new int[actionLabels.length];
        for (int i = 0; i < actionLabels.length; i++)
        {
            cellSizes[i] = Game.touchMode ? -1 : 0;
        }

        if (subTabLabels[menuMode2] != -1)
        {
            subTab = subTabLabels[menuMode2];
        }
        if (subTab < 0)
        {
            subTab = 0;
        }
        if (subTab > actionLabels.length - 1)
        {
            subTab = actionLabels.length - 1;
        }
        animator = null;
    }
    private void paintItems(Painter graphics)
    {
        buttonCount = 0;
        try
        {
            if (menuMode2 == 1 && subTab == actionLabels.length - 1 && Game.peerScreen == null && menuMode != 2)
            {
                drawItemList(graphics);
                return;
            }
            buttonCount = 1;
            Equipment items[];
            graphics.setColor(0xff0000);
            graphics.setClip(panelX, panelY, panelWidth, panelHeight);
            if (menuMode == 2 && equals(Game.ownScreen))
            {
                if (subTab <= 3 && Game.touchMode)
                {
                    if (scrollY < -50)
                    {
                        Game.drawSpinner(panelX + panelWidth / 2, panelY + 30, graphics);
                    } else
                    if (scrollY < 0)
                    {
                        BitmapFont.hint.drawString(graphics, Strings.scrollTopHint, panelX + panelWidth / 2, panelY + 15, 2);
                    } else
                    if (maxScroll >= 0)
                    {
                        if (scrollY > maxScroll + 50)
                        {
                            Game.drawSpinner(panelX + panelWidth / 2, panelY + panelHeight - 30, graphics);
                        } else
                        if (scrollY > maxScroll)
                        {
                            BitmapFont.hint.drawString(graphics, Strings.scrollBottomHint, panelX + panelWidth / 2, (panelY + panelHeight) - 25, 2);
                        }
                    }
                }
                buttonCount = 2;
                if (GameState.player().bags[subTab].length == 0 && menuMode2 != 17)
                {
                    BitmapFont.hint.drawString(graphics, Strings.emptyListText, panelX + panelWidth / 2, (panelY + panelHeight / 2) - 10, 2);
                    return;
                }
            }
            buttonCount = 3;
            graphics.translate(0, -scrollY);
            items = GameState.player().bags[subTab];
            if (menuMode == 2 && (subTab == 4 || menuMode2 == 17))
            {
                items = GameState.player().bags[4];
                if (items.length == 0)
                {
                    BitmapFont.hint.drawString(graphics, Strings.emptyListText, panelX + panelWidth / 2, (panelY + panelHeight / 2) - 10, 2);
                    return;
                }
            }
            int i = 0;
            buttonCount = 4;
            int j = items.length;
            while (i < j) 
            {
                int rowColor;
                int barColor;
                int textX = panelX + 26;
                int rowY = panelY + rowHeight * i;
                int w = panelWidth - 26;
                int h = rowHeight;
                int iconX = panelX;
                int iconY = panelY + rowHeight * i;
                int iconHeight = rowHeight - 1;
                if (!(rowY - scrollY > panelY + panelHeight || rowY - scrollY < panelY - rowHeight))
                {
                    if (i == selectedIndex)
                    {
                        rowColor = 0xf9ff4a;
                    } else
                    {
                        rowColor = 0xe7dfd2;
                    }
                    graphics.setColor(rowColor);
                    graphics.fillRect(textX, rowY, w, h - 1);
                    if (i == selectedIndex)
                    {
                        barColor = 0x919600;
                    } else
                    {
                        barColor = 0x987b55;
                    }
                    graphics.setColor(barColor);
                    graphics.fillRect(iconX, iconY, 24, iconHeight);
                    Equipment equipment = items[i];
                    buttonCount = i + 5;
                    if (equipment != null)
                    {
                        String empty = "";
                        String suffix = empty;
                        if (equipment.attributes != null)
                        {
                            suffix = empty;
                            for (int k = 0; k < equipment.attributes.length; k++)
                            {
                                if (equipment.attributes[k].kind.id == 72)
                                {
                                    suffix = (new StringBuffer(" [+")).append(equipment.attributes[k].value).append("]").toString();
                                }
                            }

                        }
                        if (equipment.marker != 0 && menuMode == 2 && subTab <= 3 && !equals(Game.peerScreen))
                        {
                            BitmapFont.highlight.drawString(graphics, (new StringBuffer(String.valueOf(equipment.template.name))).append(suffix).toString(), textX + 5, rowY + 1, 0);
                        } else
                        {
                            BitmapFont.plain.drawString(graphics, (new StringBuffer(String.valueOf(equipment.template.name))).append(suffix).toString(), textX + 5, rowY + 1, 0);
                        }
                        String detail = "";
                        if (equipment.attributes != null && equipment.attributes.length > 0)
                        {
                            detail = equipment.attributes[0] == null || equipment.attributes[0].kind.id == 102 || equipment.attributes[0].kind.id == 107 ? "" : (new StringBuffer(String.valueOf(""))).append(equipment.attributes[0].describe()).toString();
                            BitmapFont font = equipment.durability < 0 && equipment.template.category != 5 ? BitmapFont.alert : BitmapFont.detail;
                            if (menuMode == 2 && equipment.attributes.length > 1 && equipment.tradeState != -1)
                            {
                                detail = (new StringBuffer(String.valueOf(detail))).toString();
                            }
                            if (menuMode != 2 || (menuMode == 2 && equipment.tradeState <= 1))
                            {
                                font.drawString(graphics, detail, textX + 5, rowY + 11, 0);
                            }
                        }
                        if (equipment.extraCount > 0)
                        {
                            Cache.drawIcon(graphics, equipment.extraIcon, (textX + w) - 7, rowY + 9, 0, 3);
                            BitmapFont.accent.drawString(graphics, Numbers.format(equipment.extraCount), (textX + w) - 15, rowY + 1, 1);
                        }
                        if (equipment.goldPrice != 0 || equipment.diamondPrice != 0)
                        {
                            if (menuMode != 2 && equipment.listingId == 0L)
                            {
                                if (equipment.goldPrice > 0)
                                {
                                    graphics.drawImage(bgImage, (textX + w) - 7, rowY + 7, 3);
                                    BitmapFont.gold.drawString(graphics, Numbers.format(equipment.goldPrice), (textX + w) - 15, rowY + 1, 1);
                                }
                                if (equipment.diamondPrice > 0)
                                {
                                    graphics.drawImage(diamondIcon, (textX + w) - 7, rowY + 7, 3);
                                    BitmapFont.highlight.drawString(graphics, Numbers.format(equipment.diamondPrice), (textX + w) - 15, rowY + 1, 1);
                                }
                            }
                            if (menuMode == 2 && subTab <= 3 && !equals(Game.peerScreen))
                            {
                                if (equipment.goldPrice > 0)
                                {
                                    graphics.drawImage(bgImage, (textX + w) - 7, rowY + 7, 3);
                                    BitmapFont.gold.drawString(graphics, Numbers.formatCompact(equipment.goldPrice), (textX + w) - 15, rowY + 1, 1);
                                }
                                if (equipment.diamondPrice > 0)
                                {
                                    graphics.drawImage(diamondIcon, (textX + w) - 7, rowY + 7, 3);
                                    BitmapFont.highlight.drawString(graphics, Numbers.formatCompact(equipment.diamondPrice), (textX + w) - 15, rowY + 1, 1);
                                }
                            }
                        }
                        Cache.drawIcon(graphics, equipment.template.iconId, iconX + 12 - (equipment.stackSize > 1 ? 8 : 0), iconY + iconHeight / 2, 0, 3);
                        if (equipment.stackSize > 1)
                        {
                            BitmapFont.small.drawString(graphics, (new StringBuffer("x")).append(equipment.stackSize).toString(), (iconX + 24) - 15, iconY + 6, 0);
                        }
                        if (equipment.isNew && Game.tick % 10 > 5)
                        {
                            graphics.drawImage(blinkIcon, iconX + 12, rowY + 19, 3);
                        }
                    }
                    if (menuMode == 2)
                    {
                        buttonCount = i + 6;
                        if (equals(Game.peerScreen) || subTab == 4)
                        {
                            buttonCount = i + 7;
                            if (equipment.tradeState != 0)
                            {
                                if (equipment.tradeState == 1)
                                {
                                    BitmapFont.status.drawString(graphics, Strings.onSaleLabel, (textX + w) - 5, rowY + 1, 1);
                                    if (equipment.goldPrice != -1)
                                    {
                                        graphics.drawImage(bgImage, (textX + w) - 7, rowY + 19, 3);
                                        BitmapFont.gold.drawString(graphics, Numbers.formatCompact(equipment.goldPrice), (textX + w) - 15, rowY + 13, 1);
                                    } else
                                    if (equipment.diamondPrice != -1)
                                    {
                                        graphics.drawImage(barImage, (textX + w) - 7, rowY + 17, 3);
                                        BitmapFont.secondary.drawString(graphics, Numbers.formatCompact(equipment.diamondPrice), (textX + w) - 15, rowY + 11, 1);
                                    }
                                } else
                                if (equipment.tradeState == 2)
                                {
                                    BitmapFont.accent.drawString(graphics, Strings.soldLabel, (textX + w) - 5, rowY + 1, 1);
                                    if (equipment.goldPrice != -1)
                                    {
                                        graphics.drawImage(bgImage, (textX + w) - 7, rowY + 17, 3);
                                        BitmapFont.gold.drawString(graphics, Numbers.formatCompact(equipment.goldPrice), (textX + w) - 15, rowY + 11, 1);
                                    } else
                                    if (equipment.diamondPrice != -1)
                                    {
                                        graphics.drawImage(barImage, (textX + w) - 7, rowY + 17, 3);
                                        BitmapFont.secondary.drawString(graphics, Numbers.formatCompact(equipment.diamondPrice), (textX + w) - 15, rowY + 11, 1);
                                    }
                                }
                            }
                        }
                    }
                    buttonCount = 7;
                }
                i++;
            }
            buttonCount = 8;
            drawScrollArrows(graphics);
            buttonCount = 9;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            System.out.println((new StringBuffer("tt >>:")).append(buttonCount).toString());
        }
    }
    private void buildRequest(int i)
    {
        int cost = 0;
        if (selectedIndex == 0)
        {
            cost = GameState.player().firstCost + 1000;
        }
        if (selectedIndex == 1)
        {
            cost = GameState.player().secondCost + 1000;
        }
        if (selectedIndex == 2)
        {
            cost = GameState.player().unitPrice * GameState.player().unitCount;
        }
        String text = "";
        text = (new StringBuffer(String.valueOf(text))).append("|5|2|").append(Strings.costPrefix).append(" ").append(cost).append(" ").append(Strings.costSuffix).toString();
        if (i == 0)
        {
            text = (new StringBuffer(String.valueOf(text))).append("\n|5|2|").append(Strings.firstChoiceText).toString();
        }
        if (i == 1)
        {
            text = (new StringBuffer(String.valueOf(text))).append("\n|5|2|").append(Strings.secondChoiceText).toString();
        }
        if (i == 2)
        {
            text = (new StringBuffer(String.valueOf(text))).append("\n|5|2|").append(Strings.thirdChoiceText).toString();
        }
        selectedItem2 = null;
        hoverStats = null;
        window = null;
        hoverIndex2 = -1;
        detailInfo = new Dialog2();
        layoutPopup(detailInfo, text);
    }
    private void paintEntries(Painter graphics)
    {
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        for (int i = 0; i < rowLabels.length; i++)
        {
            int x1 = panelX;
            int y1 = panelY + rowHeight * i;
            int w = panelWidth;
            int h = rowHeight;
            if (y1 - scrollY <= panelY + panelHeight && y1 - scrollY >= panelY - rowHeight)
            {
                int rowColor;
                if (i == selectedIndex)
                {
                    rowColor = 0xf9ff4a;
                } else
                {
                    rowColor = 0xe7dfd2;
                }
                graphics.setColor(rowColor);
                graphics.drawRect(x1, y1, w - 1, h - 1);
                BitmapFont.menu.drawString(graphics, rowLabels[i], panelX + panelWidth / 2, y1 + 6, 2);
            }
        }

        drawScrollArrows(graphics);
    }
    private void submitAmount(int quantity)
    {
        try
        {
            selectedItem2.amount = Integer.parseInt(textInput.field.getText());
        }
        catch (Exception exception)
        {
            Game.showMessage(Strings.invalidNumberText);
            textInput.active = false;
            return;
        }
        ActionCommand confirm = new ActionCommand(Strings.confirmLabel, this, quantity == 0 ? 11000 : 11001, null);
        ActionCommand cancel = new ActionCommand(Strings.cancelLabel, this, 11002, null);
        Game.showConfirm(Strings.confirmTitle, confirm, cancel);
    }

    private void paintInventory(Painter graphics)
    {
        graphics.setColor(0xff0000);
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        Equipment listed[] = GameState.shop().listedItems;
        BuyOption options[] = GameState.shop().buyOptions;
        for (int i = 0; i < listed.length + options.length; i++)
        {
            boolean isNormalItem = i < listed.length;
            int listedCount = listed.length;
            int x1 = panelX + 36;
            int y1 = panelY + rowHeight * i;
            int w = panelWidth;
            int h = rowHeight;
            int iconX = panelX;
            int iconY = panelY + rowHeight * i;
            int iconHeight = rowHeight - 1;
            if (y1 - scrollY <= panelY + panelHeight && y1 - scrollY >= panelY - rowHeight)
            {
                Equipment equipment = isNormalItem ? listed[i] : null;
                int rowColor;
                if (i == selectedIndex)
                {
                    rowColor = 0xf9ff4a;
                } else
                if (isNormalItem)
                {
                    rowColor = 0xe7dfd2;
                } else
                {
                    rowColor = 0xefece7;
                }
                graphics.setColor(rowColor);
                graphics.fillRect(x1, y1, w - 36, h - 1);
                int barColor;
                if (i == selectedIndex)
                {
                    barColor = 0x919600;
                } else
                if (isNormalItem)
                {
                    barColor = 0x987b55;
                } else
                {
                    barColor = 0xb49f84;
                }
                graphics.setColor(barColor);
                if (equipment != null)
                {
                    if (equipment.hasAttribute(34))
                    {
                        graphics.setColor(i == selectedIndex ? selectedColors[0] : normalColors[0]);
                    } else
                    if (equipment.hasAttribute(35))
                    {
                        graphics.setColor(i == selectedIndex ? selectedColors[1] : normalColors[1]);
                    } else
                    if (equipment.hasAttribute(36))
                    {
                        graphics.setColor(i == selectedIndex ? selectedColors[2] : normalColors[2]);
                    }
                }
                graphics.fillRect(iconX, iconY, 34, iconHeight);
                if (equipment != null && equipment.marked && Game.ownScreen.menuMode2 == 12)
                {
                    graphics.setColor(i == selectedIndex ? 0x6b6f0b : 0x5c482d);
                    graphics.fillRect(iconX, iconY, 34, iconHeight);
                }
                if (equipment != null)
                {
                    String empty = "";
                    String suffix = empty;
                    if (equipment.attributes != null)
                    {
                        suffix = empty;
                        for (int k = 0; k < equipment.attributes.length; k++)
                        {
                            if (equipment.attributes[k].kind.id == 72)
                            {
                                suffix = (new StringBuffer(" [+")).append(equipment.attributes[k].value).append("]").toString();
                            }
                        }

                    }
                    BitmapFont.plain.drawString(graphics, (new StringBuffer(String.valueOf(suffix))).append(equipment.template.name).append(suffix).toString(), x1 + 5, y1 + 1, 0);
                    if (equipment.attributes != null)
                    {
                        String detail = "";
                        if (equipment.attributes.length > 0 && equipment.attributes[0] != null && equipment.attributes[0].kind.id != 102 && equipment.attributes[0].kind.id != 107)
                        {
                            detail = (new StringBuffer(String.valueOf(""))).append(equipment.attributes[0].describe()).toString();
                        }
                        BitmapFont font = equipment.durability < 0 && equipment.template.category != 5 ? BitmapFont.alert : BitmapFont.detail;
                        if (equipment.attributes.length > 1)
                        {
                            for (int l = 1; l < 2; l++)
                            {
                                if (equipment.attributes[l] != null && equipment.attributes[l].kind.id != 102 && equipment.attributes[l].kind.id != 107)
                                {
                                    detail = (new StringBuffer(String.valueOf(detail))).append(",").append(equipment.attributes[l].describe()).toString();
                                }
                            }
                        }

                        font.drawString(graphics, detail, x1 + 5, y1 + 11, 0);
                    }
                    Cache.drawIcon(graphics, equipment.template.iconId, iconX + 17 - (equipment.stackSize > 1 ? 8 : 0), iconY + iconHeight / 2, 0, 3);
                    if (equipment.stackSize > 1)
                    {
                        BitmapFont.small.drawString(graphics, (new StringBuffer("x")).append(equipment.stackSize).toString(), (iconX + 34) - 15, iconY + 6, 0);
                    }
                } else
                if (!isNormalItem)
                {
                    BuyOption buyoption = options[i - listedCount];
                    graphics.drawImage(Assets.bundleIcon, iconX + 17, iconY + iconHeight / 2, 3);
                    if (buyoption.goods != null)
                    {
                        BitmapFont.detail.drawString(graphics, buyoption.goods.name, x1 + 5, y1 + 1, 0);
                        BitmapFont.plain.drawString(graphics, (new StringBuffer(String.valueOf(Strings.countLabel))).append(": ").append(buyoption.count).toString(), x1 + 5, y1 + 11, 0);
                        Cache.drawIcon(graphics, buyoption.goods.iconId, iconX + 17, iconY + iconHeight / 2, 0, 3);
                    } else
                    {
                        BitmapFont.plain.drawString(graphics, buyoption.description, x1 + 5, y1 + 5, 0);
                        Cache.drawIcon(graphics, Assets.effects[98].frames[0].iconId, iconX + 17, iconY + iconHeight / 2, 0, 3);
                    }
                }
            }
        }

        drawScrollArrows(graphics);
    }
    private void drawScrollArrows(Painter graphics)
    {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        if (scrollY > 24 && invCount > 0 || equals(Game.ownScreen) && menuMode == 2 && columnWidths[subTab] > 1)
        {
            graphics.drawRegion(UiAssets.arrows, 0, 0, 9, 6, 1, panelX + panelWidth - 12, panelY + 3, 0);
        }
        if (scrollY < maxScroll && invCount > 0 || equals(Game.ownScreen) && menuMode == 2 && columnWidths[subTab] > 1)
        {
            graphics.drawRegion(UiAssets.arrows, 0, 0, 9, 6, 0, panelX + panelWidth - 12, (panelY + panelHeight) - 8, 0);
        }
    }

    private void paintNames(Painter graphics)
    {
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        for (int i = 0; i < tabLabels.length; i++)
        {
            int x1 = panelX;
            int y1 = panelY + rowHeight * i;
            int w = panelWidth;
            int h = rowHeight;
            if (y1 - scrollY <= panelY + panelHeight && y1 - scrollY >= panelY - rowHeight)
            {
                int rowColor;
                if (i == selectedIndex)
                {
                    rowColor = 0xf9ff4a;
                } else
                {
                    rowColor = 0xe7dfd2;
                }
                graphics.setColor(rowColor);
                graphics.drawRect(x1, y1, w - 1, h - 1);
                BitmapFont.menu.drawString(graphics, tabLabels[i], panelX + panelWidth / 2, y1 + 6, 2);
                if (tabLabels[i].equals(Strings.messagesLabel))
                {
                    // blink while any entry is still unseen
                    for (int j = 0; j < catalog.size(); j++)
                    {
                        if (!((ItemEntry)catalog.elementAt(j)).seen)
                        {
                            if (Game.tick % 20 > 10)
                            {
                                graphics.drawImage(blinkIcon, x1 + 10, y1 + 10, 3);
                            }
                            break;
                        }
                    }

                }
            }
        }

        drawScrollArrows(graphics);
    }
    private void paintLabels(Painter graphics)
    {
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        for (int i = 0; i < textLines.length; i++)
        {
            int y1 = i * 15 + panelY;
            if (y1 - scrollY <= panelY + panelHeight && y1 - scrollY >= panelY - rowHeight)
            {
                BitmapFont.menu.drawString(graphics, textLines[i], panelX + 5, y1 + 6, 0);
            }
        }

        drawScrollArrows(graphics);
    }
}
