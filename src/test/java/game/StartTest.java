/*
 * Runs after GameRun.start and checks that frames advance Game.frameCount and that the world the
 * server sent is on screen: the current screen, the player named Goku and at least one map entry.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.Game;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void theGameRunsItsFramesOnTheWorldFromTheServer() throws Exception {
        int before = Game.frameCount;
        GameRun.frames(5);
        assertTrue(Game.frameCount >= before + 5);
        assertSame(GameScreen.current(), Game.currentScreen);
        assertEquals("Goku", GameState.getPlayer().name);
        assertTrue(MapData.entries.size() > 0);
    }
}
