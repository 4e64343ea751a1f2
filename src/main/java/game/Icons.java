package game;

// Cache's icon drawing and marker under another name.
public final class Icons extends Cache {
}
