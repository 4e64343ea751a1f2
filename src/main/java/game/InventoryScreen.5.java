package game;

import game.main.Game;
import game.main.GameMidlet;

import javax.microedition.lcdui.Image;

public final class InventoryScreen implements Drawable, ActionListener {

	public static int			globalCount;

	public static int			baseGold;

	private static String[]		altItems;

	public static Image			bgImage;

	public static Image			diamondIcon;

	public static Image			barImage;

	public static Image			arrowImage;

	public static String		pendingText;

	public static boolean		pendingFlag;

	public static ItemCatalog	catalog;

	public static short			pendingCode;

	public static String[]		optionLines;

	public static String[]		hintLines;
	public String[][]			rows;
	public String[][][]			detailTexts;
	public int					itemCount;
	public Button[]				subMenus;
	public ItemCatalog			bottomPanel;
	public ItemCatalog			entryList;
	public ItemCatalog			actionList;
	public int					panelX;
	public int					panelY;
	public int					panelWidth;
	public int					panelHeight;
	public Dialog2				detailInfo;
	public boolean				active;

	private int					maxScroll;
	private int[]				savedScrolls;
	private int					lastScroll;
	public boolean				hasActions;

	public int					selectedIndex;
	public String[]				descriptionLines;
	public String[]				helpLines;
	public boolean				chatVisible;
	public byte					tabIndex;
	public int					baseX;
	public int					centerX;
	public int					centerY;
	public boolean				finished;
	private int					rowHeight;
	public int					anchor;
	private Equipment			selectedItem2;
	private int					hoverIndex2;
	private int[]				hoverStats;
	public int					mode;
	private int					angle;
	private int					centerX2;
	private int					angleStep;
	private int					chatCount;
	private int[]				gridXs;
	private int[]				gridYs;
	private int[]				gridIds;
	private int[]				gridCounts;
	private int					hoverX;
	private int					effectType;
	private int					animDelayA;
	private int					animDelayB;
	private int					animDelayC;
	private boolean				isAnimating;
	private boolean				isStopped;
	private boolean				cancelled;
	private int					chatIndex;
	private GameState			chatTarget;
	private boolean				hasFocusItem;
	private int					maxAnim;
	public int					scrollPos;
	public int					scrollY;
	public int					pageIndex;
	public BarMenu				scrollBar;
	public String				titleText;
	public ChatDialog			contextMenu;
	public int					mode2;
	public int					tabIndex2;
	public int					auxValue;
	public String[]				textLines;

	private void initLayout() {
		this.itemCount = catalog.size();
		this.rowHeight = 24;
		this.selectedIndex = (Game.paused) ? -1 : 0;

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

	private void resetTextDialog() {
		this.contextMenu.prefix = Strings.textChatPrompt;
		this.contextMenu.input.label = Strings.textChatPrompt;
		this.contextMenu.prompt = "";
		this.contextMenu.active = true;
		this.contextMenu.input.setInputMode(0);
		if (Game.paused) {
			this.contextMenu.input.focus();
		}
	}

	private void showEquipMenu() {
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

	private void showConsumeMenu() {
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

	private void requestReload() {
		if (this.selectedIndex != -1) {
			this.hasFocusItem = true;

			Game.gameScreen.refresh();
		}
	}

	private void showItemMenu2() {
		if (this.selectedIndex >= 0) {
			this.selectedItem2 = null;
			ItemCatalog p = new ItemCatalog("");

			if (this.tabIndex2 == 0 && !equals(Game.currentScreen)) {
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
			if (this.tabIndex2 == 1 || equals(Game.currentScreen)) {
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

	private void updateSpin() {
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
								EffectManager.add(new Effect2(21, this.centerX - 10, this.centerY + 25, 4, 1, 1));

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
						EffectManager.add(new Effect2(22, this.centerX - 3, this.centerY + 25, 4, 1, 1));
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
						if (Game.gold > InventoryScreen.baseGold * 2) {
							InventoryScreen u = new InventoryScreen();
							Game.currentScreen = u;
							u.detailTexts[7] = new String[][]{{""}};

							Game.currentScreen.openSummary();
							Game.currentScreen.reset();
						}
						this.tabIndex = -1;

						this.finished = true;
					}
					updateOffsets();
				} else if (this.tabIndex == 0) {
					if (this.animDelayC == 10) {
						if (this.effectType == 2) {
							EffectManager.add(new Effect2(20, this.centerX - 3, this.centerY + 15, 4, 2, 1));
						} else {
							EffectManager.add(new Effect2(21, this.centerX - 10, this.centerY + 25, 4, 1, 1));
						}
						setMessageForType(this.baseX, Strings.textResultFailure);
						this.cancelled = false;
					}
					if (!this.cancelled) {
						this.animDelayC--;
						if (this.animDelayC < -50) {
							this.animDelayC = -50;
							if (Game.gold > InventoryScreen.baseGold * 2) {
								InventoryScreen u = new InventoryScreen();
								Game.currentScreen = u;
								u.detailTexts[7] = new String[][]{{""}};

								Game.currentScreen.openSummary();
								Game.currentScreen.reset();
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

		this.itemCount = hintLines.length;
		this.rowHeight = 24;
		this.selectedIndex = (Game.paused) ? -1 : 0;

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

	private void toggleOption() {
		if (this.selectedIndex >= 0) {
			if (!Game.paused) {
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
						GameState2.serverChatEnabled = true;
						closeMenu();
						break;
					case 3:
						Settings.save("serverchat", 1);
						GameState2.serverChatEnabled = false;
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
						if (GameState2.analogMode == 0) {
							hintLines[1] = Strings.textAnalogOn;
							GameState2.analogMode = 1;
							Settings.save("analog", GameState2.analogMode);
							GameState2.applyControls();
							break;
						}
						hintLines[1] = Strings.textAnalogOff;
						GameState2.analogMode = 0;
						Settings.save("analog", GameState2.analogMode);
						GameState2.applyControls();
						break;
				}
			}
		}
	}

	private void initCommands() {
		this.mode2 = 20;
		enterMode(0);

		if (ResourceLoader2.platform == 5) {
			altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain,};
			if (GameState2.extraCommandEnabled == true) {
				altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuList};
			}
		} else {
			altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp,};
			if (GameState2.extraCommandEnabled == true) {
				altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp, Strings.menuList};
			}

			if (ResourceLoader2.platform == 2 || ResourceLoader2.platform == 7) {
				if (Strings.buildVariant != 2) {
					altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp,};
					if (GameState2.extraCommandEnabled == true) {
						altItems = new String[]{Strings.menuInput, Strings.menuFirstRequest, Strings.menuSecondRequest, Strings.menuMain, Strings.menuTopUp, Strings.menuList};
					}
				}
			}
		}

		this.itemCount = altItems.length;
		this.rowHeight = 24;
		this.selectedIndex = (Game.paused) ? -1 : 0;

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

	private void activateSelected() {
		if (this.selectedIndex >= 0) {
			switch (this.selectedIndex) {
				case 0: {
					Game.closePopups();
					if (this.contextMenu == null) {
						this.contextMenu = new ChatDialog();
						this.contextMenu.input.width = Game.screenWidth - 35 - ChatDialog.getInstance().input.left;
						this.contextMenu.layout();
						this.contextMenu.listener = Game.gameScreen;
					}
					this.contextMenu.input.setInputMode(1);
					this.contextMenu.input.setText("");
					this.contextMenu.prefix = Strings.textInputPrompt;
					this.contextMenu.input.label = Strings.textInputPrompt;
					this.contextMenu.prompt = "";
					this.contextMenu.active = true;
					if (Game.paused) {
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
						this.contextMenu.input.width = Game.screenWidth - 35 - ChatDialog.getInstance().input.left;
						this.contextMenu.layout();
						this.contextMenu.listener = Game.gameScreen;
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
		this.selectedIndex = (Game.paused) ? -1 : 0;
	}

	private void showItemInfo(Equipment item) {
		this.detailInfo = new Dialog2();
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
							this.detailInfo.starSlot = (byte) item.options[i3].value;
							new StringBuffer("STAR SLOT= ").append(this.detailInfo.starSlot);

						} else if (item.options[i3].kind.id == 107) {
							this.detailInfo.bonusStarSlot = (byte) item.options[i3].value;
							new StringBuffer("STAR SLOT= ").append(this.detailInfo.bonusStarSlot);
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

		this.selectedItem2.cost = getItemCost(this.selectedItem2);
		txt = txt + "\n--";
		txt = txt + "\n|6|" + item.template.description;

		if (!item.note.equals("")) {
			if (!item.template.description.equals("")) {
				txt = txt + "\n--";
			}

			txt = txt + "\n|2|" + item.note;
		}

		if (this.detailInfo.bonusStarSlot > 0) {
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

		this.detailInfo = new Dialog2();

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

				Settings d = GameState2.sprites[item.spriteIndex];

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

}
