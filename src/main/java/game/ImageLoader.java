package game;

// ResourceLoader2's image loading under the name PlayerSprite uses.
public final class ImageLoader extends ResourceLoader2 {
}
