package game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

// Frames cut from one image. The data (a classpath file such as /x1/effectdata/102/data, or a stream) holds seven
// numbers per frame: x y w h of the frame in the image, dx dy where its top left corner goes from the drawing
// point, and the ticks it is shown; a line starting with # is a comment.
public class Animation {
    public Image image;
    public int[][] frames;
    // The largest frame
    public int width;
    public int height;

    public final void load(String path) throws IOException {
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path);
        }
        read(in);
        in.close();
    }

    public final void read(InputStream in) throws IOException {
        Vector numbers = new Vector();
        int c = in.read();
        while (c != -1) {
            if (c == '#') {
                while (c != -1 && c != '\n') {
                    c = in.read();
                }
            } else if (c == '-' || (c >= '0' && c <= '9')) {
                int sign = 1;
                if (c == '-') {
                    sign = -1;
                    c = in.read();
                }
                int value = 0;
                while (c >= '0' && c <= '9') {
                    value = value * 10 + c - '0';
                    c = in.read();
                }
                numbers.addElement(new Integer(sign * value));
            } else {
                c = in.read();
            }
        }
        this.frames = new int[numbers.size() / 7][7];
        this.width = 0;
        this.height = 0;
        for (int i = 0; i < this.frames.length; i++) {
            for (int j = 0; j < 7; j++) {
                this.frames[i][j] = ((Integer) numbers.elementAt(i * 7 + j)).intValue();
            }
            this.width = Math.max(this.width, this.frames[i][2]);
            this.height = Math.max(this.height, this.frames[i][3]);
        }
    }

    // Ticks of one play of all frames
    public final int length() {
        int ticks = 0;
        for (int i = 0; i < this.frames.length; i++) {
            ticks += this.frames[i][6];
        }
        return ticks;
    }

    // The frame shown `tick` ticks into a play
    public final int frameAt(int tick) {
        int frame = 0;
        while (tick >= this.frames[frame][6]) {
            tick -= this.frames[frame][6];
            frame++;
        }
        return frame;
    }

    // Draws the frame placed by its offsets around (x, y), mirrored when flip is 1. The callers' anchor (2) is
    // that placement.
    public final void drawFrame(Graphics g, int frame, int x, int y, int flip, int anchor) {
        int[] f = this.frames[frame];
        int left = flip == 0 ? x + f[4] : x - f[4] - f[2];
        g.drawRegion(this.image, f[0], f[1], f[2], f[3], flip == 0 ? 0 : 2, left, y + f[5], 0);
    }

    public final void draw(Graphics g, int frame, int x, int y, int flip, int anchor) {
        drawFrame(g, frame, x, y, flip, anchor);
    }
}
