package game;

import game.main.Game;
import game.main.GameMidlet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Runs the game once for all tests, as the README's start does: the stand-in server in its own process (its console
 * on a pipe, its printed lines collected), and the MIDlet in MicroEmulator's headless device in this JVM, pointed at
 * the server through a JAD. Keys and taps go in through the emulator's display, as the device sends them.
 */
public final class GameRun {
    /**
     * Filled by the reader thread and searched by await; the Vector's own locking and the block in
     * await keep the two threads apart.
     */
    private static final Vector serverLines = new Vector();
    private static Writer console;
    private static boolean started;

    public static synchronized void start() throws Exception {
        // Every test class calls start; only the first call launches the server and the emulator.
        if (started) {
            return;
        }
        started = true;
        int port;
        // Port 0 makes the system pick a free port; the probe is closed so the server can bind it.
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        File jad = new File("target/test-game.jad");
        Writer w = new FileWriter(jad);
        // Server-Host and Server-Port in the JAD point the MIDlet at the server launched below.
        w.write("MIDlet-1: Game, , game.main.GameMidlet\nMIDlet-Name: Game\nMIDlet-Vendor: Game\nMIDlet-Version: 1.9.8\n"
                + "Server-Host: 127.0.0.1\nServer-Port: " + port + "\n");
        w.close();

        // The server's error output joins the same stream, so errors appear among the lines that
        // await searches.
        Process server = new ProcessBuilder("java", "-cp", "target/classes", "server.Server", String.valueOf(port),
                "stubs/server/world.txt").redirectErrorStream(true).start();
        console = new OutputStreamWriter(server.getOutputStream(), "UTF-8");
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        // Copies every server line into serverLines until the pipe closes; a read error just ends
        // the thread.
        Thread reader = new Thread() {
            public void run() {
                try {
                    for (String line = out.readLine(); line != null; line = out.readLine()) {
                        serverLines.addElement(line);
                    }
                } catch (Exception e) {
                }
            }
        };
        // A daemon thread does not keep the JVM running once the tests end.
        reader.setDaemon(true);
        reader.start();
        // Stops the server process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.destroy();
            }
        });
        // The emulator starts only after the server is listening, so the game's first connection
        // finds it.
        await("server: listening");

        // Headless.main runs on its own daemon thread, so start can go on to poll.
        Thread emulator = new Thread() {
            public void run() {
                // A 320 by 480 resizable device with the JAD's properties. The system class loader
                // loads the MIDlet's classes, so the static fields the tests read belong to the
                // running game.
                org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320",
                        "480", "--propertiesjad", jad.getPath(), "game.main.GameMidlet"});
            }
        };
        emulator.setDaemon(true);
        emulator.start();
        // Allows up to 20 s for the map entries to arrive and 10 frames to run.
        long end = System.currentTimeMillis() + 20000;
        while (MapData.entries == null || MapData.entries.size() == 0 || Game.frameCount < 10) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the world did not arrive");
            }
            Thread.sleep(50);
        }
    }

    /** Sends a line to the server's console. */
    public static void server(String command) throws Exception {
        // The flush is needed, or the command stays in the writer's buffer.
        console.write(command + "\n");
        console.flush();
    }

    /** Waits for a server line that starts with the text, and returns it; lines already read are passed over. */
    public static String await(String start) throws Exception {
        // Waits at most 10 s, checking every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (serverLines) {
                for (int i = 0; i < serverLines.size(); i++) {
                    String line = (String) serverLines.elementAt(i);
                    if (line.startsWith(start)) {
                        // The match and every line before it are dropped, so a later await cannot
                        // match them again.
                        for (int k = 0; k <= i; k++) {
                            serverLines.removeElementAt(0);
                        }
                        return line;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the server printed no line starting with: " + start);
    }

    /** Drops the server lines read so far. */
    public static void forget() {
        // Called before a command so that await only sees the lines that follow it.
        serverLines.removeAllElements();
    }

    /** Lets n frames run. */
    public static void frames(int n) throws Exception {
        // Counts frames, not time. The timeout is 10 s plus 200 ms per frame, for example 12.4 s
        // for n = 12.
        int end = Game.frameCount + n;
        long timeout = System.currentTimeMillis() + 10000 + n * 200;
        while (Game.frameCount < end) {
            if (System.currentTimeMillis() > timeout) {
                throw new AssertionError("the frame loop stopped");
            }
            Thread.sleep(5);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
    }

    /** Presses a key of a game action (Canvas.UP, FIRE, ...) for one frame. */
    public static void key(int gameAction) throws Exception {
        code(Game.gameScreen.getKeyCode(gameAction));
    }

    /** Presses a key code (-6 and -7 are the soft keys, others are typed characters) for one frame. */
    public static void code(int keyCode) throws Exception {
        // Two frames with the key down and two after the release, so the game sees both the press
        // and the release.
        display().keyPressed(keyCode);
        frames(2);
        display().keyReleased(keyCode);
        frames(2);
    }

    /** Holds a key of a game action for n frames. */
    public static void hold(int gameAction, int n) throws Exception {
        int code = Game.gameScreen.getKeyCode(gameAction);
        display().keyPressed(code);
        frames(n);
        display().keyReleased(code);
        frames(2);
    }

    public static void tap(int x, int y) throws Exception {
        // x and y are device pixels, that is, game units times Graphics.scale.
        display().pointerPressed(x, y);
        frames(2);
        display().pointerReleased(x, y);
        frames(2);
    }

    /** Presses the pointer at a point, drags it through the others (a frame each), then lifts it at the last. */
    public static void drag(int[] xs, int[] ys) throws Exception {
        display().pointerPressed(xs[0], ys[0]);
        frames(2);
        for (int i = 1; i < xs.length; i++) {
            display().pointerDragged(xs[i], ys[i]);
            frames(1);
        }
    }

    public static void release(int x, int y) throws Exception {
        display().pointerReleased(x, y);
        frames(2);
    }

    /** Lets frames run until the condition holds (at most 400), and fails with `what` if it never does. */
    public static void until(String what, BooleanSupplier done) throws Exception {
        // Runs at most 400 frames; the condition is checked once more after the last one.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            frames(1);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError(what);
        }
    }

    /** A tap, then the frames a panel waits before it acts on it. */
    public static void panelTap(int x, int y) throws Exception {
        // x and y are game units; Graphics.scale turns them into device pixels.
        tap(x * Graphics.scale, y * Graphics.scale);
        frames(12);
    }

    /**
     * The game started and back on map 0, with the panels, their prompt, the popup menu and the dialogs closed and
     * no item previewed.
     */
    public static void closeAll() throws Exception {
        start();
        server("map 0");
        LoadingIndicator.hide();
        Game.hideMenu();
        PopupDialog.current = null;
        if (Game.mainScreen.contextMenu != null) {
            Game.mainScreen.contextMenu.active = false;
        }
        // Up to 6 presses of the right soft key, 15 frames apart, to back out of nested panels.
        for (int i = 0; i < 6 && (Game.mainScreen.active || Game.activeScreen != null); i++) {
            code(-7);
            frames(15);
        }
        until("the panels close", () -> !Game.mainScreen.active && Game.activeScreen == null);
        GameState.getPlayer().refreshItems();
        frames(5);
        // Lines printed while closing are dropped, so the test's awaits see only its own.
        forget();
    }

    /** The device's editor that a prompt opened takes the text and is confirmed. */
    public static void edit(String text) throws Exception {
        // The prompt has replaced the game canvas with the device's TextBox.
        TextBox editor = (TextBox) display().getCurrent();
        editor.setString(text);
        // The command list is read through a non-public method, which is made accessible first.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector) commands.invoke(editor)) {
            // Only OK commands are fired; all other commands are left alone.
            if (((Command) c).getCommandType() == Command.OK) {
                display().commandAction((Command) c, editor);
            }
        }
        frames(5);
    }

    /** A field the program keeps private, of the object (null: a static field of the class). */
    public static Object field(Class c, Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on c itself, not inherited ones.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static final int DOWN = Canvas.DOWN;
    public static final int LEFT = Canvas.LEFT;
    public static final int RIGHT = Canvas.RIGHT;
    public static final int FIRE = Canvas.FIRE;
}
