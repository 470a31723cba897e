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
 * Sticker grid for the "birth" set. Taps are sent to the host activity with category index 1.
 */
public class BirthdayFrmg extends Fragment {
    GridView bdaygrid;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "birth");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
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
            // Passes the tapped position with category index 1.
            BirthdayFrmg.this.snapHandler.loadCategoryImage(i, 1);
        }
    }
}
