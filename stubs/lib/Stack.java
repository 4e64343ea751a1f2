/*
 * Stand-in for the converter runtime's lib.Stack (not part of this program): the registry of the classes that
 * keep static state. game.Static hands it the Vector of registered class ids and provides, for each id,
 * cinitclones(id) (set the class's statics to their start values) and clears(id) (drop them).
 */
package lib;

import java.util.Vector;

public abstract class Stack {
    private final Vector ids;

    public Stack(Vector ids) {
        this.ids = ids;
    }

    public abstract void cinitclones(int id);

    public abstract void clears(int id);

    /** Clears every registered class, then gives each its start values again, as the runtime does on a restart. */
    public final void restart() {
        for (int i = 0; i < ids.size(); i++) {
            clears(((Integer) ids.elementAt(i)).intValue());
        }
        for (int i = 0; i < ids.size(); i++) {
            cinitclones(((Integer) ids.elementAt(i)).intValue());
        }
    }
}
