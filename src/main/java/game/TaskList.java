package game;

import game.main.Game;

import java.util.Vector;

// The task list of the tools menu. Its lines come from the server (the answer to
// Connection.requestList(0, -1)); open() shows them as a message.
public final class TaskList {
    public static Vector entries;
    private static TaskList instance;

    public static TaskList getInstance() {
        if (instance == null) {
            instance = new TaskList();
        }
        return instance;
    }

    // Shows the list; while it is still empty (the request is on its way) nothing is shown yet
    public void open() {
        if (entries == null || entries.size() == 0) {
            return;
        }
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) {
                text.append("\n");
            }
            text.append(entries.elementAt(i));
        }
        Game.showMessage(text.toString());
    }
}
