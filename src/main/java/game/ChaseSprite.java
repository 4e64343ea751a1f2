/*
 * A game character that behaves as a plain GameState while its state is -1 and otherwise plays one
 * of four scripted sequences drawn from two shared effect animations. startChase sets the state,
 * the target point and the parallel steps and stepArgs arrays. render advances the frames and can
 * move state 0 to 2 or state 1 to 3, and update moves effects or the sprite and calls receiveHit
 * on the steps. A carry effect started by initTarget pulls another character toward the sprite.
 */
package game;

import game.main.Game;

public final class ChaseSprite extends GameState {
    private static Animation animation102; // effectdata/102
    private static Animation animation103; // effectdata/103

    private SpriteEffect carryEffect;
    private GameState target;
    private int targetX;
    private int targetY;
    private GameState[] steps;
    private int[] stepArgs;
    private int offsetX;
    private int[] frameSeqA;
    private int[] frameSeqB;
    private int[] frameSeqC;
    private int[] frameSeqD;
    private int[][] frameSeqs;
    private byte state;
    private int frame;
    private int stepIndex;
    private int seqIndex = 0;
    private int savedDir;
    private boolean launched;

    public ChaseSprite() {
        // frame sequences
        frameSeqA = new int[30];
        frameSeqA[2] = 1; frameSeqA[3] = 1;
        frameSeqA[4] = 2; frameSeqA[5] = 2;
        frameSeqA[6] = 3; frameSeqA[7] = 3;
        frameSeqA[8] = 4; frameSeqA[9] = 4;
        for (int i = 10; i < 30; i++) frameSeqA[i] = 5;

        frameSeqB = new int[15];
        frameSeqB[2] = 6; frameSeqB[3] = 6;
        frameSeqB[4] = 7; frameSeqB[5] = 7;
        frameSeqB[6] = 8; frameSeqB[7] = 8;
        for (int i = 8; i < 13; i++) frameSeqB[i] = 9;
        frameSeqB[13] = 10; frameSeqB[14] = 10;

        frameSeqC = new int[26];
        frameSeqC[2] = 1; frameSeqC[3] = 1;
        frameSeqC[4] = 2; frameSeqC[5] = 2;
        frameSeqC[6] = 3; frameSeqC[7] = 3;
        frameSeqC[8] = 4; frameSeqC[9] = 4;
        frameSeqC[10] = 5; frameSeqC[11] = 5;
        frameSeqC[12] = 6; frameSeqC[13] = 6;
        frameSeqC[14] = 7; frameSeqC[15] = 7;
        frameSeqC[16] = 8; frameSeqC[17] = 8;
        frameSeqC[18] = 9; frameSeqC[19] = 9;
        frameSeqC[20] = 10; frameSeqC[21] = 10;
        frameSeqC[22] = 11; frameSeqC[23] = 11;
        frameSeqC[24] = 12; frameSeqC[25] = 12;

        frameSeqD = new int[]{13, 13, 14, 14, 15, 15, 16, 16};

        frameSeqs = new int[][]{ frameSeqA, frameSeqB, frameSeqC, frameSeqD };
        this.state = -1;

        animation102 = null;
        animation102 = new Animation();
        // Both animations are static, so every new instance reloads them for all instances; load
        // failures are ignored.
        String path = new StringBuffer("/x").append(Graphics.zoom).append("/effectdata/102").append("/data").toString();
        try {
            animation102.load(path);
            animation102.image = ImageLoader.loadEffectImage("/effectdata/102/img.png");
        } catch (Exception e) {}

        animation103 = null;
        animation103 = new Animation();
        String path2 = new StringBuffer("/x").append(Graphics.zoom).append("/effectdata/103").append("/data").toString();
        try {
            animation103.load(path2);
            animation103.image = ImageLoader.loadEffectImage("/effectdata/103/img.png");
        } catch (Exception e) {}
    }

    public final void startChase(byte state, short targetX, short targetY, GameState[] steps, int[] stepArgs) {
        this.state = state;
        this.targetX = targetX;
        this.targetY = targetY;
        // The current direction is saved so the sprite faces it again when the state returns to
        // -1; a targetX equal to x faces left (-1).
        this.savedDir = direction;
        direction = this.targetX > this.x ? 1 : -1;
        this.steps = steps;
        this.stepArgs = stepArgs;
    }

    @Override
    public final void advanceFrame(int[] frameSeq) {
        if (this.state == 0) {
            // The check runs before the increment, so index 11 fires the launch effect and sets
            // launched, which starts the projectile in update.
            if (this.seqIndex == 11) {
                this.launched = true;
                EffectManager.add(new SpriteEffect(19, this.x, this.y + 20, 2, 1, -1));
            }
            // In state 0, frameSeqA has 30 entries, so at seqIndex 29 the state becomes 2; the
            // next call increments to 30, which passes frameSeqC's last index 25 and wraps to 0.
            if (this.seqIndex >= frameSeq.length - 1) {
                this.state = 2;
                return;
            }
        }
        // State 1 ends on frameSeqB's last index 14, lifts the sprite 15 px and switches to state
        // 3, whose 8-entry sequence wraps to 0 on the next call.
        if (this.state == 1 && this.seqIndex == frameSeq.length - 1) {
            this.state = 3;
            this.y -= 15;
            return;
        }
        this.seqIndex++;
        if (this.seqIndex > frameSeq.length - 1) this.seqIndex = 0;
        this.frame = frameSeq[this.seqIndex];
    }

    @Override
    public final void render(Graphics g) {
        if (this.state != -1) {
            preRender(g);
            g.translate(0, Game.viewOffsetY);

            // Frames advance during rendering, so sequences run at the render rate. States 0 and 1
            // draw animation 102, states 2 and 3 draw 103.
            advanceFrame(frameSeqs[this.state]);

            if (this.state == 0 || this.state == 1) {
                Animation anim = animation102;
                int frame = this.frame;
                int x = this.x;
                int y = this.y + this.drawOffsetY;
                int flip = direction == 1 ? 0 : 1;
                anim.drawFrame(g, frame, x, y, flip, 2);
            } else {
                Animation anim = animation103;
                int frame = this.frame;
                int x = this.x;
                int y = this.y + this.drawOffsetY;
                int flip = direction == 1 ? 0 : 1;
                anim.drawFrame(g, frame, x, y, flip, 2);
            }

            g.translate(0, -Game.viewOffsetY);
        } else {
            super.render(g);
        }
    }

    public final void initTarget(int id) {
        this.carryEffect = new SpriteEffect(105, this.x, this.y + 20, 2, 1, -1);
        EffectManager.add(this.carryEffect);
        if (id == GameState.getPlayer().id) {
            this.target = GameState.getPlayer();
        } else {
            this.target = GameScreen.findById(id);
        }
    }

    // The server lets the grabbed character go
    public final void release() {
        // Clearing carried and target stops update from moving the character; initTarget must have
        // set the target first.
        this.target.carried = false;
        this.target = null;
    }

    @Override
    public final void update() {
        if (this.target != null) {
            // after 30 ticks the effect drags the target back towards this sprite
            if (this.carryEffect.age >= 30) {
                this.carryEffect.x += (this.x - this.carryEffect.x) / 4;
                this.carryEffect.y += (this.y - this.carryEffect.y) / 4;
                this.target.x = this.carryEffect.x;
                this.target.y = this.carryEffect.y;
                this.target.carried = true;
            } else {
                this.carryEffect.flip = this.carryEffect.x > this.target.x ? 1 : 0;
                this.carryEffect.x += (this.target.x - this.carryEffect.x) / 3;
                this.carryEffect.y += (this.target.y - this.carryEffect.y) / 3;
            }
        }

        if (this.state != -1) {
            // The projectile advances 30 px every second frame toward targetX, spawning effect 103
            // each time; from x 100 it reaches a targetX of 190 after three advances.
            if ((this.state == 0 || this.state == 2) && this.launched && Game.frameCount % 2 == 0) {
                int modSpeed = 30;
                this.offsetX += this.targetX > this.x ? modSpeed : -modSpeed;
                SpriteEffect eff = new SpriteEffect(103, this.x + this.offsetX, this.y + 20, 2, 1, -1);
                eff.flip = this.targetX > this.x ? 0 : 1;
                EffectManager.add(eff);

                if ((direction == 1 && this.x + this.offsetX >= this.targetX) ||
                    (direction == -1 && this.x + this.offsetX <= this.targetX)) {
                    this.launched = false;
                    this.state = -1;
                    this.offsetX = 0;
                    this.seqIndex = 0;
                    direction = this.savedDir;

                    // Every step is hit once with its matching stepArgs entry, so stepArgs needs
                    // at least as many entries as steps.
                    for (int i = 0; i < this.steps.length; i++) {
                        this.steps[i].receiveHit(this.stepArgs[i], 0, false, false);
                    }
                }
            }

            if (this.state == 3) {
                // State 3 flies to each step in turn, closing a third of the gap per update and
                // snapping within 20 px on both axes before the hit; after the last step the state
                // returns to -1.
                this.targetX = this.steps[this.stepIndex].x;
                this.targetY = this.steps[this.stepIndex].y;
                this.x += (this.targetX - this.x) / 3;
                this.y += (this.targetY - this.y) / 3;

                if (Game.frameCount % 5 == 0) {
                    EffectManager.add(new SpriteEffect(19, this.x, this.y, 2, 1, -1));
                }

                if (FixedMath.abs(this.x - this.targetX) <= 20 &&
                    FixedMath.abs(this.y - this.targetY) <= 20) {
                    this.x = this.targetX;
                    this.y = this.targetY;
                    this.steps[this.stepIndex].receiveHit(this.stepArgs[this.stepIndex], 0, false, false);
                    this.stepIndex++;
                    if (this.stepIndex == this.steps.length) {
                        this.state = -1;
                        this.stepIndex = 0;
                    }
                }
            }
        } else {
            super.update();
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        animation102 = null;
        animation103 = null;
    }

    static {
        Static.regClass(20);
        cinitclone();
    }
}
