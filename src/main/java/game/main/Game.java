package game.main;

import game.Account;
import game.ActionCommand;
import game.Actor;
import game.ChatDialog;
import game.Config;
import game.Connection;
import game.Drawable;
import game.FixedMath;
import game.GameCanvas;
import game.GameScreen;
import game.Graphics;
import game.Hud;
import game.InventoryScreen;
import game.ItemCatalog;
import game.ListPanel;
import game.LoginScreen;
import game.MapView;
import game.ModeScreen;
import game.OptionsPanel;
import game.PopupDialog;
import game.ResourceLoader;
import game.Settings;
import game.SettingsStore;
import game.Sprite;
import game.Static;
import game.Strings;
import game.TouchInput;
import game.Vec3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import unnamed.BaseScreen;
import unnamed.MessageDialog;

// The game's canvas (Static id 75): it runs the frame (GameCanvas.run calls update, then paints), turns MIDP key
// and pointer events into the key and pointer state the screens read, and holds the screens, the side panels and
// the dialogs. All its state is static; several fields are one value under the names the files use, filled together.
public class Game extends GameCanvas implements Drawable {
    public static Game gameScreen;
    public static ResourceLoader resources;

    // The screen shown and updated (the game screen), and the other screens it is compared with
    public static GameScreen currentScreen;
    public static ModeScreen screen;
    public static ModeScreen battleScreen;
    public static LoginScreen loginScreen;

    // The main side panel, made once; the second panel, null unless open
    public static InventoryScreen inventory, mainScreen, playerScreen, ownScreen;
    public static InventoryScreen activeScreen;
    // The popup command menu of the panels
    public static PopupDialog popup, popupMenu, popupAnchor;
    // The open dialog (the last of BaseScreen.screens), or null
    public static MessageDialog activeDialog;

    public static ListPanel panel;
    public static Hud hud;
    public static Account session, account;
    public static SettingsStore settings;
    public static ItemCatalog itemList;
    public static MapView mapView;
    public static Sprite cursor;

    // Screen size in cells (pixels / Graphics.scale)
    public static int screenWidth, screenSize;
    public static int screenHeight, screenDepth;
    public static boolean touchMode, isTouch, isTouchScreen, pointerActive, touchActive;

    // Keys by index (2 up, 4 left, 6 right, 8 down, 5 fire, 12 left soft key, 13 right soft key): pressed this frame,
    // and held; the character typed this frame
    public static boolean[] keyPressed, keys;
    public static boolean[] keyHeld;
    public static int pendingKey;

    // Pointer: held; released this frame (two flags, each read and cleared by its own reader); the last point
    // (under several names); a drag anchor kept by the world map; the last three points of a drag
    public static boolean pointerDown, pointerDragged;
    public static boolean pointerReleased, pointerTapped;
    public static int pointerX, targetX;
    public static int pointerY, targetY;
    public static int dragX, dragY;
    public static Vec3[] trail;

    public static int frameCount, frameCounter, gameTick, frame, tick, tickCount;
    // Vertical offset of the world drawing
    public static int viewOffsetY, scrollY;
    public static boolean paused;
    // A menu is open over the game screen (the direction pad then stays still)
    public static boolean menuOpen;

    // The connection to the game's server, opened by connect()
    public static StreamConnection socket;
    public static DataInputStream inputStream;
    public static DataOutputStream output;

    // Events that arrived since the last frame: a frame sees each press and each release once
    private static boolean[] pressedKeys;
    // The keys the device holds down; a frame's keyHeld starts from them
    private static boolean[] heldKeys;
    private static int typedKey;
    private static boolean released;
    private static boolean downSeen;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public Game() {
        gameScreen = this;
        Graphics.zoom = Graphics.memoryLevel = Graphics.scale;
        readSize();
        // All five touch flags hold the one answer from hasPointerEvents().
        touchMode = isTouch = isTouchScreen = pointerActive = touchActive = hasPointerEvents();
        // One InventoryScreen object sits under four names, so a change through any name shows in
        // all of them.
        inventory = mainScreen = playerScreen = ownScreen = new InventoryScreen();
        // The main tabs (the panel's type 0): quest, bag, skills, clan, tools
        mainScreen.detailTexts[0] = mainScreen.detailLines = new String[][] { { Strings.tabInfo, "" },
                { Strings.tabBag, "" }, { Strings.tabSkill, "" }, { Strings.tabParty, "" }, { Strings.tabOption, "" } };
        popup = popupMenu = popupAnchor = new PopupDialog();
        panel = new ListPanel();
        hud = new Hud();
        screen = new ModeScreen();
        battleScreen = new ModeScreen();
        loginScreen = new LoginScreen();
        session = account = new Account();
        settings = SettingsStore.getInstance();
        itemList = new ItemCatalog("vList");
        mapView = new MapView();
        currentScreen = GameScreen.current();
        // The game screen's chat box, above the soft keys
        ChatDialog chat = ChatDialog.getInstance();
        // The chat input sits just above the row that place() puts dialog buttons on (screenHeight
        // - 35).
        chat.input.y = screenHeight - 35 - chat.input.height;
        chat.layout();
        readOptions();
    }

    /** The options saved by their rows, back into what the rows set; one never saved keeps its default. */
    public static void readOptions() {
        GameScreen.analogMode = Settings.getInt("analog", 0);
        GameScreen.applyControls();
        GameScreen.chatVisible = GameScreen.serverChatEnabled = Settings.getInt("serverchat", 0) != 1;
        mainScreen.chatVisible = Settings.getInt("viewchat", 0) == 1;
        OptionsPanel.lowGraphic = Settings.getInt("lowGraphic", 0);
    }

    private void readSize() {
        screenWidth = screenSize = GameScreen.screenWidth = GameScreen.viewWidth = getColumns();
        screenHeight = screenDepth = GameScreen.viewHeight = getRows();
    }

    protected void sizeChanged(int w, int h) {
        readSize();
    }

    protected void update() {
        // Six names hold one counter, raised once per frame.
        frameCount = frameCounter = gameTick = frame = tick = tickCount = frameCount + 1;
        for (int i = 0; i < keyPressed.length; i++) {
            // Events that arrived between frames are copied, then cleared. A press released before
            // this frame is still seen, for exactly one frame. keyHeld restarts from the device
            // state, which undoes last frame's clearKeys.
            keyPressed[i] = pressedKeys[i];
            pressedKeys[i] = false;
            keyHeld[i] = heldKeys[i];
        }
        pendingKey = typedKey;
        typedKey = 0;
        pointerReleased = pointerTapped = false;
        // A release is reported only if the previous frame saw the pointer down. A press and
        // release that both land between frames are therefore reported one frame late, not lost.
        // This frame sees pointerDown, and the next sees the release.
        if (released && downSeen) {
            released = false;
            pointerDown = pointerDragged = false;
            pointerReleased = pointerTapped = true;
        }
        // This must follow the check above, so that it records this frame's state for the next
        // one.
        downSeen = pointerDown;
        Connection.getInstance().update();

        // What is on top takes the input first: the dialog, the chat input, the popup menu, the list, the panels
        for (int i = BaseScreen.screens.size() - 1; i >= 0; i--) {
            ((BaseScreen) BaseScreen.screens.elementAt(i)).update();
        }
        // This runs after the screens update, because they may have opened or closed a dialog.
        track();
        if (activeDialog != null) {
            activeDialog.handleInput();
            // An open dialog takes all input. Keys and pointer are cleared, so nothing updated
            // later in this frame reacts to them.
            clearKeys();
            clearPointer();
            pointerDragged = false;
        }
        ChatDialog chat = ChatDialog.getInstance();
        if (chat.active) {
            // While chat is active, the left soft key sends and the right soft key closes. Keys
            // are cleared afterwards, so the left soft key cannot also open the panel below.
            if (keyPressed[12] || TouchInput.isTapped(chat.sendButton)) {
                chat.sendButton.press();
            }
            if (keyPressed[13] || TouchInput.isTapped(chat.closeButton)) {
                chat.closeButton.press();
            }
            // Types the key, if any, and names the right button after the field (delete, or cancel when empty)
            chat.tick(pendingKey);
            pendingKey = 0;
            clearKeys();
            clearPointer();
        }
        // Polling happens whether or not the chat input is open.
        chat.poll();
        popup.update();
        if (Config.menuOpen) {
            panel.update();
        }
        updatePanel(mainScreen);
        updatePanel(activeScreen);
        // The left soft key opens the main panel over the game screen
        if (keyPressed[12] && !mainScreen.active && currentScreen == GameScreen.current()) {
            keyPressed[12] = false;
            mainScreen.openTabs();
            mainScreen.reset();
        }
        // This is computed after the panels update, so it reflects this frame's open or closed
        // state.
        menuOpen = Config.menuOpen || activeDialog != null || chat.active || PopupDialog.current != null
                || mainScreen.active || activeScreen != null;
        currentScreen.update();
        hud.tick();
    }

    private static void updatePanel(InventoryScreen panel) {
        if (panel != null && panel.active) {
            panel.processInput();
            panel.update();
            panel.updateInput();
        }
    }

    protected void paint(javax.microedition.lcdui.Graphics graphics) {
        Graphics g = new Graphics(graphics);
        // Translation and clip are reset around every layer, so a layer that leaves them changed
        // cannot shift the next one.
        paintOverlay(g);
        currentScreen.paint(g);
        paintOverlay(g);
        hud.paint(g);
        if (Config.menuOpen) {
            panel.paint(g);
        }
        paintPanel(g, mainScreen);
        paintPanel(g, activeScreen);
        popup.paint(g);
        // Dialogs paint in list order, so the last one, which update() handled first, ends up on
        // top.
        for (int i = 0; i < BaseScreen.screens.size(); i++) {
            ((BaseScreen) BaseScreen.screens.elementAt(i)).paint(g);
            paintOverlay(g);
        }
        if (mainScreen.contextMenu != null) {
            mainScreen.contextMenu.paint(g);
        }
        if (activeScreen != null && activeScreen.contextMenu != null) {
            activeScreen.contextMenu.paint(g);
        }
        // The chat box is painted last, over everything else.
        ChatDialog.getInstance().paint(g);
    }

    private static void paintPanel(Graphics g, InventoryScreen panel) {
        if (panel != null && panel.active) {
            panel.paint(g);
            paintOverlay(g);
        }
    }

    protected void keyPressed(int keyCode) {
        int index = keyIndex(keyCode);
        if (index >= 0) {
            // A press sets both arrays, but keyReleased clears only heldKeys. That way a quick
            // press survives until the next frame.
            pressedKeys[index] = true;
            heldKeys[index] = true;
        }
        // Characters, and the clear key (backspace)
        if (keyCode > 0 || keyCode == -8) {
            typedKey = keyCode;
        }
    }

    protected void keyReleased(int keyCode) {
        int index = keyIndex(keyCode);
        if (index >= 0) {
            heldKeys[index] = false;
        }
    }

    private int keyIndex(int keyCode) {
        // -6 and -7 are taken as the left and right soft keys. Other keys go through
        // getGameAction. An unmapped key returns -1 and can only be typed as a character.
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 2;
            case DOWN:
                return 8;
            case LEFT:
                return 4;
            case RIGHT:
                return 6;
            case FIRE:
                return 5;
        }
        return -1;
    }

    protected void pressCell(int col, int row) {
        moveTo(col, row);
        // A press fills all three trail points with the one point, so a drag starts with no
        // movement.
        for (int i = 0; i < trail.length; i++) {
            trail[i].x = col;
            trail[i].y = row;
        }
        pointerDown = pointerDragged = true;
    }

    protected void dragCell(int col, int row) {
        moveTo(col, row);
        // The oldest Vec3 is reused as the newest point at trail[0]. This keeps three distinct
        // objects and allocates nothing.
        Vec3 last = trail[trail.length - 1];
        for (int i = trail.length - 1; i > 0; i--) {
            trail[i] = trail[i - 1];
        }
        last.x = col;
        last.y = row;
        trail[0] = last;
    }

    protected void releaseCell(int col, int row) {
        moveTo(col, row);
        // This only flags the release. update() reports it on a frame boundary.
        released = true;
    }

    private static void moveTo(int x, int y) {
        pointerX = targetX = x;
        pointerY = targetY = y;
    }

    // A command without a listener (an alert's OK, a bare yes/no) just closes its dialog
    public void handleEvent(int command, Object data) {
        // Any command routed here closes the top dialog, whatever its id.
        hideMenu();
    }

    private static void track() {
        activeDialog = BaseScreen.screens.isEmpty() ? null : (MessageDialog) BaseScreen.screens.lastElement();
    }

    public static void showMessage(String text) {
        MessageDialog.show(text, new Actor(-1, 0, 0, 0, 0, 0));
        track();
    }

    public static void showNotice(String text) {
        showMessage(text);
    }

    public static void showAlert(String text, int command) {
        showConfirm(text, new ActionCommand(Strings.okLabel, gameScreen, command, null), null);
    }

    // A question with yes (left soft key or fire) and no (right soft key)
    public static void showConfirm(String text, ActionCommand yes, ActionCommand no) {
        MessageDialog dialog = MessageDialog.create(text, 100000, new Actor(-1, 0, 0, 0, 0, 0));
        // create may return null, and then no dialog is shown.
        if (dialog == null) {
            return;
        }
        // A lone button goes at screenWidth/2 - 34. With two, yes goes at screenWidth/2 - 73 and
        // no at screenWidth/2 + 5. On a 240-wide screen that puts a lone button at 86, or yes at
        // 47 and no at 125.
        dialog.secondaryButton = place(yes, no == null ? screenWidth / 2 - 34 : screenWidth / 2 - 73);
        if (no != null) {
            dialog.tertiaryButton = place(no, screenWidth / 2 + 5);
        }
        track();
    }

    public static void showMenu(String text, ActionCommand yes, ActionCommand no) {
        showConfirm(text, yes, no);
    }

    private static ActionCommand place(ActionCommand button, int x) {
        button.x = x;
        button.y = screenHeight - 35;
        // A button without a listener reports to the canvas, whose handleEvent closes the dialog.
        if (button.listener == null) {
            button.listener = gameScreen;
        }
        return button;
    }

    // Closes the open dialog
    public static void hideMenu() {
        if (activeDialog != null) {
            BaseScreen.screens.removeElement(activeDialog);
            // MessageDialog's own references are cleared, so they do not keep pointing to the
            // removed dialog.
            if (MessageDialog.currentDialog == activeDialog) {
                MessageDialog.currentDialog = null;
            }
            if (MessageDialog.activeDialog == activeDialog) {
                MessageDialog.activeDialog = null;
                MessageDialog.scrollBar = null;
            }
        }
        // This always runs, so activeDialog becomes the dialog below, or null.
        track();
    }

    public static void hidePopup() {
        hideMenu();
    }

    public static void closePopups() {
        hideMenu();
    }

    public static void clearScreen() {
        hideMenu();
    }

    public static void exit() {
        hideMenu();
    }

    // Back to screen coordinates and the whole screen
    public static void paintOverlay(Graphics g) {
        // Translating by minus the current offset brings the origin back to 0,0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public static void drawOverlay(Graphics g) {
        paintOverlay(g);
    }

    // The busy marker: eight dots in a ring, one lit in turn
    public static void drawSpinner(int x, int y, Graphics g) {
        for (int i = 0; i < 8; i++) {
            // The lit dot steps one place per frame, going round every 8 frames.
            g.setColor(i == frameCount % 8 ? 0xce5e0c : 0x987c55);
            // Each cos/sin value is scaled by 8/1024. The -1 centres each 3x3 dot on its point.
            g.fillRect(x + FixedMath.cos(i * 45) * 8 / 1024 - 1, y + FixedMath.sin(i * 45) * 8 / 1024 - 1, 3, 3);
        }
    }

    // Opens the socket to the game's server (the application properties Server-Host and Server-Port, from the JAD,
    // point it at another server); the streams are kept for the requests and the reader thread
    public static void connect(String host, int port) {
        // The application properties override the arguments. A non-numeric Server-Port throws
        // NumberFormatException, which the catch below does not take.
        String setting = GameMidlet.instance.getAppProperty("Server-Host");
        if (setting != null) {
            host = setting;
        }
        setting = GameMidlet.instance.getAppProperty("Server-Port");
        if (setting != null) {
            port = Integer.parseInt(setting.trim());
        }
        try {
            // Any old connection is closed first. If closing or opening fails, online is false and
            // socket is null.
            if (socket != null) {
                inputStream.close();
                output.close();
                socket.close();
            }
            socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
            inputStream = socket.openDataInputStream();
            output = socket.openDataOutputStream();
            Config.online = true;
            // The reader thread starts only once both streams are open.
            new Thread(Connection.getInstance()).start();
        } catch (IOException e) {
            e.printStackTrace();
            Config.online = false;
            socket = null;
        }
    }

    public static void togglePause() {
        paused = !paused;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = keyHeld[i] = false;
        }
    }

    public static void clearPointer() {
        pointerReleased = pointerTapped = false;
    }

    public static void releaseKeys() {
        clearKeys();
    }

    public static void resetPointer() {
        clearPointer();
    }

    public static void closeAll() {
        clearKeys();
    }

    public static void openAll() {
        clearPointer();
    }

    public static void clearDirection() {
        // This frame's direction presses are dropped, but keys the device still holds count as
        // held again.
        keyPressed[2] = keyPressed[4] = keyPressed[6] = keyPressed[8] = false;
        // Back to the direction keys the device holds
        keyHeld[2] = heldKeys[2];
        keyHeld[4] = heldKeys[4];
        keyHeld[6] = heldKeys[6];
        keyHeld[8] = heldKeys[8];
    }

    // The pointer is inside the rectangle
    public static boolean isInsideRect(int x, int y, int w, int h) {
        // The right and bottom edges are exclusive. The test uses the last pointer point.
        return targetX >= x && targetX < x + w && targetY >= y && targetY < y + h;
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return isInsideRect(x, y, w, h);
    }

    public static void cinitclone() {
        // There are 16 slots, and key indices go up to 13.
        keyPressed = keys = new boolean[16];
        keyHeld = new boolean[16];
        pressedKeys = new boolean[16];
        heldKeys = new boolean[16];
        trail = new Vec3[] { new Vec3(), new Vec3(), new Vec3() };
    }

    public static void clears() {
        gameScreen = null;
        resources = null;
        currentScreen = screen = battleScreen = null;
        loginScreen = null;
        inventory = mainScreen = playerScreen = ownScreen = activeScreen = null;
        popup = popupMenu = popupAnchor = null;
        activeDialog = null;
        panel = null;
        hud = null;
        session = account = null;
        settings = null;
        itemList = null;
        mapView = null;
        cursor = null;
        screenWidth = screenSize = screenHeight = screenDepth = 0;
        touchMode = isTouch = isTouchScreen = pointerActive = touchActive = false;
        // After this, key events and update() fail on the null arrays until cinitclone runs again.
        keyPressed = keys = keyHeld = pressedKeys = heldKeys = null;
        pendingKey = typedKey = 0;
        pointerDown = pointerDragged = pointerReleased = pointerTapped = released = downSeen = false;
        pointerX = targetX = pointerY = targetY = dragX = dragY = 0;
        trail = null;
        frameCount = frameCounter = gameTick = frame = tick = tickCount = 0;
        viewOffsetY = scrollY = 0;
        paused = menuOpen = false;
        socket = null;
        inputStream = null;
        output = null;
    }
}
