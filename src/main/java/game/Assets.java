package game;

// GameModule13's images under the name IS6 and TravelPoint use.
public final class Assets extends GameModule13 {
}
