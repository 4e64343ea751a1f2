package game;

// GameModule73's tap test under the name IS13 and the game screen use.
public final class TouchInput extends GameModule73 {
}
