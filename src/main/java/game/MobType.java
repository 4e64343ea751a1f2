package game;

// One mob type (Command.types): its animation, null until the server's template has been loaded, and its speed.
public final class MobType {
    public Animation animation;
    public byte speed;
}
