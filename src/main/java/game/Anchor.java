package game;

// ColorSet's anchors under another name.
public final class Anchor extends ColorSet {
}
