/*
 * Shows the files found in the app's internal "commonbg" folder as a three-column grid of
 * thumbnails. Paths are sorted by FileNameComparator mode 1 and bound through PosterItemAdapter
 * type 0, with this fragment as the Glide host.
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

import sorting.FileNameComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BackgroundImageFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public ArrayList backgroundFiles;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.commonfrmg, container, false);
        recyclerView = root.findViewById(R.id.compstrgrdvw);
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        // The folder sits under getFilesDir(), so it is app-private storage. If it does not exist,
        // the list is empty and the grid shows nothing.
        backgroundFiles = collectFiles(requireActivity()
                .getFilesDir().getAbsolutePath() + "/commonbg/");
        Collections.sort(backgroundFiles, new FileNameComparator(1));
        // Type 0 makes the adapter cast its host to BackgroundImageFragment for Glide, so this
        // must be the fragment itself.
        PosterItemAdapter recyclerViewAdapter = new PosterItemAdapter(this, 0, backgroundFiles);
        recyclerView.setAdapter(recyclerViewAdapter);
        return root;
    }
    /**
     * Adds the absolute path of every entry directly in path, directories included, in listFiles()
     * order. listFiles() returns null for a missing or unreadable folder, and then the result is
     * an empty list.
     */
    public final ArrayList collectFiles(String path) {
        File[] files = new File(path).listFiles();
        ArrayList imagePaths = new ArrayList();
        if(files!=null){
            for (int i = 0; i < files.length; i++) {
                imagePaths.add(files[i].getAbsolutePath());
                if (files[i].isDirectory()) {
                    File f = files[i];
                    collectFiles(f.getAbsolutePath());
                }
            }
        }
        return imagePaths;
    }
}
