package game;

// GameModule13's images under the name IS4 uses (the list buttons).
public final class UiImages extends GameModule13 {
}
