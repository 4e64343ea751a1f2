package game;

/**
 * The game servers by name, and the one played on; its name is shown in the tools header.
 */
public final class ServerList {
    public static String[] names = { "Máy chủ 1" };
    public static int selected;
}
