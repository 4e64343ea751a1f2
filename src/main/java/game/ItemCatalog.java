package game;

import java.util.Vector;

// A list of UI records (commands, chat lines, list rows); the name only tells the lists apart.
public class ItemCatalog extends Vector {
    public ItemCatalog(String name) {
    }
}
