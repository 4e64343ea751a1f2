package game;

// GameModule04's math under the name the files use.
public final class Geometry extends GameModule04 {
}
