package game;

// The wait indicator (GameModule43) under another name.
public final class WaitScreen extends GameModule43 {
}
