package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An item the player wears, carries, stores, trades, or sees in a shop or a sale list.
 * The files read its members under several names; the reader of server data fills each group in one assignment:
 * template = definition = info = item; attributes = options = modifiers = stacks = data;
 * count = stackCount = stackSize = quantity; remaining = durability = penalty = timeLeft = enhance;
 * index = slot; w = attackBonus, x = defenseBonus, y = hpBonus, z = mpBonus;
 * goldPrice = cost; gemPrice = level = diamondPrice; kind = tradeState; id = entryId.
 */
public final class Equipment {
    public ItemTemplate template, definition, info, item;
    // The item's options, entries may be null
    public ItemStack[] attributes, options, modifiers, stacks, data;
    public int count, stackCount, stackSize, quantity;
    // Compared with the owned item (InventoryScreen.getCountDifference): below 0 is drawn as worse
    public int remaining, durability, penalty, timeLeft, enhance;
    // Position in the bag (or the list the server sent it in)
    public int index, slot;
    // Put into the combine or trade list
    public boolean equipped;
    // Stats the item gives, for the outfit preview
    public int w, x, y, z, attackBonus, defenseBonus, hpBonus, mpBonus;
    // Sale list: entry id, gold and gem price (-1 or 0 = none), sale state 0 free / 1 on sale / 2 sold
    public int id, entryId;
    public int goldPrice, cost;
    public int gemPrice, level, diamondPrice;
    public int kind, tradeState;
    // Price and quantity typed for a sale
    public int price, amount;
    // Shop: a listed item is bought only at listPrice; a non-zero sellValue offers a sale row
    public boolean listed;
    public int listPrice;
    public long sellValue, listingId;
    // Non-zero: the player's own listing
    public int marker;
    public int extraCount, extraIcon;
    public boolean isNew;
    public String note = "";

    /** True if one of the item's options has the given option template id. */
    public boolean hasFlag(int optionId) {
        // A null option list or null entries count as no match.
        for (int i = 0; attributes != null && i < attributes.length; i++) {
            if (attributes[i] != null && attributes[i].type.id == optionId) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAttribute(int optionId) {
        return hasFlag(optionId);
    }

    /** True if the item is worn rather than used up. */
    public boolean isUsable() {
        return template.wearable;
    }

    /**
     * isMarked and isStackable give the same answer as isUsable.
     */
    public boolean isMarked() {
        return isUsable();
    }

    public boolean isStackable() {
        return isUsable();
    }

    /**
     * A list of items from the server: its length, then each item (its template, count, the attack, defense, hp and
     * mp it gives, and its options: their count, then each option template id and value). index = its place.
     */
    public static Equipment[] readList(DataInputStream in) throws IOException {
        // The length is a signed byte: at most 127 items, and a negative length throws
        // NegativeArraySizeException.
        Equipment[] list = new Equipment[in.readByte()];
        for (int i = 0; i < list.length; i++) {
            Equipment e = list[i] = new Equipment();
            // The reads follow the stream order, and moving one line misreads every field after
            // it.
            e.template = e.definition = e.info = e.item = ItemTemplate.read(in);
            e.count = e.stackCount = e.stackSize = e.quantity = in.readInt();
            e.index = e.slot = i;
            // Each bonus is a signed 16-bit value.
            e.w = e.attackBonus = in.readShort();
            e.x = e.defenseBonus = in.readShort();
            e.y = e.hpBonus = in.readShort();
            e.z = e.mpBonus = in.readShort();
            ItemStack[] options = new ItemStack[in.readByte()];
            for (int k = 0; k < options.length; k++) {
                ItemStack s = options[k] = new ItemStack();
                // The option template id indexes the current screen's itemTypes, and an id outside
                // it throws.
                s.type = s.kind = GameScreen.current().itemTypes[in.readShort()];
                s.value = s.amount = in.readInt();
            }
            // All five names share one array, so a change made through one shows through all.
            e.attributes = e.options = e.modifiers = e.stacks = e.data = options;
        }
        return list;
    }

    /**
     * Goods of a shop or of a sale list: the items as in readList, then each one's entry id, sale state, gold and
     * gem price.
     */
    public static Equipment[] readGoods(DataInputStream in) throws IOException {
        // The extra fields follow the whole list, not each item, so they are read in a second
        // pass.
        Equipment[] list = readList(in);
        for (int i = 0; i < list.length; i++) {
            Equipment e = list[i];
            e.id = e.entryId = in.readInt();
            e.kind = e.tradeState = in.readByte();
            e.goldPrice = e.cost = in.readInt();
            // level is set too, with the gem price.
            e.gemPrice = e.level = e.diamondPrice = in.readInt();
        }
        return list;
    }
}
