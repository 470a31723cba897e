package poster.editor.panels;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.editor.actions.ShapeSheetListener;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.activities.PosterEditActivity;

/**
 * The panel of a tapped image sticker: its opacity and a tint colour (arguments "opacity" 0..100,
 * "color" and "replace").
 */
public class ImageStickerFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public static final int[] COLORS = {0, Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
    public ShapeSheetListener opacityController;
    public CardView colorCard;
    public SeekBar opacitySeek;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_sticker, container, false);
        Bundle args = getArguments();
        int opacity = args != null ? args.getInt("opacity", 100) : 100;
        int color = args != null ? args.getInt("color", 0) : 0;
        colorCard = view.findViewById(R.id.cv_sticker_color);
        colorCard.setCardBackgroundColor(color);
        opacitySeek = view.findViewById(R.id.sb_sticker_opacity);
        opacitySeek.setMax(100);
        opacitySeek.setProgress(opacity);
        opacitySeek.setOnSeekBarChangeListener(this);
        LinearLayout palette = view.findViewById(R.id.ll_sticker_colors);
        for (int value : COLORS) {
            CardView swatch = new CardView(requireContext());
            swatch.setCardBackgroundColor(value == 0 ? Color.LTGRAY : value);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (32 * getResources().getDisplayMetrics().density), 1f);
            params.setMargins(4, 4, 4, 4);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> applyColor(value));
            palette.addView(swatch);
        }
        view.findViewById(R.id.tv_sticker_close).setOnClickListener(v -> {
            requireActivity().onBackPressed();
            opacityController.hideKeyboardAndCollapseSheet();
        });
        return view;
    }

    /** 0 takes the tint off. */
    public void applyColor(int color) {
        PosterEditActivity activity = opacityController.activity;
        if (activity.currentImageSticker == null) {
            return;
        }
        colorCard.setCardBackgroundColor(color);
        activity.applyImageStickerColor(activity.currentImageSticker, color);
        activity.pushUndoSnapshot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PosterEditActivity activity = opacityController.activity;
        if (!fromUser || activity.currentImageSticker == null) {
            return;
        }
        activity.currentImageSticker.setAlpha(progress * 255 / 100);
        activity.stickerView.updateSticker(activity.currentImageSticker);
        activity.poster.getImagesticker().get(activity.imageStickerIndex).setOpacity((double) progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        opacityController.activity.pushUndoSnapshot();
    }
}
