package game;

// GameModule04's math under the name the files use.
public final class FixedMath extends GameModule04 {
}
