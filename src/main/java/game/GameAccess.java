/*
 * Static accessors that let other code read and change game-screen state without holding a
 * GameScreen reference. Some methods call GameScreen.current() each time, so they act on whatever
 * screen it returns at that moment. The others read or write static fields of GameScreen that all
 * screens share. The instance fields and constructors stand apart from these helpers, and only
 * level is ever assigned.
 */
package game;

public class GameAccess {
    public int level;
    private short rank;
    private String title;
    private String description;
    public int cost;
    private int score;

    public GameAccess() {
    }

    /**
     * Only level is stored, widened from byte to int; the other five arguments are dropped and the
     * remaining fields stay at zero or null.
     */
    public GameAccess(byte level, short first, short second, String text, String detail, byte kind) {
        this.level = level;
    }

    public static void updateWorld() {
        GameScreen.current().update();
    }

    public static void resetCounter() {
        GameScreen.current().counter = 0;
    }

    public static int getCounter() {
        return GameScreen.current().counter;
    }

    public static BuyOption[] getUnitList() { return GameScreen.unitList; }
    public static BuyOption[] getOtherUnits() { return GameScreen.otherUnits; }

    // Passes the option to the game screen; the flag is not used.
    public static void rollUnit(BuyOption option, boolean flag) {
        GameScreen.current().addUnit(option);
    }

    public static void addEffect(Effect newStatus) {
        GameScreen.current().addEffect(newStatus);
    }

    public static int getPendingCount() {
        return GameScreen.current().pendingCount;
    }

    /**
     * Removes the entry from the static pendingList but leaves the current screen's pendingCount
     * unchanged; decrementPending adjusts that count separately.
     */
    public static void removeItem(ListEntry item) {
        GameScreen.pendingList.removeElement(item);
    }

    public static ItemCatalog getPendingList() {
        return GameScreen.pendingList;
    }

    public static void showNotice(String text) {
        GameScreen.statusBox.showMessage(text, 0);
    }

    public static void setChatVisible(boolean isVisible) {
        GameScreen.chatVisible = isVisible;
    }

    public static boolean isQueued(Command command) {
        return GameScreen.hasCommand(command);
    }

    public static int getScreenWidth() {
        return GameScreen.screenWidth;
    }

    /**
     * No floor is applied, so a call when the count is zero leaves pendingCount at -1.
     */
    public static void decrementPending() {
        GameScreen.current().pendingCount--;
    }

    public static boolean isLocked() {
        return GameScreen.locked;
    }

    public static boolean isWaiting() {
        return GameScreen.waiting;
    }

    public static boolean isBlocked() {
        return GameScreen.blocked;
    }

    public static ItemCatalog getMainList() {
        return GameScreen.unitInfoList;
    }

    public static ItemCatalog getPrimaryList() {
        return GameScreen.primaryList;
    }

    public static ItemCatalog getSecondaryList() {
        return GameScreen.secondaryList;
    }

    public static int getCurrentLevel() {
        return GameScreen.current().levelData.levelNumber;
    }

    public static boolean isAutoPlay() {
        return GameScreen.current().levelData.autoPlay;
    }

    public static boolean isChatVisible() {
        return GameScreen.chatVisible;
    }
}
