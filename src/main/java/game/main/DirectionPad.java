/*
 * Virtual joystick that turns a drag in the lower part of the screen into direction flags in
 * Game.keyHeld and Game.keyPressed. The constructor sizes the accepted touch region from Game's
 * screen metrics. update() runs each frame: while the pointer is down and no menu is open, the
 * first accepted touch fixes an origin. The angle from that origin to Game.targetX/Y then moves
 * the drawn cursor and sets one or two keys. draw() shows the positions update() left, and all
 * public methods do nothing, or report inactive, while GameScreen.stateFlag is 0.
 */
package game.main;

import game.FixedMath;
import game.GameState;
import game.GameScreen;
import game.Graphics;

public final class DirectionPad {

    /**
     * Set from Game.screenSize: under 300 is small, 300 to 380 is medium and above 380 is large,
     * and exactly one of them ends up true.
     */
    public boolean isSmallScreen;
    public boolean isMediumScreen;
    public boolean isLargeScreen;
    public int maxX;
    public int minY;
    public int maxY;
    private int originX;
    private int originY;
    private int cursorX;
    private int cursorY;
    private int lastX;
    private int lastY;
    private int radius;
    private int distance;
    private int touchX;
    private int touchY;
    private int deltaX;
    private int deltaY;
    private int manhattanLength;
    private int angle;
    private int spare;
    private boolean active = false;

    public DirectionPad() {
        this.radius = 28;
        if (Game.screenSize < 300) {
            isSmallScreen = true;
            isMediumScreen = false;
            isLargeScreen = false;
        }

        if (Game.screenSize >= 300 && Game.screenSize <= 380) {
            isSmallScreen = false;
            isMediumScreen = true;
            isLargeScreen = false;
        }

        if (Game.screenSize > 380) {
            isSmallScreen = false;
            isMediumScreen = false;
            isLargeScreen = true;
        }

        if (!isLargeScreen) {
            maxX = Game.screenWidth;
            minY = Game.screenDepth >> 1;
            maxY = Game.screenHeight - 80;
        } else {
            // Large screens accept touches only in the left part, over the full height: width 480
            // gives 480/4*3 - 20 = 340 as the right limit.
            maxX = (Game.screenWidth / 4 * 3) - 20;
            minY = Game.screenDepth >> 1;
            maxY = Game.screenHeight;
        }
    }

    public final void update() {
        if (GameScreen.stateFlag == 0) {
            return;
        }

        // Releasing the pointer or opening a menu moves both images to a rest spot near the
        // lower-left and clears active, so the next touch sets a new origin.
        if (!Game.pointerDown || Game.menuOpen) {
            this.originX = this.cursorX = 45;
            if (!isLargeScreen) {
                this.originY = this.cursorY = Game.screenHeight - 90;
            } else {
                this.originY = this.cursorY = Game.screenHeight - 45;
            }
            this.active = false;
            Game.clearDirection();
            return;
        }

        this.touchX = Game.pointerX;
        this.touchY = Game.pointerY;
        // A touch outside the region returns with nothing changed, including key flags set on an
        // earlier frame.
        if (this.touchX < 0 || this.touchX > this.maxX ||
                this.touchY < this.minY || this.touchY > this.maxY) {
            return;
        }

        if (!this.active) {
            this.originX = this.touchX;
            this.cursorX = touchX;
            this.originY = this.touchY;
            this.cursorY = touchY;
        }

        this.active = true;
        this.deltaX = Game.targetX - this.originX;
        this.deltaY = Game.targetY - this.originY;
        // Holds the squared length, and distance is its root.
        this.manhattanLength = this.deltaX * this.deltaX + this.deltaY * this.deltaY;
        this.distance = FixedMath.sqrt(this.manhattanLength);
        // Dead zone: within 4 pixels on both axes the method returns before clearing direction, so
        // the previous key flags stay set.
        if (FixedMath.abs(this.deltaX) <= 4 && FixedMath.abs(this.deltaY) <= 4) {
            return;
        }

        this.angle = FixedMath.angle(this.deltaX, this.deltaY);
        if (!Game.isInsideRect(this.originX - this.radius, this.originY - this.radius, this.radius * 2, this.radius * 2)) {
            if (this.distance != 0) {
                // Scales the offset onto the radius: if deltas 60 and 80 give distance 100, the
                // cursor lands 16 and 22 pixels from the origin, because multiplying before
                // dividing keeps integer precision.
                this.cursorY = this.deltaY * this.radius / this.distance;
                this.cursorX = this.deltaX * this.radius / this.distance;
                this.cursorX += originX;
                this.cursorY += originY;
                // A projected point outside the square falls back to the last accepted point, and
                // lastX and lastY start at 0.
                if (FixedMath.rectContainsPoint(originX - radius, originY - radius, radius * 2, radius * 2, cursorX, cursorY)) {
                    lastX = cursorX;
                    lastY = cursorY;
                } else {
                    cursorX = lastX;
                    cursorY = lastY;
                }
            } else {
                cursorX = lastX;
                cursorY = lastY;
            }
        } else {
            cursorX = Game.targetX;
            cursorY = Game.targetY;
        }

        Game.clearDirection();
        boolean isMoving = false;
        if (GameScreen.stateFlag == 0) {
            isMoving = false;
        } else {
            // Mode 3 skips the trail check and always counts as moving.
            if (GameState.getCurrent().mode != 3) {
                // the trail must not have jumped diagonally between recent points
                int i;
                for (i = 2; i > 0; --i) {
                    int x1 = Game.trail[i].x;
                    int x2 = Game.trail[i - 1].x;
                    int y1 = Game.trail[i].y;
                    int y2 = Game.trail[i - 1].y;
                    if (FixedMath.abs(x1 - x2) > 2 && FixedMath.abs(y1 - y2) > 2) {
                        isMoving = false;
                        break;
                    }
                }
                // i reaches 0 only when no consecutive pair of the first three trail points jumped
                // more than 2 on both axes.
                if (i <= 0) {
                    isMoving = true;
                }
            } else {
                isMoving = true;
            }
        }
        if (isMoving) {
            // map the drag angle onto direction keys
            if ((this.angle <= 360 && this.angle >= 340) || (this.angle >= 0 && this.angle <= 20)) {
                Game.keyHeld[6] = true;
                Game.keyPressed[6] = true;
            } else if (this.angle <= 40 || this.angle >= 70) {
                if (this.angle >= 70 && this.angle <= 110) {
                    Game.keyHeld[8] = true;
                    Game.keyPressed[8] = true;
                } else if (this.angle <= 110 || this.angle >= 120) {
                    if (this.angle < 120 || this.angle > 200) {
                        if (this.angle <= 200 || this.angle >= 250) {
                            if (this.angle < 250 || this.angle > 290) {
                                if (this.angle > 290 && this.angle < 340) {
                                    Game.keyHeld[2] = true;
                                    Game.keyPressed[2] = true;
                                    Game.keyHeld[6] = true;
                                    Game.keyPressed[6] = true;
                                }
                            } else {
                                Game.keyHeld[2] = true;
                                Game.keyPressed[2] = true;
                            }
                        } else {
                            Game.keyHeld[2] = true;
                            Game.keyPressed[2] = true;
                            Game.keyHeld[4] = true;
                            Game.keyPressed[4] = true;
                        }
                    } else {
                        Game.keyHeld[4] = true;
                        Game.keyPressed[4] = true;
                    }
                } else {
                    Game.keyHeld[4] = true;
                    Game.keyPressed[4] = true;
                }
            } else {
                Game.keyHeld[6] = true;
                Game.keyPressed[6] = true;
            }
        } else {
            Game.clearDirection();
        }
    }

    public final void draw(game.Graphics g) {
        if (GameScreen.stateFlag == 0) {
            return;
        }

        g.drawImage(GameScreen.originImage, this.originX, this.originY, 3);
        g.drawImage(GameScreen.cursorImage, this.cursorX, this.cursorY, 3);
    }

    public final boolean isActive() {
        return GameScreen.stateFlag == 0 ? false : this.active;
    }

}
