/*
 * Lists the entries of the app's internal texturebg folder and shows them in a three-column grid.
 * onCreateView sorts the listing in place with a FileNameComparator built with 3 and keeps it in
 * textures. It then hands this fragment, the value 2 and that same list object to a
 * PosterItemAdapter.
 */
package app.poster.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileNameComparator;

public class TextureFragment extends Fragment {
    public static final int DEFAULT_MODE;
   static{
       DEFAULT_MODE = 0;
   }
    public RecyclerView recyclerView;
    public ArrayList<String> textures;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.texturefrmg, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.compstrgrdvw);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Requires an attached activity to resolve the internal files folder.
        Collections.sort(textures = listTextureFiles(getActivity().getFilesDir().getAbsolutePath() + "/texturebg/"), new FileNameComparator(3));
        PosterItemAdapter gridAdapter = new PosterItemAdapter(this, 2, textures);
        recyclerView.setAdapter(gridAdapter);
        return v;
    }

    /**
     * Returns one absolute path per entry, folders included; a missing or unreadable folder makes
     * listFiles return null and gives an empty list.
     */
    public final ArrayList<String> listTextureFiles(String p) {
        File[] files = new File(p).listFiles();
        ArrayList list = new ArrayList();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                list.add(files[i].getAbsolutePath());
                if (files[i].isDirectory()) {
                    listTextureFiles(files[i].getAbsolutePath());
                }
            }
        }
        return list;
    }
}
