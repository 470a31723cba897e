/*
 * Shows the "ribbon" poster stickers in a grid and passes taps up to the host activity.
 * onCreateView inflates the layout, builds the adapter that lists the ribbon sticker assets, and
 * registers the listener. Each tap sends its grid position with category index 4 to onSnapFilter.
 */
package gkds.skd.brabelio.posterallfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

public class RibbonFrmg extends Fragment {
    SnapDataHendlr snpsltnr;
    GridView rbngrd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stickersubitem, container, false);
        MainStckrImgAdptr adapter = new MainStckrImgAdptr(getActivity(), "ribbon");
        snpsltnr = (SnapDataHendlr) getActivity();

        rbngrd = rootView.findViewById(R.id.stckrgrdvw);
        rbngrd.setAdapter(adapter);
        rbngrd.setOnItemClickListener(new GridItemClickListener());

        return rootView;
    }

    class GridItemClickListener implements GridView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the tapped cell, which also indexes the adapter's path list for this
            // category.
            snpsltnr.onSnapFilter(position, 4);
        }
    }
}
