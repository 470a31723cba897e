/*
 * Drives a tabbed pager of sticker categories. titles holds the tab labels and its length sets the
 * page count, while getItem builds a fresh fragment for each position. Both depend on position
 * order, so tab i is labelled titles[i] and shows the fragment returned for i. For example,
 * position 14 is titled "Music" and gets SongFrmg. The fragments also hard-code their own category
 * index when reporting taps: AnimalFrmg at position 16 sends 16, and LearningFrmg at position 0
 * sends 0. Reordering pages here therefore also means changing the indices inside the fragments.
 */
package gkds.skd.brabelio.posteradptr;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import gkds.skd.brabelio.posterallfragments.OfferFrmg;
import gkds.skd.brabelio.posterallfragments.RibbonFrmg;
import gkds.skd.brabelio.posterallfragments.SaleFrmg;
import gkds.skd.brabelio.posterallfragments.SongFrmg;
import gkds.skd.brabelio.posterallfragments.SportFrmg;

public class CustomStickAdptr extends FragmentPagerAdapter {
    private Context context;
    /**
     * Seventeen labels, one per page, and getCount returns this length. Adding a tab means adding
     * a title here and a matching branch in getItem at the same position.
     */
    private String[] titles = new String[]{"Education", "Birthday", "Banner", "Car", "Coffee", "Circle", "Festival", "Halloween", "Love", "Flowers", "Offer", "Sale", "Ribbon", "Sport", "Music", "Bubbles", "Animals"};

    public CustomStickAdptr(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each branch simply creates a new instance.
        if (i == 0) {
            return new LearningFrmg();
        } else if (i == 1) {
            return new BirthdayFrmg();
        } else if (i == 2) {
            return new BannerFrmg();
        } else {
            if (i == 3) {
                return new CarFrmg();
            }
            if (i == 4) {
                return new CoffeFrmg();
            }
            if (i == 5) {
                return new CircleFrmg();
            }
            if (i == 6) {
                return new FestivalFrmg();
            }
            if (i == 7) {
                return new HalloweenFrmg();
            }
            if (i == 8) {
                return new LoveFrmg();
            }
            if (i == 9) {
                return new FlowerFrmg();
            }
            if (i == 10) {
                return new OfferFrmg();
            }
            if (i == 11) {
                return new SaleFrmg();
            }
            if (i == 12) {
                return new RibbonFrmg();
            }
            if (i == 13) {
                return new SportFrmg();
            }
            if (i == 14) {
                return new SongFrmg();
            }
            if (i == 15) {
                return new BubbleFrmg();
            }
            if (i == 16) {
                return new AnimalFrmg();
            }
            // Positions outside 0 to 16 fall through to null. The pager asks only for positions
            // below getCount, which is 17.
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Indexes titles directly, so a position outside 0 to 16 throws
        // ArrayIndexOutOfBoundsException.
        return this.titles[i];
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }
}
