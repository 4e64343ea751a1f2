/*
 * Holds a slot index and count, plus optional flags; the two-argument constructor leaves slotFlags
 * at zero. Only slotIndex can be read from outside the class.
 */
package game;

public final class SlotRef {
    private int slotFlags;
    private int slotCount;
    public int slotIndex;

    public SlotRef(int slotIndex, int slotCount) {
        this.slotIndex = slotIndex;
        this.slotCount = slotCount;
    }

    public SlotRef(int slotIndex, int slotCount, int slotFlags) {
        this.slotIndex = slotIndex;
        this.slotCount = slotCount;
        this.slotFlags = slotFlags;
    }
}
