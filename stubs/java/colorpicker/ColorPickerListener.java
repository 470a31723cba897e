// Stand-in for the HSV colour-picker dialog's listener (an AmbilWarna-style dialog that no registry
// serves): told the colour when the user confirms the dialog.
package colorpicker;

public interface ColorPickerListener {
    void onColorSelected(int color);
}
