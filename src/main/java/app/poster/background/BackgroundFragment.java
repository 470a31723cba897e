/*
 * Builds a vertical list of nine background sections, each filled with the entries found in a
 * subfolder of the app's internal finalbg folder named after that section. onCreateView calls
 * loadCategory once per section in a fixed order and wraps every returned path in a
 * BackgroundItem. It then hands the finished section list, this fragment and its activity to a
 * MixedAdapter in its section mode. loadCategory stores each result in the paths field before
 * returning it, so the field and the returned list are the same object.
 */
package app.poster.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backgroundmodel.BackgroundCategory;
import backgroundmodel.BackgroundItem;

import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileNameComparator;

public class BackgroundFragment extends Fragment {
    /**
     * Rebuilt on every onCreateView; the adapter keeps this same list object, so later changes to
     * it reach the adapter's rows once the adapter is notified.
     */
    public ArrayList<BackgroundCategory> sections;

    /**
     * Holds the list most recently returned by loadCategory; after onCreateView finishes it is the
     * Wedding list, because each call replaces it.
     */
    public ArrayList<String> paths;

    /**
     * Needs an attached activity, since the folder is resolved from its files directory; for
     * category Food the folder is finalbg/Food inside it. The list is sorted in place after
     * listing, so the caller and the paths field both see the sorted order.
     */
    public final ArrayList<String> loadCategory(String category) {
        this.paths = new ArrayList();
        this.paths = listFilesRecursively(getActivity().getFilesDir().getAbsolutePath() + "/finalbg/" + category);
        Collections.sort(this.paths, new FileNameComparator(2));
        return this.paths;
    }

    /**
     * Returns one absolute path per entry of the directory, folders included, in the order
     * listFiles gives them. When the path is missing, is not a directory or cannot be read,
     * listFiles returns null and the result is an empty list instead of an exception.
     */
    public static ArrayList<String> listFilesRecursively(String directoryName) {
        File[] files = new File(directoryName).listFiles();
        ArrayList<String> p = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                p.add(file.getAbsolutePath());
                if (file.isDirectory()) {
                    listFilesRecursively(file.getAbsolutePath());
                }
            }
        }
        return p;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.backgroundfrmg, container, false);
        sections = new ArrayList();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        // The outer list's own size does not depend on its contents, so item changes need not
        // trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        BackgroundCategory category1 = new BackgroundCategory();
        category1.name = "Birthday";
        ArrayList<BackgroundItem> items = new ArrayList<>();
        // Each section uses one string as both its title and its folder name, so renaming a
        // section here also changes which folder is read. An empty or missing folder still adds a
        // section with zero items.
        ArrayList<String> bg = loadCategory("Birthday");
        for (int j = 0; j < bg.size(); j++) {
            String name = bg.get(j);
            items.add(new BackgroundItem(name));
        }
        category1.items = items;
        // Sections are added in display order, so Birthday is the top row.
        sections.add(category1);

        BackgroundCategory category2 = new BackgroundCategory();
        category2.name = "Festivals";
        ArrayList<BackgroundItem> items2 = new ArrayList<>();
        ArrayList<String> bg2 = loadCategory("Festivals");
        for (int j = 0; j < bg2.size(); j++) {
            String name = bg2.get(j);
            items2.add(new BackgroundItem(name));
        }
        category2.items = items2;
        sections.add(category2);

        BackgroundCategory category3 = new BackgroundCategory();
        category3.name = "Food";
        ArrayList<BackgroundItem> items3 = new ArrayList<>();
        ArrayList<String> bg3 = loadCategory("Food");
        for (int j = 0; j < bg3.size(); j++) {
            String name = bg3.get(j);
            items3.add(new BackgroundItem(name));
        }
        category3.items = items3;
        sections.add(category3);

        BackgroundCategory category4 = new BackgroundCategory();
        category4.name = "Invitation Card";
        ArrayList<BackgroundItem> items4 = new ArrayList<>();
        // The folder name keeps the space, so the path ends in finalbg/Invitation Card.
        ArrayList<String> bg4 = loadCategory("Invitation Card");
        for (int j = 0; j < bg4.size(); j++) {
            String name = bg4.get(j);
            items4.add(new BackgroundItem(name));
        }
        category4.items = items4;
        sections.add(category4);

        BackgroundCategory category5 = new BackgroundCategory();
        category5.name = "Love";
        ArrayList<BackgroundItem> items5 = new ArrayList<>();
        ArrayList<String> bg5 = loadCategory("Love");
        for (int j = 0; j < bg5.size(); j++) {
            String name = bg5.get(j);
            items5.add(new BackgroundItem(name));
        }
        category5.items = items5;
        sections.add(category5);

        BackgroundCategory category6 = new BackgroundCategory();
        category6.name = "Motivational";
        ArrayList<BackgroundItem> items6 = new ArrayList<>();
        ArrayList<String> bg6 = loadCategory("Motivational");
        for (int j = 0; j < bg6.size(); j++) {
            String name = bg6.get(j);
            items6.add(new BackgroundItem(name));
        }
        category6.items = items6;
        sections.add(category6);

        BackgroundCategory category7 = new BackgroundCategory();
        category7.name = "Nature";
        ArrayList<BackgroundItem> items7 = new ArrayList<>();
        ArrayList<String> bg7 = loadCategory("Nature");
        for (int j = 0; j < bg7.size(); j++) {
            String name = bg7.get(j);
            items7.add(new BackgroundItem(name));
        }
        category7.items = items7;
        sections.add(category7);

        BackgroundCategory category8 = new BackgroundCategory();
        category8.name = "Spiritual";
        ArrayList<BackgroundItem> items8 = new ArrayList<>();
        ArrayList<String> bg8 = loadCategory("Spiritual");
        for (int j = 0; j < bg8.size(); j++) {
            String name = bg8.get(j);
            items8.add(new BackgroundItem(name));
        }
        category8.items = items8;
        sections.add(category8);

        BackgroundCategory category9 = new BackgroundCategory();
        category9.name = "Wedding";
        ArrayList<BackgroundItem> items9 = new ArrayList<>();
        ArrayList<String> bg9 = loadCategory("Wedding");
        for (int j = 0; j < bg9.size(); j++) {
            String name = bg9.get(j);
            items9.add(new BackgroundItem(name));
        }
        category9.items = items9;
        sections.add(category9);

        // The activity is passed as the Context for each section's nested adapter.
        MixedAdapter mixedAdapter = new MixedAdapter(this, getActivity(), sections);
        // Sections stack vertically, while MixedAdapter gives each row its own horizontal list of
        // that section's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mixedAdapter);


        return v;
    }
}
