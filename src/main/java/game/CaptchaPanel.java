/*
 * Draws an animated sprite with a bubble showing the current screen's captcha text, easing the
 * sprite each draw toward a target point in screen coordinates. While hopping is false the target
 * trails the player; setting hopping pins the target to the passed coordinates for five draws.
 * Setting bubblePending plays an effect, discards the screen's captcha data and sends the sprite
 * toward the world origin. All state is static, so one panel exists: clears zeroes it and
 * cinitclone reloads the sprite.
 */
package game;

import game.main.Game;
import javax.microedition.lcdui.Image;

public final class CaptchaPanel {
   public static boolean bubblePending;
   public static boolean hopping;
   private static Image sprite;
   private static int targetY;
   private static int posY;
   private static int velY;
   private static int accelY;
   private static int targetX;
   private static int posX;
   private static int velX;
   private static int accelX;
   private static int hopTimer;
   private static int animTick;
   private static int frameIndex;
   private static int facing;

   public static void draw(Graphics g, int x, int y) {
      if(!hopping) {
         if(Game.frameCount % 3 == 0) {
            if(GameState.getPlayer().direction == 1) {
               // Only every third frame re-aims horizontally, 20 px behind the player, so facing
               // right (1) puts the target on the left.
               targetX = x - 20 - GameScreen.cameraX;
            }

            if(GameState.getPlayer().direction == -1) {
               targetX = x + 20 - GameScreen.cameraX;
            }
         }

         targetY = GameState.getPlayer().y - 40 - GameScreen.cameraY;
      } else {
         ++hopTimer;
         if(hopTimer == 5) {
            hopping = false;
            hopTimer = 0;
         }

         targetY = y - GameScreen.cameraY;
         targetX = x - GameScreen.cameraX;
      }

      if(posX > x - GameScreen.cameraX) {
         facing = -1;
      } else {
         facing = 1;
      }

      g.drawImage(GameScreen.bubbleImage, posX, posY - 40, 3);
      BoxPainter.draw(g, posX - 25, posY - 70, 50, 20, 16777215, false);
      Font.labelFont.drawString(g, GameScreen.current().captchaText, posX, posY - 65, 2);
      if(bubblePending) {
         bubblePending = false;
         EffectManager.add(new SpriteEffect(18, posX + GameScreen.cameraX, posY + GameScreen.cameraY, 2, 10, -1));
         GameScreen.current().captchaData = null;
         targetX = -GameScreen.cameraX;
         targetY = -GameScreen.cameraY;
      }

      Image image = sprite;
      int frame = frameIndex;
      int transform = facing == 1?0:2;
      int drawX = posX;
      int drawY = posY;
      int bob = Game.frameCount % 10 > 5?1:0;
      g.drawRegion(image, 0, frame * 40, 40, 40, transform, drawX, drawY + 3 + bob, 3);
      // ease towards the target position in 1/16 steps
      if(posY != targetY) {
         // Acceleration is four times the gap, and shifting velocity right by 4 moves a quarter of
         // the gap; masking with 15 carries the sub-pixel remainder. Example: pos 0, target 100
         // and vel 0 give accel 400, pos 25 and vel 0.
         accelY = targetY - posY << 2;
         velY += accelY;
         posY += velY >> 4;
         velY &= 15;
      }

      if(posX != targetX) {
         accelX = targetX - posX << 2;
         velX += accelX;
         posX += velX >> 4;
         velX &= 15;
      }

      ++animTick;
      if(animTick == 5) {
         animTick = 0;
         ++frameIndex;
         if(frameIndex > 2) {
            frameIndex = 0;
         }
      }

   }

   public static void cinitclone() {
      sprite = ImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png");
      hopTimer = 0;
   }

   public static void clears() {
      bubblePending = false;
      hopping = false;
      sprite = null;
      targetY = 0;
      posY = 0;
      velY = 0;
      accelY = 0;
      targetX = 0;
      posX = 0;
      velX = 0;
      accelX = 0;
      hopTimer = 0;
      animTick = 0;
      frameIndex = 0;
      facing = 0;
   }

   static {
      Static.regClass(22);
      cinitclone();
   }
}
