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
 * Sticker grid for the "bubbles" set, shown under the Bubbles tab. Taps are sent with category index
 * 15.
 */
public class BubbleFrmg extends Fragment {
    GridView bublgrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "bubbles");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.bublgrd = inflate.findViewById(R.id.stckrgrdvw);
        this.bublgrd.setAdapter(mainStckrImgAdptr);
        this.bublgrd.setOnItemClickListener(new BubbleItemClickListener());
        return inflate;
    }

    class BubbleItemClickListener implements AdapterView.OnItemClickListener {
        BubbleItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 15.
            BubbleFrmg.this.snapHandler.loadCategoryImage(i, 15);
        }
    }
}
