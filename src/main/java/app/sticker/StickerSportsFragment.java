/*
 * Shows the sports sticker category as a grid. It inflates the shared sticker layout, builds a
 * StickerAdapter keyed "sports", which loads that category's files, and attaches a grid click
 * listener given 17 and this fragment.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

import listener.GridItemClickListener;

public class StickerSportsFragment extends Fragment {
    public GridView gridView;
    public StickerHost host;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickersubitem, container, false);
        // The key must be "sports" exactly, since that is the adapter key that maps to the "sport"
        // folder.
        StickerAdapter adapter = new StickerAdapter(getActivity(), "sports");
        host = (StickerHost) getActivity();
        gridView = view.findViewById(R.id.stckrgrdvw);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(17, this));
        return view;
    }
}
