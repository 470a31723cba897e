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
 * Sticker grid for the "hallow" set, shown under the Halloween tab. Taps are sent with category
 * index 7.
 */
public class HalloweenFrmg extends Fragment {
    GridView halowngrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "hallow");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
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
            // Passes the tapped position with category index 7.
            HalloweenFrmg.this.snapHandler.loadCategoryImage(i, 7);
        }
    }
}
