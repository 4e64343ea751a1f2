/*
 * Plays a multi-stage sprite attack. startChase picks a stage and a set of actors, paint advances
 * that stage's frame table and draws it from one of two shared effect frame sets, and update
 * drives movement and hits. Stage 0 switches to stage 2, where a row of effects sweeps toward
 * targetX and then hits every actor at once. Stage 1 switches to stage 3, which flies to each
 * actor in turn and hits it on arrival. A separate grab/release pair sends a glow to another
 * object and drags that object back, and stage -1 hands paint and update to the superclass.
 */
package unnamed;

import game.*;

public final class ChaseSprite extends GameObject {
    /**
     * Shared by all instances; every constructor reloads it and clears drops it, so paint needs a
     * constructor call after any clears.
     */
    private static FrameSet trailEffects;
    private static FrameSet burstEffects;
    private SpriteEffect glowEffect;
    /**
     * While non-null, update moves glowEffect toward this object or drags it back.
     */
    private GameState target;
    private int targetX;
    private int targetY;
    /**
     * Parallel to actorIds: entry i is hit with actorIds[i], so actorIds must be at least as long.
     */
    private GameState[] actors;
    private int[] actorIds;
    /**
     * Distance of the latest sweep effect from x; grows by 30 per spawn and returns to 0 when the
     * sweep ends.
     */
    private int swayOffset;
    /**
     * Current stage and index into frameTables: -1 is idle, and 0 to 3 pick the table of the same
     * index.
     */
    private byte state;
    private int frame;
    private int stepIndex;
    private int[] idleFrames;
    private int[] hitFrames;
    private int[] runFrames;
    private int[] deadFrames;
    private int[][] frameTables;
    /**
     * Not reset on a stage change; the wrap check in animate keeps it in range when the next table
     * is shorter.
     */
    private int frameIndex = 0;
    private int savedDirection;
    /**
     * Set at frame index 11 of stage 0, and required before the sweep in update can start.
     */
    private boolean effectPlayed;

    static {
        Static.regClass(20);
        cinitclone();
    }

    public ChaseSprite() {
        // Stage 0 table, read by frameIndex; most frame numbers appear twice so each shows for two
        // paints, and 5 holds for the last twenty entries.
        int[] iArr = new int[30];
        iArr[2] = 1;
        iArr[3] = 1;
        iArr[4] = 2;
        iArr[5] = 2;
        iArr[6] = 3;
        iArr[7] = 3;
        iArr[8] = 4;
        iArr[9] = 4;
        iArr[10] = 5;
        iArr[11] = 5;
        iArr[12] = 5;
        iArr[13] = 5;
        iArr[14] = 5;
        iArr[15] = 5;
        iArr[16] = 5;
        iArr[17] = 5;
        iArr[18] = 5;
        iArr[19] = 5;
        iArr[20] = 5;
        iArr[21] = 5;
        iArr[22] = 5;
        iArr[23] = 5;
        iArr[24] = 5;
        iArr[25] = 5;
        iArr[26] = 5;
        iArr[27] = 5;
        iArr[28] = 5;
        iArr[29] = 5;
        this.idleFrames = iArr;
        iArr = new int[15];
        iArr[2] = 6;
        iArr[3] = 6;
        iArr[4] = 7;
        iArr[5] = 7;
        iArr[6] = 8;
        iArr[7] = 8;
        iArr[8] = 9;
        iArr[9] = 9;
        iArr[10] = 9;
        iArr[11] = 9;
        iArr[12] = 9;
        iArr[13] = 10;
        iArr[14] = 10;
        this.hitFrames = iArr;
        iArr = new int[26];
        iArr[2] = 1;
        iArr[3] = 1;
        iArr[4] = 2;
        iArr[5] = 2;
        iArr[6] = 3;
        iArr[7] = 3;
        iArr[8] = 4;
        iArr[9] = 4;
        iArr[10] = 5;
        iArr[11] = 5;
        iArr[12] = 6;
        iArr[13] = 6;
        iArr[14] = 7;
        iArr[15] = 7;
        iArr[16] = 8;
        iArr[17] = 8;
        iArr[18] = 9;
        iArr[19] = 9;
        iArr[20] = 10;
        iArr[21] = 10;
        iArr[22] = 11;
        iArr[23] = 11;
        iArr[24] = 12;
        iArr[25] = 12;
        this.runFrames = iArr;
        this.deadFrames = new int[]{13, 13, 14, 14, 15, 15, 16, 16};
        // Ordered so that frameTables[state] gives the table for stages 0 to 3.
        int[][] iArr2 = new int[4][];
        iArr2[0] = this.idleFrames;
        iArr2[1] = this.hitFrames;
        iArr2[2] = this.runFrames;
        iArr2[3] = this.deadFrames;
        this.frameTables = iArr2;
        this.state = (byte) -1;
        trailEffects = null;
        trailEffects = new FrameSet();
        // Load failures are ignored; the frame set stays constructed but may lack its data or
        // image.
        try {
            ChaseSprite.trailEffects.load(new StringBuffer().append("/x").append(Graphics.scale).append("/effectdata/102").append("/data").toString());
            ChaseSprite.trailEffects.image = ImageLoader.loadEffectImage("/effectdata/102/img.png");
        } catch (Exception e) {
        }
        burstEffects = null;
        burstEffects = new FrameSet();
        try {
            ChaseSprite.burstEffects.load(new StringBuffer().append("/x").append(Graphics.scale).append("/effectdata/103").append("/data").toString());
            ChaseSprite.burstEffects.image = ImageLoader.loadEffectImage("/effectdata/103/img.png");
        } catch (Exception e2) {
        }
    }

    /**
     * Saves the current facing so the end of the sweep can restore it, then faces toward targetX;
     * an equal x faces -1.
     */
    public final void startChase(byte state, short targetX, short targetY, GameState[] withThisSprite, int[] withThisID) {
        this.state = state;
        this.targetX = targetX;
        this.targetY = targetY;
        this.savedDirection = this.direction;
        this.direction = this.targetX > this.x ? 1 : -1;
        this.actors = withThisSprite;
        this.actorIds = withThisID;
    }

    @Override
    public final void animate(int[] frames) {
        // Stage 0 spawns effect 19 when frameIndex reaches 11, then at its last entry (index 29)
        // switches to stage 2 without advancing.
        if (this.state == (byte) 0) {
            if (this.frameIndex == 11) {
                this.effectPlayed = true;
                EffectManager.add(new SpriteEffect(19, this.x, this.y + 20, 2, 1, -1));
            }
            if (this.frameIndex >= frames.length - 1) {
                this.state = (byte) 2;
                return;
            }
        }
        // Stage 1 stops on its last entry (index 14), switches to stage 3 and lifts the sprite 15
        // px before the visits.
        if (this.state == (byte) 1 && this.frameIndex == frames.length - 1) {
            this.state = (byte) 3;
            this.y -= 15;
            return;
        }
        this.frameIndex++;
        // Uses > rather than == because frameIndex carries over a stage switch: leaving stage 1 at
        // 14, the 8-entry stage 3 table gets 15 and wraps to 0.
        if (this.frameIndex > frames.length - 1) {
            this.frameIndex = 0;
        }
        this.frame = frames[this.frameIndex];
    }

    @Override
    public final void paint(Graphics pG) {
        // animate runs once per paint, so the drawing rate sets the animation speed; the two
        // translates shift by viewOffsetY and undo it.
        if (this.state != (byte) -1) {
            prePaint(pG);
            pG.translate(0, main.Game.viewOffsetY);
            animate(this.frameTables[this.state]);
            if (this.state == (byte) 0 || this.state == (byte) 1) {
                ChaseSprite.trailEffects.draw(pG, this.frame, this.x, this.y + this.drawOffsetY, this.direction == 1 ? 0 : 1, 2);
            } else {
                ChaseSprite.burstEffects.draw(pG, this.frame, this.x, this.y + this.drawOffsetY, this.direction == 1 ? 0 : 1, 2);
            }
            pG.translate(0, -main.Game.viewOffsetY);
            return;
        }
        super.paint(pG);
    }

    /**
     * Spawns a glow at this sprite and picks the object to carry by id, using player() when the id
     * matches.
     */
    public final void grab(int objectID) {
        this.glowEffect = new SpriteEffect(105, this.x, this.y + 20, 2, 1, -1);
        EffectManager.add(this.glowEffect);
        if (objectID == player().id) {
            this.target = player();
        } else {
            this.target = GameController.findObject(objectID);
        }
    }

    // The grabbed character is let go
    public final void release() {
        // Needs a prior grab, since target is dereferenced.
        this.target.carried = false;
        this.target = null;
    }

    @Override
    public final void update() {
        if (this.target != null) {
            // the glow first flies to the target, then drags it back here
            if (this.glowEffect.age >= 30) {
                // Integer division moves a quarter of the gap per update and stalls within 3 px: a
                // glow at x 0 heading for 100 goes to 25, 43, 57.
                this.glowEffect.x += (this.x - this.glowEffect.x) / 4;
                this.glowEffect.y += (this.y - this.glowEffect.y) / 4;
                this.target.x = this.glowEffect.x;
                this.target.y = this.glowEffect.y;
                this.target.carried = true;
            } else {
                SpriteEffect spriteEffect = this.glowEffect;
                spriteEffect.flip = this.glowEffect.x > this.target.x ? 1 : 0;
                // A third of the gap per update, stalling within 2 px; once age reaches 30 the
                // drag-back branch takes over whether or not the glow arrived.
                this.glowEffect.x += (this.target.x - this.glowEffect.x) / 3;
                this.glowEffect.y += (this.target.y - this.glowEffect.y) / 3;
            }
        }
        if (this.state != (byte) -1) {
            // Runs on even frame counts only, and only after effectPlayed; the step sign comes
            // from targetX versus x, while the end test uses the direction set in startChase.
            if ((this.state == (byte) 0 || this.state == (byte) 2) && this.effectPlayed && main.Game.frameCount % 2 == 0) {
                this.swayOffset += this.targetX > this.x ? 30 : -30;
                SpriteEffect spriteEffect = new SpriteEffect(103, this.x + this.swayOffset, this.y + 20, 2, 1, -1);
                spriteEffect.flip = this.targetX > this.x ? 0 : 1;
                EffectManager.add(spriteEffect);
                // Example: x 100, targetX 190, direction 1: offsets 30, 60 and 90 put the third
                // effect at 190, which ends the sweep.
                if ((this.direction == 1 && this.x + this.swayOffset >= this.targetX) || (this.direction == -1 && this.x + this.swayOffset <= this.targetX)) {
                    this.effectPlayed = false;
                    this.state = (byte) -1;
                    this.swayOffset = 0;
                    this.frameIndex = 0;
                    this.direction = this.savedDirection;
                    // Each actor is hit once, at the end of the sweep, with its paired id.
                    for (int i = 0; i < this.actors.length; i++) {
                        this.actors[i].receiveHit(this.actorIds[i], 0, false, false);
                    }
                }
            }
            if (this.state == (byte) 3) {
                // visit each actor in turn and apply its action on arrival
                this.targetX = this.actors[this.stepIndex].x;
                this.targetY = this.actors[this.stepIndex].y;
                // Closes a third of the gap per update; the 20 px snap below is needed because
                // integer steps alone stall within 2 px.
                this.x += (this.targetX - this.x) / 3;
                this.y += (this.targetY - this.y) / 3;
                if (main.Game.frameCount % 5 == 0) {
                    EffectManager.add(new SpriteEffect(19, this.x, this.y, 2, 1, -1));
                }
                // Needs at least one actor. On arrival the sprite snaps onto the actor, hits it
                // and moves to the next, going idle after the last.
                if (FixedMath.abs(this.x - this.targetX) <= 20 && FixedMath.abs(this.y - this.targetY) <= 20) {
                    this.x = this.targetX;
                    this.y = this.targetY;
                    this.actors[this.stepIndex].receiveHit(this.actorIds[this.stepIndex], 0, false, false);
                    this.stepIndex++;
                    if (this.stepIndex == this.actors.length) {
                        this.state = (byte) -1;
                        this.stepIndex = 0;
                        return;
                    }
                    return;
                }
                return;
            }
            // Any active stage skips super.update().
            return;
        }
        super.update();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        trailEffects = null;
        burstEffects = null;
    }
}
