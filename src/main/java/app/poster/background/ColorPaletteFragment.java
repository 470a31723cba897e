/*
 * Offers a five-column palette of background colours read from a string array resource. Picking
 * one renders a solid poster bitmap, which is stored in a static field of
 * SetPosterBackgroundpagescreen_activity. The app then moves on to SelectRatio_activity and closes
 * the current activity. ColorItemClickListener and PickerCallback both reach that path through
 * applyBackgroundColor.
 */
package app.poster.background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

import utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorPaletteFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public ArrayList colors;
    public String selectedHex = "";
    public final int defaultColor = Color.parseColor("#4149b6");
    /**
     * Converts the ARGB int to hex and parses it back with a "#" prefix. For example, opaque
     * 0xFF4149B6 becomes "ff4149b6" and then "#ff4149b6", which parseColor reads as AARRGGBB.
     * selectedHex keeps the text form on the fragment.
     */
    public static void applyBackgroundColor(ColorPaletteFragment fragment, int color) {
        fragment.selectedHex = Integer.toHexString(color);
        // Every chosen colour yields a fixed 725x1285 ARGB_8888 bitmap, whatever the screen size.
        // The bitmap is handed to the next screen through the static posterBitmap field, not
        // through the Intent.
        Bitmap bitmap = Bitmap.createBitmap(725, 1285, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#" + fragment.selectedHex));
        SetPosterBackgroundpagescreen_activity.posterBitmap = bitmap;
        // Order matters here: requireActivity() is called three times, and it throws if the
        // fragment is no longer attached. finish() therefore comes last, after the next activity
        // has been launched.
        fragment.startActivity(new Intent(fragment.requireActivity(), SelectRatio_activity.class));
        ActivityUtils.afterStartActivity(fragment.requireActivity());
        fragment.requireActivity().finish();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.colorfrmg, container, false);
        recyclerView = root.findViewById(R.id.color_palette);
        // Entry 0 of the array is drawn as the picker tile and never parsed. Every later entry
        // must be a colour string that Color.parseColor accepts. The array is copied into an
        // ArrayList because the adapter casts items to ArrayList.
        List<String> list = Arrays.asList(
                getResources().getStringArray(R.array.background));
        colors = new ArrayList<>(list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        PosterItemAdapter recyclerViewAdapter = new PosterItemAdapter(this, 1, colors);
        recyclerView.setAdapter(recyclerViewAdapter);
        return root;
    }
}
