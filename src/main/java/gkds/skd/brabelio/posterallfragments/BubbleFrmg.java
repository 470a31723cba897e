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
 * Sticker grid for the "word" set, shown under the Bubbles tab. Taps are sent with category code
 * 16.
 */
public class BubbleFrmg extends Fragment {
    GridView bublgrd;
    SnapDataHendlr snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        MainStckrImgAdptr mainStckrImgAdptr = new MainStckrImgAdptr(getActivity(), "word");
        // The host activity must implement SnapDataHendlr, or this cast throws when the view is
        // created.
        this.snapHandler = (SnapDataHendlr) getActivity();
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
            // Passes the tapped position with category code 16.
            BubbleFrmg.this.snapHandler.onSnapFilter(i, 16);
        }
    }
}
