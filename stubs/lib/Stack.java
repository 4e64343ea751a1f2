/*
 * Stand-in for the converter runtime's lib.Stack (not part of this program): the base of game.Static, the registry
 * of the classes that keep static state, which hands it the Vector of registered class ids.
 */
package lib;

import java.util.Vector;

public abstract class Stack {
    public Stack(Vector ids) {
    }
}
