package game;

// The wait indicator (GameModule43) under another name.
public final class LoadingIndicator extends GameModule43 {
}
