/*
 * Item record built from level, power, cost, title, description and rank; the constructor keeps
 * the level.
 */
package game;

public final class ItemInfo {
   private int level;
   private int power;
   private short cost;
   private String title;
   private String description;
   private int rank;

   public ItemInfo(byte level, short power, short cost, String title, String description, byte rank) {
      this.level = level;
   }
}
