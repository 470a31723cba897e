/*
 * Handles a tap on a creation thumbnail in one of two ways. In selection mode it toggles the
 * tapped path in the adapter's selectedPaths, ticks or clears the check box directly and reports
 * the whole selection through the callback. Otherwise it reaches the hosting CreationBothActivity
 * through the callback's CreationsFragment and that fragment's emptyListener. It then opens a
 * preview for the tapped row and finishes the activity.
 */
package templatelist;

import android.content.Intent;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;
import handlers.StickerColorChangeListener;
import app.creations.CreationsFragment;
import app.brabelio.main.activities.CreationBothActivity;
import app.brabelio.main.activities.PreviewActivity;
import tasks.RemoteMessageParams;
import utils.ActivityUtils;

public final class CreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final String path;
    public final CreationViewHolder holder;

    public CreationClickListener(CreationAdapter creationAdapter, String str, CreationViewHolder creationViewHolder) {
        this.adapter = creationAdapter;
        this.path = str;
        this.holder = creationViewHolder;
    }

    @Override
    public void onClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        boolean inSelectionMode = creationAdapter.selectionMode;
        String str = this.path;
        CreationViewHolder creationViewHolder = this.holder;
        if (inSelectionMode) {
            // A path already selected is removed and an absent one is added, so two taps restore
            // the old state; the check box changes here without a rebind.
            if (creationAdapter.selectedPaths.contains(str)) {
                creationAdapter.selectedPaths.remove(str);
                creationViewHolder.checkBox.setChecked(false);
            } else {
                creationAdapter.selectedPaths.add(str);
                creationViewHolder.checkBox.setChecked(true);
            }
            RemoteMessageParams remoteMessageParams2 = creationAdapter.callback;
            // Without a callback the toggle still changes selectedPaths, but nothing is notified.
            if (remoteMessageParams2 != null) {
                remoteMessageParams2.updateSelection(creationAdapter.selectedPaths);
                return;
            }
            return;
        }
        RemoteMessageParams remoteMessageParams3 = creationAdapter.callback;
        if (remoteMessageParams3 != null) {
            // The position is read from the holder at tap time, and the path opened is the
            // fragment's paths entry at that position, not this listener's path.
            int position = creationViewHolder.getPosition();
            // callback.data must be a CreationsFragment and the listener's target a
            // CreationBothActivity, or these casts throw.
            CreationsFragment creationsFragment = (CreationsFragment) remoteMessageParams3.data;
            StickerColorChangeListener stickerColorChangeListener = creationsFragment.emptyListener;
            // Without an emptyListener, a tap outside selection mode does nothing.
            if (stickerColorChangeListener != null) {
                String s = (String) creationsFragment.paths.get(position);
                CreationBothActivity onstartcreations = (CreationBothActivity) stickerColorChangeListener.target;
                // Tab 0 opens the single-file preview by path; any other value opens the
                // paged preview at this position.
                if (onstartcreations.currentIndex == 0) {
                    Intent intent = new Intent(onstartcreations, PreviewActivity.class);
                    intent.putExtra("Path", s);
                    intent.putExtra("from", "Creation");
                    onstartcreations.startActivity(intent);

                } else {
                    Intent intent2 = new Intent(onstartcreations, PosterPreviewpagescreen_activity.class);
                    intent2.putExtra("position", position);
                    onstartcreations.startActivity(intent2);
                }
                ActivityUtils.finishWithAnimation(onstartcreations);
            }
        }
    }
}
