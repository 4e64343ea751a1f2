package game;

import game.main.Game;

// The last row of the tools menu: the game servers, the one in use marked.
public final class Portal {
    private static String text;

    public static void init() {
        StringBuffer list = new StringBuffer();
        for (int i = 0; ServerList.names != null && i < ServerList.names.length; i++) {
            list.append(i == ServerList.selected ? "> " : "").append(ServerList.names[i]).append("\n");
        }
        text = list.toString();
    }

    public static void open() {
        Game.showMessage(text);
    }
}
