package game;

import game.main.Game;

import javax.microedition.lcdui.Image;

// A command button (soft key, menu row or image button): running it hands its id and data to its listener.
public class ActionCommand {
    // Size of a text button; an image button is the size of its image
    public static final int WIDTH = 68;
    public static final int HEIGHT = 28;

    public String label;
    public String subLabel = "";
    public Drawable listener;
    public int id;
    public Object data;
    public int x;
    public int y;
    public Image image;
    public boolean useImage;
    public boolean pressed;

    public ActionCommand(String label, Drawable listener, int id, int x, int y) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public ActionCommand(String label, Drawable listener, int id, Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    // A command without listener: its id is read by whoever holds it
    public ActionCommand(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public ActionCommand(String label, int id, Drawable listener) {
        this.label = label;
        this.id = id;
        this.listener = listener;
    }

    /**
     * Resets pressed first, so the button is not drawn sunk after it runs. Without a listener
     * nothing is called, and the holder reads id itself.
     */
    public void press() {
        this.pressed = false;
        if (this.listener != null) {
            this.listener.handleEvent(this.id, this.data);
        }
    }

    // True once when the pointer is released on the button; the release is used up
    public boolean isTapped() {
        // useImage needs image to be set. The hit box is then the image's size instead of 68x28.
        int w = this.useImage ? this.image.getWidth() : WIDTH;
        int h = this.useImage ? this.image.getHeight() : HEIGHT;
        boolean inside = Game.isInsideRect(this.x, this.y, w, h);
        // Recomputed on every call, so the sunk look lasts only while the pointer is held down
        // inside the box.
        this.pressed = Game.pointerDown && inside;
        if (Game.pointerReleased && inside) {
            // Consuming the release keeps another button checked later in the same frame from
            // firing on the same tap.
            Game.pointerReleased = false;
            return true;
        }
        return false;
    }

    public void paint(Graphics g) {
        // A pressed button is drawn one pixel lower, and an image button one pixel to the right as
        // well.
        int shift = this.pressed ? 1 : 0;
        if (this.useImage) {
            g.drawImage(this.image, this.x + shift, this.y + shift, 0);
        } else {
            BoxPainter.draw(g, this.x, this.y + shift, WIDTH, HEIGHT, 0xffffff, false);
            // The label is anchored at the button's middle, 34 pixels from x, and 8 pixels below
            // its top.
            Font.dialogFont.drawString(g, this.label, this.x + WIDTH / 2, this.y + shift + 8, 2);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(72);
        cinitclone();
    }
}
