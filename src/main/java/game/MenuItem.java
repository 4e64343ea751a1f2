/*
 * Plain mutable menu entry: label, icon path, count and two flags.
 */
package game;

public final class MenuItem {
    public String label;
    public String iconPath;
    public int count;
    public boolean enabled;
    public boolean selected;
}
