package game;

import game.main.Game;
import game.main.GameMidlet;

import unnamed.MessageDialog;

public class TravelPoint implements Drawable {
    public short left, top, right, bottom;
    public MapLabel label;
    public boolean active, highlighted;
    public static int instanceCount;

    public TravelPoint() {
    }

    public TravelPoint(short x1, short y1, short x2, short y2, boolean highlight, boolean active,
            String labelText) {
        int offset = 24;
        this.left = x1;
        this.top = y1;
        this.right = x2;
        this.bottom = y2;
        labelText = NumberFormat.decode(labelText);

        this.highlighted = highlight;
        this.active = active;

        // Skip the point in modes 21-23 when its left edge lies within 0..24, and, for active
        // points, in modes 0, 7 and 14 unless the stage matches
        if (((MapData.mapId != 21 && MapData.mapId != 22 && MapData.mapId != 23)
                || this.left < 0 || this.left > 24)
                && (((MapData.mapId != 0 || GameState.get().stage == 0)
                        && (MapData.mapId != 7 || GameState.get().stage == 1)
                        && (MapData.mapId != 14 || GameState.get().stage == 2))
                        || !active)) {
            if (!MapData.isSpecial() && MapData.mapId != 47) {
                if (!(this.highlighted || this.active)) {
                    // Create a game label with a default action
                    this.label = new MapLabel(labelText, x1, y1 - 24);
                    this.label.action = new ActionCommand(null, this, 1, this);

                    // Set the label as visible but not enabled
                    this.label.visible = true;
                    this.label.enabled = false;
                    MapLabel.register(this.label);
                } else {
                    // Create a game label with a different action
                    if (MapData.isCompact()) {
                        this.label = new MapLabel(labelText, x1, y1 - 16);
                    } else {
                        this.label = new MapLabel(labelText,
                                x1 + (x2 - x1) / 2,
                                y1 - ((y1 != 0) ? 16 : -32));
                    }
                    this.label.action = new ActionCommand(null, this, 2, this);

                    // Set the label as visible but not enabled
                    this.label.visible = true;
                    this.label.enabled = false;
                    MapLabel.register(this.label);
                }
                MapData.entries.addElement(this);
            } else if (y1 <= 150 || !MapData.isSpecial()) {
                // Create a game label with a default action
                if (x1 <= 100) {
                    offset = 48;
                }

                this.label = new MapLabel(labelText, (x1 + (x2 - x1) / 2), y2 - offset);
                this.label.action = new ActionCommand(null, this, 1, this);

                // Set the label as visible but not enabled
                this.label.visible = true;
                this.label.enabled = false;
                MapLabel.register(this.label);
                MapData.entries.addElement(this);
            }
        }
    }

    public static String decodeString(String encodedString) {
        String decoded = "";
        for (int i = 0; i < encodedString.length(); i++) {
            char originalChar = (char) (encodedString.charAt(i) - 556 - (i % 9));
            decoded = decoded + originalChar;
        }
        return new String(decoded);
    }

    public static void loadList(int listType) {
        int size;
        int[] listData;

        // Determine the size of the list based on the listType parameter
        if (listType == -7) {
            size = Config.idsA.length;
            listData = Config.idsA;
        } else if (listType == -6) {
            size = Config.idsB.length;
            listData = Config.idsB;
        } else if (listType == -5) {
            size = Config.idsC.length;
            listData = Config.idsC;
        } else if (listType == -4) {
            size = Config.idsD.length;
            listData = Config.idsD;
        } else if (listType == -3) {
            size = Config.idsE.length;
            listData = Config.idsE;
        } else if (listType == -2) {
            size = Config.idsF.length;
            listData = Config.idsF;
        } else {
            size = Config.idsG.length;
            listData = Config.idsG;
        }

        // Initialize the arrays in the panel
        Game.panel.labels = new String[size];
        Game.panel.codes = new String[size];

        // Populate the arrays with labels and codes
        for (int i = 0; i < size; i++) {
            Game.panel.labels[i] = MapData.mapNames[listData[i]];
            Game.panel.codes[i] = String.valueOf(listData[i]);
        }

        // Rebuild the list arrays and refresh the UI
        Game.panel.rebuild();
        Game.panel.refresh();
    }

    public static void addToList(ItemCatalog item) {
        Game.itemList.add(item);
    }

    /**
     * Checks if the game is currently running.
     *
     * @return true if the game is running, false otherwise.
     */
    public static boolean isRunning() {
        return Game.running;
    }

    /**
     * Retrieves the current tick count.
     *
     * @return the current tick count.
     */
    public static int getTick() {
        return Game.tickCount;
    }

    /**
     * Parses the list code stored at the given index into an integer.
     *
     * @return the parsed code, or the index minus 8 if the code is not a number.
     */
    public static int resolveIndex(int index) {
        try {
            index = Integer.parseInt(Game.panel.codes[index]);
        } catch (NumberFormatException e) {
            // Fall back to an offset if parsing fails
            index -= 8;
        }

        return index;
    }

    public static void showMessage(String message) {
        Game.showMessage(message);
    }

    /**
     * Sets the server chat value and updates the chatVisible flag accordingly.
     *
     * @param chatValue the server chat value (1 hides server chat, any other value shows it)
     */
    public static void setServerChat(int chatValue) {
        Settings.setInt("serverchat", chatValue);

        // Update chatVisible flag based on the server chat value
        boolean chatVisible = (chatValue != 1);

        GameScreen.chatVisible = chatVisible;

        // Refresh the view
        Game.panel.updateView();
    }

    /**
     * Checks if the player can currently act.
     *
     * @return true if no blocking state is active, false otherwise.
     */
    public static boolean canAct() {
        return !Game.paused
                && !GameState.get().busy
                && !LoadingIndicator.shown
                && !GameState.started
                && !GameState.ended
                && !RandomSource.rolling
                && !isBattleMode()
                && Game.currentScreen != ModeScreen.getMainMode();
    }

    /**
     * Checks if the current screen is in battle mode.
     *
     * @return true if the current screen is in battle mode, false otherwise.
     */
    public static boolean isBattleMode() {
        return (Game.currentScreen == Game.battleScreen)
                || (Game.currentScreen == Game.screen);
    }

    /**
     * Checks if the game screen is the current screen.
     *
     * @return true if the game screen is the current screen, false otherwise.
     */
    public static boolean isModeNormal() {
        return Game.currentScreen == GameScreen.current();
    }

    public static void refreshList() {
        // Clear the current selection and refresh the list
        Game.panel.clearSelection();
        Game.panel.refresh();
    }

    public static void fillDestinationList() {
        Config.menuOpen = true;

        // Initialize arrays for labels and codes
        Game.panel.labels = new String[8];
        Game.panel.codes = new String[8];

        // Populate arrays with specific values
        Game.panel.labels[0] = "";
        Game.panel.codes[0] = String.valueOf(GameState.get().stage + 21);
        Game.panel.labels[1] = "";
        Game.panel.codes[1] = "";
        Game.panel.labels[2] = "Namếc";
        Game.panel.codes[2] = "Chọn địa điểm tới Namếc";
        Game.panel.labels[3] = "";
        Game.panel.codes[3] = "";
        Game.panel.labels[4] = "Fide";
        Game.panel.codes[4] = "Chọn địa điểm tới hành tinh Fide";
        Game.panel.labels[5] = "Yardrat";
        Game.panel.codes[5] = "Chọn địa điểm tới hành tinh Yardrat";
        Game.panel.labels[6] = "";
        Game.panel.codes[6] = "";
        Game.panel.labels[7] = "Cold";
        Game.panel.codes[7] = "Chọn địa điểm tới hành tinh Cold";

        // Rebuild the list and refresh the view
        Game.panel.rebuild();
        Game.panel.refresh();
    }

    public static void openMenu() {
        Game.screen.handleEvent(3, null);
    }

    public static void openDialog() {
        Hud.update();
        if (UiImages.loaded) {
            Game.screen.show();
        } else {
            // Hide the game screen
            Game.screen.hide();
        }
    }

    public static void showCreateWindow() {
        Game.clearScreen();

        // Create the speaker shown in the dialog
        Actor actor = new Actor(-1, 0, 0, 0, 0, 0);
        actor.type = 1139;
        MessageDialog.showScrollable(decodeString(""), actor);

        // Set up the dialog button and its position
        MessageDialog.activeDialog.secondaryButton = new ActionCommand(Strings.label, MessageDialog.activeDialog, 1001, null);
        MessageDialog.activeDialog.secondaryButton.x = Game.screenWidth / 2 - 35;
        MessageDialog.activeDialog.secondaryButton.y = Game.screenHeight - 35;
    }

    public static void connectServer() {
        Game.connect(Strings.serverAddress, GameMidlet.serverPort);
    }

    public static Sprite getCursor() {
        // Get the cursor from Game
        return Game.cursor;
    }

    public static void clearCursor() {
        LoadingIndicator.hide();

        // Clear the cursor in the Game
        Game.cursor = null;
    }

    public static void reset() {
        Game.togglePause();
    }

    public static void openStartScreen() {
        if (!Config.online) {

            if (Game.screenWidth > InventoryScreen.halfScreenWidth * 2) {
                Game.activeScreen = new InventoryScreen();

                Game.activeScreen.detailTexts[7] = new String[][] { new String[] { "" } };
                Game.activeScreen.openSummary();
                Game.activeScreen.reset();
            }

            Game.panel.showView();
            Game.panel.refresh();
        }
    }

    public static void showStatusScreen() {
        if (!Config.online) {
            Connection.getInstance().process();
        } else {

            if (Game.screenWidth > InventoryScreen.halfScreenWidth * 2) {
                Game.activeScreen = new InventoryScreen();

                Game.activeScreen.detailTexts[7] = new String[][] { new String[] { "" } };
                Game.activeScreen.openSummary();
                Game.activeScreen.reset();
            }

            Game.panel.showView();
            Game.panel.refresh();
        }
    }

    private static boolean isPaused() {
        return Game.paused;
    }

    private static boolean isCurrentMode() {
        return Game.currentScreen == ModeScreen.getMainMode();
    }

    @Override
    public void handleEvent(int eventType, Object event) {
        int centerX;
        int centerY;
        switch (eventType) {
            case 1:

                centerX = (this.left + this.right) / 2;
                centerY = this.bottom;

                if (this.bottom > this.top + 16 + 8) {
                    // Calculate the middle point between the top and bottom coordinates
                    centerY = (this.top + this.bottom) / 2;
                }

                // Set the game counter and target point
                GameScreen.current().counter = 0;
                GameState.get().moveTarget = new Point(centerX, centerY);

                // Determine the direction of movement based on the player's position and target
                // point
                GameState.get().direction = (GameState.get().x - GameState.get().moveTarget.x > 0) ? -1
                        : 1;

                Connection.getInstance().close();
                break;
            case 2:
                GameScreen.current().counter = 0;
                if (GameState.get().getFirstEntity() != null) {
                    Connection.getInstance().close();
                    LoadingIndicator.show();
                    Connection.getInstance().reconnect();
                    GameState.started = true;
                } else if (GameState.get().getSecondEntity() != null) {
                    Connection.getInstance().close();
                    Connection.getInstance().open();
                    GameState.connected = true;
                    GameState.started = true;
                    Game.closeAll();
                    Game.openAll();
                    LoadingIndicator.show();
                } else {
                    // Use the horizontal middle and the bottom coordinate as the target
                    centerX = (this.left + this.right) / 2;
                    centerY = this.bottom;

                    // Set the game state's move target to the middle point
                    GameState.get().moveTarget = new Point(centerX, centerY);

                    // Determine the direction of movement based on the player's position and target
                    // point
                    GameState.get().direction = (GameState.get().x
                            - GameState.get().moveTarget.x > 0)
                                    ? -1
                                    : 1;

                    // Set the pending action command
                    GameState.get().pendingAction = new ActionCommand(
                            null, this, 2, null);
                }
                break;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instanceCount = 0;
    }

    static {
        Static.regClass(1);
        cinitclone();
    }
}
