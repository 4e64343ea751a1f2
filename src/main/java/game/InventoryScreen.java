package game;

import game.main.Game;
import game.main.GameMidlet;
import javax.microedition.lcdui.Image;
import java.util.Vector;

import unnamed.MessageDialog;

public final class InventoryScreen implements Drawable, ActionListener {

    static {
		Static.regClass(66);
		cinitclone();
	}

    private static Image newIcon;
    private static String[][] mainOptions;
    private static String[][] equipLabels;
    private static String[][] skillLabels;
    public static Image moneyIcon;
    public static Image lockedGoldIcon;
    public static Image ticketIcon;
    private static String[][] defaultMenu;

    private static int[] cellIdsA;
    private static int[] cellXsA;
    private static int[] cellYsA;
    private static int[] cellXsB;
    private static int[] cellYsB;
    private static int[] cellIdsC;
    private static int[] cellXsC;
    private static int[] cellYsC;
    private static int[][] cellXGroups;
    private static Image upArrowImage;
    private static Image downArrowImage;
    public static String message;
    public static short messageType;
    public static Image starImage;
    public static Image starEmptyImage;
    public static String[] menuLabels;

    public String tipLines[][];
    public int[] itemIds;
    public int[] itemQuantities;
    public ItemCatalog playerMenuList;
    public ItemCatalog friendList;
    public ItemCatalog myTradeList;
    public ItemCatalog friendTradeList;
    public ItemCatalog topList;
    public ItemCatalog enemyList;
    public ItemCatalog flagList;
    public ActionCommand command;


    private int						anchorY;
    private int						dragStartX;
    private int						mapOffsetX;
    private int						mapOffsetY;
    private int						mapMaxX;
    private int						mapMaxY;
    private int touchStartX;
    private ActionCommand mainPanel;
    private int						actionIds[];
    public boolean selectionConfirmed;
    public String[] descriptionLines;
    private int scrollStartY;
    private int scrollEndY;
    private boolean flingDirection;
    private int lastTouch;
    private int						counts[];
    private boolean hasFocusItem;
    private boolean isAnimating;
    private int releasedButton;
    private int triggerY;
    private int hoveredTab;
    private boolean closeFlag;
    private int touchOriginX;
    private String[][] tableRows;
    private Dialog dialog;
    private int noticeTicks;
    private boolean hasRewardItem;
    private String[] actionNames;
    private Task confirmDialog;
    private boolean scrolling;
    private int cursorX;
    private int drawY;
    private int bounceOffset;
    private int rowCount;
    private int[] rowYs;
    private int[] rowHeights;
    private int[] rowStates;
    private int[] rowOffsets;
    private int 					activeItemIndex;
    private int hoverX;
    private int focusRow;
    private boolean paused;
    private boolean isStopped;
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
    private int mapTargetY;
    private int hoverBoxX;
    private int hoverBoxY;
    private boolean showNotice;
    private int noticeX;
    private int noticeY;
    private boolean waiting;
    private boolean pressed;
    private boolean holding;
    private int startIndex;
    private int visibleTabs;
    public int pageCount;
    public int subMode;
    public int cellHeight;
    public Equipment selectedEquipment;
    public int listIndex;
    public int listOffset;
    public int listSize;
    public String[][] infoRows;
    public String[] subCaptions;

    // Loads the shared images, label tables and world map chart coordinates.
    public static void cinitclone() {
        antayTexture = ImageLoader.loadImage("/mainImage/myTexture2dbantay.png");
        ImageLoader.loadImage("/mainImage/myTexture2dbtX.png");
        starImage = ImageLoader.loadImage("/mainImage/star.png");
        starEmptyImage = ImageLoader.loadImage("/mainImage/starE.png");
        blinkIcon = ImageLoader.loadImage("/mainImage/new.png");
        menuLabels = new String[]{Strings.itemMenuUse, Strings.commonBack, Strings.itemMenuInfo, Strings.itemMenuEquip,
                Strings.itemMenuSell, Strings.itemMenuDrop, Strings.itemMenuClose};
        hintLines = new String[]{Strings.itemMenuTake, Strings.commonBack};
        tabLabels = new String[]{Strings.tabInfo, Strings.tabBag, Strings.tabSkill, Strings.tabParty, Strings.tabOption};
        items = new String[]{Strings.hintText};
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
        bgImage = ImageLoader.loadImage("/mainImage/myTexture2dimgMoney.png");
        diamondIcon = ImageLoader.loadImage("/mainImage/myTexture2dimgDiamond.png");
        barImage = ImageLoader.loadImage("/mainImage/luongkhoa.png");
        ticketIcon = ImageLoader.loadImage("/mainImage/ticket12.png");
        cardImage = ImageLoader.loadImage("/mainImage/myTexture2dup.png");
        lockImage = ImageLoader.loadImage("/mainImage/myTexture2ddown.png");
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
		deckItems = new ItemCatalog("vPlayerMenu");
		bottomPanel = new ItemCatalog("vFriend");
		centerPanel = new ItemCatalog("vMyGD");
		equipItems = new ItemCatalog("vFriendGD");
		entryList = new ItemCatalog("vTop");
		actionList = new ItemCatalog("vEnemy");
		buyList = new ItemCatalog("vFlag");

        menuPage = 0;
        menuMode = -1;
        cooldown = 0;
        hasActions = false;
        dragHistory = new int[3];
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
        colorSet = new int[]{43520, 14743570, 14155776};
        scrollOffset = 0;
        tabIndex = -1;
        isStopped = true;
        cancelled = false;
        finished = true;

        refresh();

        actionCommand = new ActionCommand("", this, 1003, null);
        actionCommand.image = ImageLoader
				.loadImage("/mainImage/myTexture2dbtX.png");
        actionCommand.useImage = true;
    }

    private void paintSelectedItem(Graphics g) {
		drawItemInfo(g, GameState.getPlayer());
	}

	private static void paintPlayerStatus(Graphics g) {
		Font.titleFont.drawString(g, Strings.classNames[MapData.mapIndex], 60, 4, 0);
		String levelDesc = MapData.mapId >= 135 && MapData.mapId <= 138 ? " "
				+ Strings.levelPrefix + MapData.zoneNumber
				: "";
		Font.textFont.drawString(g, MapData.placeName + levelDesc, 60, 16, 0);
		Font.titleFont.drawString(g, Strings.locationLabel + ": ", 60, 27, 0);
		if (GameScreen.currentMapId() >= 0
				&& GameScreen.currentMapId() <= MapData.mapNames.length - 1)
			Font.textFont.drawString(g, MapData.mapNames[GameScreen.currentMapId()], 60, 38, 0);
		else
			Font.textFont.drawString(g, Strings.unknownLocation, 60, 38, 0);
	}

	private void paintStatsPanel(Graphics g) {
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

    private void drawDetails2(Graphics g) {
		g.setClip(panelX, panelY, panelWidth, panelHeight);
		g.translate(-mapOffsetX, -mapOffsetY);
		g.drawImage(mapImage, panelX, panelY, 0);
		int stateIndex = GameState.getPlayer().headId;
		Cache.drawPart(g, GameScreen.partSets[stateIndex].parts[GameState.defaultParts[0][0][0]].imageName,
				mapTargetX, mapTargetY + 5, 0, 3);

		int align = 2;
		if (mapTargetX <= 40) {
			align = 0;
		}
		if (mapTargetX >= 220) {
			align = 1;
		}

		// Player name above the marker
		Font.textFont.drawStringStyled(g, MapData.placeName, mapTargetX, mapTargetY - 12, align,
				Font.borderStyle);

		int hoverCell = -1;
		if (GameScreen.currentMapId() != -1) {
			// falls back to entry 4 when the current map is not on this chart
			for (int j = 0; j < cellIdGroups[MapData.mapIndex].length; j++) {
				hoverCell = j;
				if (cellIdGroups[MapData.mapIndex][j] == GameScreen.currentMapId()) {
					break;
				}
				hoverCell = 4;
			}
			if (Game.gameTick % 4 > 0) {
				g.drawImage(UiImages.focusImage, panelX
						+ cellXGroups[MapData.mapIndex][hoverCell], panelY
						+ cellYGroups[MapData.mapIndex][hoverCell],
						3);
			}
		} else {
			hoverCell = -1;
		}

		if (!Game.isTouchScreen) {
			g.drawImage(antayTexture, hoverBoxX, hoverBoxY, Anchor.anchorRight);
			for (int i = 0; i < cellXGroups[MapData.mapIndex].length; i++) {
				int cellX = cellXGroups[MapData.mapIndex][i] + panelX;
				int cellY = cellYGroups[MapData.mapIndex][i] + panelY;
				if (FixedMath.rectContainsPoint(cellX - 15, cellY - 15,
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
							MapData.mapNames[cellIdGroups[MapData.mapIndex][i]],
							cellX, cellY - 12, align, Font.borderStyle);
					break;
				}
			}
		} else if (!closeFlag) {
			for (int i = 0; i < cellXGroups[MapData.mapIndex].length; i++) {
				int cellX = cellXGroups[MapData.mapIndex][i] + panelX;
				int cellY = cellYGroups[MapData.mapIndex][i] + panelY;
				if (FixedMath.rectContainsPoint(cellX - 15, cellY - 15,
						30, 30,
						touchOriginX, focusIndex)) {
					align = 2;
					if (cellX <= 30) {
						align = 0;
					}
					if (cellX >= 220) {
						align = 1;
					}
					g.drawImage(antayTexture, cellX, cellY, Anchor.anchorRight);
					Font.textFont.drawStringStyled(g,
							MapData.mapNames[cellIdGroups[MapData.mapIndex][i]],
							cellX, cellY - 12, align, Font.borderStyle);
					break;
				}
			}
		}

		g.translate(-g.getTranslateX(), -g.getTranslateY());

		// arrows toward the marker when it is scrolled out of view
		if (hoverCell != -1) {
			if (cellXGroups[MapData.mapIndex][hoverCell] + panelX < mapOffsetX) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6,
						5, panelX + 5, panelY
								+ panelHeight / 2 - 4, 0);
			}
			if (mapOffsetX + panelWidth < cellXGroups[MapData.mapIndex][hoverCell]
					+ panelX) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6, 6,
						panelX + panelWidth - 5,
						panelY + panelHeight / 2 - 4, Anchor.anchorRight);
			}
			if (cellYGroups[MapData.mapIndex][hoverCell] < mapOffsetY) {
				g
						.drawRegion(Command.arrowImage, 0, 0, 9, 6,
								1, panelWidth / 2 + panelX, panelY + 5,
								Anchor.anchorTop);
			}
			if (cellYGroups[MapData.mapIndex][hoverCell] > mapOffsetY
					+ panelHeight) {
				g.drawRegion(Command.arrowImage, 0, 0, 9, 6,
						0, panelWidth / 2 + panelX, panelY + panelHeight
								- 5, Anchor.anchorBottom);
			}
		}
	}


	private static String[] altItems;
	private static String[] items;
	private static int[][] cellIdGroups;


	private int cameraX, cameraY;

	private int fadeAlpha, fadeStep;


	private void drawMessage(Graphics g) {
		int bottomMargin;
		if (Game.screenHeight > 300) {
			bottomMargin = 20;
		} else {
			bottomMargin = 15;
		}

		if (busyFlag) {
			GameScreen.current();
			if (!GameScreen.isPaused()) {
				GameScreen.current();
				if (!GameScreen.isLocked()) {
					Image skipImage;
					if (this.hoverIndex == 1) {
						skipImage = GameScreen.imageOn;
					} else {
						skipImage = GameScreen.imageOff;
					}

					g.drawImage(skipImage, this.panelX + this.panelWidth / 2, this.panelY + this.panelHeight - bottomMargin, 3);
					Font.fontTitle.drawString(g, Strings.skipLabel, this.panelWidth / 2 + this.panelX, this.panelY + this.panelHeight - (bottomMargin + 5), 2);
				}
			}
		}

		this.fadeAlpha = this.panelX + 5;
		this.fadeStep = this.panelY + 14;
		this.drawY = this.fadeStep;
		g.clip(this.panelX, this.panelY, this.panelWidth, this.panelHeight - 35);

		if (this.animator != null) {
			if (this.animator.scrollOffset > 0) {
				g.drawRegion(Command.arrows, 0, 0, 9, 6, 1, this.panelX + this.panelWidth - 12, this.panelY + 3, 0);
			}

			if (this.animator.scrollOffset < this.animator.scrollLimit) {
				g.drawRegion(Command.arrows, 0, 0, 9, 6, 0, this.panelX + this.panelWidth - 12, this.panelY + this.panelHeight - 45, 0);
			}

			g.translate(0, -this.animator.scrollOffset);
		}

		this.rowCount = 0;
		boolean highlighted = false;

		if (GameState.current().quest != null) {
			for (int line = 0; line < GameState.current().quest.prompts.length; ++line) {
				Font.fontDim.drawString(g, GameState.current().quest.prompts[line], this.panelWidth / 2 + this.panelX, line * 12 + (this.drawY - 5), 2);
				++this.rowCount;
			}

			this.drawY += (GameState.current().quest.prompts.length - 1) * 12;
			int lastTarget = 0;

			for (int target = 0; target < GameState.current().quest.targets.length; ++target) {
				if (GameState.current().quest.targets[target] != null) {
					String text = new StringBuffer("- ").append(GameState.current().quest.targets[target]).toString();
					if (GameState.current().quest.counts[target] != -1) {
						if (GameState.current().quest.stage == target) {
							if (GameState.current().quest.counts[target] != 1) {
								text = new StringBuffer(String.valueOf(text)).append(" (").append(GameState.current().quest.progress).append("/")
										.append(GameState.current().quest.counts[target]).append(")").toString();
							}

							if (GameState.current().quest.progress != GameState.current().quest.counts[target]) {
								Font font;
								int jitter;
								if (highlighted) {
									font = Font.fontDim;
									if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
										jitter = Game.frameCounter % 4 / 2;
									} else {
										jitter = 0;
									}

									this.drawY += 12;
									font.drawString(g, "- ...", this.fadeAlpha + 5 + jitter, this.drawY, 0);
								} else {
									highlighted = true;
									font = Font.fontHighlight;
									// the active objective shakes during half of every 20 frames
									if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
										jitter = Game.frameCounter % 4 / 2;
									} else {
										jitter = 0;
									}

									this.drawY += 12;
									font.drawString(g, text, this.fadeAlpha + 5 + jitter, this.drawY, 0);
								}
							} else {
								this.drawY += 12;
								Font.fontHeader.drawString(g, text, this.fadeAlpha + 5, this.drawY, 0);
							}
						} else if (GameState.current().quest.stage <= target) {
							if (GameState.current().quest.counts[target] != 1) {
								text = new StringBuffer(String.valueOf(text)).append(" 0/").append(GameState.current().quest.counts[target]).toString();
							}

							Font font;
							int jitter;
							if (highlighted) {
								font = Font.fontDim;
								if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
									jitter = Game.frameCounter % 4 / 2;
								} else {
									jitter = 0;
								}

								this.drawY += 12;
								font.drawString(g, "- ...", this.fadeAlpha + 5 + jitter, this.drawY, 0);
							} else {
								highlighted = true;
								font = Font.fontHighlight;
								if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
									jitter = Game.frameCounter % 4 / 2;
								} else {
									jitter = 0;
								}

								this.drawY += 12;
								font.drawString(g, text, this.fadeAlpha + 5 + jitter, this.drawY, 0);
							}
						} else {
							if (GameState.current().quest.counts[target] != 1) {
								text = new StringBuffer(String.valueOf(text)).append(" (").append(GameState.current().quest.counts[target]).append("/")
										.append(GameState.current().quest.counts[target]).append(")").toString();
							}

							this.drawY += 12;
							Font.fontStatus.drawString(g, text, this.fadeAlpha + 5, this.drawY, 0);
						}
					} else if (GameState.current().quest.stage > target) {
						this.drawY += 12;
						Font.fontStatus.drawString(g, text, this.fadeAlpha + 5, this.drawY, 0);
					} else {
						Font font;
						int jitter;
						if (highlighted) {
							font = Font.fontDim;
							if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
								jitter = Game.frameCounter % 4 / 2;
							} else {
								jitter = 0;
							}

							this.drawY += 12;
							font.drawString(g, "- ...", this.fadeAlpha + 5 + jitter, this.drawY, 0);
						} else {
							highlighted = true;
							font = Font.fontHighlight;
							if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
								jitter = Game.frameCounter % 4 / 2;
							} else {
								jitter = 0;
							}

							this.drawY += 12;
							font.drawString(g, text, this.fadeAlpha + 5 + jitter, this.drawY, 0);
						}
					}

					++this.rowCount;
					lastTarget = target;
				} else if (GameState.current().quest.stage <= target) {
					// an empty slot repeats the last named target
					String text = new StringBuffer("- ").append(GameState.current().quest.targets[lastTarget]).toString();
					Font font = Font.fontDim;
					if (!highlighted) {
						highlighted = true;
						font = Font.fontHighlight;
					}

					int jitter;
					if (font == Font.fontHighlight && Game.frameCounter % 20 > 10) {
						jitter = Game.frameCounter % 4 / 2;
					} else {
						jitter = 0;
					}

					this.drawY += 12;
					font.drawString(g, text, this.fadeAlpha + 5 + jitter, this.drawY, 0);
				}
			}

			this.drawY += 5;

			for (int note = 0; note < GameState.current().quest.notes.length; ++note) {
				this.drawY += 12;
				Font.fontNote.drawString(g, GameState.current().quest.notes[note], this.fadeAlpha + 5, this.drawY, 0);
				++this.rowCount;
			}
		} else {
			GameScreen.current();
			int room = GameScreen.getTargetRoom();
			GameScreen.current();
			byte character = GameScreen.getTargetCharacter();
			String message;
			if (room != -3 && character != -3) {
				if (GameState.current().quest == null && GameState.current().phase == 9 && GameState.current().player.coins == 0) {
					message = Strings.noQuestText;
				} else {
					if (character < 0 || room < 0) {
						return;
					}

					message = new StringBuffer(String.valueOf(Strings.questHintParts[0])).append(GameState.entries[character].name)
							.append(Strings.questHintParts[1]).append(MapData.mapNames[room]).append(Strings.questHintParts[2]).toString();
				}
			} else {
				message = Strings.questHintParts[3];
			}

			String[] lines = Font.fontStatus.wrapText(message, 150);

			for (int line = 0; line < lines.length; ++line) {
				if (line == 0) {
					this.drawY = this.fadeStep;
					Font.fontStatus.drawString(g, lines[line], this.fadeAlpha + 5, this.fadeStep, 0);
				} else {
					this.drawY += 12;
					Font.fontStatus.drawString(g, lines[line], this.fadeAlpha + 5, this.drawY, 0);
				}
			}
		}

		if (this.animator == null) {
			this.animator = new Scroller();
			this.animator.configure(this.rowCount, 12, this.panelX, this.panelY, this.panelWidth, this.panelHeight - bottomMargin - 40);
		}
	}

	private void drawEntries2(Graphics g) {
		g.clip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
		g.translate(0, -this.scrollY);

		for (int row = 0; row < hintLines.length; ++row) {
			int x = this.panelX;
			int y = this.panelY + this.rowHeight * row;
			int width = this.panelWidth;
			int height = this.rowHeight;
			if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
				int color;
				if (row == this.selectedIndex) {
					color = 16383818;
				} else {
					color = 15196114;
				}

				g.setColor(color);
				g.fillRect(x, y, width - 1, height - 1);
				Font.fontTitle.drawString(g, hintLines[row], this.panelWidth / 2 + this.panelX, y + 6, 2);
			}
		}

		this.drawScrollbar(g);
	}

	private static int getRoomX() {
		for (int i = 0; i < cellIdGroups[MapData.mapIndex].length; ++i) {
			if (MapData.mapId == cellIdGroups[MapData.mapIndex][i]) {
				return cellXGroups[MapData.mapIndex][i];
			}
		}

		return -1;
	}

	private void drawLabels2(Graphics g) {
		g.clip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
		g.translate(0, -this.scrollY);

		for (int row = 0; row < altItems.length; ++row) {
			int x = this.panelX;
			int y = this.panelY + this.rowHeight * row;
			int width = this.panelWidth;
			int height = this.rowHeight;
			if (y - this.scrollY <= this.panelY + this.panelHeight && y - this.scrollY >= this.panelY - this.rowHeight) {
				int color;
				if (row == this.selectedIndex) {
					color = 16383818;
				} else {
					color = 15196114;
				}

				g.setColor(color);
				g.fillRect(x, y, width - 1, height - 1);
				Font.fontTitle.drawString(g, altItems[row], this.panelWidth / 2 + this.panelX, y + 6, 2);
			}
		}

		this.drawScrollbar(g);
	}

	private static int getRoomY() {
		for (int i = 0; i < cellIdGroups[MapData.mapIndex].length; ++i) {
			if (MapData.mapId == cellIdGroups[MapData.mapIndex][i]) {
				return cellYGroups[MapData.mapIndex][i];
			}
		}

		return -1;
	}

	private static int getEntryOffsetX() {
		if (GameState.current().quest != null) {
			for (int i = 0; i < cellIdGroups[MapData.mapIndex].length; ++i) {
				if (GameScreen.questMapIds[GameState.current().quest.stage] == cellIdGroups[MapData.mapIndex][i]) {
					return cellXGroups[MapData.mapIndex][i];
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	private static int getEntryOffsetY() {
		if (GameState.current().quest != null) {
			for (int i = 0; i < cellIdGroups[MapData.mapIndex].length; ++i) {
				if (GameScreen.questMapIds[GameState.current().quest.stage] == cellIdGroups[MapData.mapIndex][i]) {
					return cellYGroups[MapData.mapIndex][i];
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	private void loadMap() {
		GameScreen.current();
		if (!GameScreen.isLocked() && busyFlag) {
			boolean firstStep;
			if (GameState.current().quest != null && GameState.current().quest.kind == 2 && GameState.current().quest.stage == 0) {
				firstStep = true;
			} else {
				firstStep = false;
			}

			if (firstStep) {
				Dialog.visible = true;
				GameScreen.soundPlayer.play(Strings.soundClick, 0);
			}

			this.mode2 = 4;
			this.actionLabels = this.detailTexts[this.mode2];
			this.anchorIndex = this.panelX + this.panelWidth / 2 - this.actionLabels.length * this.columnWidth / 2;
			this.lastScroll = 0;
			this.pageIndex = 0;
			if (busyFlag) {
				if (MapData.mapIndex != MapData.loadedMap) {
					// low-memory devices drop the cache before loading a new map
					if (Graphics.memoryLevel == 1) {
						Cache.cachedData = null;
						GameScreen.cacheDirty = false;
						System.gc();
					}

					mapImage = ImageLoader.loadImage("/img/map" + MapData.mapIndex + ".png");
					MapData.loadedMap = MapData.mapIndex;
				}

				this.mapOffsetX = getRoomX() - this.panelWidth / 2;
				this.mapOffsetY = getRoomY() + this.panelY - (this.panelY + this.panelHeight / 2);
				this.cameraX = this.mapOffsetX;
				this.cameraY = this.mapOffsetY;
				this.mapMaxX = 250 - this.panelWidth;
				this.mapMaxY = 220 - this.panelHeight;
				if (this.mapMaxX < 0) {
					this.mapMaxX = 0;
				}

				if (this.mapMaxY < 0) {
					this.mapMaxY = 0;
				}

				for (int i = 0; i < cellIdGroups[MapData.mapIndex].length; ++i) {
					if (MapData.mapId == cellIdGroups[MapData.mapIndex][i]) {
						this.hoverBoxX = cellXGroups[MapData.mapIndex][i] + this.panelX;
						this.hoverBoxY = cellYGroups[MapData.mapIndex][i] + this.panelY + 5;
						break;
					}
				}

				this.mapTargetX = getRoomX() + this.panelX;
				this.mapTargetY = getRoomY() + this.panelY;
				getEntryOffsetX();
				getEntryOffsetY();
			}
		}
	}

	private void initScrollList() {
		this.mode2 = 22;
		this.enterMode(0);
		this.itemCount = items.length;
		this.rowHeight = 24;
		int selection;
		if (Game.pointerActive) {
			selection = -1;
		} else {
			selection = 0;
		}

		this.selectedIndex = selection;
		this.maxScroll = this.itemCount * this.rowHeight - this.panelHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}

		this.scrollPos = this.savedScrolls[this.tabIndex2];
		this.scrollY = this.scrollPos;
		if (this.scrollY < 0) {
			this.scrollPos = 0;
			this.scrollY = 0;
		}

		if (this.scrollY > this.maxScroll) {
			this.scrollPos = this.maxScroll;
			this.scrollY = this.maxScroll;
		}

		this.lastScroll = 0;
		this.pageIndex = 0;
	}

	private void updateSelection() {
		this.isFocused = false;
		if (this.mode2 == 0 && this.detailLines.length == 5 && this.tabIndex2 == 3) {
			this.isFocused = false;
			if (this.selectedIndex == 0) {
				this.actionIds = new int[this.buttonLabels.length];

				for (int i = 0; i < this.actionIds.length; ++i) {
					this.actionIds[i] = i;
				}

				if (!this.allowAll) {
					this.isFocused = true;
				}

				if (this.allowAll) {
					this.isFocused = true;
				}

				return;
			}

			if (this.selectedIndex != 1 && !this.confirmed2 && this.selectedIndex > 0) {
				this.actionIds = new int[1];

				for (int i = 0; i < this.actionIds.length; ++i) {
					this.actionIds[i] = i;
				}

				this.isFocused = true;
			}
		}

	}

	private void activateSelection() {
		if (this.mode2 == 0 && this.tabIndex2 == 3 && this.detailLines.length == 5 && this.selectedIndex != -1) {
			int left = 0;
			if (this.selectedIndex == 0) {
				left = this.panelX + this.panelWidth / 2 - this.buttonLabels.length * this.columnWidth / 2;
				this.dragCount = (Game.pointerX - left) / this.columnWidth;
			} else {
				this.selectedEntry = this.getSelectedQuest();
				if (this.selectedEntry != null) {
					if (this.selectedEntry.lines != null) {
						left = this.panelX + this.panelWidth - 2 - this.selectedEntry.lines.length * 40;
						this.dragCount = (Game.pointerX - left) / 40;
					}
				}
			}

			if (Game.pointerX < left) {
				this.dragCount = -1;
			}
		}

	}

    public static int sharedValue;
    public static boolean sharedFlag;
    public static String sharedText;
    public static ItemCatalog sharedList;
    public static String statusText;
    public static Image headerImage;
    public static String[] menuEntries;
    public int[] pageCounts;
    public int[] currentPages;
    public Clan[] shopItems;
    public ItemCatalog filteredNpcs;
    public ItemCatalog npcs;
    public ItemCatalog actions;
    public ItemCatalog inventoryList;
    public ItemCatalog tradeList;
    public ItemCatalog partnerList;
    public ItemCatalog storageList;
    public ItemCatalog resultList;
    public ActionCommand pendingAction;
    public GameState targetPlayer;
    public int listX;
    public int listY;
    public int listWidth;
    public int listHeight;
    public MessageDialog infoPopup;
    public boolean open;
    private int scrollRemainder;
    private int scrollDelta;
    private int[] savedScroll;
    private int targetSlide;
    private int highlightTick;
    private boolean allowNoSelection;
    private int pressTicks;
    private int pressY;
    private int[] dragHistory;
    private boolean wasFlinging;
    private int flingVelocity;
    private boolean dragReleased;
    private int slideDelta;
    private int slideRemainder;
    private boolean runActionOnClose;
    private int[] savedSelection;
    private int busyTicks;
    private int pagingMode;
    private int iconId;
    private int[] npcLook;
    private int messageMode;
    private boolean closeRequested;
    private GameState selectedPlayer;
    private boolean confirmOnClose;
    public int scrollTarget;
    public int slidePos;
    public ChatDialog chat;
    public int screenType;
    public int tab;

    private void handleInput() {
        if (itemCount > 0) {
            try {
                boolean moved;
                if (Game.keys[2]) {
                    selectedIndex--;
                    if (mode2 == 24) {
                        selectedIndex -= 2;
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        }
                    } else if (selectedIndex < 0) {
                        // Moving above the first row turns to the previous page
                        if (equals(Game.mainScreen) && menuMode == 2 && tabIndex2 <= 3 && columnWidths[tabIndex2] > 1) {
                            LoadingIndicator.show();
                            if (colOffsets[tabIndex2] <= 0) {
                                Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, columnWidths[tabIndex2] - 1, -1);
                                return;
                            }
                            Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, colOffsets[tabIndex2] - 1, -1);
                            return;
                        }
                        selectedIndex = itemCount - 1;
                        if (allowNoSelection) {
                            selectedIndex = -1;
                        }
                    }
                    cellSizes[tabIndex2] = selectedIndex;
                    dragCount = 0;
                    updateSelection();
                    moved = true;
                } else if (Game.keys[8]) {
                    selectedIndex++;
                    if (mode2 == 24) {
                        selectedIndex += 2;
                        if (selectedIndex > itemCount - 1) {
                            selectedIndex = itemCount - 1;
                        }
                    } else if (selectedIndex > itemCount - 1) {
                        // Moving below the last row turns to the next page
                        if (equals(Game.mainScreen) && menuMode == 2 && tabIndex2 <= 3 && columnWidths[tabIndex2] > 1) {
                            LoadingIndicator.show();
                            if (colOffsets[tabIndex2] >= columnWidths[tabIndex2] - 1) {
                                Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, 0, -1);
                                return;
                            }
                            Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, colOffsets[tabIndex2] + 1, -1);
                            return;
                        }
                        selectedIndex = 0;
                    }
                    cellSizes[tabIndex2] = selectedIndex;
                    dragCount = 0;
                    updateSelection();
                    moved = true;
                } else {
                    moved = false;
                }
                if (moved) {
                    scrollPos = selectedIndex * rowHeight - panelHeight / 2;
                    if (scrollPos > maxScroll) {
                        scrollPos = maxScroll;
                    }
                    if (scrollPos < 0) {
                        scrollPos = 0;
                    }
                    if (selectedIndex == itemCount - 1 || selectedIndex == 0) {
                        scrollY = scrollPos;
                    }
                }
                if (Game.pointerDragged) {
                    dragReleased = false;
                    if (!dragging && Game.isPointerIn(panelX, panelY, panelWidth, panelHeight)) {
                        for (int k = 0; k < dragHistory.length; k++) {
                            dragHistory[k] = Game.pointerY;
                        }
                        pressY = Game.pointerY;
                        dragging = true;
                        wasFlinging = flingVelocity != 0;
                        flingVelocity = 0;
                    } else if (dragging) {
                        pressTicks++;
                        // Holding still on a row selects it
                        if (pressTicks > 5 && pressY == Game.pointerY && !wasFlinging) {
                            pressY = -1000;
                            selectedIndex = (scrollPos + Game.pointerY - panelY) / rowHeight;
                            if (selectedIndex >= itemCount) {
                                selectedIndex = -1;
                            }
                            activateSelection();
                        }
                        int distance = Game.pointerY - dragHistory[0];
                        if (distance != 0 && selectedIndex != -1) {
                            selectedIndex = -1;
                            dragCount = -1;
                        }
                        for (int k = dragHistory.length - 1; k > 0; k--) {
                            dragHistory[k] = dragHistory[k - 1];
                        }
                        dragHistory[0] = Game.pointerY;
                        scrollPos -= distance;
                        if (scrollPos < 0) {
                            scrollPos = 0;
                        }
                        if (scrollPos > maxScroll) {
                            scrollPos = maxScroll;
                        }
                        // Dragging beyond the ends moves at half speed
                        int step;
                        if (scrollY >= 0) {
                            step = distance;
                            if (scrollY > maxScroll) {
                                step = distance / 2;
                            }
                        } else {
                            step = distance / 2;
                        }
                        scrollY -= step;
                    }
                }
                if (!Game.pointerReleased || !dragging) {
                    return;
                }
                dragReleased = true;
                int releaseY = Game.pointerY;
                int lastY = dragHistory[0];
                Game.pointerReleased = false;
                if (FixedMath.abs(releaseY - lastY) < 20 && FixedMath.abs(Game.pointerY - pressY) < 20 && !wasFlinging) {
                    // A tap selects the row under the pointer
                    flingVelocity = 0;
                    scrollPos = scrollY;
                    pressY = -1000;
                    selectedIndex = (scrollPos + Game.pointerY - panelY) / rowHeight;
                    if (selectedIndex >= itemCount) {
                        selectedIndex = -1;
                    }
                    activateSelection();
                    pressTicks = 0;
                    actionDelay = 10;
                    Effects.trigger();
                } else if (selectedIndex != -1 && pressTicks > 5) {
                    pressTicks = 0;
                    actionDelay = 1;
                } else if (selectedIndex != -1 || wasFlinging) {
                } else if (scrollY < 0) {
                    scrollPos = 0;
                } else if (scrollY > maxScroll) {
                    scrollPos = maxScroll;
                } else {
                    int travel = Game.pointerY - dragHistory[0] + (dragHistory[0] - dragHistory[1]) + (dragHistory[1] - dragHistory[2]);
                    int speed;
                    if (travel > 10) {
                        speed = 10;
                    } else {
                        speed = 0;
                        if (travel < -10) {
                            speed = -10;
                        }
                    }
                    flingVelocity = -speed * 100;
                }
                dragging = false;
                pressTicks = 0;
                Game.pointerReleased = false;
            } catch (Exception e) {
                // Input errors are ignored
            }
        }
    }

    private void initStringItems() {
        itemCount = actionLabels2.length;
        rowHeight = 24;
        int index;
        if (Game.touchMode) {
            index = -1;
        } else {
            index = 0;
        }
        selectedIndex = index;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
    }

    private void initStaticList() {
        Effects.trigger();
        Effects.reset();
        tabLabels = GameState.getInstance().extendedMenu ? Strings.toolRowsExtended : Strings.toolRows;
        itemCount = tabLabels.length;
        rowHeight = 24;
        int index;
        if (Game.touchMode) {
            index = -1;
        } else {
            index = 0;
        }
        selectedIndex = index;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
    }

    private void initRowList() {
        int index = 0;
        rowHeight = 30;
        itemCount = GameState.current().journal.entries.length + 6;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollY = maxScroll;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initSimpleList() {
        int index = 0;
        rowHeight = 24;
        itemCount = World.instance().options.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        scrollPos = 0;
        scrollY = 0;
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    public final void initNameList() {
        int index = 0;
        itemCount = GameState.current().records.length;
        rowHeight = 24;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 9;
        }
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void initCombinedList() {
        int index = 0;
        rowHeight = 30;
        Equipment[] items = GameState.partner().items;
        BuyOption[] listings = GameState.partner().listings;
        itemCount = items.length + listings.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    public final void initItemList() {
        int index = 0;
        rowHeight = 24;
        Equipment[] items = GameState.current().items;
        Equipment[] equipped = GameState.current().equipped;
        itemCount = items.length + equipped.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        int saved = savedScrolls[tabIndex2];
        scrollPos = saved;
        scrollY = saved;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (Game.touchMode) {
            index = -1;
        }
        selectedIndex = index;
    }

    private void updateScrolling() {
        if (cooldown > 0) {
            cooldown--;
        }
        // Pulling the list far past either end turns the page
        if (dragReleased && equals(Game.mainScreen) && menuMode == 2 && columnWidths[tabIndex2] > 1) {
            if (scrollY < -50) {
                LoadingIndicator.show();
                dragReleased = false;
                if (colOffsets[tabIndex2] <= 0) {
                    Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, columnWidths[tabIndex2] - 1, -1);
                } else {
                    Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, colOffsets[tabIndex2] - 1, -1);
                }
            } else if (scrollY > maxScroll + 50) {
                dragReleased = false;
                LoadingIndicator.show();
                if (colOffsets[tabIndex2] >= columnWidths[tabIndex2] - 1) {
                    Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, 0, -1);
                } else {
                    Connection.getInstance().send((byte) 4, -1, (byte) tabIndex2, colOffsets[tabIndex2] + 1, -1);
                }
            }
        }
        if (pageIndex != lastScroll && !dragging) {
            slideDelta = lastScroll - pageIndex << 2;
            slideRemainder += slideDelta;
            pageIndex += slideRemainder >> 3;
            slideRemainder &= 0xf;
        }
        if (Math.abs(lastScroll - pageIndex) < 10) {
            pageIndex = lastScroll;
        }
        if (inputLocked) {
            inputLocked = false;
            lastScroll = panelWidth;
        }
        // The panel has slid out: finish closing
        if (lastScroll >= panelWidth - 10 && pageIndex >= panelWidth - 10 && menuPage == 0) {
            active = false;
            for (int k = 0; k < combineItems.size(); k++) {
                ((Equipment) combineItems.elementAt(k)).equipped = false;
            }
            combineItems.removeAllElements();
            if (hasFocusItem) {
                hasFocusItem = false;
                if (GameState.current().onlineState > 0 && GameState.current().location != 14) {
                    LoadingIndicator.show();
                    if (mode2 == 3) {
                        Connection.getInstance().sendSelection(selectedIndex);
                    } else if (mode2 == 14) {
                        Connection.select(selectedIndex);
                    }
                }
            }
            if (runActionOnClose) {
                runActionOnClose = false;
                ((ActionCommand) deckItems.elementAt(selectedIndex)).press();
            }
            deckItems.removeAllElements();
            targetPlayer = null;
        }
        if (flingVelocity != 0 && !dragging) {
            scrollPos += flingVelocity / 100;
            if (scrollPos < 0) {
                scrollPos = 0;
            } else if (scrollPos > maxScroll) {
                scrollPos = maxScroll;
            } else {
                scrollY = scrollPos;
            }
            flingVelocity = flingVelocity * 9 / 10;
            if (flingVelocity < 100 && flingVelocity > -100) {
                flingVelocity = 0;
            }
        }
        if (scrollY != scrollPos && !dragging) {
            scrollDelta = scrollPos - scrollY << 2;
            scrollRemainder += scrollDelta;
            scrollY += scrollRemainder >> 4;
            scrollRemainder &= 0xf;
        }
        savedScrolls[tabIndex2] = scrollY;
    }

    // The first two rows are not list entries
    private Task getSelectedItem() {
        Task npc = null;
        if (this.selectedIndex >= 2) {
            int index = this.selectedIndex;
            int size;
            if (entryListA != null) {
                size = entryListA.size();
            } else {
                size = entryListB.size();
            }
            if (index <= size + 1) {
                if (entryListA != null) {
                    npc = (Task) entryListA.elementAt(this.selectedIndex - 2);
                } else {
                    npc = (Task) entryListB.elementAt(this.selectedIndex - 2);
                }
            }
        }
        return npc;
    }

    private BoardMessage getSelectedQuest() {
        BoardMessage quest = null;
        if (selectedIndex >= 2 && selectedIndex <= BoardMessage.entries.size() + 1) {
            quest = (BoardMessage) BoardMessage.entries.elementAt(selectedIndex - 2);
        }
        return quest;
    }

    private Clan getSelectedRecord() {
        Clan item = null;
        if (selectedIndex >= 2 && selectedIndex <= subMenus.length + 1) {
            item = subMenus[selectedIndex - 2];
        }
        return item;
    }

    public static int getCountDifference(Equipment item) {
        int result = -1;
        if (item != null) {
            if (item.isStackable()) {
                if (item.stacks != null) {
                    ItemStack stack = item.stacks[0];
                    // Types 22 and 23 are converted to the item types at 6 and 7, with the amount scaled by 1000
                    if (stack.type.id == 22) {
                        stack.type = World.instance().itemTypes[6];
                        stack.amount *= 1000;
                    }
                    if (stack.type.id == 23) {
                        stack.type = World.instance().itemTypes[7];
                        stack.amount *= 1000;
                    }
                    int k = 0;
                    Equipment owned;
                    while (true) {
                        if (k >= GameState.current().items.length) {
                            owned = null;
                            break;
                        }
                        Equipment candidate = GameState.current().items[k];
                        if (stack.type.id == 22) {
                            stack.type = World.instance().itemTypes[6];
                            stack.amount *= 1000;
                        }
                        if (stack.type.id == 23) {
                            stack.type = World.instance().itemTypes[7];
                            stack.amount *= 1000;
                        }
                        if (candidate != null && candidate.stacks != null && candidate.template.id == item.template.id) {
                            owned = candidate;
                            break;
                        }
                        k++;
                    }
                    if (owned == null) {
                        return stack.amount;
                    }
                    if (owned != null && owned.stacks != null) {
                        return stack.amount - owned.stacks[0].amount;
                    }
                    return stack.amount;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    private void setMessageForType(int actorId, String message) {
        if (effectType < 3) {
            for (int k = 0; k < World.actors.size(); k++) {
                Actor actor = (Actor) World.actors.elementAt(k);
                if (actor.info.id == actorId) {
                    actor.say(message);
                }
            }
        }
    }

    private void showMonsterInfo(Clan item) {
        String text = "|0|" + item.name;
        String[] lines = TextFont.description.wrap(item.description, panelWidth - 60);
        for (int k = 0; k < lines.length; k++) {
            text = text + "\n|2|" + lines[k];
        }
        String info = text + "\n--"
                + "\n|7|" + Strings.itemLevel + ": " + item.level
                + "\n|1|" + Strings.itemType + ": " + item.type
                + "\n|4|" + Strings.itemDurability + ": " + item.durability + "/" + item.maxDurability
                + "\n|4|" + Strings.itemWeight + ": " + item.weight
                + "\n|4|" + Strings.itemPrice + ": " + NumberFormat.money(item.price);
        detailInfo = new MessageDialog();
        layoutPopup(detailInfo, info);
        hoverIndex2 = Emblem.get((byte) item.iconId).icons[0];
        selectedItem2 = null;
    }

    private void showQuestInfo(BoardMessage quest) {
        int start = 0;
        detailInfo = new MessageDialog();
        String text = "|0|" + quest.title + "\n|1|" + Task.statusText(quest.status);
        for (int k = 0; k < entryListB.size(); k++) {
            Task npc = (Task) entryListB.elementAt(k);
            if (quest.npcId == npc.id) {
                text = text
                        + "\n|5|" + Strings.npcLevel + ": " + npc.level
                        + "\n|5|" + Strings.npcRank + ": " + npc.ranking
                        + "\n|4|" + Strings.npcAttack + ": " + npc.attack + Strings.percentSuffix
                        + "\n|4|" + Strings.npcDefense + ": " + npc.defense + Strings.percentSuffix;
                hoverStats = new int[]{npc.bodyLook, npc.headLook, npc.extraLook};
                break;
            }
        }
        String info = text + "\n--";
        for (int k = start; k < quest.text.length; k++) {
            info = info + "\n" + quest.text[k];
        }
        String result = info;
        if (quest.kind == 1) {
            result = info + "\n|6|" + Strings.questProgress + " " + quest.progress + "/" + quest.goal;
        }
        layoutPopup(detailInfo, result);
        chatTarget = null;
    }

    private void layoutPopup(MessageDialog popup, String text) {
        popup.width = 160;
        popup.x = anchor + 3;
        popup.lines = TextFont.popup.wrap(text, popup.width - 10);
        popup.life = 10000000;
        popup.source = null;
        popup.yOffset = 7;
        popup.height = 15 - popup.yOffset + popup.lines.length * 12 + 10;
        popup.y = Game.popupAnchor.y - popup.height;
        // Keep the popup at least 10 pixels below the top edge
        while (popup.y < 10) {
            popup.y++;
            Game.popupAnchor.y++;
        }
        popup.delay = 10;
    }

    private void showEntryInfo(Task npc) {
        String text = "|0|1|" + npc.name;
        String attitudeColor = "\n|2|1|";
        if (npc.attitude == 0) {
            attitudeColor = "\n|7|1|";
        }
        if (npc.attitude == 1) {
            attitudeColor = "\n|1|1|";
        }
        if (npc.attitude == 2) {
            attitudeColor = "\n|0|1|";
        }
        String info = text + attitudeColor + Task.statusText(npc.attitude)
                + "\n|2|1|" + Strings.money + ": " + npc.money
                + "\n--"
                + "\n|5|" + Strings.npcLevel + ": " + npc.level
                + "\n|5|" + Strings.npcRank + ": " + npc.ranking
                + "\n|4|" + Strings.npcAttack + ": " + npc.attack + Strings.percentSuffix
                + "\n|4|" + Strings.npcDefense + ": " + npc.defense + Strings.percentSuffix
                + "\n|6|" + Strings.npcLocation + ": " + npc.location;
        detailInfo = new MessageDialog();
        layoutPopup(detailInfo, info);
        hoverStats = new int[]{npc.bodyLook, npc.headLook, npc.extraLook};
        selectedItem2 = null;
        chatTarget = null;
    }

    private void drawItemInfo(Graphics graphics, GameState player) {
        Font titleFont = TextFont.title;
        String prefix;
        if (World.iconMode != 1) {
            prefix = "";
        } else {
            prefix = "       ";
        }
        titleFont.draw(graphics, prefix + player.name, anchor + 60, 4, 0, TextFont.titleColor);
        if (World.iconMode == 1) {
            Icons.draw(graphics, 5427, anchor + 55, 4, 0, 0);
        }
        if (player.maxExperience > 0) {
            TextFont.small.draw(graphics, Strings.experience, anchor + 60, 16, 0, TextFont.smallColor);
            graphics.drawImage(World.barFrame, anchor + 95, 19, 0);
            int fillWidth = player.experience * Graphics.imageWidth(World.barFill) / player.maxExperience;
            graphics.setClip(anchor + 95, 19, fillWidth, 20);
            graphics.drawImage(World.barFill, anchor + 95, 19, 0);
        }
        graphics.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        if (player.money > 0L) {
            Font smallFont = TextFont.small;
            String title;
            if (player.useCustomTitle) {
                title = player.customTitle();
            } else {
                title = player.title;
            }
            smallFont.draw(graphics, title, anchor + 60, 27, 0, TextFont.smallColor);
        }
        TextFont.small.draw(graphics, Strings.money + ": " + NumberFormat.money(player.money), anchor + 60,
                38, 0, TextFont.smallColor);
    }


    public boolean isLoaded;
    private int money;
    private boolean busy;
    private int cycleColor;
    public static short levelCap;
    public static String infoText;

private void drawItems(Graphics g, boolean useCenterPanel) {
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
                                Anchor.anchorRight);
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
                                    rowY + 2, Anchor.anchorRight);
                            (i == selectedIndex ? GameFont.selectedFont : GameFont.normalFont).drawString(g,
                                    Strings.secondRowButton, panelX + panelWidth - 22, rowY + 7, 2);
                            GameFont.titleFont.drawString(g, new StringBuffer(String.valueOf(Strings.secondRowLabel))
                                    .append(Strings.idleSuffix).toString(), panelX + 5, rowH / 2
                                    + rowY - 4, 0);
                        } else {
                            Image buttonImage = i == selectedIndex ? UiImages.buttonSelected : UiImages.button;
                            g.drawImage(buttonImage, panelX + panelWidth - 5,
                                    rowY + 2, Anchor.anchorRight);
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

                        Font lineFont = (equipment.remaining >= 0 || equipment.definition.category == 5)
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
    drawScrollbar(g);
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
    detailInfo = new MessageDialog();
    this.layoutPopup(detailInfo, desc);
    hoverIndex2 = 0;
}

private void onOptionSelect() {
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
            detailInfo = new MessageDialog();
            layoutPopup(detailInfo, text);
            hoverStats = new int[]{row.primaryStat, row.secondaryStat, row.tertiaryStat};
            selectedItem2 = null;
            chatTarget = null;
        }
    }
}

private void onEntrySelect() {
    if (tabIndex2 == 0 && equals(Game.playerScreen)) {
        showItemMenu();
    } else {
        if (tabIndex2 == 0 && equals(Game.activeScreen) || tabIndex2 == 2) {
            if (selectedIndex < 0 || selectedIndex >= (equals(Game.activeScreen)
                    ? Game.activeScreen : Game.playerScreen).equipItems.size()) {
                selectedItem2 = null;
            } else if (equals(Game.activeScreen)) {
                selectedItem2 = (Equipment) Game.activeScreen.equipItems.elementAt(selectedIndex);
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
                        LoadingIndicator.show();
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

private void onRecordSelect() {
    int resetIndex;
    if (tabIndex2 == 0) {
        if (selectedIndex == -1 || combineItems.size() == 0) {
            return;
        }

        if (selectedIndex == combineItems.size()) {
            combineState = -1;
            resetIndex = !Game.touchMode ? 0 : -1;
            selectedIndex = resetIndex;
            LoadingIndicator.show();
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
                if (Game.playerScreen.mode2 == 12) {
                    menu.addElement(new ActionCommand(
                            Strings.sellLabel, this, 6000,
                            selectedItem2));
                } else if (Game.playerScreen.mode2 == 13) {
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
            if (Game.playerScreen.mode2 != 12
                    && Game.playerScreen.mode2 != 13) {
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
                    LoadingIndicator.show();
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
                    LoadingIndicator.show();
                    Connection.getInstance().open();
                    this.cooldown = 20;
                    break;
                }
                case 4: {
                    Connection.getInstance().requestPage((byte) 0, (byte) -1);
                    LoadingIndicator.show();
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



	public static int			globalCount;

	public static int			baseGold;





	public static Image			arrowImage;

	public static String		pendingText;

	public static boolean		pendingFlag;


	public static short			pendingCode;

	public static String[]		optionLines;

	public boolean				active;


	public boolean				finished;
	private int					angle;
	private int					centerX2;
	private int					angleStep;
	private int					animDelayA;
	private int					animDelayB;
	private int					animDelayC;
	private int					maxAnim;
	public String				titleText;
	public int					auxValue;
	public String[]				textLines;

	private void initLayout() {
		this.itemCount = catalog.size();
		this.rowHeight = 24;
		this.selectedIndex = (Game.touchMode) ? -1 : 0;

		this.maxScroll = this.itemCount * this.rowHeight - this.panelHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		if (this.scrollY < 0) {
			this.scrollPos = 0;
			this.scrollY = 0;
		}
		if (this.scrollY > this.maxScroll) {
			this.scrollPos = this.maxScroll;
			this.scrollY = this.maxScroll;
		}
		this.mode2 = 23;
		enterMode(0);
	}

	private void requestReload() {
		this.contextMenu.prefix = Strings.textChatPrompt;
		this.contextMenu.input.label = Strings.textChatPrompt;
		this.contextMenu.prompt = "";
		this.contextMenu.active = true;
		this.contextMenu.input.setInputMode(0);
		if (Game.touchMode) {
			this.contextMenu.input.focus();
		}
	}

	private void onSlotSelect() {
		if (this.selectedIndex >= 0 && this.actionList.size() != 0) {
			ItemCatalog p = new ItemCatalog("");
			this.chatIndex = this.selectedIndex;

			ActionCommand s = new ActionCommand(Strings.menuEntryPrimary, this, 10000, (Entry) this.actionList.elementAt(this.chatIndex));

			ActionCommand l = new ActionCommand(Strings.menuSharedAction, this, 10001, (Entry) this.actionList.elementAt(this.chatIndex));

			p.addElement(s);
			p.addElement(l);

			Game.popupMenu.show(p, this.anchor, (this.selectedIndex + 1) * this.rowHeight - this.scrollY + this.panelY + 0);
			showDetail((Entry) this.actionList.elementAt(this.selectedIndex));
		}
	}

	private void onPageSelect() {
		if (this.selectedIndex >= 0 && this.bottomPanel.size() != 0) {
			ItemCatalog p = new ItemCatalog("");
			this.chatIndex = this.selectedIndex;

			ActionCommand s = new ActionCommand(Strings.menuPanelPrimary, this, 8001, (Entry) this.bottomPanel.elementAt(this.chatIndex));

			ActionCommand l = new ActionCommand(Strings.menuSharedAction, this, 8002, (Entry) this.bottomPanel.elementAt(this.chatIndex));

			ActionCommand l2 = new ActionCommand(Strings.menuPanelExtra, this, 8004, (Entry) this.bottomPanel.elementAt(this.chatIndex));

			p.addElement(s);
			p.addElement(l);
			p.addElement(l2);

			Game.popupMenu.show(p, this.anchor, (this.selectedIndex + 1) * this.rowHeight - this.scrollY + this.panelY + 0);
			showDetail((Entry) this.bottomPanel.elementAt(this.selectedIndex));
		}
	}

	private void onListSelect() {
		if (this.selectedIndex != -1) {
			this.hasFocusItem = true;

			Game.mainScreen.closeMenu();
		}
	}

	private void onMainSelect() {
		if (this.selectedIndex >= 0) {
			this.selectedItem2 = null;
			ItemCatalog p = new ItemCatalog("");

			if (this.tabIndex2 == 0 && !equals(Game.activeScreen)) {
				Equipment dbpuu = GameState.getInstance().equippedItems[this.selectedIndex];
				if (dbpuu != null) {
					if (this.hasActions) {
						ActionCommand c = new ActionCommand(Strings.menuItemPrimary, this, 1000, dbpuu);

						ActionCommand c2 = new ActionCommand(Strings.menuItemSecondary, this, 2010, dbpuu);

						ActionCommand c3 = new ActionCommand(Strings.menuItemExtra, this, 2011, dbpuu);

						p.addElement(c);
						p.addElement(c2);
						p.addElement(c3);
					} else {
						ActionCommand c = new ActionCommand(Strings.menuItemPrimary, this, 1000, dbpuu);

						p.addElement(c);
					}

					this.selectedItem2 = dbpuu;
				}
			}
			if (this.tabIndex2 == 1 || equals(Game.activeScreen)) {
				Equipment[] ao = GameState.getInstance().bagItems;
				boolean goti = this.selectedIndex < ao.length;

				if (!goti) {
					byte idx = (byte) (this.selectedIndex - ao.length);

					Equipment dbpuu = GameState.getInstance().storageItems[idx];
					if (dbpuu != null) {
						ActionCommand c = new ActionCommand(Strings.menuStoredItem, this, 1001, dbpuu);

						p.addElement(c);
						if (dbpuu.isMarked()) {
							ActionCommand cCS = new ActionCommand(Strings.menuItemSecondary, this, 2000, dbpuu);

							p.addElement(cCS);
						} else {
							ActionCommand cCS = new ActionCommand(Strings.menuItemSecondary, this, 2001, dbpuu);

							p.addElement(cCS);
						}
						this.selectedItem2 = dbpuu;
					}
				} else {
					Equipment dbpuu = GameState.getInstance().bagItems[this.selectedIndex];
					if (dbpuu != null) {
						ActionCommand c = new ActionCommand(Strings.menuBagItem, this, 1002, dbpuu);

						p.addElement(c);
						this.selectedItem2 = dbpuu;
					}
				}
				ActionCommand c = new ActionCommand(Strings.menuItemExtra, this, 2003, this.selectedItem2);

				p.addElement(c);
			}

			if (this.selectedItem2 != null) {
				GameState.getInstance().showPreview(this.selectedItem2.w, this.selectedItem2.x, this.selectedItem2.y, this.selectedItem2.z);

				Game.popupMenu.show(p, this.anchor, (this.selectedIndex + 1) * this.rowHeight - this.scrollY + this.panelY + 0);
				showItemInfo(this.selectedItem2);
			} else {
				this.detailInfo = null;
			}
		}
	}

	private void updateOverlays() {
		this.animDelayA--;
		if (this.animDelayA < 0) {
			this.animDelayA = 0;
		}
		this.animDelayB--;
		if (this.animDelayB < 0) {
			this.animDelayB = 0;
		}
		if (this.animDelayA == 0) {
			if (!this.isStopped) {
				if (this.hoverX > 0) {
					if (this.tabIndex != -1) {
						if (this.effectType == 3) {
							if (Game.frameCount % 10 == 0) {
								EffectManager.add(new SpriteEffect(21, this.centerX - 10, this.centerY + 25, 4, 1, 1));

								this.hoverX--;
							}
						} else {
							if (Game.frameCount % 2 == 0) {
								if (this.isAnimating) {
									if (this.chatCount < 40) {
										this.chatCount += 2;
									}
								} else if (this.chatCount > 10) {
									this.chatCount -= 2;
								}
							}
							if (this.animDelayB == 0) {
								if (this.isAnimating) {
									if (this.maxAnim > 0) {
										this.maxAnim -= 5;
									} else if (Game.frameCount % 10 == 0) {
										this.isAnimating = false;
										this.hoverX--;
										this.animDelayB = 5;
										this.animDelayC = 10;
									}
								} else if (this.maxAnim < 90) {
									this.maxAnim += 5;
								} else if (Game.frameCount % 10 == 0) {
									this.isAnimating = true;
									this.animDelayB = 10;
								}
							}
							this.angle = this.centerX2;
							this.angle -= this.chatCount;
							if (this.angle >= 360) {
								this.angle -= 360;
							}
							if (this.angle < 0) {
								this.angle += 360;
							}
							this.centerX2 = this.angle;

							updateOffsets();
						}
					}
				} else if (Game.frameCount % 20 == 0) {
					this.isStopped = true;
				}

				if (Game.frameCount % 20 == 0) {
					ImageDraw.spawn(132, this.centerX, this.centerY);
					ImageDraw.spawn(114, this.centerX, this.centerY + 20);
				}
			} else if (this.isStopped) {
				if (this.tabIndex == 1) {
					if (this.animDelayC == 10) {
						EffectManager.add(new SpriteEffect(22, this.centerX - 3, this.centerY + 25, 4, 1, 1));
					}
					this.animDelayC--;
					if (this.animDelayC < 0) {
						this.animDelayC = 0;
					}

					if (this.maxAnim < 300) {
						this.maxAnim = FixedMath.abs(this.maxAnim + 10);
						if (this.maxAnim == 20) {
							setMessageForType(this.baseX, Strings.textResultSuccess);
						}
					} else if (Game.frameCount % 20 == 0) {
						if (Game.screenWidth > InventoryScreen.halfScreenWidth * 2) {
							InventoryScreen u = new InventoryScreen();
							Game.activeScreen = u;
							u.detailTexts[7] = new String[][]{{""}};

							Game.activeScreen.openSummary();
							Game.activeScreen.reset();
						}
						this.tabIndex = -1;

						this.finished = true;
					}
					updateOffsets();
				} else if (this.tabIndex == 0) {
					if (this.animDelayC == 10) {
						if (this.effectType == 2) {
							EffectManager.add(new SpriteEffect(20, this.centerX - 3, this.centerY + 15, 4, 2, 1));
						} else {
							EffectManager.add(new SpriteEffect(21, this.centerX - 10, this.centerY + 25, 4, 1, 1));
						}
						setMessageForType(this.baseX, Strings.textResultFailure);
						this.cancelled = false;
					}
					if (!this.cancelled) {
						this.animDelayC--;
						if (this.animDelayC < -50) {
							this.animDelayC = -50;
							if (Game.screenWidth > InventoryScreen.halfScreenWidth * 2) {
								InventoryScreen u = new InventoryScreen();
								Game.activeScreen = u;
								u.detailTexts[7] = new String[][]{{""}};

								Game.activeScreen.openSummary();
								Game.activeScreen.reset();
							}
							this.tabIndex = -1;
							this.finished = true;
						}
					}
				}
			}
		}
	}

	private void updateOffsets() {
		for (int i = 0; i < this.gridYs.length; i++) {
			if (this.angle >= 360) {
				this.angle -= 360;
			}
			if (this.angle < 0) {
				this.angle += 360;
			}
			this.gridYs[i] = FixedMath.abs(this.maxAnim * FixedMath.sin(this.angle) / 1024);
			this.gridXs[i] = FixedMath.abs(this.maxAnim * FixedMath.cos(this.angle) / 1024);
			if (this.angle < 90) {
				this.gridIds[i] = this.centerX + this.gridXs[i];
				this.gridCounts[i] = this.centerY - this.gridYs[i];
			} else if (this.angle >= 90 && this.angle < 180) {
				this.gridIds[i] = this.centerX - this.gridXs[i];
				this.gridCounts[i] = this.centerY - this.gridYs[i];
			} else if (this.angle >= 180 && this.angle < 270) {
				this.gridIds[i] = this.centerX - this.gridXs[i];
				this.gridCounts[i] = this.centerY + this.gridYs[i];
			} else {
				this.gridIds[i] = this.centerX + this.gridXs[i];
				this.gridCounts[i] = this.centerY + this.gridYs[i];
			}
			this.angle -= this.angleStep;
		}
	}

	private void initOptions() {
		this.mode2 = 19;
		enterMode(0);

		OptionsPanel.prepare();
		OptionsPanel.hide();
		// Touch: the graphics row and the analog switch in its state; keys: the four rows of onRankSelect
		if (Game.touchMode) {
			hintLines[1] = GameScreen.analogMode == 0 ? Strings.textAnalogOff : Strings.textAnalogOn;
		} else {
			hintLines = Strings.optionRows;
		}

		this.itemCount = hintLines.length;
		this.rowHeight = 24;
		this.selectedIndex = (Game.touchMode) ? -1 : 0;

		this.maxScroll = this.itemCount * this.rowHeight - this.panelHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		this.scrollPos = this.scrollY = this.savedScrolls[this.tabIndex2];
		if (this.scrollY < 0) {
			this.scrollPos = 0;
			this.scrollY = 0;
		}
		if (this.scrollY > this.maxScroll) {
			this.scrollPos = this.maxScroll;
			this.scrollY = this.maxScroll;
		}
		this.lastScroll = 0;
		this.pageIndex = 0;
	}

	private void onRankSelect() {
		if (this.selectedIndex >= 0) {
			if (!Game.touchMode) {
				switch (this.selectedIndex) {
					case 0:
						Settings.save("lowGraphic", 0);
						Game.showAlert(Strings.textSettingChanged, 8885);
						break;
					case 1:
						Settings.save("lowGraphic", 1);
						Game.showAlert(Strings.textSettingChanged, 8885);
						break;
					case 2:
						Settings.save("serverchat", 0);
						GameScreen.serverChatEnabled = true;
						closeMenu();
						break;
					case 3:
						Settings.save("serverchat", 1);
						GameScreen.serverChatEnabled = false;
						closeMenu();
						break;
				}
			} else {
				switch (this.selectedIndex) {
					case 0:
						OptionsPanel.prepare();
						OptionsPanel.show();
						break;
					case 1:
						if (GameScreen.analogMode == 0) {
							hintLines[1] = Strings.textAnalogOn;
							GameScreen.analogMode = 1;
							Settings.save("analog", GameScreen.analogMode);
							GameScreen.applyControls();
							break;
						}
						hintLines[1] = Strings.textAnalogOff;
						GameScreen.analogMode = 0;
						Settings.save("analog", GameScreen.analogMode);
						GameScreen.applyControls();
						break;
				}
			}
		}
	}

	private void initCommands() {
		this.mode2 = 20;
		enterMode(0);

		if (ImageLoader.platform == 5) {
			altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain,};
			if (GameScreen.extraCommandEnabled == true) {
				altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuList};
			}
		} else {
			altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp,};
			if (GameScreen.extraCommandEnabled == true) {
				altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp, Strings.menuList};
			}

			if (ImageLoader.platform == 2 || ImageLoader.platform == 7) {
				if (Strings.buildVariant != 2) {
					altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp,};
					if (GameScreen.extraCommandEnabled == true) {
						altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp, Strings.menuList};
					}
				}
			}
		}

		this.itemCount = altItems.length;
		this.rowHeight = 24;
		this.selectedIndex = (Game.touchMode) ? -1 : 0;

		this.maxScroll = this.itemCount * this.rowHeight - this.panelHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		this.scrollPos = this.scrollY = this.savedScrolls[this.tabIndex2];
		if (this.scrollY < 0) {
			this.scrollPos = 0;
			this.scrollY = 0;
		}
		if (this.scrollY > this.maxScroll) {
			this.scrollPos = this.maxScroll;
			this.scrollY = this.maxScroll;
		}
		this.lastScroll = 0;
		this.pageIndex = 0;
	}

	private void onEventSelect() {
		if (this.selectedIndex >= 0) {
			switch (this.selectedIndex) {
				case 0: {
					Game.closePopups();
					if (this.contextMenu == null) {
						this.contextMenu = new ChatDialog();
						this.contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
						this.contextMenu.layout();
						this.contextMenu.listener = Game.mainScreen;
					}
					this.contextMenu.input.setInputMode(1);
					this.contextMenu.input.setText("");
					this.contextMenu.prefix = Strings.textInputPrompt;
					this.contextMenu.input.label = Strings.textInputPrompt;
					this.contextMenu.prompt = "";
					this.contextMenu.active = true;
					if (Game.touchMode) {
						this.contextMenu.input.focus();
					}
					break;
				}
				case 1: {
					Connection.getInstance().sendRequest((byte) 0, -1);
					LoadingIndicator.show();
					break;
				}
				case 2: {
					Connection.getInstance().sendOtherRequest((byte) 0, -1);
					LoadingIndicator.show();
					break;
				}
				case 3: {
					openMain();
					if (this.contextMenu == null) {
						this.contextMenu = new ChatDialog();
						this.contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
						this.contextMenu.layout();
						this.contextMenu.listener = Game.mainScreen;
					}
					break;
				}
				case 4: {
					if (Strings.buildVariant == 2) {
						String urlStr = "http://topup.example/coda/?username=" + Game.session.user.getName();
						resetForScreen();
						try {
							GameMidlet.instance.platformRequest(urlStr);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} else {
						resetForScreen();
						if (GameState.getInstance().profile.rank <= 10) {
							Game.showMessage(Strings.textTopUpUnavailable);
						} else {
							PurchaseMenu.getInstance().open();
						}
					}
					break;
				}
				case 5: {
					initScrollList();
					break;
				}
			}
		}
	}

	private void initList() {
		this.rowHeight = 24;
		this.itemCount = GameState.getInstance().tabLists[this.tabIndex2].length;

		this.maxScroll = this.itemCount * this.rowHeight - this.panelHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		this.scrollPos = this.scrollY = this.savedScrolls[this.tabIndex2];
		if (this.scrollY < 0) {
			this.scrollPos = 0;
			this.scrollY = 0;
		}
		if (this.scrollY > this.maxScroll) {
			this.scrollPos = this.maxScroll;
			this.scrollY = this.maxScroll;
		}
		this.selectedIndex = (Game.touchMode) ? -1 : 0;
	}

	private void showItemInfo(Equipment item) {
		this.detailInfo = new MessageDialog();
		String txt = "";

		if (item.template.classType != GameState.getInstance().characterClass) {
			if (item.template.classType == 0) {
				txt = txt + "\n|7|1|" + Strings.textClassFirst;
			} else if (item.template.classType == 1) {
				txt = txt + "\n|7|1|" + Strings.textClassSecond;
			} else if (item.template.classType == 2) {
				txt = txt + "\n|7|1|" + Strings.textClassThird;
			}
		}

		String level = "";

		if (item.options != null) {
			for (int i3 = 0; i3 < item.options.length; i3++) {
				if (item.options[i3].kind.id == 72) {
					level = " [+" + item.options[i3].value + "]";
				}
			}
		}

		txt = txt + "|0|1|" + item.template.name + level;

		if (item.options != null) {
			for (int i3 = 0; i3 < item.options.length; i3++) {
				boolean isP = item.options[i3].kind.format.startsWith("$");
				if (isP) {
					String nR = NumberFormat.replace(item.options[i3].kind.format, "$", "");
					if (item.options[i3].value == 1) {
						txt = txt + "\n|1|1|" + nR;
					}
					if (item.options[i3].value == 0) {
						txt = txt + "\n|0|1|" + nR;
					}
				} else {
					String nR = item.options[i3].describe();
					if (!nR.equals("") && item.options[i3].kind.id != 72) {
						if (item.options[i3].kind.id == 102) {
							this.detailInfo.startIcons = (byte) item.options[i3].value;
							new StringBuffer("STAR SLOT= ").append(this.detailInfo.startIcons);

						} else if (item.options[i3].kind.id == 107) {
							this.detailInfo.endIcons = (byte) item.options[i3].value;
							new StringBuffer("STAR SLOT= ").append(this.detailInfo.endIcons);
						} else {
							txt = txt + "\n|1|1|" + nR;
						}
					}

				}
			}
		}

		if (this.selectedItem2.template.requiredLevel > 1) {
			String sP = Strings.textRequiredLevel + ": " + this.selectedItem2.template.requiredLevel;
			if (this.selectedItem2.template.requiredLevel > GameState.getInstance().level) {
				txt = txt + "\n|3|1|" + sP;
				txt = txt + "\n|3|1|" + Strings.textCurrentLevel + ": " + GameState.getInstance().level;
			} else {
				txt = txt + "\n|6|1|" + sP;
			}
		} else {
			txt = txt + "\n|6|1|";
		}

		this.selectedItem2.enhance = getCountDifference(this.selectedItem2);
		txt = txt + "\n--";
		txt = txt + "\n|6|" + item.template.description;

		if (!item.note.equals("")) {
			if (!item.template.description.equals("")) {
				txt = txt + "\n--";
			}

			txt = txt + "\n|2|" + item.note;
		}

		if (this.detailInfo.endIcons > 0) {
			txt = txt + "\n\n";
		}

		layoutPopup(this.detailInfo, txt);
		this.hoverIndex2 = item.template.iconIndex;
		this.hoverStats = null;
		this.chatTarget = null;
	}

	private void showDetail(Entry entry) {
		String txt = "|0|1|" + entry.owner.name;

		txt = txt + "\n";

		if (entry.enabled) {
			txt = txt + "|4|1|" + Strings.textStateOn;
		} else {
			txt = txt + "|3|1|" + Strings.textStateOff;
		}

		txt = txt + "\n--";
		txt = txt + "\n|5|" + Strings.textValue + ": " + entry.value;

		this.detailInfo = new MessageDialog();

		layoutPopup(this.detailInfo, txt);
		this.chatTarget = entry.owner;
		this.selectedItem2 = null;
	}

	private void paintList(Graphics g) {
		g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
		g.translate(0, -this.scrollY + 0);
		g.setColor(0);

		if (this.itemCount != 0) {
			// only the rows that fall inside the visible area are drawn
			int lAstRow = (this.scrollY + this.panelHeight) / 24 + 1;
			if (lAstRow < this.panelHeight / 24 + 1) {
				lAstRow = this.panelHeight / 24 + 1;
			}
			if (lAstRow > this.itemCount) {
				lAstRow = this.itemCount;
			}

			int firstRow = this.scrollY / 24;
			if (firstRow >= lAstRow) {
				firstRow = lAstRow - 1;
			}
			if (firstRow < 0) {
				firstRow = 0;
			}

			for (int i = firstRow; i < lAstRow; i++) {
				int rowX = this.panelX;
				int rowY = this.panelY + this.rowHeight * i;
				int rowH = this.rowHeight;
				int textX = this.panelX + 24;
				int textY = this.panelY + this.rowHeight * i;
				int textW = this.panelWidth - 24;
				int textH = this.rowHeight;
				int color = (i == this.selectedIndex) ? 16383818 : 15196114;

				g.setColor(color);
				g.fillRect(textX, textY, textW, textH - 1);
				color = (i == this.selectedIndex) ? 9541120 : 9993045;
				g.setColor(color);
				g.fillRect(rowX, rowY, 24, rowH - 1);

				Row item = (Row) this.entryList.elementAt(i);

				CharacterProfile d = GameScreen.sprites[item.spriteIndex];

				Cache.drawImage(g, d.frames[GameState.frameIndices[0][0][0]].image, rowX + d.frames[GameState.frameIndices[0][0][0]].offsetX, rowY + 3 + d.frames[GameState.frameIndices[0][0][0]].offsetY, 0, 0);

				g.setClip(this.panelX, this.panelY + this.scrollY, this.panelWidth, this.panelHeight);

				if (item.ownerId != GameState.getInstance().playerId) {
					Font.plainFont.drawString(g, item.title, textX + 5, textY, 0);
				} else {
					Font.boldFont.drawString(g, item.title, textX + 5, textY, 0);
				}
				Font.infoFont.drawString(g, item.status, textX + textW - 5, textY + 11, 1);
				Font.smallFont.drawString(g, Strings.textRowValue + ": " + item.value, textX + 5, textY + 11, 0);
			}
			drawScrollbar(g);
		}
	}



    private static Image blinkIcon;
    public static String captionStr;
    public int invCount;
    private int columnHeight;
    private int[] cellOffsets;
    private int[] subTabLabels;
    public int x1;
    // progress marker, printed when painting the item list fails
    private int buttonCount;
    private int[] cellSizes;
    private GameState window;
    public int y1;
    public int invMoney;
    public int invSize;
    public InfoPanel infoPanel;
    public int menuMode2;
    public int subTab;
    public int y2;

    private void enterMode(int page)
    {
        menuMode = -1;
        contentHeight = halfScreenWidth;
        cursorX2 = Game.screenHeight;
        anchor = 0;
        rowHeight = 24;
        menuPage = page;
        if (page == 0)
        {
            panelX = 2;
            panelY = 80;
            panelWidth = contentHeight - 4;
            panelHeight = cursorX2 - 96;
            pageIndex = panelWidth;
            lastScroll = 0;
            anchor = 0;
        } else
        if (page == 1)
        {
            panelWidth = contentHeight - 4;
            panelX = Game.screenWidth - panelWidth;
            panelY = 80;
            panelHeight = cursorX2 - 96;
            anchor = panelX - 2;
            pageIndex = -(Game.screenWidth + contentHeight);
            lastScroll = Game.screenWidth - contentHeight;
        }
        columnWidth = contentHeight / 5 - 1;
        tabIndex2 = 0;
        actionLabels = detailTexts[mode2];
        if (actionLabels.length < 5)
        {
            columnWidth += 5;
        }
        anchorIndex = panelX + panelWidth / 2 - (actionLabels.length * columnWidth) / 2;
        cellSizes = new int[actionLabels.length];
        savedScrolls = new int[actionLabels.length];
        for (int i = 0; i < actionLabels.length; i++)
        {
            cellSizes[i] = Game.touchMode ? -1 : 0;
        }

        if (rowCounts[mode2] != -1)
        {
            tabIndex2 = rowCounts[mode2];
        }
        if (tabIndex2 < 0)
        {
            tabIndex2 = 0;
        }
        if (tabIndex2 > actionLabels.length - 1)
        {
            tabIndex2 = actionLabels.length - 1;
        }
        animator = null;
    }
    private void paintItems(Graphics graphics)
    {
        buttonCount = 0;
        try
        {
            if (mode2 == 1 && tabIndex2 == actionLabels.length - 1 && Game.activeScreen == null && menuMode != 2)
            {
                paintItemsAlt(graphics);
                return;
            }
            buttonCount = 1;
            Equipment items[];
            graphics.setColor(0xff0000);
            graphics.setClip(panelX, panelY, panelWidth, panelHeight);
            if (menuMode == 2 && equals(Game.ownScreen))
            {
                if (tabIndex2 <= 3 && Game.touchMode)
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
                if (GameState.player().bags[tabIndex2].length == 0 && mode2 != 17)
                {
                    BitmapFont.hint.drawString(graphics, Strings.emptyListText, panelX + panelWidth / 2, (panelY + panelHeight / 2) - 10, 2);
                    return;
                }
            }
            buttonCount = 3;
            graphics.translate(0, -scrollY);
            items = GameState.player().bags[tabIndex2];
            if (menuMode == 2 && (tabIndex2 == 4 || mode2 == 17))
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
                        if (equipment.marker != 0 && menuMode == 2 && tabIndex2 <= 3 && !equals(Game.activeScreen))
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
                            Font font = equipment.durability < 0 && equipment.template.category != 5 ? BitmapFont.alert : BitmapFont.detail;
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
                            if (menuMode == 2 && tabIndex2 <= 3 && !equals(Game.activeScreen))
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
                        if (equals(Game.activeScreen) || tabIndex2 == 4)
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
            drawScrollbar(graphics);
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
        chatTarget = null;
        hoverIndex2 = -1;
        detailInfo = new MessageDialog();
        layoutPopup(detailInfo, text);
    }
    private void paintTargetInfo(Graphics graphics)
    {
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        for (int i = 0; i < actionLabels2.length; i++)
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
                BitmapFont.menu.drawString(graphics, actionLabels2[i], panelX + panelWidth / 2, y1 + 6, 2);
            }
        }

        drawScrollbar(graphics);
    }
    private void submitAmount(int quantity)
    {
        try
        {
            selectedItem2.price = Integer.parseInt(contextMenu.input.getText());
        }
        catch (Exception exception)
        {
            Game.showMessage(Strings.invalidNumberText);
            contextMenu.active = false;
            return;
        }
        ActionCommand confirm = new ActionCommand(Strings.confirmLabel, this, quantity == 0 ? 11000 : 11001, null);
        ActionCommand cancel = new ActionCommand(Strings.cancelLabel, this, 11002, null);
        Game.showConfirm(Strings.confirmTitle, confirm, cancel);
    }

    private void paintEntries(Graphics graphics)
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
                if (equipment != null && equipment.equipped && Game.ownScreen.menuMode2 == 12)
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
                    BitmapFont.plain.drawString(graphics, (new StringBuffer(String.valueOf(equipment.template.name))).append(suffix).toString(), x1 + 5, y1 + 1, 0);
                    if (equipment.attributes != null)
                    {
                        String detail = "";
                        if (equipment.attributes.length > 0 && equipment.attributes[0] != null && equipment.attributes[0].kind.id != 102 && equipment.attributes[0].kind.id != 107)
                        {
                            detail = (new StringBuffer(String.valueOf(""))).append(equipment.attributes[0].describe()).toString();
                        }
                        Font font = equipment.durability < 0 && equipment.template.category != 5 ? BitmapFont.alert : BitmapFont.detail;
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
                    graphics.drawImage(UiImages.bundleIcon, iconX + 17, iconY + iconHeight / 2, 3);
                    if (buyoption.goods != null)
                    {
                        BitmapFont.detail.drawString(graphics, buyoption.goods.name, x1 + 5, y1 + 1, 0);
                        BitmapFont.plain.drawString(graphics, (new StringBuffer(String.valueOf(Strings.countLabel))).append(": ").append(buyoption.count).toString(), x1 + 5, y1 + 11, 0);
                        Cache.drawIcon(graphics, buyoption.goods.iconId, iconX + 17, iconY + iconHeight / 2, 0, 3);
                    } else
                    {
                        BitmapFont.plain.drawString(graphics, buyoption.description, x1 + 5, y1 + 5, 0);
                        Cache.drawIcon(graphics, UiImages.effects[98].frames[0].iconId, iconX + 17, iconY + iconHeight / 2, 0, 3);
                    }
                }
            }
        }

        drawScrollbar(graphics);
    }
    private void drawScrollbar(Graphics graphics)
    {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        if (scrollY > 24 && itemCount > 0 || equals(Game.ownScreen) && menuMode == 2 && columnWidths[tabIndex2] > 1)
        {
            graphics.drawRegion(Command.arrows, 0, 0, 9, 6, 1, panelX + panelWidth - 12, panelY + 3, 0);
        }
        if (scrollY < maxScroll && itemCount > 0 || equals(Game.ownScreen) && menuMode == 2 && columnWidths[tabIndex2] > 1)
        {
            graphics.drawRegion(Command.arrows, 0, 0, 9, 6, 0, panelX + panelWidth - 12, (panelY + panelHeight) - 8, 0);
        }
    }

    private void drawRanks2(Graphics graphics)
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
                        if (!((ItemEntry)catalog.elementAt(j)).read)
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

        drawScrollbar(graphics);
    }
    private void paintLabels(Graphics graphics)
    {
        graphics.setClip(panelX, panelY, panelWidth, panelHeight);
        graphics.translate(0, -scrollY);
        for (int i = 0; i < rowLabels.length; i++)
        {
            int y1 = i * 15 + panelY;
            if (y1 - scrollY <= panelY + panelHeight && y1 - scrollY >= panelY - rowHeight)
            {
                BitmapFont.menu.drawString(graphics, rowLabels[i], panelX + 5, y1 + 6, 0);
            }
        }

        drawScrollbar(graphics);
    }

    private int[] colorSet;

    private void drawNames(Graphics g) {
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
                if (!e.read && Game.frameCounter % 20 > 10) {
                    g.drawImage(blinkIcon, x + 10, y + 10, 3);
                }
            }
        }
        drawScrollbar(g);
    }

    private void paintBuffs2(Graphics g) {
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
                g.drawImage(GameScreen.slotFrame, ix, iy, 0);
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

    private void drawNames2(Graphics g) {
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

    private void drawTabs(Graphics g) {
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

    private void drawMessage2(Graphics g) {
        g.setColor(16711680);
        g.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollY);
        int[] icons = GameScreen.current().icons;
        int[] types = GameScreen.current().kinds;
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
                    GameFont.bodyFont.drawString(g, GameScreen.current().counts[i] + "/" + GameScreen.current().totals[i], x + 5, y + 6, 0);
                }
                if (GameScreen.current().rankA[i] != null) {
                    GameFont.smallFont.drawString(g, GameScreen.current().rankA[i] + "(Top " + GameScreen.current().nameA[i] + ")", x + w - 2, y + 1, 1);
                    GameFont.smallFont.drawString(g, GameScreen.current().rankB[i] + "(Top " + GameScreen.current().nameB[i] + ")", x + w - 2, y + 11, 1);
                }
            }
        }
        drawScrollbar(g);
    }

    private void drawRanks(Graphics g) {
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

    private void drawEquipment(Graphics g) {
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
                        Font fnt = GameFont.plainFont;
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

    private void drawAltItems(Graphics g) {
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
                g.drawImage(i == this.selectedIndex ? GameScreen.arrowHover : GameScreen.arrowImage, this.panelX + this.panelWidth - 5, cy + 2, Anchor.anchorRight);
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
                Entry ce = (Entry) this.chatMessages.elementAt(i - 1);
                CharacterProfile cf = GameScreen.settingsTable[ce.item.settingIndex];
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

// Menu screen that draws the item, entry, task and reward list panels.

    private static int[] qualityColors;

    private static int[] selectedQualityColors;


    public static Image panelImage;

    public static Image overlayImage;




    public ItemCatalog taskList;

    public ItemCatalog secondaryTaskList;


    public ItemCatalog entryListB;














    public String[] messageLines;












    public int tick;

    public int counter;

    public String[][] textTable;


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
            CharacterProfile settings = GameScreen.sprites[actionTemplate.character.spriteId];
            if (ImageLoader.platform != 7) {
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
            Entry skillTemplate = (Entry) this.bottomPanel.elementAt(index);
            CharacterProfile settings = GameScreen.sprites[skillTemplate.character.spriteId];
            if (ImageLoader.platform != 7) {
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

    private void drawItemsAlt(Graphics gfx) {
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(-this.pageIndex, -this.scrollY);
        gfx.setColor(0);
        int startX = (this.panelX + (this.panelWidth / 2)) - ((this.buttonLabels.length * this.columnWidth) / 2);
        if (this.itemCount == 2) {
            Font.titleFont.drawString(gfx, this.caption, this.panelX + (this.panelWidth / 2), ((this.panelY + 24) + (this.panelHeight / 2)) - (Font.headingFont.getHeight() / 2), 2);
            if (this.choosingRole && this.entryListB.size() == 1) {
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
                } else if (this.confirmed2) {
                    if (this.subMenus != null && this.subMenus.length != 0) {
                        gfx.setColor(index2 == this.selectedIndex ? 16383818 : 15196114);
                        gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight);
                        gfx.setColor(index2 == this.selectedIndex ? 9541120 : 9993045);
                        gfx.fillRect(rowX, rowY, 24, rowHeight);
                        if (Emblem.isLoaded(this.subMenus[index2 - 2].iconId)) {
                            if (Emblem.get((byte) this.subMenus[index2 - 2].iconId).icons != null) {
                                Cache.drawIcon(gfx, Emblem.get((byte) this.subMenus[index2 - 2].iconId).icons[0], rowX + 12, (rowHeight / 2) + rowY, Anchor.center);
                            }
                        } else {
                            Emblem module = new Emblem();
                            module.id = this.subMenus[index2 - 2].iconId;
                            if (!Emblem.isLoaded(module.id)) {
                                Emblem.load(module);
                            }
                        }
                        Font.highlightFont.drawString(gfx, this.subMenus[index2 - 2].title, rowBgX + 5, rowBgY, 0);
                        Font.detailFont.drawString(gfx, this.subMenus[index2 - 2].description, rowBgX + 5, rowBgY + 11, 0);
                        Font.titleFont.drawString(gfx, new StringBuffer(String.valueOf(this.subMenus[index2 - 2].progress)).append("/").append(this.subMenus[index2 - 2].goal).toString(), (rowBgX + rowBgWidth) - 5, rowBgY, 1);
                    }
                } else if (this.allowAll) {
                    gfx.setColor(index2 == this.selectedIndex ? 16383818 : 15196114);
                    gfx.fillRect(rowBgX, rowBgY, rowBgWidth, rowBgHeight);
                    gfx.setColor(index2 == this.selectedIndex ? 9541120 : 9993045);
                    gfx.fillRect(rowX, rowY, 24, rowHeight);
                    Task actionTemplate = this.entryListA != null ? (Task) this.entryListA.elementAt(index2 - 2) : (Task) this.entryListB.elementAt(index2 - 2);
                    CharacterProfile settings = GameScreen.sprites[actionTemplate.spriteId];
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
                } else if (this.choosingRole && BoardMessage.entries.size() != 0) {
                    BoardMessage dialogGroup = (BoardMessage) BoardMessage.entries.elementAt(index2 - 2);
                    gfx.setColor((index2 != this.selectedIndex || dialogGroup.options != null) ? 15196114 : 16383818);
                    gfx.fillRect(rowX, rowY, rowBgWidth + 24, rowBgHeight);
                    dialogGroup.draw(gfx, rowX, rowY);
                    if (dialogGroup.options != null) {
                        int rewardX = (this.panelX + this.panelWidth) - 2;
                        int roleImageX = rewardX - (dialogGroup.options.length * 40);
                        for (int stars = 0; stars < dialogGroup.options.length; stars++) {
                            if (stars != this.dragCount || index2 != this.selectedIndex) {
                                gfx.drawImage(GameScreen.buttonImage, (stars * 40) + roleImageX + 20, rowBgY + (rowBgHeight / 2), Anchor.center);
                                Font.normalFont.drawString(gfx, dialogGroup.options[stars], (stars * 40) + roleImageX + 20, rowBgY + 6, 2);
                            } else {
                                gfx.drawImage(GameScreen.buttonSelectedImage, (stars * 40) + roleImageX + 20, rowBgY + (rowBgHeight / 2), Anchor.center);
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
                            gfx.drawImage(GameScreen.buttonSelectedImage, (rowX + rowWidth) - 20, rowY + (rowHeight / 2), Anchor.center);
                            Font.highlightFont.drawString(gfx, Strings.claimButtonText, (rowX + rowWidth) - 20, rowY + 6, 2);
                        } else {
                            gfx.drawImage(GameScreen.buttonImage, (rowX + rowWidth) - 20, rowY + (rowHeight / 2), Anchor.center);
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
                                gfx.drawImage(GameScreen.wideButtonImage, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) + 1, Anchor.center);
                                Font.normalFont.drawString(gfx, Strings.combineButtonText, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) - 4, 2);
                            } else {
                                gfx.drawImage(GameScreen.wideButtonSelectedImage, this.panelX + (this.panelWidth / 2), (itemY + (itemHeight / 2)) + 1, Anchor.center);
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
                                gfx.setColor(index == this.selectedIndex ? selectedColors[0] : normalColors[0]);
                            } else if (eq.hasAttribute(35)) {
                                gfx.setColor(index == this.selectedIndex ? selectedColors[1] : normalColors[1]);
                            } else if (eq.hasAttribute(36)) {
                                gfx.setColor(index == this.selectedIndex ? selectedColors[2] : normalColors[2]);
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

    public static Image frameImage;
    public static ItemCatalog sharedLayout;
    public static Image iconImage;
    public static String[] tabTitles;
    public static String[] tabHints;
    public String[][] itemRows;
    public int focusIndex;
    private int holdFrames;
    private int lastTouchX;
    private int pressX;
    private boolean moved;
    private int scrollLimit;
    private String[][] tabEntries;
    private int repeatDelay;
    public DetailView detailView;
    public ItemCatalog combineLayout = new ItemCatalog("vItemCombine");
    public String[] options;

    private void paintItemsAlt(Graphics gfx) {
        gfx.setColor(0xff0000);
        gfx.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
        gfx.translate(0, -this.scrollY);
        Equipment[] equips = GameState.getInstance().equipped;
        Equipment[] items = GameState.getInstance().bag;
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
            if (info != null && info.equipped && game.main.Game.mainScreen.mode2 == 12) {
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
                Font font = BitmapFont.plain;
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

    private void drawStateBody(Graphics gfx) {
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
            Font btnFont = i == this.tabIndex2 ? BitmapFont.highlight : BitmapFont.normal;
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

    private static void drawVersionInfo(Graphics gfx) {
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
                !this.contextMenu.active) {
            this.contextMenu = null;
        }
        if (this.mode2 == 13 && !this.confirmed) {
            Connection.getInstance().sendAction((byte) 3,
                    -1, (byte) -1, -1);
        }
        LoadingIndicator.hide();
        GameScene.needsRepaint = true;
        MapData.selection = -1;
        mapImage = null;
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
                !this.contextMenu.active) {
            this.contextMenu = null;
        }
        if (this.mode2 == 13 && !this.confirmed) {
            Connection.getInstance().sendAction((byte) 3,
                    -1, (byte) -1, -1);
        }
        if (this.mode2 == 15) {
            Connection.getInstance().cancel(-1);
        }
        LoadingIndicator.hide();
        GameScene.needsRepaint = true;
        MapData.selection = -1;
        mapImage = null;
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

  private static Image mapImage;
  private static int[] cellIdsB;
  private static int[][] cellYGroups;
  private static int[] normalColors;
  private static int[] selectedColors;
  private static Image lockImage;
  public boolean hasActions;
  public boolean choosingRole;
  public boolean chatVisible;
  private BoardMessage selectedEntry;
  private int menuPage;
  private int contentHeight;
  private int chatIndex;
  private boolean canBuy;
  private boolean canSell;
  public ItemCatalog combineList = new ItemCatalog("vItemCombine");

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
      if ((this.emblemPicker == null) || (!this.emblemPicker.sliding))
      {
        updateScrolling();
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
                    ItemType track = GameState.getCurrent().upgradeTree.tracks[slot - 6];
                    BuyOption owned = GameState.getCurrent().findUpgrade(track);
                    BuyOption next = null;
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
                    buildDescription(track, owned, next);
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
                            menu.addElement(new ActionCommand(Strings.progressLabel, this, 4001, dialogMenu));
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
                          itemCount = BoardMessage.entries.size() + 2;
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
                        menu.addElement(new ActionCommand(Strings.progressLabel, this, 4001, dialogMenu));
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
                    else if (menuMode == 4)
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
                    else if (menuMode != 2)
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
                else if (menuMode == 0)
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
              MapData.loadedMap = -1;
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
                menu.addElement(new ActionCommand(Strings.writeLabel, this, 8001, (Entry)chatMessages.elementAt(chatIndex)));
                menu.addElement(new ActionCommand(Strings.deleteLabel, this, 8003, (Entry)chatMessages.elementAt(chatIndex)));
                game.main.Game.popup.show(menu, anchor, (this.selectedIndex + 1) * rowHeight - scrollY + panelY);
                Entry message = (Entry)chatMessages.elementAt(this.selectedIndex - 1);
                String text = "|0|1|" + message.sender.name + "\n" + "\n--" + "\n|5|" + MoneyFormat.split(message.raw, "|", 0)[2];
                detailInfo = new MessageDialog();
                layoutPopup(detailInfo, text);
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
                this.runActionOnClose = true;
                closeMenu();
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
                ((ItemEntry)InventoryScreen.catalog.elementAt(activeItemIndex)).read = true;
                Settings.putInt(String.valueOf(((ItemEntry)InventoryScreen.catalog.elementAt(activeItemIndex)).id), 1);
                String text = ((ItemEntry)InventoryScreen.catalog.elementAt(activeItemIndex)).text;
                rowLabels = Font.wrapping.wrap(text, panelWidth - 40);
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
                enterMode(0);
              }
              break;
            case 26:
              if (this.selectedIndex != -1)
                game.main.Game.mainScreen.closeMenu();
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
          if (i >= BoardMessage.entries.size())
          {
            updateOverlays();
            return;
          }
          ((BoardMessage)BoardMessage.entries.elementAt(i)).update();
          i++;
        }
      }
      // Slide the bar towards its target position
      EmblemPicker bar = this.emblemPicker;
      if (EmblemPicker.scroller != null)
        EmblemPicker.scroller.tick();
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

/** Inventory, trade and list screen; also handles the commands of its menus and dialogs. */

	private static final int MODE_DETAIL = 10;
	private static final int MODE_MENU = 15;
	private static final int MODE_SELECT = 1;

	public static int sharedState;
	public int[] colOffsets;
	public String[][][] textPages;
	public int totalCount;
	public ItemCatalog entryList;
	public ItemCatalog bottomPanel;
	public ItemCatalog sidePanel;
	public ItemCatalog entryListA;
	public boolean visible;
	private int cursorX1;
	private boolean tradeConfirmed;
	public int offsetX;
	public int offsetY;
	public int originX;
	private boolean menuFlag;
	public int posX;
	private int[] gridXs;
	public int posY;
	public int timer;

	/** Opens the bar menu sized to the dialog input's rows and hides the dialog. */
	public final void showDetails() {
		if (emblemPicker == null) {
			emblemPicker = new EmblemPicker();
		}
		emblemPicker.rowCount = contextMenu.input.getRowCount();
		emblemPicker.show();
		contextMenu.active = false;
	}

	public final void resetView() {
		mode2 = 25;
		enterMode(0);
		initList();
		tabIndex2 = 0;
	}

	public final boolean isListMode() {
		return mode2 == MODE_SELECT;
	}

	@Override
	public final void onCancel() {
		contextMenu.input.setMode(0);
	}

	/** Enters the menu list view, restoring the saved scroll position of the current tab. */
	public final void openMenu(byte flag) {
		mode2 = MODE_MENU;
		enterMode(0);
		rowHeight = 24; // 0x18
		selectedIndex = Game.touchMode ? -1 : 0;
		itemCount = entryList.size();
		maxScroll = itemCount * rowHeight - panelHeight;
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		scrollPos = scrollY = savedScrolls[tabIndex2];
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
		active2 = flag != 0;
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
		mode2 = MODE_SELECT;
		enterMode(0);
		setupSubList();
		tabIndex2 = 0;
		menuMode = menuId;
	}

	/** Writes "count current/total" into the last line of the detail panel. */
	public final void setCounterText(int countInput1, int countInput2) {
		detailInfo.lines[detailInfo.lines.length - 1] = new StringBuffer(String.valueOf(Strings.countPrefix))
				.append(" ").append(countInput1).append("/").append(countInput2).toString();
	}

	/** Handles a command id sent by a button or dialog. */
	@Override
	public final void handleEvent(int id, Object item) {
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
			if (Game.inventory.tabIndex2 == 0) {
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
			if (Game.inventory.tabIndex2 == 0) {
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
					contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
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
			copy.item = copy.template = copy.definition = copy.info = cE.item;
			copy.attributes = copy.options = copy.modifiers = copy.stacks = copy.data = cE.attributes;
			copy.index = copy.slot = cE.index;
			copy.quantity = copy.count = copy.stackCount = copy.stackSize = cE.quantity;
			Game.inventory.centerPanel.addElement(copy);
			Connection.getInstance().sendTrade((byte) 2, -1, (byte) copy.index, copy.quantity);
		}
		if (id == 7001) {
			Equipment cE = (Equipment) item;
			cE.equipped = false;
			Game.inventory.centerPanel.removeElement(cE);
			if (Game.inventory.tabIndex2 == 1) {
				Game.inventory.layoutList(true);
			}
			Connection.getInstance().sendTrade((byte) 4, -1, (byte) cE.index, -1);
		}
		if (id == 7002) {
			confirmed = true;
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
				contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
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
			Clan button = (Clan) item;
			if (button != null) {
				Game.hideMenu();
				Connection.getInstance().sendTarget(2, null, button.id);
			}
		}
		if (id == 4001) {
			Clan cMenuItem = (Clan) item;
			if (cMenuItem != null) {
				GameScreen.clearSelection();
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
			BoardMessage cT = (BoardMessage) item;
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
			GameScreen.clearSelection();
		}
		if (id == 9006) {
			Connection.getInstance().sendCount(selectedIndex, 10);
			Game.hideMenu();
			GameScreen.clearSelection();
		}
		if (id == 9007) {
			Connection.getInstance().sendCount(selectedIndex, 100);
			Game.hideMenu();
			GameScreen.clearSelection();
		}
		if (id == 9002) {
			BuyOption iT = (BuyOption) item;
			Game.showMessage(new StringBuffer(String.valueOf(Strings.priceStart)).append(iT.name)
					.append(Strings.priceMid).append(iT.cost).append(Strings.priceEnd).toString());
		}
		if (id == 9003) {
			if (Game.touchMode) {
				GameScreen.current();
				GameScreen.openForTouch((ItemType) item);
			} else {
				GameScreen.current();
				GameScreen.openForKeys((ItemType) item);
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
			GameScreen.clearSelection();
		}
		if (id == 10012) {
			if (contextMenu == null) {
				contextMenu = new ChatDialog();
				contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
				contextMenu.layout();
				contextMenu.listener = Game.activeScreen == null ? Game.inventory : Game.activeScreen;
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
				contextMenu.input.y = Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
				contextMenu.layout();
				contextMenu.listener = Game.activeScreen == null ? Game.inventory : Game.activeScreen;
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
			GameScreen.clearSelection();
		}
		if (id == 10015) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 2, cE.entryId, (byte) -1, -1, -1);
			GameScreen.clearSelection();
		}
		if (id == 10016) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 3, cE.entryId, (byte) 0, cE.cost, -1);
			GameScreen.clearSelection();
		}
		if (id == 10017) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 3, cE.entryId, (byte) 1, cE.level, -1);
			GameScreen.clearSelection();
		}
		if (id == 10018) {
			Equipment cE = (Equipment) item;
			Connection.getInstance().sendEquip((byte) 5, cE.entryId, (byte) -1, -1, -1);
			GameScreen.clearSelection();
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
					(byte) 1, selectedItem2.price, (byte) selectedItem2.amount);
			Game.hideMenu();
		}
		if (id == 11002) {
			contextMenu.active = false;
			Game.hideMenu();
		}
	}

	/** Switches to the detail view for the given state. */
	public final void showItemDetail(GameState item) {
		mode2 = MODE_DETAIL;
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

    public static Image bgImage;
    public static Image diamondIcon;
    public static Image barImage;
    public static Image antayTexture;

    public String[][] rows;
    public int[] columnWidths;
    public int panelY;
    public int panelWidth;
    public MessageDialog detailInfo;
    public boolean confirmed2;
    public boolean allowAll;
    public String[] helpLines;
    public short itemCount2;
    public short secondaryFrame;
    private int hoverIndex2;
    private int[] hoverStats;
    private int[] gridIds;
    private int[] gridCounts;
    private short currentPriceIndex;
    private GameState chatTarget;
    public boolean active2;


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
            PanelPainter.drawFrame(anchor, 0, contentHeight, cursorX2, g);
            g.setClip(anchor + 1, 0, contentHeight - 2, panelY - 2);
            g.setColor(9993045);
            g.fillRect(anchor, 0, contentHeight - 2, 50);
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
                        Font.small.draw(g, levelText, (contentHeight - 50) / 2 + (anchor + 45), 2, 2);
                        Font.normal.draw(g, Strings.expLabel, (contentHeight - 50) / 2 + (anchor + 45), 14, 2);
                        String expText = new StringBuffer().append(NumberFormat.format(GameState.getPlayer().exp))
                                .toString();
                        int shake;
                        if (game.main.Game.frame % 20 > 10) {
                            shake = game.main.Game.frame % 4 / 2;
                        } else {
                            shake = 0;
                        }
                        Font.small.draw(g, expText, (contentHeight - 50) / 2 + (shake + anchor + 45), 26, 2);
                        String nextExpText = new StringBuffer(String.valueOf(Strings.goldLabel)).append(": ")
                                .append(NumberFormat.format(GameState.getPlayer().nextExp)).toString();
                        int shake2;
                        if (game.main.Game.frame % 20 > 10) {
                            shake2 = game.main.Game.frame % 4 / 2;
                        } else {
                            shake2 = 0;
                        }
                        Font.normal.draw(g, nextExpText, (contentHeight - 50) / 2 + (shake2 + anchor + 45), 38, 2);
                    }
                    if (tabIndex2 == 3) {
                        if (detailLines.length == 5) {
                            if (GameState.getPlayer().clan == null) {
                                Sprites.draw(g, GameState.getPlayer().getIcon(), 25, 50, 0, 33);
                                Font.bold.draw(g, Strings.noButtonText, (panelWidth - 50) / 2 + 50, 20, 2);
                            } else if (!allowAll) {
                                Clan button = GameState.getPlayer().clan;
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
                                Clan button;
                                if (dialogMenu != null) {
                                    button = dialogMenu;
                                } else {
                                    button = GameState.getPlayer().clan;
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
                    if (tabIndex2 == actionLabels.length - 1 && game.main.Game.activeScreen == null) {
                        Sprites.draw(g, GameState.getPlayer().getIcon(), anchor + 25, 50, 0, 33);
                    } else {
                        Sprites.draw(g, GameState.getPlayer().uiSet.frameImage, anchor + 25, 50, 0, 33);
                    }
                    if (tabIndex2 == actionLabels.length - 1 && game.main.Game.activeScreen == null) {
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
                            new StringBuffer(String.valueOf(Strings.bonusLabel)).append(" ").append(MapData.zoneNumber)
                            .toString(), 60, 4, 0, Font.titleColor);
                    Font.normal.draw(g, MapData.placeName, 60, 16, 0, Font.bodyColor);
                    Font.bold.draw(g, new StringBuffer(String.valueOf(MapData.zoneNumber)).toString(), 25, 27, 2);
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
                                Font.small.draw(g, helpLines[i], (contentHeight - 50) / 2 + (anchor + 45), i * 14 + 5, 2);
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
                        if (equals(game.main.Game.activeScreen) && selectedItem != null) {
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
            if (mode2 == 13 && (tabIndex2 == 2 || equals(game.main.Game.activeScreen))) {
            } else {
                g.setClip(0, 0, game.main.Game.screenWidth, game.main.Game.screenHeight);
                g.setColor(11837316);
                g.fillRect(anchor + 1, cursorX2 - 15, contentHeight - 2, 14);
                g.setColor(13524492);
                g.fillRect(anchor + 1, cursorX2 - 15, contentHeight - 2, 1);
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
                        drawMessage(g);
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
                    paintList(g);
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
            if (detailInfo != null && detailInfo.lines != null) {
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
                actionCommand.paint(g);
            }
            if (emblemPicker != null && emblemPicker.sliding) {
                emblemPicker.paint(g);
            }
        }
    }



  private static String[][] mainOptions2;
  private static String[][] labelTable;
  public static Image cursorImage;
  public static String label2;
  public static Image backgroundImage2;
  public String[][] detailLines;
  public String[][][] detailTexts;
  public int maxHp;
  public Entry[] entries;
  public ItemCatalog deckItems;
  public ItemCatalog centerPanel;
  public ItemCatalog equipItems;
  public ItemCatalog actionList;
  public ItemCatalog buyList;
  public ActionCommand actionCommand;
  public int panelX;
  public int panelHeight;
  // Per-tab scroll memory, one entry per tab
  private int[] savedScrolls;
  private boolean dirty;
  private boolean confirmed;
  private int[] rowCounts;
  // -1 = no item focused (touch mode), otherwise the focused row
  public int selectedIndex;
  public byte tabIndex;
  public int baseX;
  public int centerY;
  private int waitCounter;
  private String[] actionLabels2;
  private Equipment selectedItem2;
  private int cooldown;
  private int chatCount;
  private int[] gridYs;
  private int effectType;
  private boolean cancelled;
  private boolean canBuy2;
  private boolean canSell2;
  private int rotation;
  public int scrollPos;
  public int scrollY;
  public int pageIndex2;
  public String title;
  public int mode2;
  public int tabIndex2;
  public int anchorIndex;

  // Handles text submitted from the input dialog, dispatching on the dialog's title.
  @Override
  public final void onSubmit(String text, String str2) {

        Entry Message;

        Message = null;
        new StringBuffer("on chat perform text= ").append(text).append("  str chat= >").append(contextMenu.prefix).append("<");
        if(contextMenu.input.getText() == null || contextMenu.input.getText().equals("") || text.equals("") || text == null)
        {
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.chatTitle))
        {
            LoadingIndicator.show();
            contextMenu.active = false;
            Connection.getInstance().sendChat(text);
        } else
        if(contextMenu.prefix.equals(Strings.channelChatTitle))
        {
            LoadingIndicator.show();
            contextMenu.active = false;
            Connection.getInstance().sendChannelMessage(0, text, -1);
        } else
        if(contextMenu.prefix.equals(Strings.findPlayerTitle))
        {
            if(contextMenu.input.getText() == "")
                GameScreen.messageBox.show(Strings.findPlayerEmpty, 0);
            else
            {
                if(emblemPicker == null)
                    emblemPicker = new EmblemPicker();
                emblemPicker.query = contextMenu.input.getText();
                emblemPicker.submit();
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.groupChatTitle))
        {
            if(contextMenu.input.getText() == "")
            {
                GameScreen.messageBox.show(Strings.groupChatEmpty, 0);
            } else
            {
                Connection.getInstance().sendGroupMessage((byte)4, (byte)GameState.current().party.id, contextMenu.input.getText());
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.codeTitle))
        {
            try
            {
                int user_id = Integer.parseInt(contextMenu.input.getText());
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                closeMenu();
                if(contextMenu.input.getText().length() == 6 && !contextMenu.input.getText().equals(""))
                {
                    Connection connection = Connection.getInstance();
                    Packet pae = null;
                    try {
                        pae = new Packet((byte)-104);
                        pae.getOutput().writeInt(user_id);
                        connection.channel.send(pae);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        pae.release();
                    }
                } else
                {
                    Game.showMessage(Strings.codeLengthError);
                }
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.inputError);
            }
        } else
        if(contextMenu.prefix.equals(Strings.textRequestTitle))
        {
            if(!contextMenu.input.getText().equals(""))
            {
                Connection connection = Connection.getInstance();
                String requestText = contextMenu.input.getText();
                Packet pae = null;
                try {
                    pae = new Packet((byte)-71);
                    pae.getOutput().writeUTF(requestText);
                    connection.channel.send(pae);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pae.release();
                }
                contextMenu.active = false;
                closeMenu();
            }
        } else
        if(contextMenu.prefix.equals(Strings.replyTitle))
        {
            contextMenu.active = false;
            if(this.mode2 == 8) {
                Message = (Entry)chatMessages.elementAt(chatIndex);
            } else if(this.mode2 == 11) {
                Message = (Entry) bottomPanel.elementAt(chatIndex);
            }
            // No reply to one's own message
            if(Message.sender.id != GameState.current().id)
                Connection.getInstance().sendPrivateMessage(text, Message.sender.id);
        } else
        if(contextMenu.prefix.equals(Strings.itemAmountTitle))
        {
            int quantity = 0;
            try
            {
                quantity = Integer.parseInt(contextMenu.input.getText());
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.itemAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                return;
            }
            if(quantity > 0 && quantity <= selectedItem2.quantity)
            {
                selectedItem2.equipped = true;
                Equipment tmp_equip = new Equipment();
                tmp_equip.item = tmp_equip.template = tmp_equip.definition = tmp_equip.info = selectedItem2.item;
                tmp_equip.quantity = tmp_equip.count = tmp_equip.stackCount = tmp_equip.stackSize = quantity;
                tmp_equip.slot = tmp_equip.index = selectedItem2.slot;
                tmp_equip.data = tmp_equip.attributes = tmp_equip.options = tmp_equip.modifiers = tmp_equip.stacks = selectedItem2.data;
                Game.mainScreen.centerPanel.addElement(tmp_equip);
                Connection.getInstance().sendTradeOffer((byte)2, -1, (byte)tmp_equip.slot, tmp_equip.quantity);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            } else
            {
                Game.showMessage(Strings.itemAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            }
        } else
        if(contextMenu.prefix == Strings.moneyAmountTitle)
        {
            int quantity = 0;
            try
            {
                quantity = Integer.parseInt(contextMenu.input.getText());
            }
            catch(Exception e)
            {
                Game.showMessage(Strings.moneyAmountError);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
                return;
            }
            if(quantity <= GameState.current().money)
            {
                money = quantity;
                Connection.getInstance().sendTradeOffer((byte)2, -1, (byte)-1, quantity);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            } else
            {
                Game.showMessage(Strings.notEnoughMoney);
                contextMenu.active = false;
                contextMenu.input.setCaret(0);
            }
        } else
        if(contextMenu.prefix.equals(Strings.priceTitle))
        {
            Connection.getInstance().sendShopOrder((byte)0, selectedItem2.id, (byte)0, Integer.parseInt(contextMenu.input.getText()), 1);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.priceTitle + " "))
        {
            Connection.getInstance().sendShopOrder((byte)0, selectedItem2.id, (byte)0, Integer.parseInt(contextMenu.input.getText()), (byte)selectedItem2.amount);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.submitAmountTitle))
        {
            submitAmount(0);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.submitAmountTitle + "  "))
        {
            submitAmount(1);
            contextMenu.active = false;
        } else
        if(contextMenu.prefix.equals(Strings.itemCountTitle + " "))
        {
            selectedItem2.amount = Integer.parseInt(contextMenu.input.getText());
            if(selectedItem2.amount > selectedItem2.quantity)
            {
                Game.showMessage(Strings.itemAmountError);
            } else
            {
                canBuy = true;
                contextMenu.active = false;
            }
        } else
        if(contextMenu.prefix.equals(Strings.itemCountTitle + "  "))
        {
            selectedItem2.amount = Integer.parseInt(contextMenu.input.getText());
            if(selectedItem2.amount > selectedItem2.quantity)
            {
                Game.showMessage(Strings.itemAmountError);
            } else
            {
                canSell = true;
                contextMenu.active = false;
            }
        }
    }

    // Lists the given panel plus three extra rows for the equip slots.
    public final void layoutList(boolean flag) {
        int count;
        if (flag) {
            count = centerPanel.size() + 3;
        } else {
            count = equipItems.size() + 3;
        }
        itemCount = count;
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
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
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
    }

    public final void refresh() {
        rowCounts = new int[detailTexts.length];
        for (int i = 0; i < rowCounts.length; i++) {
            rowCounts[i] = -1;
        }
    }

    // Sets up the rotating slot animation for the given effect type.
    public final void setCursor(int effect) {
        effectType = effect;
        maxAnim = 90;
        if (effectType == 0) {
            cellHeight = 5;
            centerX2 = 90;
            angle = 90;
            hoverX = 2;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null) {
                    if (equipment.item.category == 14)
                        currentPriceIndex = (short) equipment.item.iconId;
                    else
                        itemCount2 = (short) equipment.item.iconId;
                }
            }
        } else if (effectType == 1) {
            cellHeight = 2;
            centerX2 = 0;
            angle = 0;
            hoverX = 1;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null) {
                    if (i == 0)
                        itemCount2 = (short) equipment.item.iconId;
                    else
                        currentPriceIndex = (short) equipment.item.iconId;
                }
            }
        } else if (effectType == 2) {
            cellHeight = 7;
            centerX2 = 25;
            angle = 25;
            hoverX = 1;
            for (int i = 0; i < combineItems.size(); i++) {
                Equipment equipment = (Equipment) combineItems.elementAt(i);
                if (equipment != null)
                    itemCount2 = (short) equipment.item.iconId;
            }
        } else if (effectType == 3) {
            centerX = Game.pointerX;
            centerY = Game.pointerY;
            cellHeight = 1;
            centerX2 = 1;
            angle = 1;
            hoverX = 4;
        }

        chatCount = 1;
        isAnimating = true;
        finished = false;
        isStopped = false;
        angleStep = 360 / cellHeight;
        gridXs = new int[cellHeight];
        gridYs = new int[cellHeight];
        gridIds = new int[cellHeight];
        gridCounts = new int[cellHeight];
        updateOffsets();
        cancelled = true;
        animDelayA = 10;
        animDelayB = 30;
        animDelayC = 10;
        setMessageForType(baseX, Strings.effectMessage);
    }

    public final void enter(GameState state) {
        mode2 = 13;
        detailTexts[mode2] = defaultMenu;
        confirmed = false;
        busy = false;
        isLoaded = false;
        centerPanel.removeAllElements();
        equipItems.removeAllElements();
        money = 0;
        pageIndex2 = 0;
        // Wide screens show the partner's side in a separate popup screen
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.activeScreen = screen;
            screen.mode2 = 13;
            Game.activeScreen.detailTexts[mode2] = new String[][]{Strings.partnerTradeTabs};
            Game.activeScreen.enterMode(1);
            Game.activeScreen.layoutList(false);
            Game.mainScreen.detailTexts[mode2] = new String[][]{Strings.bagTabs, Strings.tradeTabs};
            Game.activeScreen.reset();
            Game.activeScreen.selectedItem = state;
        }
        if (equals(Game.mainScreen)) {
            enterMode(0);
        }
        if (tabIndex2 == 0) {
            initItemList();
        }
        if (tabIndex2 == 1) {
            layoutList(true);
        }
        if (tabIndex2 == 2) {
            layoutList(false);
        }
        selectedItem = state;
    }

    public final void openWList() {
        mode2 = 14;
        enterMode(0);
        rowHeight = 24;
        itemCount = columnLabels.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        scrollPos = 0;
        scrollY = 0;
        selectedIndex = Game.touchMode ? -1 : 0;
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openProducts() {
        itemCount = GameState.current().products.length;
        enterMode(0);
        mode2 = 9;
        maxScroll = itemCount * rowHeight - panelHeight;
        scrollPos = savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = 0;
            scrollY = 0;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openCategory() {
        mode2 = 17;
        enterMode(1);
        openSlots();
        menuMode = 2;
        tabIndex2 = 0;
    }

    public final void openSlots() {
        rowHeight = 24;
        itemCount = GameState.current().itemLists[4].length;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openSummary() {
        mode2 = 7;
        enterMode(1);
        initItemList();
        tabIndex2 = 0;
    }

    public final void openDeck() {
        rowHeight = 24;
        itemCount = deckItems.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openQueue() {
        mode2 = 18;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        itemCount = buyList.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openFilter() {
        mode2 = 11;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        refreshLayout();
    }

    public final void openPList() {
        mode2 = 16;
        enterMode(0);
        rowHeight = 24;
        selectedIndex = Game.touchMode ? -1 : 0;
        itemCount = actionList.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void refreshLayout() {
        itemCount = bottomPanel.size();
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        }
        lastScroll = 0;
        pageIndex = 0;
    }

    public final void openMain() {
        mode2 = 8;
        enterMode(0);
        rowHeight = 24;
        setupScrollList();
        selectedIndex = Game.touchMode ? -1 : 0;
        tabIndex2 = 0;
    }

    public final void openOptions() {
        mode2 = 2;
        if (Game.screenWidth > halfScreenWidth * 2) {
            mainOptions2 = new String[][]{Strings.itemTabs};
        } else {
            mainOptions2 = new String[][]{Strings.itemTabs, Strings.bagTabs};
        }
        detailTexts[2] = mainOptions2;
        enterMode(0);
        if (tabIndex2 == 0) {
            initNameList();
        }
        if (tabIndex2 == 1)
            initItemList();
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.activeScreen = screen;
            screen.detailTexts[7] = new String[][]{{""}};
            Game.activeScreen.openSummary();
            Game.activeScreen.reset();
        }
    }

    public final void openMessages() {
        mode2 = 12;
        if (Game.screenWidth > halfScreenWidth * 2) {
            secondaryOptions = new String[][]{Strings.combineTabs};
        } else {
            secondaryOptions = new String[][]{Strings.combineTabs, Strings.bagTabs};
        }
        detailTexts[mode2] = secondaryOptions;
        enterMode(0);
        if (tabIndex2 == 0) {
            setupJList();
        }
        if (tabIndex2 == 1)
            initItemList();
        if (Game.screenWidth > halfScreenWidth * 2) {
            InventoryScreen screen = new InventoryScreen();
            Game.activeScreen = screen;
            screen.detailTexts[7] = new String[][]{{""}};
            Game.activeScreen.openSummary();
            Game.activeScreen.reset();
        }
        tabIndex = (byte) -1;
        finished = true;
    }

    public final void setupJList() {
        itemCount = combineItems.size() + 1;
        rowHeight = 24;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 9;
        }
        scrollPos = (int) savedScrolls[tabIndex2];
        scrollY = scrollPos;
        if (scrollY < 0) {
            scrollPos = 0;
            scrollY = 0;
        }
        if (scrollY > maxScroll) {
            scrollPos = maxScroll;
            scrollY = maxScroll;
        }
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void openSettings() {
        mode2 = 21;
        if (Game.activeScreen != null) {
            labelTable = Strings.playerMenuTabsWithPopup;
        } else {
            labelTable = Strings.playerMenuTabs;
        }
        detailTexts[21] = labelTable;
        if (GameState.current().type == 1) {
            actionLabels2 = new String[]{Strings.actionInfo,
                Strings.actionChat,
                Strings.actionTrade,
                Strings.actionParty,
                Strings.actionFriend,
                Strings.actionGuild};
        } else {
            actionLabels2 = new String[]{Strings.actionInfo,
                Strings.actionChat,
                Strings.actionTrade,
                Strings.actionParty,
                Strings.actionFriend};
        }
        enterMode(2);
        if (tabIndex2 == 0) {
            initCombinedList();
        }
        if (tabIndex2 == 1)
            initStringItems();
        if (tabIndex2 == 2)
            initItemList();
    }

    public final void openTabs() {
        mode2 = 0;
        enterMode(0);
        if (tabIndex2 == 1)
            initItemList();
        if (tabIndex2 == 2)
            initRowList();
        if (tabIndex2 == 3)
            if (detailLines.length == 4)
                initStaticList();
            else
                openMenu();
        if (tabIndex2 == 4)
            initStaticList();
    }

    public final void openSearch() {
        mode2 = 3;
        enterMode(0);
        initSimpleList();
        lastScroll = 0;
        pageIndex = 0;
    }

    // The table of InfoTable (type 26), the server's answer to the tools menu's info row
    public final void openInfo() {
        mode2 = 26;
        enterMode(0);
        itemCount = InfoTable.values.length;
        maxScroll = itemCount * rowHeight - panelHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollPos = 0;
        scrollY = 0;
        selectedIndex = Game.touchMode ? -1 : 0;
    }

    public final void reset() {
        // Touch mode puts the command button at the top, otherwise at the bottom-right corner
        if (Game.touchMode) {
            actionCommand.x = 156;
            actionCommand.y = 3;
        } else {
            actionCommand.x = Game.screenWidth - 19;
            actionCommand.y = Game.screenHeight - 19;
        }
        actionCommand.pressed = false;
        PopupDialog.current = null;
        LoadingIndicator.hide();
        cooldown = 20;
        active = true;
        inputLocked = false;
        ScreenTransition.start();
        if (isListMode()) {
            GameState.current().refreshStats();
        }
    }

    public final void processInput() {
        if (contextMenu != null && contextMenu.active) {
            if (contextMenu.sendButton != null)
                if (Game.keyPressed[12] || TouchInput.isTapped(contextMenu.sendButton))
                    if (contextMenu.sendButton != null)
                        contextMenu.sendButton.press();
            if (contextMenu.closeButton != null)
                if (Game.keyPressed[13] || TouchInput.isTapped(contextMenu.closeButton))
                    if (contextMenu.closeButton != null)
                        contextMenu.closeButton.press();
            if (contextMenu.extraButton != null)
                if (Game.keyPressed[5] || TouchInput.isTapped(contextMenu.extraButton))
                    if (contextMenu.extraButton != null)
                        contextMenu.extraButton.press();
            if (contextMenu.active)
                if (Game.pendingKey != 0) {
                    contextMenu.tick(Game.pendingKey);
                    Game.pendingKey = 0;
                }
            Game.clearKeys();
            Game.clearPointer();
        }
    }

    public static int shopTab;
    public static int halfScreenWidth;
    public static String label;
    public static boolean busyFlag;
    public static ItemCatalog catalog;
    public static short charLevel;
    public static Image backgroundImage;
    public static String[] tabLabels;
    public static String[] hintLines;
    public EmblemPicker emblemPicker;
    public ItemCatalog combineItems = new ItemCatalog("vItemCombine");
    public String[] columnLabels;
    public String[] captions;
    public Clan[] subMenus;
    public String caption;
    public int centerX;
    public int anchor;
    public GameState selectedItem;
    public int mode;
    private boolean inputLocked;

    public int cursorX2;
    private Clan dialogMenu;
    public ChatDialog contextMenu;
    private Scroller animator;
    private ItemCatalog chatMessages;

    private static Image cardImage;
    private static String[] rowLabels;

    public int itemCount;
    private int actionDelay;
    private boolean dragging;
    private int animSpeed;



    private int columnWidth;
    private int maxScroll;
    private int lastScroll;
    public int pageIndex;
    private String[][] actionLabels;
    private String[][] buttonLabels;
    private String caption2;
    private int rowHeight;
    private int dragCount;
    private boolean isFocused;
    private int combineState;
    private int hoverIndex;
    private int highlightIndex;
    private int menuMode;

    private BoardMessage entry;

    private static String[][] secondaryOptions;

    public static boolean isPaused;

    public final void rebuildList() {
        if (confirmed2) {
            int size1;
            if (subMenus == null) {
                size1 = 2;
            } else {
                size1 = subMenus.length + 2;
            }

            itemCount = size1;
            caption2 = Strings.clanListTitle;
        } else if (allowAll) {
            caption = "";
            int size1;
            if (entryListA == null) {
                size1 = entryListB.size();
            } else {
                size1 = entryListA.size();
            }

            itemCount = size1 + 2;
            StringBuffer s3 = (new StringBuffer(String.valueOf(Strings.clanMembersTitle))).append(" ");
            String s2;
            if (dialogMenu != null) {
                s2 = dialogMenu.name;
            } else {
                GameState entity = GameState.getPlayer();
                s2 = entity.clan.name;
            }

            caption2 = s3.append(s2).toString();
        } else if (choosingRole) {
            itemCount = BoardMessage.entries.size() + 2;
            caption2 = Strings.clanBoardTitle;
            caption = "";
        }
        if (GameState.getPlayer().clan == null) {
            buttonLabels = (new String[][]{
                    Strings.findClanButton, Strings.createClanButton
            });
        } else if (!allowAll) {
            if (entryListB.size() > 1) {
                buttonLabels = (new String[][]{
                        Strings.writeMessageButton, Strings.sendRequestButton, Strings.membersButton
                });
            } else {
                buttonLabels = (new String[][]{
                        Strings.membersButton
                });
            }
        } else if (GameState.getPlayer().clanRole > 0) {
            buttonLabels = (new String[][]{
                    Strings.messagesButton, Strings.refreshButton
            });
        } else if (entryListB.size() > 1) {
            buttonLabels = (new String[][]{
                    Strings.messagesButton, Strings.refreshButton, Strings.sloganButton, Strings.leaveClanButton
            });
        } else {
            buttonLabels = (new String[][]{
                    Strings.messagesButton, Strings.sloganButton, Strings.leaveClanButton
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
        GameScreen.aY = false;
        rowHeight = 24;
        if (cellSizes != null && cellSizes[3] == 0) {
            cellSizes[3] = -1;
        }
        itemCount = 2;

        if (GameState.getPlayer().clan != null) {
            choosingRole = true;
            allowAll = false;
            confirmed2 = false;
        } else {
            choosingRole = false;
            allowAll = false;
            confirmed2 = true;
        }

        if (GameState.getPlayer().clan != null) {
            itemCount = BoardMessage.entries.size() + 2;
        }
        rebuildList();
        dragCount = -1;
        if (contextMenu == null) {
            contextMenu = new ChatDialog();
            contextMenu.input.y = game.main.Game.screenHeight - 35 - ChatDialog.getInstance().input.height;
            contextMenu.layout();
            contextMenu.listener = game.main.Game.mainScreen;
        }
        if (GameState.getPlayer().clan == null) {
            caption = Strings.clanSearchText;
            Connection.getInstance().sendClanInvite("");
        }
        selectedIndex = cellSizes[tabIndex2];
        if (game.main.Game.touchMode) {
            selectedIndex = -1;
        }
    }

    public final void updateInput() {
        if (game.main.Game.mainScreen.finished && LoadingIndicator.shown == false) {
            boolean b;
            if (emblemPicker != null && emblemPicker.sliding) {
                if (emblemPicker.okButton != null) {
                    if (!game.main.Game.keyPressed[12] && !TouchInput.isTapped(emblemPicker.okButton)) {
                        b = false;
                    } else {
                        b = true;
                    }
                    if (b) {
                        emblemPicker.okButton.press();
                    }
                }

                if (emblemPicker.cancelButton != null) {
                    if (!game.main.Game.keyPressed[13] && !TouchInput.isTapped(emblemPicker.cancelButton)) {
                        b = false;
                    } else {
                        b = true;
                    }
                    if (b) {
                        emblemPicker.cancelButton.press();
                    }
                }

                if (EmblemPicker.scroller != null) {
                    if (game.main.Game.touchMode) {
                        EmblemPicker.scroller.trackPointer();
                        emblemPicker.cursorIndex = EmblemPicker.scroller.tappedRow;
                    }

                    if (game.main.Game.keyPressed[2]) {
                        game.main.Game.keyPressed[2] = false;
                        emblemPicker.cursorIndex--;
                        if (emblemPicker.cursorIndex < 0) {
                            emblemPicker.cursorIndex = emblemPicker.emblemCount - 1;
                        }
                        EmblemPicker.scroller.scrollTo(emblemPicker.cursorIndex * EmblemPicker.scroller.rowHeight);
                    }

                    if (game.main.Game.keyPressed[8]) {
                        game.main.Game.keyPressed[8] = false;
                        emblemPicker.cursorIndex++;
                        if (emblemPicker.cursorIndex > emblemPicker.emblemCount - 1) {
                            emblemPicker.cursorIndex = 0;
                        }
                        EmblemPicker.scroller.scrollTo(emblemPicker.cursorIndex * EmblemPicker.scroller.rowHeight);
                    }

                    if (emblemPicker.cursorIndex != -1) {
                        emblemPicker.selectedIndex = emblemPicker.cursorIndex;
                    }

                    game.main.Game.clearKeys();
                    game.main.Game.clearPointer();
                }
            } else if (!inputLocked && active) {
                if (actionCommand.isTapped()) {
                    actionCommand.press();
                } else {
                    if (game.main.Game.keyPressed[13]) {
                        if (mode2 != 4) {
                            closeMenu();
                            return;
                        }
                        openTabs();
                        lastScroll = 0;
                        pageIndex = 0;
                    }

                    if (game.main.Game.keyPressed[12] || game.main.Game.keyPressed[5]) {
                        if (mainPanel.id > 0) {
                            handleEvent(mainPanel.id, mainPanel.data);
                        } else {
                            actionDelay = 2;
                        }
                    }

                    // A tap outside the panel closes it, unless a drag is in progress
                    if (equals(game.main.Game.mainScreen) && game.main.Game.activeScreen == null && game.main.Game.pointerReleased
                            && !game.main.Game.isInsideRect(anchor, 0, contentHeight, cursorX2) && !dragging) {
                        closeMenu();
                    } else {
                        if (!isFocused && (animator == null || !animator.dragging)) {
                            if (!dragging) {
                                int temp2 = tabIndex2;

                                if (game.main.Game.keyPressed[6]) {
                                    tabIndex2++;
                                    if (tabIndex2 >= actionLabels.length) {
                                        tabIndex2 = 0;
                                    }
                                    selectedIndex = cellSizes[tabIndex2];
                                    rowCounts[mode2] = tabIndex2;
                                }

                                if (game.main.Game.keyPressed[4]) {
                                    tabIndex2--;
                                    if (tabIndex2 < 0) {
                                        tabIndex2 = actionLabels.length - 1;
                                    }
                                    selectedIndex = cellSizes[tabIndex2];
                                    rowCounts[mode2] = tabIndex2;
                                }

                                highlightIndex = -1;

                                for (int i = 0; i < actionLabels.length; i++) {
                                    if (game.main.Game.isInsideRect(anchorIndex + columnWidth * i, 52, columnWidth - 1, 25)) {
                                        highlightIndex = i;

                                        if (game.main.Game.pointerReleased) {
                                            tabIndex2 = i;
                                            rowCounts[mode2] = i;
                                            game.main.Game.pointerReleased = false;
                                            selectedIndex = cellSizes[tabIndex2];

                                            if (temp2 == tabIndex2) {
                                                if (animSpeed == 0) {
                                                    scrollPos = 0;
                                                    int dir;
                                                    if (game.main.Game.touchMode) {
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
                                    SoundSystem.playClick();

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
                                                if (detailLines.length > 4) {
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
                                                if (equals(game.main.Game.mainScreen)) {
                                                    initItemList();
                                                } else if (equals(game.main.Game.activeScreen)) {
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

                                    if (game.main.Game.keyHeld[2]) {
                                        touchStartX--;
                                        touchStartX -= 4;
                                    }

                                    if (game.main.Game.keyHeld[8]) {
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
                                        if (!game.main.Game.touchMode) {
                                            animator.targetOffset = touchStartX;
                                        }
                                        animator.trackPointer();
                                    }

                                    j2 = panelX + panelWidth / 2 - 35;

                                    if (game.main.Game.screenHeight > 300) {
                                        i3 = 20;
                                    } else {
                                        i3 = 15;
                                    }
                                    i4 = panelY + panelHeight - i3 - 15;

                                    i2 = game.main.Game.targetX;
                                    j3 = game.main.Game.targetY;
                                    hoverIndex = -1;

                                    if (busyFlag) {
                                        GameScreen.current();
                                        if (!GameScreen.isPaused() && i2 >= j2 && i2 <= j2 + 70 && j3 >= i4 && j3 <= i4 + 30
                                                && (animator == null || !animator.dragging)) {
                                            hoverIndex = 1;

                                            if (game.main.Game.pointerReleased) {
                                                SoundSystem.playClick();
                                                actionDelay = 2;
                                                game.main.Game.clearPointer();
                                            }
                                        }
                                    }
                                    game.main.Game.clearPointer();

                                    return;
                                }

                                if (tabIndex2 == 1) {
                                    handleInput();
                                }
                                if (tabIndex2 == 2) {
                                    handleInput();
                                }
                                if (tabIndex2 == 3) {
                                    if (detailLines.length == 4) {
                                        handleInput();
                                    } else {
                                        handleInput();
                                        if (actionIds != null) {
                                            if (game.main.Game.keyPressed[4]) {
                                                entry = getSelectedQuest();
                                                dragCount--;
                                                if (selectedIndex == 0) {
                                                    if (dragCount < 0) {
                                                        dragCount = actionIds.length - 1;
                                                    }
                                                }
                                                if (selectedIndex > 1 && choosingRole && entry.options != null) {
                                                    if (dragCount < 0) {
                                                        dragCount = entry.options.length - 1;
                                                    }
                                                }
                                            } else if (game.main.Game.keyPressed[6]) {
                                                entry = getSelectedQuest();
                                                dragCount++;
                                                if (selectedIndex == 0) {
                                                    if (dragCount > this.actionIds.length - 1) {
                                                        dragCount = 0;
                                                    }
                                                }
                                                if (selectedIndex > 1 && choosingRole && entry.options != null) {
                                                    if (dragCount > entry.options.length - 1) {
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
                                    if (equals(game.main.Game.mainScreen)) {
                                        handleInput();
                                    }
                                    if (equals(game.main.Game.activeScreen)) {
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
                                        if (game.main.Game.pointerTapped) {
                                            game.main.Game.pointerTapped = false;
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
                                if (game.main.Game.keyHeld[2]) {
                                    hoverBoxY -= 5;
                                    mapOffsetY = hoverBoxY - (panelY + panelHeight / 2);
                                    if (hoverBoxY < panelY) {
                                        hoverBoxY = panelY;
                                    }
                                }

                                if (game.main.Game.keyHeld[8]) {
                                    hoverBoxY += 5;
                                    mapOffsetY = hoverBoxY - (panelY + panelHeight / 2);
                                    if (hoverBoxY > panelY + 200) {
                                        hoverBoxY = panelY + 200;
                                    }
                                }

                                if (game.main.Game.keyHeld[4]) {
                                    hoverBoxX -= 5;
                                    mapOffsetX = hoverBoxX - panelWidth / 2;
                                    if (hoverBoxX < 16) {
                                        hoverBoxX = 16;
                                    }
                                }

                                if (game.main.Game.keyHeld[6]) {
                                    hoverBoxX += 5;
                                    mapOffsetX = hoverBoxX - panelWidth / 2;
                                    if (hoverBoxX > 250) {
                                        hoverBoxX = 250;
                                    }
                                }

                                if (game.main.Game.pointerDragged) {
                                    dragging = true;

                                    if (!closeFlag) {
                                        cameraX = mapOffsetX;
                                        cameraY = mapOffsetY;
                                        closeFlag = true;
                                    }

                                    mapOffsetX = cameraX + (game.main.Game.dragX - game.main.Game.targetX);
                                    mapOffsetY = cameraY + (game.main.Game.dragY - game.main.Game.targetY);
                                }

                                if (game.main.Game.pointerReleased) {
                                    closeFlag = false;
                                    game.main.Game.dragX = game.main.Game.targetX;
                                    game.main.Game.dragY = game.main.Game.targetY;
                                    touchOriginX = game.main.Game.dragX + mapOffsetX;
                                    focusIndex = game.main.Game.dragY + mapOffsetY;
                                }

                                if (game.main.Game.pointerTapped) {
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
                                game.main.Game.clearPointer();
                                return;
                            case 5:
                            case 22:
                            default:
                                break;
                        }
                        game.main.Game.clearKeys();
                        game.main.Game.clearPointer();
                    }
                }
            }
        }
    }

    public final void setupSubList() {
        rowHeight = 24;
        if (tabIndex2 == actionLabels.length - 1 && game.main.Game.activeScreen == null) {
            if (menuMode == 2) {
                itemCount = GameState.getPlayer().tabLists[tabIndex2].length;
            } else {
                itemCount = GameState.getPlayer().equipped.length + GameState.getPlayer().bag.length;
            }
        } else {
            itemCount = GameState.getPlayer().tabLists[tabIndex2].length;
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
        if (game.main.Game.touchMode) {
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

        label2 = null;
        charLevel = 0;
        backgroundImage = null;
        overlayImage = null;
        tabLabels = null;
        hintLines = null;
    }
}
