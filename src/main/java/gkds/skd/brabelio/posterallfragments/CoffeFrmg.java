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
 * Sticker grid for the "coffee" set. Taps are sent to the host activity with category index 4.
 */
public class CoffeFrmg extends Fragment {
    GridView cofgrd;
    StickerHost snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        StickerAdapter mainStckrImgAdptr = new StickerAdapter(getActivity(), "coffee");
        // The host activity must implement StickerHost, or this cast throws when the view is
        // created.
        this.snapHandler = (StickerHost) getActivity();
        this.cofgrd = inflate.findViewById(R.id.stckrgrdvw);
        this.cofgrd.setAdapter(mainStckrImgAdptr);
        this.cofgrd.setOnItemClickListener(new CoffeItemClickListener());
        return inflate;
    }

    class CoffeItemClickListener implements AdapterView.OnItemClickListener {
        CoffeItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the tapped position with category index 4.
            CoffeFrmg.this.snapHandler.loadCategoryImage(i, 4);
        }
    }
}
