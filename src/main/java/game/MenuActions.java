package game;

/** Another name of Connection. */
public final class MenuActions extends Connection {
}
