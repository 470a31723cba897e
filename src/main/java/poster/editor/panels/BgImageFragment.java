/*
 * Sets up the background filter panel. It inflates the layout and takes the background bitmap from
 * the hosting PosterEditActivity. It then gives a FilterAdapter its context and an EditorCallback
 * built from the activity and a one-slot bitmap array. The adapter is placed in a horizontal list,
 * and LoadBgTask is started with this fragment.
 */
package poster.editor.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import editor.EditorCallback;
import editor.FilterAdapter;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.activities.PosterEditActivity;
import svg.text.LoadBgTask;

import java.util.ArrayList;

/**
 * The background filter panel: previews of the background under each filter; tapping one shows
 * the filtered background on the canvas.
 */
public class BgImageFragment extends Fragment {
    /**
     * Holds the reference the activity had when the view was created; a later reassignment of the
     * activity's field is not seen here.
     */
    public Bitmap bgBitmap;
    public ArrayList filterItems = new ArrayList();
    public ArrayList filterBitmaps = new ArrayList();
    public Context context;
    public FilterAdapter filterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bg_image, container, false);
        context = requireContext();
        // Throws ClassCastException if the host is any other activity type.
        PosterEditActivity activity = (PosterEditActivity) requireActivity();
        bgBitmap = activity.backgroundBitmap;
        filterAdapter = new FilterAdapter();
        filterAdapter.context = context;
        // The one-slot array starts with a null element.
        filterAdapter.state = new EditorCallback(activity, new Bitmap[1]);
        RecyclerView list = view.findViewById(R.id.rv_filter);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(filterAdapter);
        // Closing goes through the activity's back handling instead of removing the fragment here.
        view.findViewById(R.id.tv_filter_close).setOnClickListener(v -> requireActivity().onBackPressed());
        // Started last, after filterAdapter and the list are assigned, so the task sees them set.
        new LoadBgTask(1, this).execute();
        return view;
    }
}
