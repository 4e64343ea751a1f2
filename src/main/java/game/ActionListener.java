package game;

// Receives the text typed into a ChatDialog (with the dialog's prompt), or the closing of an empty dialog.
public interface ActionListener {
    void onSubmit(String text, String prompt);

    void onCancel();
}
