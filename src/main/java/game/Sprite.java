package game;

// The type of Game.cursor (TravelPoint getCursor/clearCursor); no file makes one.
public final class Sprite {
}
