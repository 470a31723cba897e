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
 * Sticker grid for the "education" set, which is the first tab. Taps are sent to the host with
 * category index 0.
 */
public class LearningFrmg extends Fragment {
    GridView gridView;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "education");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.gridView = inflate.findViewById(R.id.stckrgrdvw);
        this.gridView.setAdapter(mainStckrImgAdptr);
        this.gridView.setOnItemClickListener(new LearningItemClickListener());
        return inflate;
    }

    class LearningItemClickListener implements AdapterView.OnItemClickListener {
        LearningItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 0.
            LearningFrmg.this.snapHandler.loadCategoryImage(i, 0);
        }
    }
}
