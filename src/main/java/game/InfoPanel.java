package game;

// Type of InventoryScreen's infoPanel field.
public class InfoPanel {
}
