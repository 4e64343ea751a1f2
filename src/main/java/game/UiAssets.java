package game;

// The list arrow strip under another name: UiAssets.arrows is Command.arrows.
public abstract class UiAssets extends Command {
}
