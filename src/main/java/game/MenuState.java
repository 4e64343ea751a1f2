package game;

// The map data (GameModule48) under another name.
public final class MenuState extends GameModule48 {
}
