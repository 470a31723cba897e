/*
 * doInBackground deletes files off the UI thread, driven by the fragment's selectedPaths and
 * pagerPosition. onPostExecute then runs on the UI thread: it clears the selection, reloads the
 * page's folder into fragment.paths, hands that list to the adapter and tells the host activity to
 * reset its selection. When nothing is left, the list is replaced by the empty view.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.brabelio.main.activities.CreationBothActivity;
import app.creations.CreationsFragment;
import gkds.skd.brabelio.R;
import gkds.skd.brabelio.utils.StorageUtils;
import storage.DirectoryUtils;

/**
 * Deletes the creations selected in a page of the creations screen (kind 0), then reloads the
 * page and leaves selection mode. On page 0 a selected path is a poster's preview.png: its folder
 * and its gallery copy go. On page 1 the selected file itself goes.
 */
public final class AdViewHolder extends AsyncTask<Void, Void, Void> {
    public final CreationsFragment fragment;
    public final int kind;
    public final Context context;

    public AdViewHolder(CreationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        // The application context is kept for the background work, so the deletes do not depend on
        // the fragment still being attached.
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    public final Void doInBackground(Void... voids) {
        CreationsFragment fragment = this.fragment;
        // The loop walks a copy of the selection rather than the live collection.
        for (Object path : new ArrayList(fragment.selectedPaths)) {
            File file = new File((String) path);
            if (fragment.pagerPosition == 0) {
                // For a preview.png, the poster's folder is its parent, so the whole folder goes.
                // For example, with .../My Post/abc/preview.png, folder abc is deleted and the
                // gallery copy abc.png after it.
                File folder = file.getParentFile();
                CreationsFragment.deleteRecursively(folder);
                File galleryCopy = new File(DirectoryUtils.getGalleryDirectory(this.context, this.context.getResources().getString(R.string.app_name)), folder.getName() + ".png");
                galleryCopy.delete();
                // The scan is requested after the delete, so it sees the file as gone.
                DirectoryUtils.scanFile(this.context, galleryCopy.getAbsolutePath());
            } else {
                file.delete();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        CreationsFragment fragment = this.fragment;
        // The fragment may have been detached while the deletes ran, and requireContext below
        // would then throw.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.selectedPaths.clear();
        String folderPath;
        // Page 0 reloads the posters folder; page 1 reloads the folder named after the app.
        if (fragment.pagerPosition == 0) {
            folderPath = "Post Maker/My Post";
        } else {
            folderPath = fragment.requireContext().getResources().getString(R.string.app_name);
        }
        // The reloaded list replaces fragment.paths entirely.
        fragment.paths = fragment.loadPaths(StorageUtils.getStorageDirectory(fragment.requireContext(), folderPath));
        if (fragment.adapter != null) {
            // The adapter shares the new list, and its own selection is cleared too, so no row
            // stays marked.
            fragment.adapter.items = fragment.paths;
            fragment.adapter.selectedPaths.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        ((CreationBothActivity) fragment.requireActivity()).resetSelection();
        // Only the empty case switches views; a non-empty result leaves visibility as it was.
        if (fragment.paths.isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (fragment.emptyListener != null) {
                fragment.emptyListener.setProVisible(true);
            }
        }
    }
}
