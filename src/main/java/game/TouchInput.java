package game;

// The tap test of a command button (Static id 73): true once when the pointer is released on the button
// (ActionCommand.isTapped() uses the release up).
public final class TouchInput {
    public static boolean isTapped(ActionCommand command) {
        return command.isTapped();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        // The class registers with Static as id 73. Its cinitclone and clears hold no state to set
        // or drop.
        Static.regClass(73);
        cinitclone();
    }
}
