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
 * Sticker grid for the "circle" set. Taps are sent to the host activity with category index 5.
 */
public class CircleFrmg extends Fragment {
    GridView circlegrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "circle");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.circlegrd = inflate.findViewById(R.id.stckrgrdvw);
        this.circlegrd.setAdapter(mainStckrImgAdptr);
        this.circlegrd.setOnItemClickListener(new CircleItemClickListener());
        return inflate;
    }

    class CircleItemClickListener implements AdapterView.OnItemClickListener {
        CircleItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 5.
            CircleFrmg.this.snapHandler.loadCategoryImage(i, 5);
        }
    }
}
