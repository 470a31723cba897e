/*
 * Reacts to two editor sliders for the current text sticker: type 0 drives the shadow and any
 * other type the background opacity. Each change updates a percentage label and stores the value
 * on currentTextSticker. The shadow is also applied at once to the sticker's text view.
 */
package app.poster.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

public final class EffectSeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Editorpagescreen_activity activity;

    public EffectSeekBarListener(Editorpagescreen_activity editorActivity, int n) {
        this.type = n;
        this.activity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        Editorpagescreen_activity editorPageScreen = this.activity;
        switch (this.type) {
            case 0: {
                ((TextView)editorPageScreen.findViewById(R.id.txt_op_text_shadow)).setText(n + "%");
                editorPageScreen.defaultSelection = n;
                Editorpagescreen_activity.currentTextSticker.setShadowvalue(n);
                // Progress becomes the shadow radius with zero offset, drawn in the activity's
                // noSelection colour.
                Editorpagescreen_activity.currentTextSticker.textView.setShadowLayer(n, 0.0f, 0.0f, editorPageScreen.noSelection);
                return;
            }
            default: {
                // Scaled to a percent of the slider's max, e.g. progress 128 on max 255 gives
                // 12800 / 255 = 50, since integer division rounds down.
                int progress = n * 100 / seekBar.getMax();
                ((TextView)editorPageScreen.findViewById(R.id.txt_op_texture)).setText(progress + "%");
                // Both setters get the raw progress, not the percentage.
                Editorpagescreen_activity.currentTextSticker.setBgopacity(n);
                Editorpagescreen_activity.currentTextSticker.setBkgpla(n);
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
