/*
 * Draws and moves a map sprite through a numeric state that update() dispatches on each tick. In
 * state 1 it plays a single pass of row 13. State 2 loops row 0 while easing toward the target,
 * state 3 plays a wave row and triggers followers, state 5 walks horizontally, and state 6 falls
 * onto floorY. States 0 and 4 do nothing. The frame table is fetched lazily once the type's
 * animation exists. Each active tick also finds the ground below the sprite for the shadow that
 * draw() paints with the body and health bar. The shadow image is static, loaded when the class is
 * initialised and dropped by clears().
 */
package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class PlayerSprite extends Command implements Effect {
   /**
    * Shared by every instance and loaded by cinitclone(). draw() needs it to be non-null whenever
    * a shadow is shown.
    */
   private static Image shadowImage;

   public int targetX;
   public int targetY;

   private byte wave;
   /**
    * Point below the sprite, snapped to a 24 px row, where the shadow is drawn.
    */
   private int groundX;
   private int groundY;
   private boolean showShadow = true;
   private int frame;
   private int frameTile;
   /**
    * Rows indexed by state use: 0 standing, 1 walking, wave+1 for waves, and 13 for state 1. Row
    * 15 holds trigger frames and row 16 effect ids, both indexed by wave-1.
    */
   private int[][] frameTable;
   /**
    * Parallel to followerDelays, which must be at least as long.
    */
   private GameState[] followers;
   private int[] followerDelays;

   public static void cinitclone() {
      shadowImage = ImageLoader.loadImage("/mainImage/shadowBig.png");
      ImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
   }

   public PlayerSprite(int id, short x, short y, int typeIndex, int health, int maxHealth) {
      int[] row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row0 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row1 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row2 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row3 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row4 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row5 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row6 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row7 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row8 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row9 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row10 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row11 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row12 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row13 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row14 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      int[] row15 = row;
      row = new int[8];
      row[4] = 1;
      row[5] = 1;
      row[6] = 1;
      row[7] = 1;
      this.frameTable = new int[][]{row0, row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15, row};
      this.id = id;
      // Start and target are both homeX/floorY, so the sprite starts at rest.
      this.homeX = x + 20;
      this.x = this.homeX;
      this.floorY = y;
      this.y = this.floorY;
      this.targetX = this.x;
      this.targetY = this.y;
      this.maxHealth = maxHealth;
      this.health = health;
      this.typeIndex = typeIndex;
      // Asks the connection to load a missing animation. update() and draw() skip the sprite until
      // it arrives.
      if (types[this.typeIndex].animation == null) {
         Connection.get().load(this.typeIndex);
      }

      this.state = 2;
      // The real frame table is loaded lazily in update()
      this.frameTable = null;
   }

   /**
    * Walks down 24 px at a time, up to 30 steps, until a blocked tile is found, then snaps to a
    * multiple of 24. Example: y 50 first blocked at 74 gives groundY 72. With no hit, it stays at
    * y+720 unsnapped; if the sprite's own spot is blocked, the ground is y.
    */
   private void updateGround() {
      int steps = 0;
      this.groundX = this.x;
      if (!MapData.isBlocked(this.x, this.y, 2)) {
         this.groundY = this.y;
         // Search downwards, one tile at a time, for the ground below the sprite
         do {
            if (steps >= 30) {
               return;
            }
            ++steps;
            this.groundY += 24;
         } while (!MapData.isBlocked(this.groundX, this.groundY, 2));

         if (this.groundY % 24 != 0) {
            this.groundY -= this.groundY % 24;
         }
      } else {
         this.groundY = this.y;
      }
   }

   public final void setActive() {
      this.state = 4;
   }

   public final void setIdle() {
      this.state = 0;
   }

   @Override
   public final void chaseSprite(Command other) {
      this.target = null;
      this.velocityY = 0;
      this.velocityX = 0;
      this.state = 3;
      this.frame = 0;
      int otherX = other.x;
      int otherY = other.y;
      if (FixedMath.abs(otherX - this.x) < this.width << 1 && FixedMath.abs(otherY - this.y) < this.height << 1) {
         if (this.x < otherX) {
            this.x = otherX - this.width;
         } else {
            this.x = otherX + this.width;
         }

         this.moving = 0;
      } else {
         this.moving = 1;
      }

   }

   @Override
   public final void chaseTarget(GameState target) {
      this.target = target;
      this.velocityY = 0;
      this.velocityX = 0;
      this.state = 3;
      this.frame = 0;
      int otherX = target.x;
      int otherY = target.y;
      if (FixedMath.abs(otherX - this.x) < this.width << 1 && FixedMath.abs(otherY - this.y) < this.height << 1) {
         if (this.x < otherX) {
            this.x = otherX - this.width;
         } else {
            this.x = otherX + this.width;
         }

         this.moving = 0;
      } else {
         this.moving = 1;
      }

   }

   @Override
   public final void draw(Graphics g) {
      if (types[this.typeIndex].animation != null) {
         if (this.showShadow) {
            byte tileSize = MapData.tileSize;
            // Outside the listed map ids, the shadow is clipped to the tile column(s) around
            // groundX, depending on whether tiles beside it are blocked or empty.
            if ((MapData.mapId < 114 || MapData.mapId > 120) && MapData.mapId != 127 && MapData.mapId != 128) {
               if (MapData.isBlocked(this.groundX + tileSize / 2, this.groundY + 1, 4)) {
                  g.setClip(this.groundX / tileSize * tileSize, (this.groundY - 30) / tileSize * tileSize, tileSize, 100);
               } else if (MapData.tileAt((this.groundX - tileSize / 2) / tileSize, (this.groundY + 1) / tileSize) == 0) {
                  g.setClip(this.groundX / tileSize * tileSize, (this.groundY - 30) / tileSize * tileSize, 100, 100);
               } else if (MapData.tileAt((this.groundX + tileSize / 2) / tileSize, (this.groundY + 1) / tileSize) == 0) {
                  g.setClip(this.groundX / tileSize * tileSize, (this.groundY - 30) / tileSize * tileSize, tileSize, 100);
               } else if (MapData.isBlocked(this.groundX - tileSize / 2, this.groundY + 1, 8)) {
                  g.setClip(this.groundX / 24 * tileSize, (this.groundY - 30) / tileSize * tileSize, tileSize, 100);
               }
            }

            g.drawImage(shadowImage, this.groundX, this.groundY - 5, 3);
            // Restores the camera clip, stretched by scrollY above and below to match the scrolled
            // body.
            g.setClip(GameScreen.cameraX, GameScreen.cameraY - Game.scrollY, GameScreen.viewWidth, GameScreen.viewHeight + Game.scrollY * 2);
         }

         // The body is offset by scrollY, and the translation is undone before the health bar,
         // which stays unscrolled.
         g.translate(0, Game.scrollY);
         Animation animation = types[this.typeIndex].animation;
         int flip = this.direction == 1 ? 0 : 1;
         animation.draw(g, this.frameTile, this.x, this.y, flip, 2);
         g.translate(0, -Game.scrollY);
         // The long product avoids int overflow; maxHealth must be nonzero. Example: 30 of 120
         // gives 12 px out of 50. Nothing is drawn when the width rounds down to 0.
         int barWidth = (int)(this.health * 50L / this.maxHealth);
         if (barWidth != 0) {
            int barY = this.y - this.height - 5;
            g.setColor(0);
            g.fillRect(this.x - 27, barY - 2, 54, 8);
            g.setColor(16711680);
            g.fillRect(this.x - 25, barY, barWidth, 4);
         }
      }

   }

   @Override
   public final void setDirection(short facing) {
      this.changed = true;
      this.facing = facing;
   }

   /**
    * newY -1 means a horizontal move only. Otherwise, if the sprite is more than 100 from its
    * previous target, it jumps straight to the new point and stands (state 2); if not, it walks
    * there (state 5).
    */
   public final void moveTo(short newX, short newY) {
      if (newY != -1) {
         if (FixedMath.distance(this.x, this.y, this.targetX, this.targetY) > 100) {
            this.x = newX;
            this.y = newY;
            this.state = 2;
         } else {
            this.targetX = newX;
            this.targetY = newY;
            this.state = 5;
         }
      } else {
         this.targetX = newX;
         this.state = 5;
      }

   }

   @Override
   public final void advanceFrame(int[] frames) {
      ++this.frame;
      if (this.frame > frames.length - 1) {
         this.frame = 0;
      }

      this.frameTile = frames[this.frame];
   }

   /**
    * wave must be at least 1, since rows 15 and 16 use wave-1. This also takes one easing step
    * toward the target.
    */
   public final void setFollowers(GameState[] followers, int[] followerDelays, byte wave, byte direction) {
      this.followers = followers;
      this.followerDelays = followerDelays;
      this.wave = wave;
      this.direction = direction;
      this.state = 3;
      if (this.x != this.targetX || this.y != this.targetY) {
         this.x += (this.targetX - this.x) / 4;
         this.y += (this.targetY - this.y) / 4;
      }

   }

   @Override
   public final void clearPending() {
      this.changed = false;
   }

   @Override
   public final void onIdle() {
   }

   @Override
   public final void update() {
      // Row lookup is keyed by the type index as a string and happens once, when the animation
      // first appears. Size is copied from the animation at the same time.
      if (this.frameTable == null && types[this.typeIndex].animation != null) {
         this.frameTable = (int[][])RandomSource.frameTables.get(new StringBuffer(String.valueOf(this.typeIndex)).toString());
         this.width = types[this.typeIndex].animation.width;
         this.height = types[this.typeIndex].animation.height;
      }

      if (this.frameTable != null) {
         // State 0 fails isActive, so only state 1 reaches the first case.
         if (this.isActive()) {
            this.updateGround();
            switch(this.state) {
            case 0:
            case 1:
               // Row 13 plays once and holds its last frame instead of wrapping.
               ++this.frame;
               if (this.frame > this.frameTable[13].length - 1) {
                  this.frame = this.frameTable[13].length - 1;
               }

               this.frameTile = this.frameTable[13][this.frame];
               if (this.x != this.targetX || this.y != this.targetY) {
                  this.x += (this.targetX - this.x) / 4;
                  this.y += (this.targetY - this.y) / 4;
               }
               break;
            case 2:
               this.advanceFrame(this.frameTable[0]);
               if (this.x != this.targetX || this.y != this.targetY) {
                  this.x += (this.targetX - this.x) / 4;
                  this.y += (this.targetY - this.y) / 4;
               }
               break;
            case 3:
               this.spawnFollowers();
               break;
            case 4:
            default:
               return;
            case 5:
               this.waitTicks = 0;
               this.moveHorizontal();
               break;
            case 6:
               this.waitTicks = 0;
               // Gravity adds 1 px per tick to the fall speed. On reaching floorY the sprite lands
               // and walks on toward targetX.
               ++this.velocityY;
               this.y += this.velocityY;
               if (this.y >= this.floorY) {
                  this.y = this.floorY;
                  this.velocityY = 0;
                  this.state = 5;
               }
            }
         }
      }
   }

   @Override
   public final void spawnFollowers() {
      // Checked before advancing, so the last frame is shown and the wave row then wraps to 0
      // while the state falls back to 2.
      if (this.frame == this.frameTable[this.wave + 1].length - 1) {
         this.state = 2;
      }

      this.advanceFrame(this.frameTable[this.wave + 1]);
      // Example: wave 1 plays row 2. When the frame equals row15[0], every follower starts
      // following with its delay, and effect row16[0] spawns at its position.
      if (this.frame == this.frameTable[15][this.wave - 1]) {
         for(int i = 0; i < this.followers.length; ++i) {
            this.followers[i].startFollow(this.followerDelays[i], 0, false, false);
            Effects.spawn(this.frameTable[16][this.wave - 1], this.followers[i].x, this.followers[i].y, 1);
         }

      }
   }

   @Override
   public final void moveHorizontal() {
      this.advanceFrame(this.frameTable[1]);
      byte speed = types[this.typeIndex].speed;
      int step = speed;
      if (FixedMath.abs(this.x - this.targetX) < speed) {
         step = FixedMath.abs(this.x - this.targetX);
      }

      int startX = this.x;
      if (this.x >= this.targetX) {
         step = -step;
      }

      this.x = step + startX;
      this.y = this.targetY;
      if (this.x < this.targetX) {
         this.direction = 1;
      } else if (this.x > this.targetX) {
         this.direction = -1;
      }

      if (FixedMath.abs(this.x - this.targetX) <= 1) {
         this.x = this.targetX;
         this.state = 2;
      }

   }

   @Override
   public final boolean isOnScreen() {
      boolean visible = false;
      if (this.x >= GameScreen.cameraX && this.x <= GameScreen.cameraX + GameScreen.viewWidth) {
         visible = false;
         if (this.y >= GameScreen.cameraY && this.y <= GameScreen.cameraY + GameScreen.viewHeight + 30) {
            visible = false;
            if (this.state != 0) {
               visible = true;
            }
         }
      }

      return visible;
   }

   @Override
   public final boolean isActive() {
      return this.state != 0;
   }

   @Override
   public final boolean isBusy() {
      return this.locked || this.busyTicks > 0;
   }

   @Override
   public final void reset() {
      this.health = 0;
      this.health = 0;
      this.state = 1;
      this.velocityY = -3;
      this.velocityX = -this.direction;
      this.moving = 0;
   }

   @Override
   public final int getX() {
      return this.x;
   }

   @Override
   public final int getY() {
      return this.y;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final void resumeIfWaiting() {
      if (this.state == 5) {
         this.state = 2;
         this.moving = 0;
         this.velocityX = 0;
         this.velocityY = 0;
      }

   }

   @Override
   public final boolean isIdle() {
      return this.state == 0 || this.state == 1;
   }

   @Override
   public final void clearHitFlag() {
      if (this.hitFlag != 0) {
         this.hitFlag = 0;
      }

   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }

   /**
    * cinitclone() must run again before a shadow is drawn.
    */
   public static void clears() {
      shadowImage = null;
   }

   static {
      // Registers the class and loads the shared images once, when it is initialised.
      Static.regClass(19);
      cinitclone();
   }
}
