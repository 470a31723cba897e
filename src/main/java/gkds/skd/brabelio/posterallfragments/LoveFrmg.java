package gkds.skd.brabelio.posterallfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.sticker.StickerAdapter;
import app.sticker.StickerHost;

import gkds.skd.brabelio.R;

/**
 * Grid of stickers from the "love" folder; taps are reported to the host activity with category
 * index 8.
 */
public class LoveFrmg extends Fragment {
    StickerHost snplstnr;
    GridView lovgrd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stickersubitem, container, false);
        StickerAdapter adapter = new StickerAdapter(getActivity(), "love");
        // The host activity must implement StickerHost, or this cast throws ClassCastException
        // when the view is created.
        snplstnr = (StickerHost) getActivity();

        lovgrd = rootView.findViewById(R.id.stckrgrdvw);
        lovgrd.setAdapter(adapter);
        lovgrd.setOnItemClickListener(new GridItemClickListener());

        return rootView;
    }

    class GridItemClickListener implements GridView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position is the grid index, which matches the index in the adapter's path list.
            snplstnr.loadCategoryImage(position, 8);
        }
    }
}
