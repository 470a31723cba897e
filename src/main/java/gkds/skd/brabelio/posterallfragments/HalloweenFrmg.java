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
 * Sticker grid for the "hallow" set, shown under the Halloween tab. Taps are sent with category
 * code 17.
 */
public class HalloweenFrmg extends Fragment {
    GridView halowngrd;
    SnapDataHendlr snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        MainStckrImgAdptr mainStckrImgAdptr = new MainStckrImgAdptr(getActivity(), "hallow");
        // The host activity must implement SnapDataHendlr, or this cast throws when the view is
        // created.
        this.snapHandler = (SnapDataHendlr) getActivity();
        this.halowngrd = inflate.findViewById(R.id.stckrgrdvw);
        this.halowngrd.setAdapter(mainStckrImgAdptr);
        this.halowngrd.setOnItemClickListener(new HalloweenItemClickListener());
        return inflate;
    }

    class HalloweenItemClickListener implements AdapterView.OnItemClickListener {
        HalloweenItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category code 17.
            HalloweenFrmg.this.snapHandler.onSnapFilter(i, 17);
        }
    }
}
