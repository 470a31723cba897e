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
 * Sticker grid for the "birth" set. Taps are sent to the host activity with category code 5.
 */
public class BirthdayFrmg extends Fragment {
    GridView bdaygrid;
    SnapDataHendlr snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        MainStckrImgAdptr mainStckrImgAdptr = new MainStckrImgAdptr(getActivity(), "birth");
        // The host activity must implement SnapDataHendlr, or this cast throws when the view is
        // created.
        this.snapHandler = (SnapDataHendlr) getActivity();
        this.bdaygrid = inflate.findViewById(R.id.stckrgrdvw);
        this.bdaygrid.setAdapter(mainStckrImgAdptr);
        this.bdaygrid.setOnItemClickListener(new BirthdayItemClickListener());
        return inflate;
    }

    class BirthdayItemClickListener implements AdapterView.OnItemClickListener {
        BirthdayItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category code 5.
            BirthdayFrmg.this.snapHandler.onSnapFilter(i, 5);
        }
    }
}
