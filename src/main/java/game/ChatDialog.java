/*
 * Holds one shared chat input box. getInstance builds it and layout creates the send (8000) and
 * close (8001) commands, which tick, open, handleEvent and poll need before they run. Submitted
 * text goes to the listener's onSubmit and the input is cleared; closing an empty box calls
 * onCancel and deactivates it.
 */
package game;

import game.main.Game;

public final class ChatDialog implements Drawable {
   private static ChatDialog instance;
   public ActionCommand sendButton;
   public ActionCommand closeButton;
   public ActionCommand extraButton;
   public TextInput input;
   public boolean active = false;
   public ActionListener listener;
   public String prompt;
   public String prefix;
   private long lastSendTime = 0L;
   private int boxX;
   private int boxY;
   private int boxWidth;
   private int boxHeight;

   public ChatDialog() {
      this.extraButton = null;
      this.prefix = new StringBuffer(String.valueOf(Strings.promptTitle)).append(" ").toString();
      this.input = new TextInput();
      this.input.title = Strings.promptTitle;
      // The width is the screen width minus 32, capped at 250 and centered; a 240 px screen gives
      // width 208 at x 16.
      this.input.width = Game.screenWidth - 32;
      if(this.input.width > 250) {
         this.input.width = 250;
      }

      this.input.height = UiMetrics.lineHeight + 2;
      this.input.x = Game.screenWidth / 2 - this.input.width / 2;
      this.input.enabled = true;
      this.input.setMaxLength(80);
   }

   public static ChatDialog getInstance() {
      if(instance == null) {
         instance = new ChatDialog();
      }

      return instance;
   }

   public final void layout() {
      this.sendButton = new ActionCommand(Strings.sendLabel, this, 8000, 1, Game.screenHeight - UiMetrics.barHeight + 1);
      this.closeButton = new ActionCommand(Strings.closeLabel, this, 8001, Game.screenWidth - 70, Game.screenHeight - UiMetrics.barHeight + 1);
      this.extraButton = null;
      // The box is 28 px wider and 26 px taller than the input, centered, and starts 18 px above
      // it.
      this.boxWidth = this.input.width + 28;
      this.boxHeight = this.input.height + 26;
      this.boxX = Game.screenWidth / 2 - this.boxWidth / 2;
      this.boxY = this.input.y - 18;
      if(this.boxWidth > 320) {
         this.boxWidth = 320;
      }

      this.sendButton.x = this.boxX;
      this.closeButton.x = this.boxX + this.boxWidth - 68;
      // In touch mode the two 68 px buttons sit centered with a 10 px gap, 30 px above the bottom,
      // and the box grows to hold them.
      if(Game.touchMode) {
         this.input.y -= 5;
         this.boxY -= 20;
         this.boxHeight += 30;
         this.sendButton.x = Game.screenWidth / 2 - 68 - 5;
         this.closeButton.x = Game.screenWidth / 2 + 5;
         this.sendButton.y = Game.screenHeight - 30;
         this.closeButton.y = Game.screenHeight - 30;
      }

   }

   public final void tick(int key) {
      if(this.active) {
         this.input.keyPressed(key);
      }

      // The close button reads as cancel while the input is empty, since it then closes the box
      // rather than deleting a character.
      if(this.input.getText().equals("")) {
         this.closeButton.label = Strings.cancelLabel;
      } else {
         this.closeButton.label = Strings.closeLabel;
      }

   }

   public final void open(int key, ActionListener listener, String prompt) {
      this.closeButton.label = Strings.cancelLabel;
      this.prompt = prompt;
      // The key goes to the input first, and the box opens only if that produced text and no other
      // dialog is showing.
      this.input.keyPressed(key);
      if(!this.input.getText().equals("") && Game.activeDialog == null) {
         this.listener = listener;
         this.active = true;
      }

   }

   @Override
   public final void handleEvent(int command, Object data) {
      switch(command) {
      case 8000:
         if(this.listener != null) {
            long now = System.currentTimeMillis();
            // Sends are limited to one per 1000 ms; a faster press is dropped and the text stays
            // in the input.
            if(now - this.lastSendTime >= 1000L) {
               this.lastSendTime = now;
               this.listener.onSubmit(this.input.getText(), this.prompt);
               this.input.setText("");
               this.closeButton.label = Strings.cancelLabel;
            }
         }
         break;
      case 8001:
         // Close cancels only when the input is empty; with text present it deletes a character,
         // acting as backspace.
         if(this.input.getText().equals("")) {
            this.active = false;
            this.listener.onCancel();
         }

         this.input.deleteChar();
      }

   }

   public final void paint(Graphics g) {
      // Nothing is drawn while inactive or when the platform value is 5 or 3.
      if(this.active && ImageLoader.platform != 5 && ImageLoader.platform != 3) {
         BoxPainter.draw(g, this.boxX, this.boxY, this.boxWidth, this.boxHeight, -1, true);
         Font font = Font.dialogFont;
         String title = new StringBuffer(String.valueOf(this.prefix)).append(this.prompt).toString();
         int textX = this.input.x;
         int textY = this.input.y;
         int lift = Game.touchMode?17:12;
         font.drawString(g, title, textX, textY - lift, 0);
         CommandBar.paint(g, this.sendButton, this.extraButton, this.closeButton);
         this.input.paint(g);
      }

   }

   public final void openWithPrompt(String prompt) {
      this.closeButton.label = Strings.cancelLabel;
      this.prompt = prompt;
      if(Game.activeDialog == null) {
         this.active = true;
         if(Game.touchMode) {
            this.input.openNativeEditor();
         }
      }

   }

   public final void poll() {
      if(this.active) {
         if(ImageLoader.platform != 5 && ImageLoader.platform != 3) {
            this.input.update();
         }

         // A submission flagged by the input is sent here without the one-second limit of the send
         // command.
         if(this.input.submitted) {
            this.input.submitted = false;
            this.listener.onSubmit(this.input.getText(), this.prompt);
            this.input.setText("");
            this.closeButton.label = Strings.cancelLabel;
         }
      }

   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   static {
      Static.regClass(21);
      cinitclone();
   }
}
