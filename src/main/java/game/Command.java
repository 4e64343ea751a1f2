package game;

import javax.microedition.lcdui.Image;

// The base class of the mobs (PlayerSprite). It also holds the mob types and the list arrow image.
public abstract class Command {
    // Indexed by a mob's typeIndex
    public static MobType[] types;
    // The 9x6 arrow strip of the lists, under two names
    public static Image arrows;
    public static Image arrowImage;

    public int id;
    public int homeX;
    public int x;
    public int y;
    public int floorY;
    public int maxHealth;
    public int health;
    public int typeIndex;
    // 0/1 dead or dying, 2 idle, 3 attacking, 4 inactive, 5 walking, 6 falling
    public int state;
    public GameState target;
    public int velocityX;
    public int velocityY;
    public int moving;
    public int width;
    public int height;
    /**
     * A new mob faces direction 1 until set otherwise.
     */
    public int direction = 1;
    public boolean changed;
    public short facing;
    public int waitTicks;
    public boolean locked;
    public int busyTicks;
    public int hitFlag;

    public abstract void chaseSprite(Command other);

    public abstract void chaseTarget(GameState target);

    public abstract void setDirection(short facing);

    public abstract void advanceFrame(int[] frames);

    public abstract void clearPending();

    public abstract void onIdle();

    public abstract void spawnFollowers();

    public abstract void moveHorizontal();

    public abstract boolean isActive();

    public abstract boolean isBusy();

    public abstract void reset();

    public abstract int getX();

    public abstract int getY();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void resumeIfWaiting();

    public abstract boolean isIdle();

    public abstract void clearHitFlag();

    public abstract void onStart();

    public abstract void onStop();

    public static void cinitclone() {
        // 256 slots match the unsigned byte of a mob's type (0-255). Every typeIndex finds a
        // MobType, empty until its data is read.
        types = new MobType[256];
        for (int i = 0; i < types.length; i++) {
            types[i] = new MobType();
        }
        // Loaded once when the class initialises. Both names point to the same image.
        arrows = arrowImage = ImageLoader.loadImage("/mainImage/myTexture2darrow.png");
    }

    public static void clears() {
        // After clears, types and the arrow image are null until cinitclone runs again.
        types = null;
        arrows = arrowImage = null;
    }

    static {
        Static.regClass(12);
        cinitclone();
    }
}
