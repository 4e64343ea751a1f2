package game;

import game.main.Game;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The request service (Static id 47). Each request sends one message through the channel: its own command id and
 * its arguments in order (String null as ""). /work/dev/protocol.md lists them. NetClient, Requests and MenuActions
 * are other names of this class; getInstance(), get() and a() return the one Connection.
 * A method that is another name of a request (same message, other call sites) calls that request.
 * Its reader thread (run) queues the server's messages; update() hands them to the game's state on the game thread.
 */
public class Connection implements Runnable {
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

    public static Connection a() {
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

    /** Clan: 1 opens the creation (the answer offers emblems), 2 creates it with the emblem and name (BarMenu), 3 the member view's last button, 4 clan chat. */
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

    /** Acts on a clan member: 0 expel, 1 approve, 2 transfer, -1 report. */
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

    /** Asks for a clan emblem (GameModule62.load). */
    public final void requestEmblem(int id) {
        send(-38, new Object[] {new Integer(id)});
    }

    /** The map chosen in the map-travel list (panel type 14); MenuActions.select. */
    public static void select(int row) {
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

    public final void a(String name) {
        sendClanInvite(name);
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
        Packet p = new Packet((byte) command);
        DataOutputStream o = p.getOutput();
        try {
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
                    o.writeByte(items.size());
                    for (int k = 0; k < items.size(); k++) {
                        o.writeByte(((Equipment) items.elementAt(k)).index);
                    }
                } else {
                    o.writeUTF(f == null ? "" : (String) f);
                }
            }
            channel.send(p);
        } catch (IOException e) {
            e.printStackTrace();
        }
        p.release();
    }

    /** The reader thread of the socket Game.connect opened: queues each message until the socket closes. */
    public void run() {
        DataInputStream in = Game.inputStream;
        try {
            while (true) {
                byte command = in.readByte();
                byte[] message = new byte[in.readInt() + 1];
                message[0] = command;
                in.readFully(message, 1, message.length - 1);
                inbox.addElement(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Handles the queued messages (Game.update, once a frame, before the screen updates). */
    public final void update() {
        while (!inbox.isEmpty()) {
            byte[] message = (byte[]) inbox.elementAt(0);
            inbox.removeElementAt(0);
            try {
                handle(message[0], new DataInputStream(new ByteArrayInputStream(message, 1, message.length - 1)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** One message of the server (positive command ids; /work/dev/report-net.md lists them with their fields). */
    private void handle(int command, DataInputStream in) throws IOException {
        GameState player = GameState.getPlayer();
        GameState character;
        switch (command) {
            case 1: // the world at connection: option templates, looks, the player, its worn list, bag and box
                GameState2.current().itemTypes = OptionTemplate.readAll(in);
                GameState2.setProfiles(CharacterProfile.readAll(in));
                player.readLook(in);
                player.readStats(in);
                player.setItems(Equipment.readList(in), Equipment.readList(in), Equipment.readList(in));
                Equipment[][] lists = {player.equipped, player.bag, player.equippedItems};
                for (int i = 0; i < lists.length; i++) {
                    for (int k = 0; k < lists[i].length; k++) {
                        Equipment e = lists[i][k];
                        e.remaining = e.durability = e.penalty = e.timeLeft = e.enhance =
                                InventoryScreen.getCountDifference(e);
                    }
                }
                break;
            case 2: // a map (at connection, or the answer to a map change): the wait is over
                GameModule48.read(in);
                player.setState(GameModule48.roomId);
                player.x = in.readShort();
                player.y = in.readShort();
                GameModule43.reset();
                break;
            case 3: // another character comes into the map
                character = new GameState();
                character.readLook(in);
                character.x = in.readShort();
                character.y = in.readShort();
                GameState2.characters.addElement(character);
                break;
            case 4: // another character walks to a point
                GameState2.findById(in.readInt()).moveTarget = new Point(in.readShort(), in.readShort());
                break;
            case 5: // another character leaves the map
                GameState2.characters.removeElement(GameState2.findById(in.readInt()));
                break;
            case 6: // a mob
                GameAccess.addEffect(new PlayerSprite(in.readInt(), in.readShort(), in.readShort(), in.readUnsignedByte(),
                        in.readInt(), in.readInt()));
                break;
            case 7: // a mob template (the answer to load)
                MobType.read(in);
                break;
            case 8: // a chat line of a character (the player's own line comes back too): the bubble and the chat log
                int id = in.readInt();
                String text = in.readUTF();
                character = id == player.id ? player : GameState2.findById(id);
                GameState2.chatOwner.addMessageFrom(text, character, false);
                Entry line = new Entry();
                line.owner = line.sender = line.record = line.character = line.item = character;
                line.enabled = true;
                line.raw = line.text = character.name + "|" + id + "|" + text;
                Game.mainScreen.addMessage(line);
                break;
            case 9: // a server info line, in the bubble
                GameState2.chatOwner.addMessage(in.readUTF(), 0);
                break;
            case 10: // a paged message (its pages split by new lines), then the speaker's icon
                Dialog2.showPaged(in.readUTF(), new Actor(-1, 0, 0, 0, 0, in.readShort()));
                break;
            case 11: // a big message with a scroll bar, then the speaker's icon; its button (1001) closes it
                Dialog2.showScrollable(in.readUTF(), new Actor(-1, 0, 0, 0, 0, in.readShort()));
                Dialog2.activeDialog.secondaryButton = new ActionCommand(Strings.label, Dialog2.activeDialog, 1001, null);
                Dialog2.activeDialog.secondaryButton.x = Game.width / 2 - 35;
                Dialog2.activeDialog.secondaryButton.y = Game.height - 35;
                break;
        }
    }

    public static void cinitclone() {
        instance = new Connection();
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
