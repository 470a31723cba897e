/*
 * Shows a sticker grid whose adapter is built with the category "party" and reports each tap to
 * the host activity. onCreateView inflates the shared layout, attaches the adapter and click
 * listener, and keeps the activity as the callback. Taps send the grid position with category
 * index 7.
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

public class PartyFrmg extends Fragment {
    SnapDataHendlr snphndlr;
    GridView partygrd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stickersubitem, container, false);
        MainStckrImgAdptr adapter = new MainStckrImgAdptr(getActivity(), "party");
        // Casting fails with ClassCastException unless the host activity implements
        // SnapDataHendlr.
        snphndlr = (SnapDataHendlr) getActivity();

        partygrd = rootView.findViewById(R.id.stckrgrdvw);
        partygrd.setAdapter(adapter);
        partygrd.setOnItemClickListener(new GridItemClickListener());

        return rootView;
    }

    class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            snphndlr.onSnapFilter(position, 7);
        }
    }
}
