package game;

/**
 * What a yes/no prompt of the panel sends when answered yes (commands 2004 and 3003).
 */
public final class PendingRequest {
    /**
     * Kind and two values of the request that a yes answer sends.
     */
    public int kind;
    public int first;
    public int second;
}
