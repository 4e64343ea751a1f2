package game;

// The message and detail popup (Static id 58); the same class as unnamed.MessageDialog.
public class Dialog2 extends unnamed.MessageDialog {
}
