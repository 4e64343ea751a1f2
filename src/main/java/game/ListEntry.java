package game;

// An element of the game screen's pending list (GameAccess.removeItem).
public class ListEntry {
}
