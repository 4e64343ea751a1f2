package game;

import game.main.DirectionPad;
import game.main.Game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

// The game screen: the map with its exits, the NPCs, the characters, the mobs and the effects, the info bubble, the
// captcha mascot and the direction pad; the camera follows the player. Game updates and paints it each frame.
// Other names (they reach the same statics): World, GameScene, unnamed.GameController.
public class GameScreen implements Drawable, ActionListener {
    // The one game screen (returned by current(), and by the other names' instance() ...)
    public static GameScreen screen;
    // The info line, under three names: the screen, which shows it in its bubble
    public static GameScreen statusBox;
    public static GameScreen messageBox;
    public static GameScreen soundPlayer;
    // The camera (top left of the view, in world coordinates) and the view (the screen size, filled with Game's)
    public static int cameraX;
    public static int cameraY;
    public static int viewWidth;
    public static int viewHeight;
    public static int screenWidth;
    // The screen's own bubble, beside the player
    public static ChatBubble chatOwner;
    // Bubbles are drawn
    public static boolean chatEnabled;
    // Server chat is shown (the "serverchat" setting)
    public static boolean chatVisible;
    public static boolean serverChatEnabled;
    // Analog direction pad: the saved choice and the one in use (0 off)
    public static int analogMode;
    public static int stateFlag;
    // The quest target: map id and character id, -3 none; and the map id of each quest step
    public static int targetRoom;
    public static byte targetCharacter;
    public static int[] questMapIds;
    public static boolean cacheDirty;
    public static boolean extraCommandEnabled;
    // World map disabled; the screen waits or is blocked
    public static boolean locked;
    public static boolean waiting;
    public static boolean blocked;
    // Blinking hint under the fourth tab of the side panel
    public static boolean hintVisible;
    public static boolean needsRepaint;
    public static boolean aY;
    // 1: the player's name is drawn after a badge in the panel header
    public static int iconMode;
    public static Image bubbleImage;
    public static Image buttonImage;
    public static Image buttonSelectedImage;
    public static Image arrowImage;
    public static Image arrowHover;
    public static Image wideButtonImage;
    public static Image wideButtonSelectedImage;
    public static Image imageOn;
    public static Image imageOff;
    public static Image originImage;
    public static Image cursorImage;
    public static Image slotFrame;
    public static Image barBg;
    public static Image barFrame;
    public static Image barFill;
    // The sprite-part tables (looks by id), one array under four names
    public static CharacterProfile[] sprites;
    public static CharacterProfile[] partSets;
    public static CharacterProfile[] palettes;
    public static CharacterProfile[] settingsTable;
    // NPCs (Actor), under two names; other characters (GameState); mobs (Effect)
    public static Vector actors;
    public static Vector entities;
    public static Vector characters;
    public static Vector mobs;
    // Skills put on the keys and on the touch buttons
    public static BuyOption[] unitList;
    public static BuyOption[] otherUnits;
    public static ItemCatalog pendingList;
    public static ItemCatalog unitInfoList;
    public static ItemCatalog primaryList;
    public static ItemCatalog secondaryList;
    private static DirectionPad pad;

    // Frames since the player last chose where to go
    public int counter;
    public int pendingCount;
    // The level data is the screen itself
    public GameScreen levelData;
    public int levelNumber;
    public boolean autoPlay;
    // The screen's dialog: while set, its bubble pauses
    public Object activeDialog;
    // The captcha: its text and its data (the mascot is shown while the data is set), and the point the mascot
    // hops to (CaptchaPanel.hopping)
    public String captchaText;
    public Object captchaData;
    public int captchaX;
    public int captchaY;
    // Centre command shown after the side panel closes
    public ActionCommand pendingCommand;
    // The screen's other soft keys, and whether it is hidden once loaded (a dialog is not drawn over it then)
    public ActionCommand menuButton;
    public ActionCommand rightKey;
    public boolean hidden;
    public boolean loaded;
    // The item option templates by id
    public OptionTemplate[] itemTypes;
    // Zone list: zone numbers (also `options`), crowd colour, players and room, the two best players and their ranks
    public int[] icons;
    public int[] options;
    public int[] kinds;
    public int[] counts;
    public int[] totals;
    public String[] rankA;
    public int[] nameA;
    public String[] rankB;
    public int[] nameB;

    public GameScreen() {
        this.levelData = this;
        // The zone arrays start empty rather than null, so code that loops over them works before
        // the first zone list arrives.
        setZones(new int[0], new int[0], new int[0], new int[0], new String[0], new int[0], new String[0],
                new int[0]);
    }

    public static GameScreen refresh() {
        return screen;
    }

    public static GameScreen current() {
        return screen;
    }

    public static GameScreen activeState() {
        return screen;
    }

    public static GameScreen instance() {
        return screen;
    }

    public static GameScreen getInstance() {
        return screen;
    }

    public static boolean isPaused() {
        return Game.paused;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static int getTargetRoom() {
        return targetRoom;
    }

    public static int currentMapId() {
        return targetRoom;
    }

    public static byte getTargetCharacter() {
        return targetCharacter;
    }

    // Shown before a request: the wait indicator
    public static void clearSelection() {
        LoadingIndicator.show();
    }

    public static void applyControls() {
        stateFlag = analogMode;
    }

    public static void setProfiles(CharacterProfile[] table) {
        sprites = partSets = palettes = settingsTable = table;
    }

    public final void setZones(int[] zones, int[] crowd, int[] players, int[] room, String[] firstNames,
            int[] firstRanks, String[] secondNames, int[] secondRanks) {
        // icons and options are one array: writing through one name changes the other.
        this.icons = this.options = zones;
        this.kinds = crowd;
        this.counts = players;
        this.totals = room;
        this.rankA = firstNames;
        this.nameA = firstRanks;
        this.rankB = secondNames;
        this.nameB = secondRanks;
    }

    // Another character of the map by id, or null
    public static GameState findById(int id) {
        for (int i = 0; i < characters.size(); i++) {
            GameState character = (GameState) characters.elementAt(i);
            if (character.id == id) {
                return character;
            }
        }
        return null;
    }

    // A big mob of the map by id, or null
    public static PlayerSprite findMob(int id) {
        for (int i = 0; i < mobs.size(); i++) {
            PlayerSprite mob = (PlayerSprite) mobs.elementAt(i);
            if (mob.id == id) {
                return mob;
            }
        }
        return null;
    }

    public static boolean hasCommand(Command mob) {
        return mobs.contains(mob);
    }

    public final void addEffect(Effect mob) {
        mobs.addElement(mob);
    }

    // Puts a skill level on the first free key (the last one when all are taken)
    public final void addUnit(BuyOption skill) {
        putSkill(unitList, skill);
    }

    public static void openForKeys(ItemType skill) {
        putSkill(unitList, GameState.getPlayer().findBuyOption(skill));
    }

    public static void openForTouch(ItemType skill) {
        putSkill(otherUnits, GameState.getPlayer().findBuyOption(skill));
    }

    private static void putSkill(BuyOption[] slots, BuyOption skill) {
        int i = 0;
        // Stops at the first empty slot, or at a slot that already holds this skill, so a skill is
        // never put on two keys. The last slot is overwritten when no slot stops the loop first.
        while (i < slots.length - 1 && slots[i] != null && slots[i] != skill) {
            i++;
        }
        slots[i] = skill;
    }

    // The info line: shown in the screen's bubble for `seconds` (0: as long as the text needs)
    public final void showMessage(String text, int seconds) {
        chatOwner.addMessage(text, seconds);
    }

    public final void show(String text, int seconds) {
        showMessage(text, seconds);
    }

    public final void play(String text, int seconds) {
        showMessage(text, seconds);
    }

    // Command 11038, the prompt shown after the panel closes: answered, it is not shown again
    public void handleEvent(int command, Object data) {
        if (command == 11038) {
            this.pendingCommand = null;
            GameState.getPlayer().promptEnabled = false;
        }
    }

    // The chat box's line goes to the server as chat, which sends it back as the player's chat line (message 8)
    public void onSubmit(String text, String prompt) {
        // An empty line is not sent.
        if (!text.equals("")) {
            Connection.getInstance().textRequest(text);
        }
    }

    // The chat box was closed empty: nothing to undo
    public void onCancel() {
    }

    // The camera follows the player, inside the map
    public static void updateView() {
        GameState player = GameState.getPlayer();
        int mapWidth = MapData.columns * MapData.tileSize;
        int mapHeight = MapData.rows * MapData.tileSize;
        // min is applied before max, so on a map narrower than the view the camera stays at 0.
        // With a view 240 wide and a map 800 wide, player.x 100 gives 0 and player.x 780 gives
        // 560.
        cameraX = Math.max(0, Math.min(player.x - viewWidth / 2, mapWidth - viewWidth));
        cameraY = Math.max(0, Math.min(player.y - viewHeight / 2, mapHeight - viewHeight));
    }

    // The map in view, a colour per tile (sky, solid ground, other tiles); no art is needed
    public static void paintMap(Graphics g) {
        g.setColor(0x9ad0f5);
        g.fillRect(0, 0, viewWidth, viewHeight);
        int size = MapData.tileSize;
        // The ranges are inclusive, so tiles only partly in view at the right and bottom edges are
        // drawn too.
        for (int ty = cameraY / size; ty <= (cameraY + viewHeight) / size; ty++) {
            for (int tx = cameraX / size; tx <= (cameraX + viewWidth) / size; tx++) {
                int tile = MapData.tileAt(tx, ty);
                if (tile > 0) {
                    // Bit 2 of the tile type selects the solid-ground colour.
                    g.setColor((MapData.tileTypes[tile] & 2) != 0 ? 0x8a5a2b : 0x4c9a3c);
                    g.fillRect(tx * size - cameraX, ty * size - cameraY, size, size);
                }
            }
        }
    }

    // Drawn over the side panel: the info bubble
    public static void paintForeground(Graphics g) {
        chatOwner.draw(g);
    }

    public void update() {
        GameState player = GameState.getPlayer();
        this.counter++;
        int oldX = player.x;
        int oldY = player.y;
        // A typed character opens the chat box with it (Game types the next ones into the box)
        if (Game.pendingKey != 0 && !Game.menuOpen) {
            ChatDialog.getInstance().open(Game.pendingKey, this, "");
        }
        // The pad turns a drag into the direction keys
        if (pad == null) {
            pad = new DirectionPad();
        }
        pad.update();
        if (TravelPoint.canAct() && !player.carried) {
            // Keys 2/4/6/8 move 4 pixels per frame. Holding two opposite keys cancels out to no
            // movement.
            int dx = (Game.keyHeld[6] ? 4 : 0) - (Game.keyHeld[4] ? 4 : 0);
            int dy = (Game.keyHeld[8] ? 4 : 0) - (Game.keyHeld[2] ? 4 : 0);
            if (dx != 0 || dy != 0) {
                // Any key movement cancels a walk target and a pending action.
                this.counter = 0;
                player.moveTarget = null;
                player.pendingAction = null;
                if (dx != 0) {
                    player.direction = dx > 0 ? 1 : -1;
                }
                // The point just above the feet must stay out of solid tiles
                if (!MapData.isBlocked(player.x + dx, player.y - 1, 2)) {
                    player.x += dx;
                }
                // The y test uses the x already moved, and each axis is tried on its own, so a
                // diagonal move slides along a wall instead of stopping.
                if (!MapData.isBlocked(player.x, player.y + dy - 1, 2)) {
                    player.y += dy;
                }
            }
        }
        // The player is updated before the others and before the exit test, which uses its new
        // position.
        player.update();
        for (int i = 0; i < characters.size(); i++) {
            ((GameState) characters.elementAt(i)).update();
        }
        for (int i = 0; i < mobs.size(); i++) {
            ((Effect) mobs.elementAt(i)).update();
        }
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).update();
        }
        EffectManager.update();
        chatOwner.update();

        // Walking into an ordinary exit changes the map
        Object exit = player.getFirstEntity();
        // This fires only when the player moved this frame, so standing still on the exit just
        // arrived on does not travel back.
        if (exit != null && !GameState.started && (player.x != oldX || player.y != oldY)) {
            ((TravelPoint) exit).handleEvent(2, null);
        }

        // The centre command is checked before the labels and takes the fire press, so one press
        // never acts twice.
        if (this.pendingCommand != null && (Game.keyPressed[5] || TouchInput.isTapped(this.pendingCommand))) {
            Game.keyPressed[5] = false;
            this.pendingCommand.press();
        }
        // The labels within reach are enabled: fire chooses one; a tap chooses the label under it
        for (int i = 0; i < MapData.labels.size(); i++) {
            MapLabel label = (MapLabel) MapData.labels.elementAt(i);
            // The reach test is strict: under 48 pixels sideways and under 96 vertically.
            label.enabled = Math.abs(label.x - player.x) < 48 && Math.abs(label.y - player.y) < 96;
            // The first enabled label takes the fire press. A tap is turned into world coordinates
            // by adding the camera.
            if (label.enabled && Game.keyPressed[5]) {
                Game.keyPressed[5] = false;
                label.action.press();
            } else if (Game.pointerReleased && label.contains(Game.pointerX + cameraX, Game.pointerY + cameraY)) {
                Game.pointerReleased = false;
                label.action.press();
            }
        }
        // The camera moves last, so paint uses this frame's player position.
        updateView();
    }

    // Game.paint has reset the translation and the clip
    public void paint(Graphics g) {
        paintMap(g);
        // The map is drawn in screen coordinates; everything after this line is drawn in world
        // coordinates.
        g.translate(-cameraX, -cameraY);
        // Layer -1 goes under the labels and figures; layer 1 goes over the mobs.
        EffectManager.paint(g, -1);
        for (int i = 0; i < MapData.labels.size(); i++) {
            ((MapLabel) MapData.labels.elementAt(i)).paint(g);
        }
        for (int i = 0; i < actors.size(); i++) {
            Actor actor = (Actor) actors.elementAt(i);
            actor.paint(g);
            if (actor.effect != null) {
                actor.effect.paint(g, actor.x, actor.y - actor.height, actor.direction);
            }
        }
        for (int i = 0; i < characters.size(); i++) {
            ((GameState) characters.elementAt(i)).render(g);
        }
        GameState player = GameState.getPlayer();
        // Drawn after the other characters, so the player is on top of them; the mobs come after
        // it.
        player.render(g);
        for (int i = 0; i < mobs.size(); i++) {
            Effect mob = (Effect) mobs.elementAt(i);
            if (mob.isOnScreen()) {
                mob.draw(g);
            }
        }
        EffectManager.paint(g, 1);
        Game.paintOverlay(g);
        if (this.captchaData != null) {
            if (CaptchaPanel.hopping) {
                CaptchaPanel.draw(g, this.captchaX, this.captchaY);
            } else {
                CaptchaPanel.draw(g, player.x, player.y);
            }
        }
        chatOwner.draw(g);
        if (pad != null) {
            pad.draw(g);
        }
        if (this.pendingCommand != null) {
            CommandBar.paint(g, null, this.pendingCommand, null);
        }
    }

    public static void cinitclone() {
        // The screen is created before its aliases are pointed at it.
        screen = new GameScreen();
        statusBox = messageBox = soundPlayer = screen;
        chatOwner = new ChatBubble();
        chatEnabled = true;
        chatVisible = serverChatEnabled = true;
        // -3 is the "no quest target" value.
        targetRoom = -3;
        targetCharacter = -3;
        questMapIds = new int[0];
        bubbleImage = ImageLoader.loadImage("/mainImage/myTexture2dbubble.png");
        buttonImage = arrowImage = ImageLoader.loadImage("/mainImage/myTexture2dbutton.png");
        buttonSelectedImage = arrowHover = ImageLoader.loadImage("/mainImage/myTexture2dbuttonFocus.png");
        wideButtonImage = ImageLoader.loadImage("/mainImage/myTexture2dbuttonWide.png");
        wideButtonSelectedImage = ImageLoader.loadImage("/mainImage/myTexture2dbuttonWideFocus.png");
        imageOn = ImageLoader.loadImage("/mainImage/myTexture2dmapOn.png");
        imageOff = ImageLoader.loadImage("/mainImage/myTexture2dmapOff.png");
        originImage = ImageLoader.loadImage("/mainImage/myTexture2dpadBase.png");
        cursorImage = ImageLoader.loadImage("/mainImage/myTexture2dpadKnob.png");
        slotFrame = ImageLoader.loadImage("/mainImage/myTexture2dslot.png");
        barBg = barFrame = ImageLoader.loadImage("/mainImage/myTexture2dbarEmpty.png");
        barFill = ImageLoader.loadImage("/mainImage/myTexture2dbarFull.png");
        setProfiles(new CharacterProfile[0]);
        // actors and entities are one Vector; adding through either name adds to both.
        actors = entities = new Vector();
        characters = new Vector();
        mobs = new Vector();
        // There are five key slots and five touch slots, and putSkill never grows them.
        unitList = new BuyOption[5];
        otherUnits = new BuyOption[5];
        pendingList = new ItemCatalog("vPending");
        unitInfoList = new ItemCatalog("vUnitInfo");
        primaryList = new ItemCatalog("vPrimary");
        secondaryList = new ItemCatalog("vSecondary");
    }

    public static void clears() {
        // References are dropped and flags zeroed; cinitclone builds everything again.
        screen = null;
        statusBox = messageBox = soundPlayer = null;
        cameraX = cameraY = 0;
        viewWidth = viewHeight = screenWidth = 0;
        chatOwner = null;
        chatEnabled = false;
        chatVisible = serverChatEnabled = false;
        analogMode = stateFlag = 0;
        targetRoom = 0;
        targetCharacter = 0;
        questMapIds = null;
        cacheDirty = extraCommandEnabled = false;
        locked = waiting = blocked = false;
        hintVisible = needsRepaint = aY = false;
        iconMode = 0;
        bubbleImage = buttonImage = buttonSelectedImage = arrowImage = arrowHover = null;
        wideButtonImage = wideButtonSelectedImage = imageOn = imageOff = null;
        originImage = cursorImage = slotFrame = barBg = barFrame = barFill = null;
        sprites = partSets = palettes = settingsTable = null;
        actors = entities = characters = mobs = null;
        unitList = otherUnits = null;
        pendingList = unitInfoList = primaryList = secondaryList = null;
        pad = null;
    }

    static {
        // The class is registered as id 31 before its statics are built.
        Static.regClass(31);
        cinitclone();
    }
}
