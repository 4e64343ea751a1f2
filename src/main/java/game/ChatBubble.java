/*
 * Keeps a speech bubble that eases toward a screen point beside the current player and steps
 * through a queue of timed messages. update() moves the bubble a quarter of the remaining distance
 * each tick, flips a two-frame label animation and counts entries down, either by ticks or by
 * wall-clock seconds. When the last entry expires, it sets finished and sends the bubble up off
 * the screen. draw() paints the queue and label only when no pause, dialog, popup or HUD hides it.
 * addMessage and addMessageFrom fill the queue and clear finished so that tracking starts again.
 */
package game;

import game.main.Game;

// Speech bubble that follows the current player.
public final class ChatBubble {
    /**
     * Gates both update() and draw(). When false, the bubble freezes and is not painted.
     */
    public boolean enabled;
    /**
     * Set once the last queue entry expires, which stops target tracking. Both add methods clear
     * it.
     */
    public boolean finished;
    public int posX;
    public int posY;
    public MessageQueue messageQueue;
    public int speakerId;
    public ActionCommand speaker;

    /**
     * Target point in screen coordinates, worked out as the player's world position minus the
     * camera offset.
     */
    private int targetX;
    private int targetY;
    private int accelX;
    private int accelY;
    /**
     * Velocities hold a fixed-point carry with 4 fractional bits. After each step only the low 4
     * bits (0..15) are kept.
     */
    private int velocityX;
    private int velocityY;

    private int frameTimer;
    private int direction;
    /**
     * Three rows of three label ids. The row is picked by the player's skin, so the skin must be
     * 0..2, and the column by frameToggle (0 or 1).
     */
    public int[][] frames; // [skin][frame]
    private int frameToggle;

    // Ticks until the HUD is refreshed
    public int delayTicks;

    public ChatBubble() {
        this.messageQueue = new MessageQueue();
        this.enabled = true;
        this.frames = new int[3][];
        for (int i = 0; i < this.frames.length; i++) {
            this.frames[i] = new int[3];
        }
    }

    public final void update() {
        // The screen's own bubble pauses while that screen shows a dialog
        if (equals(GameScreen.chatOwner) && GameScreen.activeState().activeDialog != null) return;
        if (!this.enabled) return;

        // Easing step: acceleration is four times the gap, and velocity>>4 moves by a quarter of
        // it plus the carried fraction. Example: pos 0, target 100, carry 0 gives accel 400 and a
        // move of 25 with carry 0. The next tick gives accel 300, a move of 18 and carry 12.
        if (this.posY != this.targetY) {
            this.accelY = (this.targetY - this.posY) << 2;
            this.velocityY += this.accelY;
            this.posY += this.velocityY >> 4;
            this.velocityY &= 0xF;
        }
        if (this.posX != this.targetX) {
            this.accelX = (this.targetX - this.posX) << 2;
            this.velocityX += this.accelX;
            this.posX += this.velocityX >> 4;
            this.velocityX &= 0xF;
        }
        // The label frame flips every 5 ticks, so a full two-frame cycle takes 10 ticks.
        this.frameTimer += 1;
        if (this.frameTimer == 5) {
            this.frameTimer = 0;
            this.frameToggle = (this.frameToggle == 0) ? 1 : 0;
        }

        // In effect this needs both a queue and a current entry.
        if (this.messageQueue != null && (this.messageQueue == null || this.messageQueue.current != null)) {
            if (!this.finished) {
                if (this.delayTicks > 0) {
                    this.delayTicks -= 1;
                    if (this.delayTicks == 0) {
                        Game.hud.refresh();
                        Game.hud.update();
                    }
                }

                // The target is recomputed only every third frame and sits 20 px behind the
                // player's facing. A direction other than 1 or -1 leaves targetX as it was.
                if (Game.frameCount % 3 == 0) {
                    if (GameState.current().direction == 1) {
                        this.targetX = GameState.current().x - 20 - GameScreen.cameraX;
                    }
                    if (GameState.current().direction == -1) {
                        this.targetX = GameState.current().x + 20 - GameScreen.cameraX;
                    }
                    // Within 24 px of either screen edge, the bubble shifts inward by half the
                    // queue width.
                    if (this.targetX <= 24) {
                        this.targetX += this.messageQueue.width / 2;
                    }
                    if (this.targetX >= Game.screenWidth - 24) {
                        this.targetX -= this.messageQueue.width / 2;
                    }
                    this.targetY = GameState.current().y - 40 - GameScreen.cameraY;
                    // Keeps the top low enough for all lines to fit. Example: 2 lines give a
                    // minimum targetY of (2+1)*12+10 = 46.
                    if (this.messageQueue.lines != null && this.targetY < (this.messageQueue.lines.length + 1) * 12 + 10) {
                        this.targetY = (this.messageQueue.lines.length + 1) * 12 + 10;
                    }
                    // Entries with a portrait are pinned near the top-right corner instead of
                    // following the player. Wide screens use a 60 px margin; others use 20 px and
                    // drop 35 px lower, except landscape screens or those narrower than 220.
                    if (this.messageQueue.current.portrait != null) {
                        if (Game.screenWidth - 50 > this.messageQueue.boxWidth + 155) {
                            this.targetX = Game.screenWidth - 60 - this.messageQueue.boxWidth / 2;
                            this.targetY = this.messageQueue.boxHeight + 10;
                        } else {
                            this.targetX = Game.screenWidth - 20 - this.messageQueue.boxWidth / 2;
                            this.targetY = this.messageQueue.boxHeight + 45;
                            if (Game.screenWidth > Game.screenHeight || Game.screenWidth < 220) {
                                this.targetX = Game.screenWidth - 20 - this.messageQueue.boxWidth / 2;
                                this.targetY = this.messageQueue.boxHeight + 10;
                            }
                        }
                    }
                }
                // The tail faces the player: -1 when the bubble is right of the player's screen x.
                if (this.posX > GameState.current().x - GameScreen.cameraX) {
                    this.direction = -1;
                } else {
                    this.direction = 1;
                }
            }

            if (this.messageQueue.current != null) {
                // With several entries, an entry whose remaining is 0 is held for duration ticks,
                // then dropped, and the next one is started. Entries with seconds remaining are
                // dropped as soon as their countdown ends.
                if (this.messageQueue.entries.size() > 1) {
                    if (this.messageQueue.current.remaining == 0) {
                        this.messageQueue.timer += 1;
                        if (this.messageQueue.timer >= this.messageQueue.current.duration) {
                            this.messageQueue.timer = 0;
                            this.messageQueue.entries.removeElementAt(0);
                            // Size was above 1 before the removal, so an entry is still left here.
                            this.messageQueue.current = (Entry) this.messageQueue.entries.firstElement();
                            this.messageQueue.start();
                        }
                    } else {
                        // remaining counts real seconds from System.currentTimeMillis, so it does
                        // not depend on the frame rate.
                        this.messageQueue.current.now = System.currentTimeMillis();
                        if (this.messageQueue.current.now - this.messageQueue.current.lastTick >= 1000L) {
                            this.messageQueue.current.lastTick = System.currentTimeMillis();
                            this.messageQueue.current.remaining -= 1;
                        }
                        if (this.messageQueue.current.remaining == 0) {
                            this.messageQueue.entries.removeElementAt(0);
                            if (this.messageQueue.entries.size() != 0) {
                                this.messageQueue.current = (Entry) this.messageQueue.entries.firstElement();
                                this.messageQueue.start();
                            }
                        }
                    }
                } else if (this.messageQueue.entries.size() == 1) {
                    if (this.messageQueue.current.remaining == 0) {
                        this.messageQueue.timer += 1;
                        if (this.messageQueue.timer >= this.messageQueue.current.duration) {
                            this.finished = true;
                        }
                        // The exit target is set on one tick only. The extra 20 ticks let the
                        // easing carry the bubble out before clearing; with duration 3, finished
                        // is set at tick 3 and the queue clears at 23.
                        if (this.messageQueue.timer == this.messageQueue.current.duration) {
                            this.targetY = -40;
                            this.targetX = GameState.current().x - GameScreen.cameraX + (GameState.current().direction == 1 ? -20 : 20);
                        }
                        if (this.messageQueue.timer >= this.messageQueue.current.duration + 20) {
                            this.messageQueue.timer = 0;
                            this.messageQueue.entries.removeAllElements();
                            // Null lines also turn off the top clamp in the tracking step.
                            this.messageQueue.lines = null;
                        }
                    } else {
                        this.messageQueue.current.now = System.currentTimeMillis();
                        if (this.messageQueue.current.now - this.messageQueue.current.lastTick >= 1000L) {
                            this.messageQueue.current.lastTick = System.currentTimeMillis();
                            this.messageQueue.current.remaining -= 1;
                        }
                        // A countdown entry is removed at once when it hits zero, with no 20-tick
                        // slide-out, and the speaker is cleared too.
                        if (this.messageQueue.current.remaining == 0) {
                            this.finished = true;
                            this.targetY = -40;
                            this.targetX = GameState.current().x - GameScreen.cameraX + (GameState.current().direction == 1 ? -20 : 20);
                            this.messageQueue.timer = 0;
                            this.messageQueue.entries.removeAllElements();
                            this.messageQueue.lines = null;
                            this.speaker = null;
                        }
                    }
                }
            }
        }
    }

    public final void draw(Graphics g) {
        // The screen's own bubble is hidden while that screen is paused or shows a dialog
        if (equals(GameScreen.chatOwner) && GameScreen.activeState().isPaused()) return;
        if (equals(GameScreen.chatOwner) && GameScreen.activeState().activeDialog != null) return;

        if (!GameScreen.chatEnabled) return;
        // Painted only over the active game state or the camera screen.
        if (Game.currentScreen != GameScreen.activeState() && Game.currentScreen != Camera.current()) return;
        if (PopupDialog.current != null) return;
        if (!this.enabled) return;
        if (GameState.busy) return;
        if (Game.hud.shown && equals(GameScreen.chatOwner)) return;

        // Resets to the absolute origin because posX/posY are screen coordinates, then clips to
        // the full screen. The translation is reset again afterwards for later painting.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);

        if (this.messageQueue != null) {
            this.messageQueue.draw(g, this.posX, this.posY, this.direction);
        }

        // The label is shown only for entries without a portrait. It bobs 1 px lower when
        // frameCount%10 is 6..9 and gets 0 facing right, 2 otherwise.
        if (this.messageQueue.current != null && this.messageQueue.current.portrait == null && this.frames != null) {
            Cache.drawLabel(g, this.frames[GameState.current().skin][this.frameToggle],
                    this.posX,
                    this.posY + 3 + ((Game.frameCount % 10 > 5) ? 1 : 0),
                    this.direction == 1 ? 0 : 2,
                    Anchor.anchorTop);
        }

        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    /**
     * Queues with duration 3 and keeps the bubble's current position, with no duplicate check,
     * unlike addMessage.
     */
    public final void addMessageFrom(String message, GameState speaker, boolean instant) {
        this.speakerId = speaker.id;
        this.messageQueue.add(message, 3, speaker, instant);
        this.finished = false;
    }

    /**
     * Validates and decodes the text, then ignores it if it matches the newest entry. Once there
     * are more than 10 entries, the 5 oldest are dropped first: 11 become 6, then 7 after adding.
     */
    public final void addMessage(String message, int duration) {
        Config.validate(message);
        String cleaned = NumberFormat.decode(message);
        if (this.messageQueue.entries.size() > 0 && cleaned.equals(((Entry) this.messageQueue.entries.lastElement()).text)) {
            return;
        }
        if (this.messageQueue.entries.size() > 10) {
            for (int i = 0; i < 5; i++) {
                this.messageQueue.entries.removeElementAt(0);
            }
        }
        this.messageQueue.add(cleaned, duration, null, false);
        // The first entry starts the bubble at the top edge, 20 px behind the player, so it eases
        // down into place.
        if (this.messageQueue.entries.size() == 1) {
            this.posY = 0;
            this.posX = GameState.current().x - GameScreen.cameraX + (GameState.current().direction == 1 ? -20 : 20);
        }
        this.finished = false;
    }
}
