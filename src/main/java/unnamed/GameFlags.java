package unnamed;

// Flags a dialog checks: no dialogs at all, a restart asked for, music on.
public final class GameFlags {
    public static boolean blocked;
    public static boolean restartPending;
    public static boolean musicEnabled;
}
