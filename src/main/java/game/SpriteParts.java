/*
 * Holds an array of Vec3 parts and has no behaviour.
 */
package game;

public final class SpriteParts {
   public Vec3[] parts;
}
