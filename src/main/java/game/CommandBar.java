package game;

// The soft-key buttons of a dialog (left, centre, right), each drawn where it stands; null ones are left out.
public final class CommandBar {
    public static void paint(Graphics g, ActionCommand left, ActionCommand centre, ActionCommand right) {
        if (left != null) {
            left.paint(g);
        }
        if (centre != null) {
            centre.paint(g);
        }
        if (right != null) {
            right.paint(g);
        }
    }
}
