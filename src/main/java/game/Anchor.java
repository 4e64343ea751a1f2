package game;

// ColorSet's anchors under the name IS8 uses.
public final class Anchor extends ColorSet {
}
