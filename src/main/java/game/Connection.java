package game;

import game.main.Game;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import unnamed.MessageDialog;

/**
 * The request service (Static id 47). Each request sends one message through the channel: its own command id and
 * its arguments in order (String null as ""). REQUESTS in stubs/server/Server.java lists them.
 * getInstance() and get() return the one Connection.
 * A method that is another name of a request (same message, other call sites) calls that request.
 * Its reader thread (run) queues the server's messages; update() hands them to the game's state on the game thread.
 */
public class Connection implements Runnable {
    /**
     * The one instance, created in cinitclone. It is null after clears until cinitclone runs
     * again.
     */
    public static Connection instance;
    // The server's messages not handled yet: each is its command byte, then its payload
    public static Vector inbox;

    public Channel channel = new Channel();

    public static Connection getInstance() {
        return instance;
    }

    public static Connection get() {
        return instance;
    }

    /** Asks for the data of a mob type whose animation is missing (PlayerSprite). */
    public final void load(int typeIndex) {
        send(-1, new Object[] {new Integer(typeIndex)});
    }

    /** Sent when the player sets off for a map exit, and before each map change through an exit. */
    public final void close() {
        send(-2, new Object[0]);
    }

    /** Map change through the ordinary exit the player stands in (TravelPoint command 2). */
    public final void reconnect() {
        send(-3, new Object[0]);
    }

    /** Map change through the active exit the player stands in (TravelPoint command 2). */
    public final void open() {
        send(-4, new Object[0]);
    }

    /** TravelPoint.showStatusScreen when Config.online is false. */
    public final void process() {
        send(-5, new Object[0]);
    }

    /** The zone chosen in the zone list (panel type 3). */
    public final void sendSelection(int row) {
        send(-6, new Object[] {new Integer(row)});
    }

    /** Asks for the task list (tools row 0). */
    public final void requestList(int kind, int id) {
        send(-8, new Object[] {new Integer(kind), new Integer(id)});
    }

    /** A tools-menu command (row 1 sends 54). */
    public final void sendCommand(int command) {
        send(-9, new Object[] {new Integer(command)});
    }

    /** The list of command 10030: action 0 asks for it, 1 picks a row. */
    public final void sendSlotOption(byte action, byte row) {
        send(-10, new Object[] {new Byte(action), new Byte(row)});
    }

    /** Tools row 4 (refused in state 14). */
    public final void requestInfo() {
        send(-11, new Object[0]);
    }

    /** Friends: action 0 asks for the list, 1 adds, 2 removes. */
    public final void sendFriend(byte action, int charId) {
        send(-12, new Object[] {new Byte(action), new Integer(charId)});
    }

    /** Enemies: action 0 asks for the list, 1 and 2 act on one. */
    public final void sendRelation(byte action, int charId) {
        send(-13, new Object[] {new Byte(action), new Integer(charId)});
    }

    /** Moves an item between box, bag, worn list and companion (commands 1000-1002, 2000, 2002, 2005, 2006). */
    public final void sendSlot(byte move, byte index) {
        send(-14, new Object[] {new Byte(move), new Byte(index)});
    }

    /** Acts on an item of the worn list (0), bag (1) or box (2): 0 use, 1 the other row; 2 and 3 the yes of a prompt. */
    public final void sendTransfer(byte type, byte where, byte index, short count) {
        send(-15, new Object[] {new Byte(type), new Byte(where), new Byte(index), new Short(count)});
    }

    /** A shop row: 0 gold price or free, 1 gem price, 3 listed or sell price (item template id); 0-2 by row in shop kind 4. */
    public final void sendItem(byte type, int id) {
        send(-16, new Object[] {new Byte(type), new Integer(id)});
    }

    /** Action 0: an item of the sell tab (command 3002); 1: the yes of a slot prompt (command 3003). */
    public final void sendSlotAt(byte action, byte where, short index) {
        send(-17, new Object[] {new Byte(action), new Byte(where), new Short(index)});
    }

    /** Combines the items of the combine list: their count, then each bag index. */
    public final void sendCombine(ItemCatalog items) {
        send(-18, new Object[] {items});
    }

    /** Raises base stat row 0-4 by 1, 10 or 100. */
    public final void sendCount(int row, int times) {
        send(-19, new Object[] {new Integer(row), new Integer(times)});
    }

    /** Skills tab row 5. */
    public final void sendStatRequest() {
        send(-20, new Object[0]);
    }

    /** Trade: 2 add an item (index) or money (index -1), 3 cancel, 4 take back, 5 lock, 7 accept. */
    public final void sendTrade(byte action, int target, byte index, int amount) {
        send(-21, new Object[] {new Byte(action), new Integer(target), new Byte(index), new Integer(amount)});
    }

    /** A friend chosen in the friend list (command 8004). */
    public final void sendSelect(int charId) {
        send(-22, new Object[] {new Integer(charId)});
    }

    /** A private message to a character. */
    public final void sendPrivateMessage(String text, int charId) {
        send(-23, new Object[] {text, new Integer(charId)});
    }

    /** The world chat: the line typed in the game screen's chat box (the side panel sends the tools-menu prompt's text the same way). */
    public final void textRequest(String text) {
        send(-71, new Object[] {text});
    }

    /** Clan: 1 opens the creation (the answer offers emblems), 2 creates it with the emblem and name (EmblemPicker), 3 leaves it, 4 sets its slogan. */
    public final void sendClanCommand(byte action, byte id, String text) {
        send(-24, new Object[] {new Byte(action), new Byte(id), text});
    }

    /** Searches clans by name: the name typed in the clan-search prompt, "" for all. */
    public final void sendClanInvite(String name) {
        send(-25, new Object[] {name});
    }

    /** Clan board: 0 posts a message, 1 asks for the messages, 2 with a clan of the clan list (command 4000). */
    public final void sendChannelMessage(int action, String text, int clanId) {
        send(-26, new Object[] {new Integer(action), text, new Integer(clanId)});
    }

    /** Asks for the members of the clan. */
    public final void requestClanMembers() {
        send(-27, new Object[0]);
    }

    /** Asks for the members of a clan of the clan list (command 4001). */
    public final void sendMenuSelect(int clanId) {
        send(-28, new Object[] {new Integer(clanId)});
    }

    /** A request message (kind 1) of another member. */
    public final void requestJoin(int messageId) {
        send(-29, new Object[] {new Integer(messageId)});
    }

    /** Answers a request message with buttons: 1 yes, 0 no. */
    public final void answerRequest(int messageId, byte answer) {
        send(-30, new Object[] {new Integer(messageId), new Byte(answer)});
    }

    /** Acts on a clan member: 0 hands over the lead, 1 makes a deputy, 2 makes a member, -1 expels. */
    public final void sendTask(int memberId, byte action) {
        send(-31, new Object[] {new Integer(memberId), new Byte(action)});
    }

    /** Command 9999 on a ranking row. */
    public final void sendRemove(int rowId) {
        send(-32, new Object[] {new Integer(rowId)});
    }

    /** A ranking row chosen while the ranking was opened with its flag set. */
    public final void sendRowRequest(String title, byte row) {
        send(-33, new Object[] {title, new Byte(row)});
    }

    /** The ranking panel (type 15) was closed. */
    public final void cancel(int id) {
        send(-34, new Object[] {new Integer(id)});
    }

    /** Claims an achievement. */
    public final void claimReward(int row) {
        send(-35, new Object[] {new Integer(row)});
    }

    /** A companion status row. */
    public final void selectView(byte row) {
        send(-36, new Object[] {new Byte(row)});
    }

    /** Sale list: 0 list an item, 1 item on sale, 2 sold item, 3 buy, 4 page of a tab, 5 remove. */
    public final void sendEquip(byte action, int entryId, byte currency, int price, int quantity) {
        send(-37, new Object[] {new Byte(action), new Integer(entryId), new Byte(currency), new Integer(price), new Integer(quantity)});
    }

    /** Asks for a clan emblem (Emblem.load). */
    public final void requestEmblem(int id) {
        send(-38, new Object[] {new Integer(id)});
    }

    /** The map chosen in the map-travel list (panel type 14); Connection.select. */
    public static void select(int row) {
        // A static form of the request, so instance must exist when it is called.
        instance.send(-7, new Object[] {new Integer(row)});
    }

    /** Tools row: asks for the list of command 10030. */
    public final void requestPage(byte action, byte row) {
        sendSlotOption(action, row);
    }

    /** Account row 1: asks for the friend list. */
    public final void sendRequest(byte action, int charId) {
        sendFriend(action, charId);
    }

    /** Account row 2: asks for the enemy list. */
    public final void sendOtherRequest(byte action, int charId) {
        sendRelation(action, charId);
    }

    public final void sendTradeOffer(byte action, int target, byte index, int amount) {
        sendTrade(action, target, index, amount);
    }

    public final void sendAction(byte action, int target, byte index, int amount) {
        sendTrade(action, target, index, amount);
    }

    public final void sendGroupMessage(byte action, byte id, String text) {
        sendClanCommand(action, id, text);
    }

    public final void sendChat(String name) {
        sendClanInvite(name);
    }

    public final void requestClanList(int action, String text, int clanId) {
        sendChannelMessage(action, text, clanId);
    }

    public final void sendTarget(int action, String text, int clanId) {
        sendChannelMessage(action, text, clanId);
    }

    public final void sendEntrySelect(int messageId) {
        requestJoin(messageId);
    }

    public final void sendShopOrder(byte action, int entryId, byte currency, int price, int quantity) {
        sendEquip(action, entryId, currency, price, quantity);
    }

    public final void send(byte action, int entryId, byte currency, int price, int quantity) {
        sendEquip(action, entryId, currency, price, quantity);
    }

    /**
     * Sends one message: the fields in order, Byte as writeByte, Short as writeShort, Integer as writeInt,
     * String as writeUTF (null as ""), an ItemCatalog of items as its size then each bag index
     * (bytes).
     */
    private void send(int command, Object[] fields) {
        // Requests use negative command ids, and the server's messages the positive ids of handle.
        // All -1..-71 fit the byte cast.
        Packet p = new Packet((byte) command);
        DataOutputStream o = p.getOutput();
        try {
            // The array order is the wire order. Swapping two fields changes the message the
            // server reads.
            for (int i = 0; i < fields.length; i++) {
                Object f = fields[i];
                if (f instanceof Byte) {
                    o.writeByte(((Byte) f).byteValue());
                } else if (f instanceof Short) {
                    o.writeShort(((Short) f).shortValue());
                } else if (f instanceof Integer) {
                    o.writeInt(((Integer) f).intValue());
                } else if (f instanceof ItemCatalog) {
                    ItemCatalog items = (ItemCatalog) f;
                    // The size goes out as one byte, then one byte per item. Three items at bag
                    // indexes 4, 7 and 9 send the bytes 3, 4, 7, 9.
                    o.writeByte(items.size());
                    for (int k = 0; k < items.size(); k++) {
                        o.writeByte(((Equipment) items.elementAt(k)).index);
                    }
                } else {
                    // Any field not matched above is cast to String, so a field of another type
                    // throws ClassCastException. A null string goes out as "".
                    o.writeUTF(f == null ? "" : (String) f);
                }
            }
            channel.send(p);
        } catch (IOException e) {
            // A failed write is only printed. The request is not sent again.
            e.printStackTrace();
        }
        // Runs whether the send succeeded or threw an IOException.
        p.release();
    }

    /** The reader thread of the socket Game.connect opened: queues each message until the socket closes. */
    public void run() {
        // The stream is captured once, so this thread keeps reading the socket it started on.
        DataInputStream in = Game.inputStream;
        try {
            while (true) {
                byte command = in.readByte();
                // A frame is a command byte, an int payload length, then the payload. The array
                // keeps the command at index 0, so 5 payload bytes give 6 bytes.
                byte[] message = new byte[in.readInt() + 1];
                message[0] = command;
                // readFully blocks until the whole payload has arrived, so only complete messages
                // are queued.
                in.readFully(message, 1, message.length - 1);
                inbox.addElement(message);
            }
        } catch (IOException e) {
            // End of stream or a closed socket ends the loop here.
            e.printStackTrace();
        }
        // The connection is gone, unless a newer one replaced it
        if (in == Game.inputStream) {
            Config.online = false;
        }
    }

    /** Handles the queued messages (Game.update, once a frame, before the screen updates). */
    public final void update() {
        // Drains every queued message in arrival order, including ones that arrive while the loop
        // runs.
        while (!inbox.isEmpty()) {
            byte[] message = (byte[]) inbox.elementAt(0);
            // Removed before handling, so a message whose handling throws is not met again next
            // frame.
            inbox.removeElementAt(0);
            try {
                // Each message reads from its own buffer. A case that reads too few or too many
                // bytes cannot shift the next message.
                handle(message[0], new DataInputStream(new ByteArrayInputStream(message, 1, message.length - 1)));
            } catch (IOException e) {
                // An IOException (a payload shorter than its case reads) ends that message only.
                // The following messages are still handled.
                e.printStackTrace();
            }
        }
    }

    /** One message of the server (positive command ids; the switch below reads each one's fields). */
    private void handle(int command, DataInputStream in) throws IOException {
        GameState player = GameState.getPlayer();
        GameState character;
        PlayerSprite mob;
        int[] damages;
        // A command with no case is dropped whole.
        switch (command) {
            case 1: // the world at connection: option templates, looks, the player, its worn list, bag and box
                // Case 1 must read exactly through the stats, since the fallthrough then reads
                // case 20's three lists from the same stream.
                GameScreen.current().itemTypes = OptionTemplate.readAll(in);
                GameScreen.setProfiles(CharacterProfile.readAll(in));
                player.readLook(in);
                player.readStats(in);
                // fall through: the lists
            case 20: // the player's worn list, bag and box (again: the answer to an item request)
                // Java evaluates arguments left to right, so the three lists are read as worn
                // list, bag, then box.
                player.setItems(Equipment.readList(in), Equipment.readList(in), Equipment.readList(in));
                Equipment[][] lists = {player.equipped, player.bag, player.equippedItems};
                for (int i = 0; i < lists.length; i++) {
                    for (int k = 0; k < lists[i].length; k++) {
                        Equipment e = lists[i][k];
                        // All five fields of each item get the one value.
                        e.remaining = e.durability = e.penalty = e.timeLeft = e.enhance =
                                InventoryScreen.getCountDifference(e);
                    }
                }
                layoutItems(Game.mainScreen);
                LoadingIndicator.hide();
                break;
            case 2: // a map (at connection, or the answer to a map change): the wait is over
                MapData.read(in);
                // The position follows the map data on the wire, so MapData.read must consume
                // exactly the map's bytes.
                player.setState(MapData.mapId);
                player.x = in.readShort();
                player.y = in.readShort();
                LoadingIndicator.hide();
                break;
            case 3: // another character comes into the map
                character = new GameState();
                character.readLook(in);
                character.x = in.readShort();
                character.y = in.readShort();
                GameScreen.characters.addElement(character);
                break;
            case 4: // another character walks to a point
                // Arguments are read left to right: id, then x, then y.
                GameScreen.findById(in.readInt()).moveTarget = new Point(in.readShort(), in.readShort());
                break;
            case 5: // another character leaves the map
                GameScreen.characters.removeElement(GameScreen.findById(in.readInt()));
                break;
            case 6: // a mob
                // Read left to right: id, two shorts, an unsigned type byte (0-255, the range of
                // Command.types), then two ints.
                GameAccess.addEffect(new PlayerSprite(in.readInt(), in.readShort(), in.readShort(), in.readUnsignedByte(),
                        in.readInt(), in.readInt()));
                break;
            case 7: // a mob template (the answer to load)
                MobType.read(in);
                break;
            case 8: // a chat line of a character (the player's own line comes back too): the bubble and the chat log
                int id = in.readInt();
                String text = in.readUTF();
                // The player's own id resolves to the player directly, not through findById.
                character = id == player.id ? player : GameScreen.findById(id);
                GameScreen.chatOwner.addMessageFrom(text, character, false);
                Entry line = new Entry();
                line.owner = line.sender = line.record = line.character = line.item = character;
                line.enabled = true;
                // The log line is "name|id|text", for example "Ann|12|hi".
                line.raw = line.text = character.name + "|" + id + "|" + text;
                Game.mainScreen.addMessage(line);
                break;
            case 9: // a server info line, in the bubble
                GameScreen.chatOwner.addMessage(in.readUTF(), 0);
                break;
            case 10: // a paged message (its pages split by new lines), then the speaker's icon
                // Id -1 gives the speaker no template. Only its icon (type) is used.
                MessageDialog.showPaged(in.readUTF(), new Actor(-1, 0, 0, 0, 0, in.readShort()));
                break;
            case 12: // the map names by map id, then the seven map-id lists of TravelPoint.loadList (-7..-1)
                String[] names = new String[in.readShort()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = in.readUTF();
                }
                MapData.setNames(names);
                // Always exactly seven lists, assigned to idsA..idsG in order.
                int[][] ids = new int[7][];
                for (int i = 0; i < 7; i++) {
                    ids[i] = new int[in.readByte()];
                    for (int k = 0; k < ids[i].length; k++) {
                        ids[i][k] = in.readShort();
                    }
                }
                Config.idsA = ids[0];
                Config.idsB = ids[1];
                Config.idsC = ids[2];
                Config.idsD = ids[3];
                Config.idsE = ids[4];
                Config.idsF = ids[5];
                Config.idsG = ids[6];
                break;
            case 11: // a big message with a scroll bar, then the speaker's icon; its button (1001) closes it
                MessageDialog.showScrollable(in.readUTF(), new Actor(-1, 0, 0, 0, 0, in.readShort()));
                // The button is placed 35 pixels left of the screen's middle and 35 above its
                // bottom. On a 240-pixel-wide screen x is 85.
                MessageDialog.activeDialog.secondaryButton = new ActionCommand(Strings.label, MessageDialog.activeDialog, 1001, null);
                MessageDialog.activeDialog.secondaryButton.x = Game.screenWidth / 2 - 35;
                MessageDialog.activeDialog.secondaryButton.y = Game.screenHeight - 35;
                break;
            case 21: // the player's numbers (as in 1), then onlineState (above 0: it may change zone or map by a list)
                // The items are refreshed before the new stats are read in.
                player.refreshItems();
                player.readStats(in);
                player.onlineState = in.readByte();
                LoadingIndicator.hide();
                break;
            case 22: // the stat raises (count and gain of each of the 5, then the attack cost), the skills, the learned
                int[] counts = new int[5];
                int[] gains = new int[5];
                for (int i = 0; i < 5; i++) {
                    counts[i] = in.readInt();
                    gains[i] = in.readInt();
                }
                player.setUpgrades(counts, gains, in.readInt());
                ItemType[] skills = new ItemType[in.readByte()];
                for (int i = 0; i < skills.length; i++) {
                    skills[i] = ItemType.read(in);
                }
                BuyOption[] learned = new BuyOption[in.readByte()];
                for (int i = 0; i < learned.length; i++) {
                    // Two bytes per learned skill: its index in skills, then its level counted
                    // from 1. Bytes 2 and 3 give skills[2].levels[2]. The skills must be read
                    // first.
                    learned[i] = skills[in.readByte()].levels[in.readByte() - 1];
                }
                player.setSkills(skills, learned);
                LoadingIndicator.hide();
                break;
            case 23: // a trade with a character of the map opens
                Game.mainScreen.enter(GameScreen.findById(in.readInt()));
                Game.mainScreen.reset();
                break;
            case 24: // the trade partner's offer: its money, then its items
                // The partner's money is kept in pageIndex2.
                Game.mainScreen.pageIndex2 = in.readInt();
                Game.mainScreen.equipItems.removeAllElements();
                Equipment[] offer = Equipment.readList(in);
                for (int i = 0; i < offer.length; i++) {
                    Game.mainScreen.equipItems.addElement(offer[i]);
                }
                // The offer list is laid out again only while the trade tab (2) shows.
                if (Game.mainScreen.tabIndex2 == 2) {
                    Game.mainScreen.layoutList(false);
                }
                break;
            case 25: // the trade partner locked its offer
                Game.mainScreen.isLoaded = true;
                break;
            case 26: // the box opens: its capacity
                Game.mainScreen.maxHp = in.readShort();
                Game.mainScreen.openOptions();
                Game.mainScreen.reset();
                break;
            case 27: // the combine opens: the combining character's id and point on the map, then its help lines
                Game.mainScreen.baseX = in.readInt();
                Game.mainScreen.centerX = in.readShort();
                Game.mainScreen.centerY = in.readShort();
                Game.mainScreen.helpLines = new String[in.readByte()];
                for (int i = 0; i < Game.mainScreen.helpLines.length; i++) {
                    Game.mainScreen.helpLines[i] = in.readUTF();
                }
                Game.mainScreen.openMessages();
                Game.mainScreen.reset();
                break;
            case 28: // the combine's result (1 success, 0 failure) and effect (0-3): its animation plays
                Game.mainScreen.tabIndex = in.readByte();
                Game.mainScreen.setCursor(in.readByte());
                LoadingIndicator.hide();
                break;
            case 29: // a shop opens: its kind, its text, then each tab: two label lines, its page and pages, its goods
                int kind = in.readByte();
                InventoryScreen.label = in.readUTF();
                String[][] tabs = new String[in.readByte()][];
                Equipment[][] goods = new Equipment[tabs.length][];
                // For each tab, colOffsets holds its current page and columnWidths its page count.
                Game.mainScreen.colOffsets = new int[tabs.length];
                Game.mainScreen.columnWidths = new int[tabs.length];
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i] = new String[] {in.readUTF(), in.readUTF()};
                    Game.mainScreen.colOffsets[i] = in.readByte();
                    Game.mainScreen.columnWidths[i] = in.readByte();
                    goods[i] = Equipment.readGoods(in);
                }
                player.setShopTabs(goods);
                Game.mainScreen.detailTexts[1] = tabs;
                Game.mainScreen.enterSelectMode(kind);
                Game.mainScreen.reset();
                break;
            case 30: // the player's sale listings (goods of shop tab 4): the consignment panel shows them
                // Five tabs with only tab 4 filled: the others stay empty arrays.
                Equipment[][] sale = new Equipment[5][0];
                sale[4] = Equipment.readGoods(in);
                player.setShopTabs(sale);
                // A consignment panel already open (mode 17) refreshes its slots. Otherwise a new
                // InventoryScreen becomes the active one.
                if (Game.activeScreen != null && Game.activeScreen.mode2 == 17) {
                    Game.activeScreen.openSlots();
                } else {
                    Game.activeScreen = new InventoryScreen();
                    Game.activeScreen.openCategory();
                    Game.activeScreen.reset();
                }
                LoadingIndicator.hide();
                break;
            case 31: // the companion: its look and numbers (as the player's), job, title, worn items, skills; its view
                character = GameState.getViewed();
                character.readLook(in);
                character.readStats(in);
                character.job = in.readByte();
                character.setTitle(false, in.readUTF(), "");
                Equipment[] worn = Equipment.readList(in);
                // The worn list serves as both of the first two lists, and the box is empty.
                character.setItems(worn, worn, new Equipment[0]);
                BuyOption[] petSkills = new BuyOption[in.readByte()];
                for (int i = 0; i < petSkills.length; i++) {
                    BuyOption skill = petSkills[i] = new BuyOption();
                    // id and goods are the same new ItemType.
                    skill.id = skill.goods = new ItemType();
                    skill.goods.name = in.readUTF();
                    skill.goods.icon = skill.goods.iconId = in.readShort();
                    skill.level = skill.count = in.readByte();
                }
                character.setSkills(new ItemType[0], petSkills);
                // The tabs are opened only if the panel is not already active.
                if (!Game.mainScreen.active) {
                    Game.mainScreen.openTabs();
                    Game.mainScreen.reset();
                }
                Game.mainScreen.openSettings();
                LoadingIndicator.hide();
                break;
            case 32: // the map's zones: each its number, crowd (0-2), players, room, its two best (name "" none, rank)
                int zones = in.readByte();
                // Rows 0-3 are the four ints of each zone, and rows 4 and 5 the ranks of its first
                // and second best.
                int[][] zone = new int[6][zones];
                String[][] best = new String[2][zones];
                for (int i = 0; i < zones; i++) {
                    for (int k = 0; k < 4; k++) {
                        zone[k][i] = in.readInt();
                    }
                    for (int k = 0; k < 2; k++) {
                        best[k][i] = in.readUTF();
                        best[k][i] = best[k][i].length() > 0 ? best[k][i] : null;
                        // The rank is read even when the name is empty, so the frame keeps its
                        // layout.
                        zone[4 + k][i] = in.readInt();
                    }
                }
                GameScreen.current().setZones(zone[0], zone[1], zone[2], zone[3], best[0], zone[4], best[1], zone[5]);
                Game.mainScreen.openSearch();
                Game.mainScreen.reset();
                break;
            case 33: // the map transport list: each destination's name and caption
                Game.mainScreen.columnLabels = new String[in.readByte()];
                Game.mainScreen.captions = new String[Game.mainScreen.columnLabels.length];
                for (int i = 0; i < Game.mainScreen.captions.length; i++) {
                    Game.mainScreen.columnLabels[i] = in.readUTF();
                    Game.mainScreen.captions[i] = in.readUTF();
                }
                Game.mainScreen.openWList();
                Game.mainScreen.reset();
                break;
            case 34: // a yes/no question about an item: its kind, text and two indexes (yes sends a transfer request)
                Game.mainScreen.confirmAction(in.readByte(), in.readUTF(), in.readByte(), in.readByte());
                break;
            case 35: // a yes/no question about a slot: its kind, text and index (yes sends a slot request)
                Game.mainScreen.promptAction(in.readByte(), in.readUTF(), in.readShort());
                break;
            case 40: // the player's clan (false: none), its role in it and the members; the clan tab shows them
                // The clan's fields follow only when the flag is true. The role byte always
                // follows.
                Clan clan = in.readBoolean() ? Clan.read(in) : null;
                player.setClan(clan, in.readByte());
                Game.mainScreen.entryListB = Task.readList(in);
                if (clanShown()) {
                    Game.mainScreen.openMenu();
                }
                LoadingIndicator.hide();
                break;
            case 41: // the clans found (the answer to a clan search), and the text shown when there is none
                Game.mainScreen.caption = in.readUTF();
                Game.mainScreen.subMenus = Clan.readList(in);
                Game.mainScreen.confirmed2 = true;
                Game.mainScreen.allowAll = Game.mainScreen.choosingRole = false;
                if (clanShown()) {
                    Game.mainScreen.rebuildList();
                }
                LoadingIndicator.hide();
                break;
            case 42: // a clan's id and members: the player's own (requestClanMembers) or another's (command 4001)
                int clanId = in.readInt();
                ItemCatalog members = Task.readList(in);
                // Members of the player's own clan go to entryListB and clear entryListA. Any
                // other clan's members, or every list while the player has no clan, go to
                // entryListA.
                if (player.clan != null && player.clan.id == clanId) {
                    Game.mainScreen.entryListB = members;
                    Game.mainScreen.entryListA = null;
                } else {
                    Game.mainScreen.entryListA = members;
                }
                Game.mainScreen.caption = "";
                Game.mainScreen.allowAll = true;
                Game.mainScreen.confirmed2 = Game.mainScreen.choosingRole = false;
                if (clanShown()) {
                    Game.mainScreen.rebuildList();
                }
                LoadingIndicator.hide();
                break;
            case 43: // the clan board (the answer to requestClanList and to a message written)
                BoardMessage.readAll(in);
                if (clanShown() && Game.mainScreen.choosingRole) {
                    Game.mainScreen.rebuildList();
                }
                LoadingIndicator.hide();
                break;
            case 44: // the emblems a new clan may take (the answer to sendClanCommand 1): the picker offers them
                EmblemPicker.emblems = new int[in.readByte()];
                for (int i = 0; i < EmblemPicker.emblems.length; i++) {
                    EmblemPicker.emblems[i] = in.readShort();
                }
                LoadingIndicator.hide();
                break;
            case 45: // an emblem's icons (the answer to requestEmblem)
                // The id travels as a short, but Emblem.get takes a byte, so only its low 8 bits
                // count: 130 becomes -126.
                Emblem emblem = Emblem.get((byte) in.readShort());
                emblem.icons = new int[in.readByte()];
                for (int i = 0; i < emblem.icons.length; i++) {
                    emblem.icons[i] = in.readShort();
                }
                break;
            case 46: // the friends (the answer to the account menu's friend row): their list opens
                Entry.readList(in, Game.mainScreen.bottomPanel);
                Game.mainScreen.openFilter();
                Game.mainScreen.reset();
                break;
            case 47: // the enemies (the answer to the account menu's enemy row): their list opens
                Entry.readList(in, Game.mainScreen.actionList);
                Game.mainScreen.openPList();
                Game.mainScreen.reset();
                break;
            case 48: // the items of the list of command 10030 (the answer to the tools menu's row): the list opens
                Equipment[] flags = Equipment.readList(in);
                Game.mainScreen.buyList.removeAllElements();
                for (int i = 0; i < flags.length; i++) {
                    Game.mainScreen.buyList.addElement(flags[i]);
                }
                Game.mainScreen.openQueue();
                Game.mainScreen.reset();
                break;
            case 49: // the achievements (again after a claim): their list opens
                player.setRewards(RewardEntry.readList(in));
                Game.mainScreen.openProducts();
                Game.mainScreen.reset();
                break;
            case 50: // a ranking: its title, whether choosing a row asks the server about it, its rows; it opens
                Game.mainScreen.title = in.readUTF();
                boolean ask = in.readBoolean();
                Game.mainScreen.entryList.removeAllElements();
                // A signed byte count, at most 127 rows.
                for (int n = in.readByte(); n > 0; n--) {
                    Game.mainScreen.entryList.addElement(Row.read(in));
                }
                Game.mainScreen.openMenu((byte) (ask ? 1 : 0));
                Game.mainScreen.reset();
                break;
            case 51: // the news, which the tools menu's news row lists
                InventoryScreen.catalog.removeAllElements();
                for (int n = in.readByte(); n > 0; n--) {
                    InventoryScreen.catalog.addElement(ItemEntry.read(in));
                }
                break;
            case 52: // the game info table (the answer to requestInfo): it opens
                InfoTable.labels = new String[in.readByte()];
                InfoTable.values = new String[InfoTable.labels.length];
                for (int i = 0; i < InfoTable.labels.length; i++) {
                    InfoTable.labels[i] = in.readUTF();
                    InfoTable.values[i] = in.readUTF();
                }
                Game.mainScreen.openInfo();
                Game.mainScreen.reset();
                break;
            case 53: // the task list (the answer to requestList): it is shown
                // A fresh Vector each time, so a list held from before keeps the old tasks.
                TaskList.entries = new Vector();
                for (int n = in.readByte(); n > 0; n--) {
                    TaskList.entries.addElement(in.readUTF());
                }
                TaskList.getInstance().open();
                break;
            case 54: // the game servers and the one played on; the tools menu's last row (Portal) lists them
                ServerList.selected = in.readByte();
                ServerList.names = new String[in.readByte()];
                for (int i = 0; i < ServerList.names.length; i++) {
                    ServerList.names[i] = in.readUTF();
                }
                // The server row becomes usable only after this list has arrived.
                Game.settings.enabled = true;
                break;
            case 55: // the server asks to log out: yes (10019) goes back to the login screen
                Game.showConfirm(in.readUTF(), new ActionCommand(Strings.yesLabel, Game.mainScreen, 10019, null),
                        new ActionCommand(Strings.noLabel, Game.mainScreen, 10020, null));
                break;
            case 70: // a big mob walks to a point (y -1: along x only)
                GameScreen.findMob(in.readInt()).moveTo(in.readShort(), in.readShort());
                break;
            case 71: // a big mob attacks: its id, the wave, its direction, then the hits
                mob = GameScreen.findMob(in.readInt());
                byte wave = in.readByte();
                byte mobDirection = in.readByte();
                // The hit count sizes damages. readVictims then fills it alongside the victims.
                damages = new int[in.readByte()];
                mob.setFollowers(readVictims(in, damages), damages, wave, mobDirection);
                break;
            case 72: // a big mob's health; at 0 it dies
                mob = GameScreen.findMob(in.readInt());
                mob.health = in.readInt();
                // Only a health of exactly 0 kills the mob.
                if (mob.health == 0) {
                    mob.reset();
                }
                break;
            case 73: // a big mob flies up to a height and falls back to its floor
                mob = GameScreen.findMob(in.readInt());
                mob.y = in.readShort();
                // State 6 is falling, as in Command.state.
                mob.state = 6;
                break;
            case 74: // the boss comes into the map: id, name, position
                character = new ChaseSprite();
                character.setInfo(in.readInt(), in.readUTF(), 0, 0);
                character.x = in.readShort();
                character.y = in.readShort();
                GameScreen.characters.addElement(character);
                break;
            case 75: // the boss's chase: its id, state (0 the wave to the point, 1 the leap and dash), the point, the hits
                // The id must belong to a boss added by command 74, or the cast throws
                // ClassCastException.
                ChaseSprite boss = (ChaseSprite) GameScreen.findById(in.readInt());
                byte chaseState = in.readByte();
                short chaseX = in.readShort();
                short chaseY = in.readShort();
                damages = new int[in.readByte()];
                // The fields are read into locals first, so the wire order stays id, state, x, y,
                // count, then the hits.
                boss.startChase(chaseState, chaseX, chaseY, readVictims(in, damages), damages);
                break;
            case 76: // the boss grabs a character (the player too) and drags it to itself
                ((ChaseSprite) GameScreen.findById(in.readInt())).initTarget(in.readInt());
                break;
            case 77: // the boss lets the grabbed character go
                ((ChaseSprite) GameScreen.findById(in.readInt())).release();
                break;
            case 78: // the captcha's text, which the mascot shows; "" once it is answered: the mascot bursts
                String captcha = in.readUTF();
                // Non-empty text is shown. Only "" sets the burst flag.
                if (captcha.length() > 0) {
                    GameScreen.current().captchaData = GameScreen.current().captchaText = captcha;
                } else {
                    CaptchaPanel.bubblePending = true;
                }
                break;
            case 79: // the captcha mascot hops to a point
                GameScreen.current().captchaX = in.readShort();
                GameScreen.current().captchaY = in.readShort();
                CaptchaPanel.hopping = true;
                break;
        }
    }

    /** The main panel shows the clan tab. */
    private static boolean clanShown() {
        // Panel mode 0 with tab 3.
        return Game.mainScreen.mode2 == 0 && Game.mainScreen.tabIndex2 == 3;
    }

    /** The bag (or box) list the panel shows is laid out again for the player's new lists. */
    private static void layoutItems(InventoryScreen panel) {
        int mode = panel.mode2;
        int tab = panel.tabIndex2;
        // Only the list on show is laid out again. Any other panel state is left as it is.
        if (mode == 2 && tab == 0) {
            panel.initNameList();
        } else if (mode == 1) {
            panel.setupSubList();
        } else if (mode == 7 || tab == 1 && (mode == 0 || mode == 2 || mode == 12) || tab == 0 && mode == 13
                || tab == 2 && mode == 21) {
            panel.initItemList();
        }
    }

    /** The hits of an attack: as many as `damages` holds, each the character id (the player's too) and damage. */
    private static GameState[] readVictims(DataInputStream in, int[] damages) throws IOException {
        // victims and damages are parallel arrays: the hit at index i is damages[i] on victims[i].
        GameState[] victims = new GameState[damages.length];
        for (int i = 0; i < victims.length; i++) {
            int id = in.readInt();
            victims[i] = id == GameState.getPlayer().id ? GameState.getPlayer() : GameScreen.findById(id);
            damages[i] = in.readInt();
        }
        return victims;
    }

    public static void cinitclone() {
        instance = new Connection();
        // The queue is created with the instance. run and update both need it non-null.
        inbox = new Vector();
    }

    public static void clears() {
        instance = null;
        inbox = null;
    }

    static {
        Static.regClass(47);
        cinitclone();
    }
}
