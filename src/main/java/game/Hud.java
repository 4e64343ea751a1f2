package game;

import game.main.Game;

// The player's status box over the game screen (Game.hud): name, level, HP and MP. update() shows it for a while
// with fresh values (after a bubble's delay, or before a screen is opened); while it is shown the screen's own
// bubble is hidden, since both sit at the top of the screen.
public final class Hud {
    public boolean shown;
    private int ticks;
    private String[] lines;

    // Reads the player's values
    public void refresh() {
        GameState player = GameState.getPlayer();
        this.lines = new String[] {
            player.name + " - " + Strings.level + " " + player.level,
            Strings.hpLabel + ": " + player.hp + "/" + player.maxHp,
            Strings.mpLabel + ": " + player.mp + "/" + player.maxMp
        };
    }

    public static void update() {
        Game.hud.refresh();
        Game.hud.shown = true;
        Game.hud.ticks = 60;
    }

    // Per frame: the box goes away when its time is up
    public void tick() {
        if (this.shown && --this.ticks <= 0) {
            this.shown = false;
        }
    }

    public void paint(Graphics g) {
        if (this.shown) {
            BoxPainter.draw(g, 2, 2, 120, this.lines.length * 12 + 8, -1, true);
            for (int i = 0; i < this.lines.length; i++) {
                Font.regular.drawString(g, this.lines[i], 8, 6 + i * 12, 0);
            }
        }
    }
}
