package templatelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.creations.CreationsFragment;
import handlers.StickerColorChangeListener;

/**
 * Pager adapter that always reports exactly two pages: the posters of the editor (0) and the
 * images of the old editor (1).
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public StickerColorChangeListener host;

    @Override
    public int getItemCount() {
        return 2;
    }

    public HomePagerAdapter(FragmentManager fragmentManagerHandle, Lifecycle lifecycle) {
        super(fragmentManagerHandle, lifecycle);
    }

    /**
     * Each page lists one folder; the page reports to host whether it is empty.
     */
    @Override
    public Fragment createFragment(int position) {
        CreationsFragment fragment = new CreationsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pager_position", position);
        bundle.putString("title", position == 0 ? "New" : "Old");
        fragment.setArguments(bundle);
        fragment.emptyListener = this.host;
        return fragment;
    }
}
