/*
 * Copies a compound button's checked state into a target chosen by kind. Kinds 0 to 2 set the
 * checked state of a CheckBoxPreference, SwitchPreference or SwitchPreferenceCompat. Any other
 * kind, negative ones included, switches gradient mode on a text sticker fragment. That path
 * updates the fragment's flag, its colour cards, the editor callback and which colour rows are
 * shown.
 */
package app.ui.prefs;

import android.view.View;
import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.editor.actions.TextEditActions;
import textsticker.ui.TextStickerFragment;

public final class CheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {
    // Selects what the target is: 0-2 are preferences, anything else the text sticker fragment.
    public final int kind;
    public final Object target;

    /**
     * The target is cast to the type that kind selects on every change, so a mismatched pair
     * throws ClassCastException only when the button is toggled.
     */
    public CheckedChangeListener(int i, Object obj) {
        this.kind = i;
        this.target =  obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.kind;
        Object obj = this.target;
        switch (index) {
            case 0:
                ((CheckBoxPreference) obj).setChecked(isChecked);
                break;
            case 1:
                ((SwitchPreference) obj).setChecked(isChecked);
                break;
            case 2:
                ((SwitchPreferenceCompat) obj).setChecked(isChecked);
                break;
            default:
                // A tagged button is being set programmatically and is ignored.
                if (compoundButton.getTag() == null) {
                    TextStickerFragment fragment = (TextStickerFragment) obj;
                    // The flag is stored even when editorCallback is null, so the fragment's state
                    // follows the button either way.
                    fragment.gradientEnabled = isChecked;
                    if (isChecked) {
                        // Turning the gradient on repaints both cards from the stored colour ints,
                        // sends both colours to the editor with true, and shows both colour rows.
                        fragment.color1Card.setCardBackgroundColor(fragment.color1Int);
                        fragment.color2Card.setCardBackgroundColor(fragment.color2Int);
                        TextEditActions actionsInterface = fragment.editorCallback;
                        if (actionsInterface != null) {
                            actionsInterface.setTextColorWithGradient(fragment.color1Int, true, fragment.color2Int);
                        }
                        fragment.color1Layout.setVisibility(View.VISIBLE);
                        fragment.color2Layout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        TextEditActions actionsInterface = fragment.editorCallback;
                        if (actionsInterface != null) {
                            // false clears the gradient and keeps the first colour. The first
                            // color row stays visible and only the second is hidden.
                            actionsInterface.setTextColorWithGradient(fragment.color1Int, false, 0);
                        }
                        fragment.color1Layout.setVisibility(View.VISIBLE);
                        fragment.color2Layout.setVisibility(View.GONE);
                        break;
                    }
                }
        }
    }
}
