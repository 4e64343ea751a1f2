package game;

// A mob as the game screen keeps it (GameScreen.addEffect): updated and, while on screen, drawn each frame.
public interface Effect {
    /**
     * Runs every frame, also for an effect that is off screen.
     */
    void update();

    void draw(Graphics g);

    boolean isOnScreen();
}
