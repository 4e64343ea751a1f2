package game;

import game.main.Game;
import java.io.DataInputStream;
import java.io.IOException;

// A character: the player, the companion (the second character of the side panel), another player, an NPC
// template or the boss (ChaseSprite). The static accessors, under the names the files use, return the player or
// the companion. Several fields are one value under several names: the set... methods fill each group at once.
public class GameState {
    private static GameState localPlayer;
    private static GameState companion;
    // Bubbles hidden; a map change asked and not done yet (blocks acting); the game ended; the last map change went
    // through an active exit
    public static boolean busy;
    public static boolean started;
    public static boolean ended;
    public static boolean connected;
    // The part-frame table, one array under five names: [frame][part: 0 head, 1 body, 2 legs] =
    // {part index in the look's parts, x offset, height above the feet}
    public static int[][][] defaultParts;
    public static int[][][] frameIndices;
    public static int[][][] frameTable;
    public static int[][][] offsetTable;
    public static int[][][] slotIndex;
    // Character templates by id
    public static GameState[] entries;

    // Part frames of a step
    private static final int[] walkFrames = {0, 0, 1, 1};

    // Identity: id, name, class index (0..2) and head look, each under the names the files use
    public int id;
    public int playerId;
    public String name;
    public String playerName;
    public String label;
    public int stage;
    public int skin;
    public int characterClass;
    public int type;
    public int headId;
    public int spriteId;
    public int settingIndex;
    public int bodyId;
    public int legId;
    // Avatar icon
    public int icon;
    public int level;
    public int rank;
    // Icon of the shop character (uiSet) heading the shop
    public int frameImage;
    // The player record, the profile and the shop character: the character itself until the server says otherwise
    public GameState player;
    public GameState profile;
    public GameState uiSet;

    // Position (the feet), facing (1 right, -1 left)
    public int x;
    public int y;
    public int direction = 1;
    public int drawOffsetY;
    // 3: the direction pad moves it without the trail check
    public int mode;
    // Draw depth, and the menu id whose speaker (menuId + 535) turns a one-page message into a bubble line
    public int depth;
    public int menuId;
    // Held by the boss's grab: it cannot walk
    public boolean carried;
    public Point moveTarget;
    public ActionCommand pendingAction;
    // Part frame shown, and the place in the walk frames
    public int frame;
    private int framePos;
    private int lastX;
    private int lastY;

    // State code under four names (14 and 5: no actions here)
    public int zoneId;
    public int status;
    public int location;
    public int mapId;
    public int onlineState;
    public int pendingCount;
    public boolean promptEnabled;
    public boolean extendedMenu;
    public int phase;
    public QuestInfo quest;

    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int damage;
    public int defense;
    public int critRate;
    public int attackPower;
    public int speed;
    public int job;
    public byte selectedTab;
    public long money;
    public long exp;
    public long nextExp;
    public int coins;
    public int gems;
    public int tokens;
    public int maxExperience;
    public int experience;
    public int barMax;
    public int barValue;
    // Title: the custom one when set, else `title`
    public boolean useCustomTitle;
    public boolean useDisplayName;
    public String title;
    public String statusText;
    public String displayName;

    // The five raisable stats (hp, mp, attack, defense, speed): times raised and gain per raise
    public int hpUpgrades;
    public int goldA;
    public int firstCost;
    public int mpUpgrades;
    public int goldB;
    public int secondCost;
    public int attackUpgrades;
    public int countC;
    public int unitPrice;
    public int attackCostFactor;
    public int unitCount;
    public int defenseUpgrades;
    public int goldD;
    public int speedUpgrades;
    public int tierE;
    public int hpPerUpgrade;
    public int levelA;
    public int mpPerUpgrade;
    public int levelB;
    public int attackPerUpgrade;
    public int levelC;
    public int defensePerUpgrade;
    public int costD;
    public int speedPerUpgrade;
    public int levelE;

    // Clan (null: none) and role in it
    public Clan clan;
    public Clan party;
    public int clanRole;
    public RewardEntry[] rewards;
    public RewardEntry[] products;

    // Worn items
    public Equipment[] equipped;
    public Equipment[] bagItems;
    public Equipment[] equipmentList;
    public Equipment[] listedItems;
    // Bag (the companion's only list is its worn items: the reader passes them as both)
    public Equipment[] bag;
    public Equipment[] storageItems;
    public Equipment[] extraSlots;
    public Equipment[] items;
    // Box
    public Equipment[] equippedItems;
    public Equipment[] records;
    public Equipment[] equipmentSlots;
    // Shop tabs; tab 4 holds the player's own sale listings
    public Equipment[][] inventory;
    public Equipment[][] itemLists;
    public Equipment[][] slots;
    public Equipment[][] bags;
    public Equipment[][] tabLists;
    // Skills that can be learned, and the levels learned (objects of the skills' own level arrays)
    public SkillTree itemSource;
    public SkillTree upgradeTree;
    public SkillTree journal;
    public BuyOption[] buyOptions;
    public BuyOption[] listings;
    // Special skills per tab: icons and texts
    public int[][] iconIds;
    public String[][] labels;

    // Stats before an item preview (damage, defense, maxHp, maxMp), null when none is shown
    private int[] shownStats;

    public GameState() {
        // The three records start as the character itself, so reading player, profile or uiSet
        // never gives null before the server sends its own.
        this.player = this.profile = this.uiSet = this;
        setInfo(0, "", 0, 0);
        setTitle(false, "", "");
        setItems(new Equipment[0], new Equipment[0], new Equipment[0]);
        // Five empty tabs, so that tab 4, the player's sale listings, exists from the start.
        setShopTabs(new Equipment[5][0]);
        setSkills(new ItemType[0], new BuyOption[0]);
        setRewards(new RewardEntry[0]);
    }

    public static GameState getPlayer() {
        return localPlayer;
    }

    public static GameState current() {
        return localPlayer;
    }

    public static GameState getCurrent() {
        return localPlayer;
    }

    public static GameState getInstance() {
        return localPlayer;
    }

    public static GameState player() {
        return localPlayer;
    }

    public static GameState get() {
        return localPlayer;
    }

    public static GameState getViewed() {
        return companion;
    }

    public static GameState getTarget() {
        return companion;
    }

    public static GameState shop() {
        return companion;
    }

    public static GameState partner() {
        return companion;
    }

    public static GameState preview() {
        return companion;
    }

    /**
     * Each group of names gets the same value. Setting one name alone leaves the others of its
     * group stale.
     */
    public final void setInfo(int id, String name, int classIndex, int head) {
        this.id = this.playerId = id;
        this.name = this.playerName = this.label = name;
        this.stage = this.skin = this.characterClass = this.type = classIndex;
        this.headId = this.spriteId = this.settingIndex = head;
    }

    public final void setState(int state) {
        this.zoneId = this.status = this.location = this.mapId = state;
    }

    public final void setTitle(boolean custom, String title, String customTitle) {
        this.useCustomTitle = this.useDisplayName = custom;
        this.title = this.statusText = title;
        this.displayName = customTitle;
    }

    public final void setItems(Equipment[] worn, Equipment[] inBag, Equipment[] box) {
        // The arrays are shared, not copied, so an element written through one name shows through
        // all the names of its group.
        this.equipped = this.bagItems = this.equipmentList = this.listedItems = worn;
        this.bag = this.storageItems = this.extraSlots = this.items = inBag;
        this.equippedItems = this.records = this.equipmentSlots = box;
    }

    public final void setShopTabs(Equipment[][] tabs) {
        this.inventory = this.itemLists = this.slots = this.bags = this.tabLists = tabs;
    }

    public final void setSkills(ItemType[] skills, BuyOption[] learned) {
        // A new SkillTree on each call, shared by the three names.
        this.itemSource = this.upgradeTree = this.journal = new SkillTree(skills);
        this.buyOptions = this.listings = learned;
    }

    // counts and gains: hp, mp, attack, defense, speed
    public final void setUpgrades(int[] counts, int[] gains, int attackCost) {
        this.hpUpgrades = this.goldA = this.firstCost = counts[0];
        this.mpUpgrades = this.goldB = this.secondCost = counts[1];
        this.attackUpgrades = this.countC = this.unitPrice = counts[2];
        this.defenseUpgrades = this.goldD = counts[3];
        this.speedUpgrades = this.tierE = counts[4];
        this.hpPerUpgrade = this.levelA = gains[0];
        this.mpPerUpgrade = this.levelB = gains[1];
        this.attackPerUpgrade = this.levelC = gains[2];
        this.defensePerUpgrade = this.costD = gains[3];
        this.speedPerUpgrade = this.levelE = gains[4];
        this.attackCostFactor = this.unitCount = attackCost;
    }

    public final void setClan(Clan clan, int role) {
        this.clan = this.party = clan;
        this.clanRole = role;
    }

    public final void setRewards(RewardEntry[] rewards) {
        this.rewards = this.products = rewards;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String customTitle() {
        return this.displayName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    // The level learned of a skill, or null
    public final BuyOption findBuyOption(ItemType skill) {
        // Levels match by identity (==), so only an object from the skill's own level array is
        // found, never an equal copy. The first match in the skill's order wins.
        for (int i = 0; i < skill.buyOptions.length; i++) {
            for (int j = 0; j < this.buyOptions.length; j++) {
                if (skill.buyOptions[i] == this.buyOptions[j]) {
                    return this.buyOptions[j];
                }
            }
        }
        return null;
    }

    public final BuyOption findUpgrade(ItemType skill) {
        return findBuyOption(skill);
    }

    // Shows the stats as they would be with an item: its attack, defense, hp and mp added until refreshItems()
    public final void previewStats(int attack, int defense, int hp, int mp) {
        // Restoring first keeps previews from stacking. Previewing +5 attack twice on damage 10
        // shows 15, not 20.
        refreshItems();
        // Saved before the additions, so that refreshItems puts back the exact values.
        this.shownStats = new int[] {this.damage, this.defense, this.maxHp, this.maxMp};
        this.damage += attack;
        this.defense += defense;
        this.maxHp += hp;
        this.maxMp += mp;
    }

    public final void select(int attack, int defense, int hp, int mp) {
        previewStats(attack, defense, hp, mp);
    }

    public final void showPreview(int attack, int defense, int hp, int mp) {
        previewStats(attack, defense, hp, mp);
    }

    public final void refreshItems() {
        // Null means there is nothing to restore, so a second call does nothing.
        if (this.shownStats != null) {
            this.damage = this.shownStats[0];
            this.defense = this.shownStats[1];
            this.maxHp = this.shownStats[2];
            this.maxMp = this.shownStats[3];
            this.shownStats = null;
        }
    }

    public final void refreshStats() {
        refreshItems();
    }

    // The ordinary exit the character stands in, or null
    public final Object getFirstEntity() {
        return exitHere(false);
    }

    // The active exit the character stands in, or null
    public final Object getSecondEntity() {
        return exitHere(true);
    }

    /**
     * The bounds are inclusive on all four sides, and the first matching exit in MapData.entries
     * wins. Every element there must be a TravelPoint.
     */
    private TravelPoint exitHere(boolean active) {
        for (int i = 0; i < MapData.entries.size(); i++) {
            TravelPoint exit = (TravelPoint) MapData.entries.elementAt(i);
            if (exit.active == active && this.x >= exit.left && this.x <= exit.right && this.y >= exit.top
                    && this.y <= exit.bottom) {
                return exit;
            }
        }
        return null;
    }

    // Takes a hit: loses hp and mp, down to 0; a fatal hit takes all hp
    public void receiveHit(int damage, int mpDamage, boolean critical, boolean fatal) {
        // Clamped at 0: 30 damage on 20 hp leaves 0, not -10.
        this.hp = Math.max(0, this.hp - damage);
        this.mp = Math.max(0, this.mp - mpDamage);
        if (fatal) {
            this.hp = 0;
        }
    }

    public final void startFollow(int damage, int mpDamage, boolean critical, boolean fatal) {
        receiveHit(damage, mpDamage, critical, fatal);
    }

    // Draws the head, body and legs of part frame `frame`, the feet at (x, y), facing dir; with `shadow`, a shadow
    // under the feet first. Looks missing from the part tables are skipped.
    public final void drawFigure(Graphics g, int x, int y, int dir, int frame, boolean shadow) {
        if (shadow) {
            drawShadow(g, x, y);
        }
        int[] looks = {this.headId, this.bodyId, this.legId};
        for (int part = 0; part < 3; part++) {
            // Looks outside GameScreen.sprites, negative ones included, are skipped. `frame` must
            // be a row of offsetTable: 0 or 1 with the table cinitclone builds.
            if (looks[part] >= 0 && looks[part] < GameScreen.sprites.length) {
                int[] place = offsetTable[frame][part];
                SpritePart sprite = GameScreen.sprites[looks[part]].parts[place[0]];
                // The part's top is the feet minus its height plus the sprite's own dy. For feet
                // at y 100, body height 28 and dy 0, the top is 72.
                int top = y - place[2] + sprite.dy;
                if (dir == 1) {
                    Cache.drawIcon(g, sprite.tile, x + place[1] + sprite.dx, top, 0, 0);
                } else {
                    // Facing left, the x offsets are subtracted, which mirrors the part about the
                    // feet. With x 100, offset -8 and dx 0, the part is drawn at 92 facing right
                    // and at 108 facing left.
                    Cache.drawIcon(g, sprite.tile, x - place[1] - sprite.dx, top, 2, 24);
                }
            }
        }
    }

    private static void drawShadow(Graphics g, int x, int y) {
        g.setColor(0x303030);
        // A 16x4 box centred on x, from y-2 to y+1.
        g.fillRect(x - 8, y - 2, 16, 4);
    }

    // Drawn before the body: the shadow and the name
    public void preRender(Graphics g) {
        drawShadow(g, this.x, this.y);
        // The name sits 62 px above the feet.
        Font.labelFont.drawString(g, this.name, this.x, this.y - 62, 2);
    }

    // Draws the character in world coordinates
    public void render(Graphics g) {
        preRender(g);
        // Only the figure is shifted by the view offset, because preRender has already drawn the
        // shadow and name. The translation is undone afterwards so later drawing is not shifted.
        g.translate(0, Game.viewOffsetY);
        drawFigure(g, this.x, this.y + this.drawOffsetY, this.direction, this.frame, false);
        g.translate(0, -Game.viewOffsetY);
    }

    // Walks a step to moveTarget (running pendingAction on arrival) and shows the walk frames while it moves
    public void update() {
        if (this.moveTarget != null) {
            // Each axis moves at most 4 px per update. A target 10 px away is reached in steps of
            // 4, 4 and 2, and a diagonal moves 4 on both axes.
            this.x += step(this.moveTarget.x - this.x);
            this.y += step(this.moveTarget.y - this.y);
            if (this.x == this.moveTarget.x && this.y == this.moveTarget.y) {
                this.moveTarget = null;
                if (this.pendingAction != null) {
                    ActionCommand action = this.pendingAction;
                    // The action is cleared before it runs, so one that queues a new action does
                    // not lose it, and the old action cannot run twice.
                    this.pendingAction = null;
                    action.press();
                }
            }
        }
        // The position is compared with the last update, so movement of any kind, not only toward
        // moveTarget, plays the walk frames. Standing still shows frame 0.
        if (this.x != this.lastX || this.y != this.lastY) {
            advanceFrame(walkFrames);
        } else {
            this.frame = 0;
        }
        this.lastX = this.x;
        this.lastY = this.y;
    }

    // From the server: id, name, class and the looks of head, body and legs
    public final void readLook(DataInputStream in) throws IOException {
        // The reads follow the wire order: int, UTF, byte, short, then two shorts.
        setInfo(in.readInt(), in.readUTF(), in.readByte(), in.readShort());
        this.bodyId = in.readShort();
        this.legId = in.readShort();
    }

    // The player's numbers from the server: level, hp, max hp, mp, max mp, damage, defense, crit rate, attack power,
    // speed (ints), money (long), coins, gems (ints), exp, next level's exp (longs)
    public final void readStats(DataInputStream in) throws IOException {
        // The order is the message's own. Reading one field out of turn shifts every field after
        // it.
        this.level = in.readInt();
        this.hp = in.readInt();
        this.maxHp = in.readInt();
        this.mp = in.readInt();
        this.maxMp = in.readInt();
        this.damage = in.readInt();
        this.defense = in.readInt();
        this.critRate = in.readInt();
        this.attackPower = in.readInt();
        this.speed = in.readInt();
        this.money = in.readLong();
        this.coins = in.readInt();
        this.gems = in.readInt();
        this.exp = in.readLong();
        this.nextExp = in.readLong();
    }

    private static int step(int distance) {
        // The distance is clamped to -4..4.
        return Math.max(-4, Math.min(4, distance));
    }

    /**
     * framePos wraps to 0 at the array's end. With walkFrames {0,0,1,1}, each frame shows for two
     * updates.
     */
    public void advanceFrame(int[] frames) {
        this.framePos++;
        if (this.framePos >= frames.length) {
            this.framePos = 0;
        }
        this.frame = frames[this.framePos];
    }

    /**
     * The five table names share one array. Row 1 differs from row 0 only in head and body, each
     * one pixel higher (45 and 29 against 44 and 28).
     */
    public static void cinitclone() {
        localPlayer = new GameState();
        companion = new GameState();
        defaultParts = frameIndices = frameTable = offsetTable = slotIndex = new int[][][] {
            {{0, -8, 44}, {0, -8, 28}, {0, -8, 14}},
            {{0, -8, 45}, {0, -8, 29}, {0, -8, 14}}
        };
        entries = new GameState[0];
    }

    /**
     * After this, getPlayer() and the companion accessors return null until cinitclone runs again.
     */
    public static void clears() {
        localPlayer = null;
        companion = null;
        busy = false;
        started = false;
        ended = false;
        connected = false;
        defaultParts = frameIndices = frameTable = offsetTable = slotIndex = null;
        entries = null;
    }

    static {
        // The class is registered as Static class 15 before it is initialised.
        Static.regClass(15);
        cinitclone();
    }
}
