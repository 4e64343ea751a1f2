/*
 * Draws a hovering mascot with a speech bubble showing the captcha text. Each call also eases the
 * mascot toward a spot beside the player or, while jumping, toward the given point. All state is
 * static and shared, draw serves as both paint and per-frame update, and clears resets everything,
 * including the texture.
 */
package unnamed;

import game.*;

import javax.microedition.lcdui.Image;

public final class MascotPanel {
    /**
     * One-shot: the next draw spawns effect 18 at the mascot, clears captchaData and sends the
     * mascot toward the world origin.
     */
    public static boolean pendingSpawn;
    /**
     * While set, draw aims at (pX, pY) for five calls and then clears it.
     */
    public static boolean jumping;
    private static Image texture;
    private static int targetY;
    private static int y;
    private static int yVelocity;
    private static int yAccel;
    private static int targetX;
    private static int x;
    private static int xVelocity;
    private static int xAccel;
    private static int hopFrame;
    private static int animTick;
    private static int frameIndex;
    private static int facing;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone() {
        MascotPanel.texture = ImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png");
        MascotPanel.hopFrame = 0;
    }

    public static void draw(final Graphics pG, final int pX, final int pY) {
        // Targets are in screen coordinates, with the camera subtracted; the idle X target, 20 px
        // to the side away from the player's direction, is refreshed only every third frame.
        if (!MascotPanel.jumping) {
            if (main.Game.frameCount % 3 == 0) {
                if (GameObject.player().direction == 1) {
                    MascotPanel.targetX = pX - 20 - GameController.cameraX;
                }
                if (GameObject.player().direction == -1) {
                    MascotPanel.targetX = pX + 20 - GameController.cameraX;
                }
            }
            // Ignores pY and follows the player, 40 px above.
            MascotPanel.targetY = GameObject.player().y - 40 - GameController.cameraY;
        }
        else {
            ++MascotPanel.hopFrame;
            if (MascotPanel.hopFrame == 5) {
                MascotPanel.jumping = false;
                MascotPanel.hopFrame = 0;
            }
            MascotPanel.targetX = pX - GameController.cameraX;
            MascotPanel.targetY = pY - GameController.cameraY;
        }
        if (MascotPanel.x > pX - GameController.cameraX) {
            MascotPanel.facing = -1;
        }
        else {
            MascotPanel.facing = 1;
        }
        pG.drawImage(GameController.bubbleImage, MascotPanel.x, MascotPanel.y - 40, 3);
        DrawUtils.drawBox(pG, MascotPanel.x - 25, MascotPanel.y - 70, 50, 20, 16777215, false);
        Font.labelFont.drawString(pG, GameController.instance().captchaText, MascotPanel.x, MascotPanel.y - 65, 2);
        if (MascotPanel.pendingSpawn) {
            MascotPanel.pendingSpawn = false;
            EffectManager.add(new SpriteEffect(18, MascotPanel.x + GameController.cameraX, MascotPanel.y + GameController.cameraY, 2, 10, -1));
            GameController.instance().captchaData = null;
            // Subtracting the camera gives the screen position of world point (0, 0).
            MascotPanel.targetX = -GameController.cameraX;
            MascotPanel.targetY = -GameController.cameraY;
        }
        // Sheet frames are 40 by 40 and stacked vertically; the sprite bobs 1 px while frameCount
        // mod 10 is 6 to 9.
        pG.drawRegion(MascotPanel.texture, 0, MascotPanel.frameIndex * 40, 40, 40, (MascotPanel.facing == 1) ? 0 : 2, MascotPanel.x, MascotPanel.y + 3 + ((main.Game.frameCount % 10 > 5) ? 1 : 0), 3);
        // ease towards the target position in 1/16 fixed-point steps
        if (MascotPanel.y != MascotPanel.targetY) {
            // Velocity carries sixteenths: each call adds 4 times the gap, moves velocity/16 and
            // keeps the remainder. So y 0 heading for 100 moves 25, and a gap of 1 takes four
            // calls to move one pixel.
            MascotPanel.yAccel = MascotPanel.targetY - MascotPanel.y << 2;
            MascotPanel.yVelocity += MascotPanel.yAccel;
            MascotPanel.y += MascotPanel.yVelocity >> 4;
            MascotPanel.yVelocity &= 0xF;
        }
        if (MascotPanel.x != MascotPanel.targetX) {
            MascotPanel.xAccel = MascotPanel.targetX - MascotPanel.x << 2;
            MascotPanel.xVelocity += MascotPanel.xAccel;
            MascotPanel.x += MascotPanel.xVelocity >> 4;
            MascotPanel.xVelocity &= 0xF;
        }
        ++MascotPanel.animTick;
        // Cycles frames 0 to 2, advancing every fifth call.
        if (MascotPanel.animTick == 5) {
            MascotPanel.animTick = 0;
            ++MascotPanel.frameIndex;
            if (MascotPanel.frameIndex > 2) {
                MascotPanel.frameIndex = 0;
            }
        }
    }

    public static void clears() {
        MascotPanel.pendingSpawn = false;
        MascotPanel.jumping = false;
        MascotPanel.texture = null;
        MascotPanel.targetY = 0;
        MascotPanel.y = 0;
        MascotPanel.yVelocity = 0;
        MascotPanel.yAccel = 0;
        MascotPanel.targetX = 0;
        MascotPanel.x = 0;
        MascotPanel.xVelocity = 0;
        MascotPanel.xAccel = 0;
        MascotPanel.hopFrame = 0;
        MascotPanel.animTick = 0;
        MascotPanel.frameIndex = 0;
        MascotPanel.facing = 0;
    }
}
