/*
 * Checks how the client shows the big mobs, the boss and the captcha mascot when the server's
 * console orders them, using the single game run that GameRun shares across tests. Each test
 * starts from a fresh load of map 0, sends console commands, then lets frames run until the
 * watched field changes, up to 200 frames per wait. A wait that runs out does not fail by itself;
 * the assertion after it does.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The big mob (PlayerSprite), the boss (ChaseSprite) and the captcha mascot (CaptchaPanel), on the server's word. */
public class MobsTest {
    private GameState player;

    @Before
    public void onMapZero() throws Exception {
        GameRun.start();
        player = GameState.getPlayer();
        // The mob with id 1 before the reload; the loop below waits until the lookup returns a
        // different, non-null object, so the test works on the sprite the new map load built.
        PlayerSprite old = GameScreen.findMob(1);
        // Dropped before the command, so an await in a test only matches server lines printed
        // after this reload.
        GameRun.forget();
        GameRun.server("map 0");
        for (int i = 0; i < 200 && (GameScreen.findMob(1) == old || GameScreen.findMob(1) == null); i++) {
            GameRun.frames(1);
        }
        GameRun.frames(2);
    }

    // An effect of the world at that point, or null
    private static SpriteEffect effectAt(int x, int y) {
        // Linear scan that returns the first effect whose position matches the point exactly, to
        // the pixel.
        for (int i = 0; i < EffectManager.effects.size(); i++) {
            SpriteEffect e = (SpriteEffect) EffectManager.effects.elementAt(i);
            if (e.x == x && e.y == y) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void aBigMobAsksForItsTemplateThenWalksAndHitsThePlayerWithTheHitEffect() throws Exception {
        // With type 1's animation and frame table cleared, the reload below is expected to ask the
        // server for that template again; the await fails after ten seconds if no such request
        // line appears.
        Command.types[1].animation = null;
        RandomSource.frameTables.remove("1");
        onMapZero();
        GameRun.await("request load typeIndex=1");
        PlayerSprite mob = GameScreen.findMob(1);
        GameRun.server("mobmove 1 300 -1");
        for (int i = 0; i < 200 && mob.x != 300; i++) {
            GameRun.frames(1);
        }
        assertEquals(300, mob.x);
        assertEquals(380, mob.y);
        assertEquals(40, mob.height);
        int hp = player.hp;
        // The last argument pairs a victim id with damage (id:50), so the player's hp must drop by
        // exactly 50.
        GameRun.server("mobattack 1 1 -1 " + player.id + ":50");
        for (int i = 0; i < 200 && player.hp == hp; i++) {
            GameRun.frames(1);
        }
        assertEquals(hp - 50, player.hp);
        GameRun.frames(1);
        assertNotNull(effectAt(player.x, player.y));
        assertEquals(-1, mob.direction);
    }

    @Test
    public void aBigMobFliesFallsBackAndDiesAtZeroHealth() throws Exception {
        PlayerSprite mob = GameScreen.findMob(2);
        // 460 is mob 2's resting y here: the first loop waits for the mob to rise (smaller y), and
        // the second waits for it to land on that same y again.
        GameRun.server("mobfly 2 300");
        for (int i = 0; i < 200 && mob.y == 460; i++) {
            GameRun.frames(1);
        }
        assertTrue(mob.y < 460);
        for (int i = 0; i < 200 && mob.y != 460; i++) {
            GameRun.frames(1);
        }
        assertEquals(460, mob.y);
        // Health 100 alone must leave the mob out of state 1; only mobdie puts it there, and it
        // also brings health to 0.
        GameRun.server("mobhp 2 100");
        for (int i = 0; i < 200 && mob.health != 100; i++) {
            GameRun.frames(1);
        }
        assertTrue(mob.state != 1);
        GameRun.server("mobdie 2");
        for (int i = 0; i < 200 && mob.state != 1; i++) {
            GameRun.frames(1);
        }
        assertEquals(0, mob.health);
    }

    private ChaseSprite boss(int x, int y) throws Exception {
        // The name carries a non-ASCII letter, so the equality check below also confirms that the
        // text survives the trip from the console's UTF-8 writer to the client.
        GameRun.server("boss 9 " + x + " " + y + " Xên");
        for (int i = 0; i < 200 && !(GameScreen.findById(9) instanceof ChaseSprite); i++) {
            GameRun.frames(1);
        }
        assertEquals("Xên", GameScreen.findById(9).name);
        return (ChaseSprite) GameScreen.findById(9);
    }

    @Test
    public void theBossesWaveHitsWhenItReachesThePointAndItsDashHitsEachVictimOnArrival() throws Exception {
        ChaseSprite boss = boss(player.x + 150, player.y);
        int hp = player.hp;
        GameRun.server("chase 9 0 " + player.x + " " + player.y + " " + player.id + ":30");
        for (int i = 0; i < 200 && player.hp == hp; i++) {
            GameRun.frames(1);
        }
        assertEquals(hp - 30, player.hp);
        assertEquals(player.x + 150, boss.x);
        // the dash passes by Bunma (200, 200) on its way to the player
        GameRun.server("chase 9 1 0 0 2:0," + player.id + ":40");
        // top keeps the smallest y seen on each frame while waiting for the 40 damage; a value
        // below 240 shows the dash went up toward the first victim before landing on the player.
        int top = boss.y;
        for (int i = 0; i < 200 && player.hp == hp - 30; i++) {
            top = Math.min(top, boss.y);
            GameRun.frames(1);
        }
        assertEquals(hp - 70, player.hp);
        assertTrue(top < 240);
        assertEquals(player.x, boss.x);
        assertEquals(player.y, boss.y);
        // a wave to a point farther than it goes while the boss winds up goes on until it gets there
        GameRun.server("chase 9 0 " + (player.x - 600) + " " + player.y + " " + player.id + ":10");
        for (int i = 0; i < 200 && player.hp == hp - 70; i++) {
            GameRun.frames(1);
        }
        assertEquals(hp - 80, player.hp);
    }

    @Test
    public void theBossDragsTheGrabbedPlayerUntilItLetsGo() throws Exception {
        ChaseSprite boss = boss(player.x + 100, player.y + 40);
        // The loop ends only when the player is marked carried and within 4 pixels of the boss's
        // x, and the y check below uses the same tolerance.
        GameRun.server("grab 9 " + player.id);
        for (int i = 0; i < 200 && !(player.carried && Math.abs(player.x - boss.x) < 4); i++) {
            GameRun.frames(1);
        }
        int x = player.x;
        assertTrue(Math.abs(player.y - boss.y) < 4);
        GameRun.hold(GameRun.LEFT, 5);
        assertEquals(x, player.x);
        GameRun.server("release 9");
        for (int i = 0; i < 200 && player.carried; i++) {
            GameRun.frames(1);
        }
        GameRun.hold(GameRun.LEFT, 5);
        assertTrue(player.x < x);
    }

    @Test
    public void theCaptchaMascotShowsTheTextHopsAndBurstsWhenAnswered() throws Exception {
        GameScreen screen = GameScreen.current();
        GameRun.server("captcha 4k7q");
        for (int i = 0; i < 200 && screen.captchaData == null; i++) {
            GameRun.frames(1);
        }
        assertEquals("4k7q", screen.captchaText);
        GameRun.server("hop 200 200");
        for (int i = 0; i < 200 && !CaptchaPanel.hopping; i++) {
            GameRun.frames(1);
        }
        assertTrue(CaptchaPanel.hopping);
        // The hop puts the mascot at x 200, and eight frames later hopping must already be over.
        assertEquals(200, screen.captchaX);
        GameRun.frames(8);
        assertFalse(CaptchaPanel.hopping);
        GameRun.server("solve");
        for (int i = 0; i < 200 && screen.captchaData != null; i++) {
            GameRun.frames(1);
        }
        assertNull(screen.captchaData);
        // the burst: effect 18, ten times
        SpriteEffect burst = (SpriteEffect) EffectManager.effects.lastElement();
        assertEquals(10, burst.loops);
    }
}
