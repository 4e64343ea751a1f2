package game;

// The skills a character can learn (GameState.itemSource), one array under three names.
public final class SkillTree {
    public ItemType[] items;
    public ItemType[] tracks;
    public ItemType[] entries;

    public SkillTree(ItemType[] skills) {
        this.items = this.tracks = this.entries = skills;
    }
}
