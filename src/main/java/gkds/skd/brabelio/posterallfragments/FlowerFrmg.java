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
 * Sticker grid for the "nature" set, shown under the Flowers tab. Taps are sent with category index
 * 9.
 */
public class FlowerFrmg extends Fragment {
    GridView flwergrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "nature");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.flwergrd = inflate.findViewById(R.id.stckrgrdvw);
        this.flwergrd.setAdapter(mainStckrImgAdptr);
        this.flwergrd.setOnItemClickListener(new FlowerItemClickListener());
        return inflate;
    }

    class FlowerItemClickListener implements AdapterView.OnItemClickListener {
        FlowerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 9.
            FlowerFrmg.this.snapHandler.loadCategoryImage(i, 9);
        }
    }
}
