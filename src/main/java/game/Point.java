package game;

// A point of the map: the spot the player walks to (GameState.moveTarget).
public final class Point {
    public int x;
    public int y;

    /**
     * x and y stay public and can be changed after construction.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
