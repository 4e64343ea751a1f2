package game;

/** Another name of Connection. */
public final class Requests extends Connection {
}
