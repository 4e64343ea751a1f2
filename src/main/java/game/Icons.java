package game;

// Cache's icon drawing and marker under the name IS3 and IS12 use.
public final class Icons extends Cache {
}
