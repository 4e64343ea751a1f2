package game;

/** Another name of Connection. */
public final class NetClient extends Connection {
}
