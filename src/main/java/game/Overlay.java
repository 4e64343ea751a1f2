package game;

// The wait indicator (GameModule43) under another name.
public final class Overlay extends GameModule43 {
}
