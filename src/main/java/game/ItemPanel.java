package game;

// The game screen (GameState2) under another name.
public final class ItemPanel extends GameState2 {
}
