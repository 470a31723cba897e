/*
 * Routes ViewPager2 page events one of two ways, chosen by kind. With kind 1 the target is a list
 * of callbacks, and each event is forwarded to every entry in list order. Otherwise the target is
 * the creations activity, and only page selection does anything. It records the selected index,
 * switches the current fragment between its list and its empty view, and sets its listener's pro
 * flag.
 */
package app.ui.lifecycle;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.creations.CreationsFragment;
import app.brabelio.main.activities.CreationBothActivity;
import handlers.StickerColorChangeListener;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Page callback whose behaviour depends on kind. The target must be a list of callbacks for 1,
 * and otherwise a CreationBothActivity, or the casts throw ClassCastException.
 */
public final class PageChangeDispatcher
        extends ViewPager2.OnPageChangeCallback {
    // 1: list of callbacks to fan out to, otherwise the creations activity.
    public final int kind;
    public final Object target;

    /**
     * The no-argument form starts as a fan-out dispatcher over an empty list with room for three
     * callbacks before it grows.
     */
    public PageChangeDispatcher() {
        this.kind = 1;
        this.target = new ArrayList(3);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int index = this.kind;
        Object obj = this.target;
        switch (index) {
            case 1:
                // The for-each walks the list's iterator, which throws
                // ConcurrentModificationException if a callback adds or removes entries
                // mid-dispatch; that exception is rethrown as IllegalStateException with the cause
                // kept.
                try {
                    for (ViewPager2.OnPageChangeCallback listener : (List<ViewPager2.OnPageChangeCallback>) obj) {
                        listener.onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // For the activity target, scroll-state changes are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the callback list reacts to scrolling; the activity ignores it.
        switch (this.kind) {
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback listener : (List<ViewPager2.OnPageChangeCallback>) this.target) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int index = this.kind;
        Object obj = this.target;
        switch (index) {
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback listener : (List<ViewPager2.OnPageChangeCallback>) obj) {
                        listener.onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                CreationBothActivity creationBothActivity = (CreationBothActivity) obj;
                // The selected index is stored first; if currentFragment returns null, nothing
                // else happens.
                creationBothActivity.currentIndex = i;
                if (creationBothActivity.currentFragment() != null) {
                    CreationsFragment fragment = creationBothActivity.currentFragment();
                    ArrayList arrayList = fragment.paths;
                    // A null paths list only swaps the recycler view for the empty view, and only
                    // when both views exist; the pro flag is not touched in this case.
                    if (arrayList == null) {
                        View recyclerView = fragment.recyclerView;
                        if (recyclerView != null && fragment.emptyView != null) {
                            recyclerView.setVisibility(View.GONE);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    StickerColorChangeListener emptyListener = fragment.emptyListener;
                    // An empty list also swaps the views and calls setProVisible(true); for
                    // example, selecting a page whose fragment has zero paths hides recyclerView,
                    // shows emptyView and turns the pro flag on.
                    if (arrayList.isEmpty()) {
                        View recyclerView = fragment.recyclerView;
                        if (recyclerView != null && fragment.emptyView != null) {
                            recyclerView.setVisibility(View.GONE);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                        }
                        if (emptyListener != null) {
                            emptyListener.setProVisible(true);
                            return;
                        }
                        return;
                    }
                    // With a non-empty list, both views keep their current visibility and only the
                    // pro flag is cleared.
                    if (emptyListener != null) {
                        emptyListener.setProVisible(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Nothing checks that kind and target match. A wrong target fails with ClassCastException only
     * when an event casts it, which for a non-1 kind happens only in onPageSelected.
     */
    public PageChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
