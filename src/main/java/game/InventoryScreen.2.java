package game;

import javax.microedition.lcdui.Image;
import game.main.Game;

public final class InventoryScreen implements Drawable, ActionListener {
	private static Image mapImage;
	private static String[] altItems;
	private static String[] items;
	public static boolean busyFlag;
	private static int[][] cellIdGroups;
	private static int[][] cellXGroups;
	private static int[][] cellYGroups;
	private static int[] normalColors;
	public static String label2;
	public static String[] hintLines;
	public String[][][] detailTexts;
	public int maxHp;
	public int itemCount;
	public Button[] subMenus;
	public ItemCatalog entryListA, entryListB, deckItems, bottomPanel, centerPanel, equipItems;
	public int panelX, panelY, panelWidth, panelHeight;
	private int columnWidth;
	private int maxScroll;

	private int[] savedScrolls;

	private int lastScroll;
	private int mapOffsetX, mapOffsetY;
	private int mapMaxX, mapMaxY;
	private String[][] actionLabels;
	private int[] actionIds;
	public int selectedIndex;
	public boolean confirmed2, allowAll;
	private int rowHeight;
	private int dragCount;
	private boolean isFocused;
	private int cameraX, cameraY;
	private int hoverIndex;
	private String[][] buttonLabels;
	private RequestTask animator;

	private Entry2 selectedEntry;
	public int mode;
	private int fadeAlpha, fadeStep;
	private int rowCount, drawY;
	private int mapTargetX;
	private int contentHeight;
	private int hoverBoxX, hoverBoxY;
	public int scrollPos, scrollY, pageIndex;
	public BarMenu scrollBar;
	public int pageIndex2;
	public String title;

	public int mode2;
	public int tabIndex2;
	public int anchorIndex;
	public String[][] detailLines;

	private void drawMessage(Graphics g) {
		int bottomMargin;
		if (Game.screenWidth > 300) {
			bottomMargin = 20;
		} else {
			bottomMargin = 15;
		}

		if (busyFlag) {
			GameState2.refresh();
			if (!GameState2.isPaused()) {
				GameState2.refresh();
				if (!GameState2.isLocked()) {
					Image skipImage;
					if (this.hoverIndex == 1) {
						skipImage = GameState2.imageOn;
					} else {
						skipImage = GameState2.imageOff;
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
			GameState2.refresh();
			int room = GameState2.getTargetRoom();
			GameState2.refresh();
			byte character = GameState2.getTargetCharacter();
			String message;
			if (room != -3 && character != -3) {
				if (GameState.current().quest == null && GameState.current().phase == 9 && GameState.current().player.coins == 0) {
					message = Strings.noQuestText;
				} else {
					if (character < 0 || room < 0) {
						return;
					}

					message = new StringBuffer(String.valueOf(Strings.questHintParts[0])).append(Characters.entries[character].name)
							.append(Strings.questHintParts[1]).append(GameModule48.roomNames[room]).append(Strings.questHintParts[2]).toString();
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
			this.animator = new RequestTask();
			this.animator.configure(this.rowCount, 12, this.panelX, this.panelY, this.panelWidth, this.panelHeight - bottomMargin - 40);
		}
	}

	private void drawMenuItems(Graphics g) {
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
		for (int i = 0; i < cellIdGroups[GameModule48.mapIndex].length; ++i) {
			if (GameModule48.roomId == cellIdGroups[GameModule48.mapIndex][i]) {
				return cellXGroups[GameModule48.mapIndex][i];
			}
		}

		return -1;
	}

	private void drawAltMenuItems(Graphics g) {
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
		for (int i = 0; i < cellIdGroups[GameModule48.mapIndex].length; ++i) {
			if (GameModule48.roomId == cellIdGroups[GameModule48.mapIndex][i]) {
				return cellYGroups[GameModule48.mapIndex][i];
			}
		}

		return -1;
	}

	private static int getEntryOffsetX() {
		if (GameState.current().quest != null) {
			for (int i = 0; i < cellIdGroups[GameModule48.mapIndex].length; ++i) {
				if (GameState2.itemTypes[GameState.current().quest.stage] == cellIdGroups[GameModule48.mapIndex][i]) {
					return cellXGroups[GameModule48.mapIndex][i];
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	private static int getEntryOffsetY() {
		if (GameState.current().quest != null) {
			for (int i = 0; i < cellIdGroups[GameModule48.mapIndex].length; ++i) {
				if (GameState2.itemTypes[GameState.current().quest.stage] == cellIdGroups[GameModule48.mapIndex][i]) {
					return cellYGroups[GameModule48.mapIndex][i];
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	private void loadMap() {
		GameState2.refresh();
		if (!GameState2.isLocked() && busyFlag) {
			boolean firstStep;
			if (GameState.current().quest != null && GameState.current().quest.kind == 2 && GameState.current().quest.stage == 0) {
				firstStep = true;
			} else {
				firstStep = false;
			}

			if (firstStep) {
				Dialog.visible = true;
				GameState2.soundPlayer.play(Strings.soundClick, 0);
			}

			this.mode2 = 4;
			this.actionLabels = this.detailTexts[this.mode2];
			this.anchorIndex = this.panelX + this.panelWidth / 2 - this.actionLabels.length * this.columnWidth / 2;
			this.lastScroll = 0;
			this.pageIndex = 0;
			if (busyFlag) {
				if (GameModule48.mapIndex != GameModule48.loadedMap) {
					// low-memory devices drop the cache before loading a new map
					if (Graphics.memoryLevel == 1) {
						Cache.cachedData = null;
						GameState2.cacheDirty = false;
						System.gc();
					}

					mapImage = ResourceLoader2.loadImage("/img/map" + GameModule48.mapIndex + ".png");
					GameModule48.loadedMap = GameModule48.mapIndex;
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

				for (int i = 0; i < cellIdGroups[GameModule48.mapIndex].length; ++i) {
					if (GameModule48.roomId == cellIdGroups[GameModule48.mapIndex][i]) {
						this.hoverBoxX = cellXGroups[GameModule48.mapIndex][i] + this.panelX;
						this.hoverBoxY = cellYGroups[GameModule48.mapIndex][i] + this.panelY + 5;
						break;
					}
				}

				this.mapTargetX = getRoomX() + this.panelX;
				this.contentHeight = getRoomY() + this.panelY;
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

	private void updateScrollLimit() {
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
}
