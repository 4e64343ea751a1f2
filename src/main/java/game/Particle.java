package game;

import java.util.Vector;

// Something drawn over the side panel's view of the world (the combine sparkles): the effects of layer 4 are kept
// in `particles` by EffectManager, which also empties the list on a restart.
public abstract class Particle {
    public static Vector particles = new Vector();

    public abstract void paint(Graphics g);
}
