package game;

// Cache's icon drawing and marker (`pointer`) under the name IS9 and IS12 use.
public final class Sprites extends Cache {
}
