package game;

// ColorSet's anchors under the name IS7 uses.
public final class Anchors extends ColorSet {
}
