/*
 * Full-screen canvas that picks an integer pixel scale from the display area, turns pointer events
 * into scaled cell coordinates for subclass handlers, and drives a fixed-rate frame loop. The
 * constructor sets the static Graphics.scale, which getColumns, getRows and every pointer handler
 * divide by. run() loops on the shared static running flag: each frame it refreshes Config, calls
 * the subclass update, paints, then sleeps out the frame.
 */
package game;

import game.main.Game;
import game.main.GameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public abstract class GameCanvas extends Canvas implements Runnable {

    /**
     * Shared loop flag: run() sets it true when it starts, and clears() or GameMidlet.exitApp set
     * it false to end the loop.
     */
    public static boolean running;

    static {
        Static.regClass(74);
        cinitclone();
    }

    public GameCanvas() {
        setFullScreenMode(true);

        int w = super.getWidth();
        int h = super.getHeight();
        int area = w * h;

        // The thresholds compare total pixels, so shape does not matter: a 240x320 screen (76800)
        // gets scale 1, and an 800x480 one (384000) gets scale 2.
        if(area >= 2073600) {
            Graphics.scale = 4;
        } else if(area >= 691200) {
            Graphics.scale = 3;
        } else if(area > 153600) {
            Graphics.scale = 2;
        } else {
            Graphics.scale = 1;
        }
    }

    public static void showScreen(GameMidlet midlet) {
        Display.getDisplay(midlet).setCurrent(Game.gameScreen);
    }

    public final int getColumns() {
        int w = super.getWidth();
        // Rounds up so a partial cell at the edge still counts: width 241 at scale 2 gives 120 + 1
        // = 121 columns.
        int extra = (w % Graphics.scale == 0) ? 0 : 1;
        return w / Graphics.scale + extra;
    }

    public final int getRows() {
        int h = super.getHeight();
        int extra = (h % Graphics.scale == 0) ? 0 : 1;
        return h / Graphics.scale + extra;
    }

    protected abstract void update();

    @Override
    public int getHeight() {
        return super.getHeight();
    }

    @Override
    public int getWidth() {
        return super.getWidth();
    }

    /**
     * Pointer coordinates are floored to cells, so at scale 2 pixel x 5 becomes column 2.
     */
    protected final void pointerDragged(int x, int y) {
        dragCell(x / Graphics.scale, y / Graphics.scale);
    }

    protected abstract void dragCell(int col, int row);

    protected final void pointerPressed(int x, int y) {
        pressCell(x / Graphics.scale, y / Graphics.scale);
    }

    protected abstract void pressCell(int col, int row);

    protected final void pointerReleased(int x, int y) {
        releaseCell(x / Graphics.scale, y / Graphics.scale);
    }
    protected abstract void releaseCell(int col, int row);

    @Override
    public void run() {
        try {
            Thread.sleep(100L);
        } catch (Exception e) {
        }

        running = true;
        long now;

        while(running) {
            Config.update();
            now = System.currentTimeMillis();
            this.update();
            this.repaint();
            // Finishes the paint now, so elapsed includes drawing time.
            this.serviceRepaints();
            long elapsed = System.currentTimeMillis() - now;

            try {
                if(elapsed < Config.frameMillis) {
                    // sleep out the rest of the frame, retrying on early wake-ups
                    long sleepStart;
                    do {
                        sleepStart = System.currentTimeMillis();
                        Thread.sleep(Config.frameMillis - elapsed);
                    } while(System.currentTimeMillis() - sleepStart < Config.frameMillis - elapsed);
                } else {
                    // A frame that ran over budget still sleeps 1 ms before the next one starts.
                    Thread.sleep(1L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void cinitclone() {
    }

    public static void clears() {
        running = false;
    }
}
