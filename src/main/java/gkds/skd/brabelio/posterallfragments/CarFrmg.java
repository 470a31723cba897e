package gkds.skd.brabelio.posterallfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

/**
 * Sticker grid for the "cares" set, shown under the Car tab. Taps are sent with category code 14.
 */
public class CarFrmg extends Fragment {
    GridView cargrd;
    SnapDataHendlr snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        MainStckrImgAdptr mainStckrImgAdptr = new MainStckrImgAdptr(getActivity(), "cares");
        // The host activity must implement SnapDataHendlr, or this cast throws when the view is
        // created.
        this.snapHandler = (SnapDataHendlr) getActivity();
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
            // Passes the tapped position with category code 14.
            CarFrmg.this.snapHandler.onSnapFilter(i, 14);
        }
    }
}
