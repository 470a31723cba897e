package poster.editor.panels;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import gkds.skd.brabelio.R;

/**
 * The text entry dialog: "Done" hands the typed text to textCallback, which adds or updates the
 * text sticker.
 */
public final class TextPanelBuilder {
    public final Dialog dialog;
    public final EditText input;
    public TextSubmitCallback textCallback;

    public TextPanelBuilder(Activity activity, String text, int color) {
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_text_input);
        input = dialog.findViewById(R.id.et_text_input);
        input.setText(text);
        input.setTextColor(color);
        input.setSelection(input.getText().length());
        ((TextView) dialog.findViewById(R.id.tv_text_cancel)).setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_text_done)).setOnClickListener(v -> {
            if (textCallback != null) {
                textCallback.onSubmit(input.getText().toString());
            }
            dialog.dismiss();
        });
    }

    public static TextPanelBuilder show(Activity activity, String text, int color) {
        TextPanelBuilder builder = new TextPanelBuilder(activity, text, color);
        builder.dialog.show();
        return builder;
    }
}
