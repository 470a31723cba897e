/*
 * Shows the "sports" poster stickers in a grid and passes taps on to the host activity.
 * onCreateView inflates the layout, creates the adapter that loads the sports sticker paths, and
 * registers the listener. A tap sends the grid position with category index 3 to onSnapFilter.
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

public class SportFrmg extends Fragment {
    SnapDataHendlr snplstnr;
    GridView sprtgrd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stickersubitem, container, false);
        MainStckrImgAdptr adapter = new MainStckrImgAdptr(getActivity(), "sports");
        // A ClassCastException is thrown here when the host activity does not implement
        // SnapDataHendlr.
        snplstnr = (SnapDataHendlr) getActivity();

        sprtgrd = rootView.findViewById(R.id.stckrgrdvw);
        sprtgrd.setAdapter(adapter);
        sprtgrd.setOnItemClickListener(new GridItemClickListener());

        return rootView;
    }

    class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            snplstnr.onSnapFilter(position, 3);
        }
    }
}
