package game;

// The game screen (GameScreen) under another name.
public final class World extends GameScreen {
}
