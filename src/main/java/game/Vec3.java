/*
 * Mutable holder for three integer coordinates, x, y and z.
 */
package game;

public final class Vec3 {
    public int x;
    public int y;
    public int z;

}
