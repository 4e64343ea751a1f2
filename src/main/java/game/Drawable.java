package game;

// Receives the command of a button or dialog: the command id and the data the button carries.
public interface Drawable {
    void handleEvent(int command, Object data);
}
