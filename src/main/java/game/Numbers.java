package game;

// NumberFormat's number and text helpers under the name the files use.
public final class Numbers extends NumberFormat {
}
