package poster.editor.panels;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.editor.actions.PosterEditCallbacks;
import app.editor.actions.TextEditActions;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.Path;
import sticker.ImageSticker2;

import java.util.List;

/**
 * The panel of a tapped SVG sticker: its opacity, and the fill colour of each of its paths
 * (arguments "paths", "opacity" 0..100, "currentsvgsticker"). A new fill re-renders the SVG.
 */
public class SvgStickerFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public TextEditActions editorCallback;
    public int selectedPath;
    public LinearLayout pathRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_svg_sticker, container, false);
        Bundle args = getArguments();
        SeekBar opacitySeek = view.findViewById(R.id.sb_svg_opacity);
        opacitySeek.setMax(100);
        opacitySeek.setProgress(args != null ? args.getInt("opacity", 100) : 100);
        opacitySeek.setOnSeekBarChangeListener(this);
        pathRow = view.findViewById(R.id.ll_svg_paths);
        selectedPath = 0;
        showPaths();
        LinearLayout palette = view.findViewById(R.id.ll_svg_colors);
        for (int value : COLORS) {
            palette.addView(swatch(value, v -> applyColor(value)));
        }
        view.findViewById(R.id.tv_svg_close).setOnClickListener(v -> {
            requireActivity().onBackPressed();
            editorCallback.hideKeyboardAndCollapseSheet();
        });
        return view;
    }

    public List<Path> paths() {
        PosterEditActivity activity = editorCallback.activity;
        return activity.poster.getSVGSticker().get(activity.svgStickerIndex).getpaths();
    }

    /** One swatch per path in its current fill; the selected one is marked by its height. */
    public void showPaths() {
        pathRow.removeAllViews();
        List<Path> paths = paths();
        for (int i = 0; paths != null && i < paths.size(); i++) {
            final int index = i;
            CardView card = swatch(Color.parseColor(paths.get(i).getFillcolor()), v -> {
                selectedPath = index;
                showPaths();
            });
            card.setCardElevation(i == selectedPath ? 8f : 0f);
            card.setAlpha(i == selectedPath ? 1f : 0.6f);
            pathRow.addView(card);
        }
    }

    public CardView swatch(int color, View.OnClickListener listener) {
        CardView swatch = new CardView(requireContext());
        swatch.setCardBackgroundColor(color);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (32 * getResources().getDisplayMetrics().density), (int) (32 * getResources().getDisplayMetrics().density));
        params.setMargins(4, 4, 4, 4);
        swatch.setLayoutParams(params);
        swatch.setOnClickListener(listener);
        return swatch;
    }

    /** Sets the selected path's fill and renders the SVG again into the selected sticker. */
    public void applyColor(int color) {
        PosterEditActivity activity = editorCallback.activity;
        List<Path> paths = paths();
        ImageSticker2 sticker = activity.currentImageSticker;
        if (paths == null || paths.isEmpty() || sticker == null || activity.svgLoader == null) {
            return;
        }
        paths.get(selectedPath).setFillcolor(String.format("#%06X", color & 0xFFFFFF));
        showPaths();
        activity.svgLoader.elementListener = new PosterEditCallbacks(activity);
        activity.svgLoader.load(result -> {
            Bitmap bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(result.picture), sticker.getWidth(), sticker.getHeight(), true);
            int alpha = activity.poster.getSVGSticker().get(activity.svgStickerIndex).getOpacity() * 255 / 100;
            sticker.setDrawable(new BitmapDrawable(activity.getResources(), bitmap));
            sticker.setAlpha(alpha);
            activity.stickerView.updateSticker(sticker);
            activity.pushUndoSnapshot();
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && editorCallback.activity.currentImageSticker != null) {
            editorCallback.setSvgStickerOpacity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        editorCallback.activity.pushUndoSnapshot();
    }
}
