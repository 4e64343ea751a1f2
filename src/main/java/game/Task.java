package game;

/**
 * A clan member. id = memberId and rank = state = attitude (the role: 0 leader, 1 deputy, 2 member) are filled
 * together.
 */
public final class Task {
    private static final String[] roleNames = { "Bang chủ", "Phó bang", "Thành viên" };

    public int id, memberId;
    public int rank, state, attitude;
    public String name;
    // Head sprite, index into GameState2.sprites
    public int spriteId;
    public String info;
    public int cost;
    // Printed after Strings.npcRank
    public int ranking;
    public int level, attack, defense;
    public String location;
    public long money;
    // Looks for the preview
    public int bodyLook, headLook, extraLook;

    /** The name of a clan role. */
    public static String statusText(int role) {
        return roleNames[role];
    }
}
