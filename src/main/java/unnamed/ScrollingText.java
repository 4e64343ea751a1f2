/*
 * Draws one line of text clipped to a box: centred when it fits, otherwise scrolled left as a
 * marquee. All state is static, so only one text scrolls at a time.
 */
package unnamed;

import main.Game;
import game.*;

public final class ScrollingText {

	public static void reset() {
		scrollOffset=0;
		pauseTicks=0;
		scrollPaused=false;
	}
	private static  int scrollOffset;
	private static int 	pauseTicks;
	private static int	textWidth;
	private static  boolean scrollPaused;
	private static  String lastText;

	static {
		Static.regClass(59);
		cinitclone();
	}

	public static void drawScrollingText(Graphics a_g, String a_string, int a_x, int a_y, int a_w, int a_h, Font a_font){
		// A change of text or width restarts the cycle from offset 0.
		if((textWidth!=a_font.stringWidth(a_string)) ||!a_string.equals(ScrollingText.lastText)  ){

			ScrollingText.lastText=a_string;
			scrollOffset=0;
			textWidth=a_font.stringWidth(a_string);
			scrollPaused=false;
			pauseTicks=0;

		}
		a_g.setClip(a_x,a_y,a_w,a_h);
		if(textWidth>a_w)
			a_font.draw(a_g, a_string, a_x-scrollOffset, a_y, 0);
		else
			a_font.draw(a_g, a_string, a_x+a_w/2, a_y, 2);




		Game.drawOverlay(a_g);
		// text wider than the box waits, scrolls out, then slides back in from the right
		if(textWidth>a_w){
			if(!scrollPaused){
				pauseTicks++;
				// After 50 paused calls the text moves 1 pixel per call until fully gone.
				if(pauseTicks>50){
					scrollOffset++;
					if(scrollOffset>=textWidth){
                        pauseTicks=0;
						// Example: width 100 restarts at -70, and halving steps give -55, -33,
						// then 0.
						scrollOffset=-a_w+30;
						scrollPaused=true;
					}
				}
			}else{
				if(scrollOffset<0){
					scrollOffset+=(scrollOffset+a_w)>>1;

				}
				if(scrollOffset>0){
					scrollOffset=0;

				}
				if(scrollOffset==0){
					pauseTicks++;

					if(pauseTicks==50){
                        pauseTicks=0;
						scrollPaused=false;

					}

				}

			}



		}

	}
    public static void clears() {
		scrollOffset = 0;
		pauseTicks = 0;
		textWidth = 0;
		scrollPaused = false;
		lastText = null;
	}
	public static void cinitclone () {
	ScrollingText.lastText = "";
	}
}
