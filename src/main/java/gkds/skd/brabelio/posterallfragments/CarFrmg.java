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
 * Sticker grid for the "cares" set, shown under the Car tab. Taps are sent with category index 3.
 */
public class CarFrmg extends Fragment {
    GridView cargrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "cares");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.cargrd = inflate.findViewById(R.id.stckrgrdvw);
        this.cargrd.setAdapter(mainStckrImgAdptr);
        this.cargrd.setOnItemClickListener(new CarItemClickListener());
        return inflate;
    }

    class CarItemClickListener implements AdapterView.OnItemClickListener {
        CarItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 3.
            CarFrmg.this.snapHandler.loadCategoryImage(i, 3);
        }
    }
}
