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
 * Sticker grid for the "animal" set. Taps are sent to the host activity with category code 18.
 */
public class AnimalFrmg extends Fragment {
    GridView gridView;
    SnapDataHendlr snapHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stickersubitem, viewGroup, false);
        MainStckrImgAdptr mainStckrImgAdptr = new MainStckrImgAdptr(getActivity(), "animal");
        // The host activity must implement SnapDataHendlr, or this cast throws a
        // ClassCastException when the view is created.
        this.snapHandler = (SnapDataHendlr) getActivity();
        this.gridView = inflate.findViewById(R.id.stckrgrdvw);
        this.gridView.setAdapter(mainStckrImgAdptr);
        this.gridView.setOnItemClickListener(new AnimalItemClickListener());
        return inflate;
    }

    class AnimalItemClickListener implements AdapterView.OnItemClickListener {
        AnimalItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Passes the grid position together with this tab's fixed category code 18.
            AnimalFrmg.this.snapHandler.onSnapFilter(i, 18);
        }
    }
}
