// Stand-in for the line colour picker's listener (a copy of uz.shift.colorpicker, which no
// registry serves): told each colour the user picks.
package eldenex.bpmwI.bpmwnai.Colorpick;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
