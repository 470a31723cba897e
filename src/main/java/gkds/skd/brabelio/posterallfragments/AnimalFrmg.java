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
 * Sticker grid for the "animal" set. Taps are sent to the host activity with category index 16.
 */
public class AnimalFrmg extends Fragment {
    GridView gridView;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "animal");
        // The host activity must implement StickerHost, or this cast throws a
        // ClassCastException when the view is created.
        this.snapHandler = (StickerHost) getActivity();
        this.gridView = inflate.findViewById(R.id.stckrgrdvw);
        this.gridView.setAdapter(mainStckrImgAdptr);
        this.gridView.setOnItemClickListener(new AnimalItemClickListener());
        return inflate;
    }

    class AnimalItemClickListener implements AdapterView.OnItemClickListener {
        AnimalItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the grid position together with this tab's fixed category index 16.
            AnimalFrmg.this.snapHandler.loadCategoryImage(i, 16);
        }
    }
}
