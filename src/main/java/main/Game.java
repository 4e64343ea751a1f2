package main;

// The game canvas under its name in the unnamed package (game.main.Game), with the two bars a dialog makes room for.
public class Game extends game.main.Game {
    public static final Bar sidePanel = new Bar();
    public static final Bar overlay = new Bar();
    public static boolean leftLatched;
    public static boolean rightLatched;

    public static final class Bar {
        public boolean enabled;
        public int width;
        public int y;
    }
}
