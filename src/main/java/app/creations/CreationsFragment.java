/*
 * Lists saved creations from a storage folder in a RecyclerView, or shows an empty view when there
 * are none. onViewCreated reads the pager_position argument, loads paths through loadPaths and
 * builds a CreationAdapter that shares the paths list. onResume, which the fragment lifecycle runs
 * after onViewCreated, reloads the folder and then refreshes the adapter or creates it.
 * setAllSelected drives the adapter's selection and reports it through the adapter's callback, and
 * deleteRecursively removes a whole file tree.
 */
package app.creations;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import templatelist.CreationAdapter;

import handlers.StickerColorChangeListener;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import tasks.RemoteMessageParams;

import sorting.FileComparator;

public class CreationsFragment extends Fragment {

    public CreationAdapter adapter;
    /**
     * The paths the adapter displays; the adapter holds this same list object, and onResume
     * replaces it with a freshly loaded list each time.
     */
    public ArrayList paths;
    public RecyclerView recyclerView;
    /**
     * Comes from the pager_position argument: 0 reads the My Post folder and any other value the
     * folder named by app_name; 1 also makes loadPaths list plain file paths instead of preview
     * images.
     */
    public int pagerPosition;
    public ArrayList selectedPaths;
    public LinearLayout emptyView;
    /**
     * Optional; when set, setProVisible gets true while the list is empty and false otherwise.
     */
    public StickerColorChangeListener emptyListener;

    public CreationsFragment() {
        this.selectedPaths = new ArrayList();
    }

    /**
     * Removes children depth-first before the entry itself, since File.delete only removes empty
     * directories; a directory listing that comes back null throws NullPointerException, and
     * delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Objects.requireNonNull(files);
            for (File file2 : files) {
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.created_post_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the previous list so its size can be compared with the reloaded one below.
        ArrayList myNewCreationList = this.paths;
        String folderPath;
        if (pagerPosition == 0) {
            folderPath = "Post Maker/My Post";
        } else {
            folderPath = requireContext().getResources().getString(R.string.app_name);
        }
        this.paths = loadPaths(StorageUtils.getStorageDirectory(requireContext(), folderPath));

        if (this.adapter != null) {
            // Only the count is compared: if the folder changed but kept the same number of
            // entries, the adapter keeps showing the old list.
            if (this.paths.size() != myNewCreationList.size()) {
                CreationAdapter creationAdapter = this.adapter;
                creationAdapter.items = this.paths;
                creationAdapter.notifyDataSetChanged();
            }
        } else if (this.paths.size() > 0) {
            CreationAdapter creationAdapter = new CreationAdapter();
            creationAdapter.selectionMode = false;
            creationAdapter.context = requireContext();
            creationAdapter.items = this.paths;
            creationAdapter.callback = new RemoteMessageParams(17, this);
            creationAdapter.selectedPaths = new ArrayList();
            this.adapter = creationAdapter;
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(false);
        }

        // Switches to the empty view when the list is empty, and back to the recycler when it
        // has items.
        if (this.paths.size() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);

            if (this.emptyListener != null) {
                this.emptyListener.setProVisible(true);
            }
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);

            if (this.emptyListener != null) {
                this.emptyListener.setProVisible(false);
            }
        }
    }

    @Override
    public final void onViewCreated(View renderedView, Bundle savedInstanceState) {
        BaseBundle bundle = getArguments();

        if (bundle != null) {
            this.pagerPosition = bundle.getInt("pager_position");
            bundle.getString("title");

            String folderPath;
            if (pagerPosition == 0) {
                folderPath = "Post Maker/My Post";
            } else {
                folderPath = requireContext().getResources().getString(R.string.app_name);
            }
            paths = loadPaths(StorageUtils.getStorageDirectory(requireContext(), folderPath));
        }

        this.recyclerView = renderedView.findViewById(R.id.mycreationportraitrecycleview);
        this.emptyView = renderedView.findViewById(R.id.ll_noMyCreation);

        // With an empty list no adapter is created here, which leaves that to onResume once files
        // appear.
        if (this.paths.size() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);

            if (this.emptyListener != null) {
                this.emptyListener.setProVisible(true);
            }
        } else {

            if (this.emptyListener != null) {
                this.emptyListener.setProVisible(false);
            }

            Context context = requireContext();
            ArrayList arrayList = this.paths;
            RemoteMessageParams callback = new RemoteMessageParams(17,
                    this
            );

            CreationAdapter creationAdapter = new CreationAdapter();
            creationAdapter.selectionMode = false;
            creationAdapter.context = context;
            creationAdapter.items = arrayList;
            creationAdapter.callback = callback;
            creationAdapter.selectedPaths = new ArrayList();
            this.adapter = creationAdapter;

            this.recyclerView.setItemAnimator(new DefaultItemAnimator());

            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(false);

            CreationAdapter adapter = this.adapter;
            adapter.items = this.paths;
            adapter.notifyDataSetChanged();

        }
    }

    // Pager position 1 lists the files themselves; other positions list each folder's preview image.
    public final ArrayList loadPaths(File file) {
        ArrayList arrayList = new ArrayList();
        // A null or missing folder, or one that lists nothing, yields an empty list.
        if (file != null && file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // The entries are sorted with FileComparator and the whole list is reversed at the
                // end, so items come out in the opposite of the comparator's order: sorted A, B, C
                // yields C, B, A.
                Arrays.sort(listFiles, new FileComparator(4, this));
                for (File file2 : listFiles) {
                    if (pagerPosition == 1) {
                        arrayList.add(file2.getAbsolutePath());
                    } else {
                        arrayList.add(file2.getAbsolutePath() + File.separator + "preview.png");
                    }
                }
            }
        }
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * true replaces the selection with a new copy of all items, and false clears the existing list
     * in place; nothing happens before the adapter exists.
     */
    public final void setAllSelected(boolean isAllSelected) {
        if (this.adapter != null) {
            if (isAllSelected) {
                ArrayList ts = this.adapter.items;
                this.adapter.selectedPaths = new ArrayList<>(ts);
            } else {
                this.adapter.selectedPaths.clear();
            }
            RemoteMessageParams callback = this.adapter.callback;

            if (callback != null) {
                // The callback gets the same list the adapter now holds, and then the adapter
                // rebinds its rows to show the new selection.
                callback.updateSelection(this.adapter.selectedPaths);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves selectedPaths null, unlike the no-argument constructor.
     */
    public CreationsFragment(int i) {}
}
