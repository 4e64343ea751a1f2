package game;

// The list arrow strip under the name IS6 uses: UiAssets.arrows is Command.arrows.
public abstract class UiAssets extends Command {
}
