package game;

// Integer math of the game (Static id 4): absolute value, square root, angle, distance, sine and cosine scaled by
// 1024, and the point-in-rectangle test.
public final class FixedMath {
    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static int sqrt(int value) {
        return (int) Math.sqrt(value);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // The sum of squares overflows int once it passes Integer.MAX_VALUE.
        return sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    public static int sin(int degrees) {
        // Truncated toward zero, so the result lies in -1024..1024.
        return (int) (Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int cos(int degrees) {
        return (int) (Math.cos(Math.toRadians(degrees)) * 1024);
    }

    // Direction of (dx, dy) in degrees, 0..360: 0 right, 90 down (y grows downwards)
    public static int angle(int dx, int dy) {
        int a = 0;
        // Steps a up from 0 until tan(a) reaches |dy|/|dx|, which gives the first-quadrant angle;
        // the two ifs then mirror it. For dx=dy=1 it stops at 45. For dx=0 it gives 90, and for
        // 0,0 it gives 0.
        while (a < 90 && abs(dy) * cos(a) > abs(dx) * sin(a)) {
            a++;
        }
        if (dx < 0) {
            a = 180 - a;
        }
        if (dy < 0) {
            a = 360 - a;
        }
        return a;
    }

    public static boolean rectContainsPoint(int x, int y, int w, int h, int px, int py) {
        // All edges are inclusive, so the area covers w+1 by h+1 pixels.
        return px >= x && px <= x + w && py >= y && py <= y + h;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(4);
        cinitclone();
    }
}
