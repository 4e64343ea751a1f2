package game;

// NumberFormat's number and text helpers under the name the files use.
public final class NumberText extends NumberFormat {
}
