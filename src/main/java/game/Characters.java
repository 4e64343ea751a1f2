package game;

// The character templates by id (GameState.entries) under another name.
public final class Characters extends GameState {
}
