package templatelist;

import callbacks.StickerColorChangeListener;
import fragments.FragmentManagerHandle;
import pager.PagerFragmentAdapter;

/**
 * Pager adapter that always reports exactly two pages.
 */
public final class HomePagerAdapter extends PagerFragmentAdapter {
    public StickerColorChangeListener host;

    @Override
    public int getItemCount() {
        return 2;
    }

    public HomePagerAdapter(FragmentManagerHandle fragmentManagerHandle, androidx.lifecycle.u_2 lifecycle) {
        super(fragmentManagerHandle, lifecycle);
    }
}
