package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import fragment.BaseFragment;

import gkds.skd.brabelio.R;

import listener.GridItemClickListener;

public class StickerSaleFragment extends BaseFragment {
    public GridView gridView;
    public StickerHost host;

    /**
     * Builds the grid for the "sale" category; the adapter loads its stickers when constructed.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.stickersubitem, container, false);
        StickerAdapter adapter = new StickerAdapter(getHostActivity(), "sale");
        // The host activity must implement StickerHost or this cast throws.
        host = (StickerHost) getHostActivity();
        gridView = view.findViewById(R.id.stckrgrdvw);
        gridView.setAdapter(adapter);
        // 15 is the value this fragment passes to the shared click listener.
        gridView.setOnItemClickListener(new GridItemClickListener(15, this));
        return view;
    }
}
