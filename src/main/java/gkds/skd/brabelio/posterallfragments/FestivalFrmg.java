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
 * Sticker grid for the "festival" set. Taps are sent to the host activity with category index 6.
 */
public class FestivalFrmg extends Fragment {
    GridView festgrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "festival");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.festgrd = inflate.findViewById(R.id.stckrgrdvw);
        this.festgrd.setAdapter(mainStckrImgAdptr);
        this.festgrd.setOnItemClickListener(new FestivalItemClickListener());
        return inflate;
    }

    class FestivalItemClickListener implements AdapterView.OnItemClickListener {
        FestivalItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 6.
            FestivalFrmg.this.snapHandler.loadCategoryImage(i, 6);
        }
    }
}
