/*
 * Shows the "sale" poster stickers in a grid and forwards taps to the host activity. onCreateView
 * inflates the layout, creates the adapter that loads the sale sticker paths, and attaches the
 * listener. A tap calls onSnapFilter with the grid position and category index 1.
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

public class SaleFrmg extends Fragment {
    SnapDataHendlr snplstnr;
    GridView salgrd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stickersubitem, container, false);
        MainStckrImgAdptr adapter = new MainStckrImgAdptr(getActivity(), "sale");
        // The host activity must implement SnapDataHendlr; otherwise this cast throws
        // ClassCastException on view creation.
        snplstnr = (SnapDataHendlr) getActivity();

        salgrd = rootView.findViewById(R.id.stckrgrdvw);
        salgrd.setAdapter(adapter);
        salgrd.setOnItemClickListener(new GridItemClickListener());
        return rootView;
    }

    class GridItemClickListener implements GridView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            snplstnr.onSnapFilter(position, 1);
        }
    }
}
