/*
 * Supplies sticker tabs to a ViewPager. getItem builds a new fragment for each page position, and
 * the titles array, set by the caller, decides both the page count and the tab labels. Positions
 * 10 to 14 are the sticker fragments that GridItemClickListener serves.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.sticker.StickerMusicFragment;
import app.sticker.StickerOfferFragment;
import app.sticker.StickerRibbonFragment;
import app.sticker.StickerSaleFragment;
import app.sticker.StickerSportsFragment;

import gkds.skd.brabelio.posterallfragments.AnimalFrmg;
import gkds.skd.brabelio.posterallfragments.BannerFrmg;
import gkds.skd.brabelio.posterallfragments.BirthdayFrmg;
import gkds.skd.brabelio.posterallfragments.BubbleFrmg;
import gkds.skd.brabelio.posterallfragments.CarFrmg;
import gkds.skd.brabelio.posterallfragments.CircleFrmg;
import gkds.skd.brabelio.posterallfragments.CoffeFrmg;
import gkds.skd.brabelio.posterallfragments.FestivalFrmg;
import gkds.skd.brabelio.posterallfragments.FlowerFrmg;
import gkds.skd.brabelio.posterallfragments.HalloweenFrmg;
import gkds.skd.brabelio.posterallfragments.LearningFrmg;
import gkds.skd.brabelio.posterallfragments.LoveFrmg;

/**
 * The old editor's 17 sticker tabs, in the order of titles and of the editor's category indices
 * (0 Education ... 16 Animals).
 */
public final class PosterPagerAdapter extends FragmentPagerAdapter {
    /**
     * This must be assigned before the pager first asks for the count; every position below its
     * length is passed to getItem.
     */
    public String[] titles;

    public PosterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // The count comes only from titles, and every position above 15 falls to the default case.
        return this.titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        // Each call creates a new instance. FragmentPagerAdapter calls getItem only when the
        // manager does not already hold a fragment for that position.
        switch (position) {
            case 0:
                return new LearningFrmg();
            case 1:
                return new BirthdayFrmg();
            case 2:
                return new BannerFrmg();
            case 3:
                return new CarFrmg();
            case 4:
                return new CoffeFrmg();
            case 5:
                return new CircleFrmg();
            case 6:
                return new FestivalFrmg();
            case 7:
                return new HalloweenFrmg();
            case 8:
                return new LoveFrmg();
            case 9:
                return new FlowerFrmg();
            case 10:
                return new StickerOfferFragment();
            case 11:
                return new StickerSaleFragment();
            case 12:
                return new StickerRibbonFragment();
            case 13:
                return new StickerSportsFragment();
            case 14:
                return new StickerMusicFragment();
            case 15:
                return new BubbleFrmg();
            // Position 16 and every higher position yield AnimalFrmg, so a titles array longer
            // than 17 repeats the Animals tab.
            default:
                return new AnimalFrmg();
        }
    }
}
