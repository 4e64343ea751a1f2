package game;

// Cache's icon drawing and marker (`pointer`) under another name.
public final class Sprites extends Cache {
}
