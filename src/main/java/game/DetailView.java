package game;

// Type of InventoryScreen's detailView field.
public class DetailView {
}
