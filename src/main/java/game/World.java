package game;

// The game screen (GameState2) under another name.
public final class World extends GameState2 {
}
