package poster.editor.panels;

/**
 * Receives the text typed into the text dialog.
 */
public interface TextSubmitCallback {
    void onSubmit(String text);
}
