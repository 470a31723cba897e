/*
 * Supplies the four pages of the poster background screen: position 0 BackgroundFragment, 1
 * BackgroundImageFragment, 2 TextureFragment and 3 ColorPaletteFragment. getItem creates a new
 * fragment and also stores it in a field of the activity (pageHolder, backgroundImageFragment,
 * cropResultHandler, stateHandler), so the activity holds a reference to the page it made.
 * getPageTitle builds each title from a string resource styled with the activity's interTypeface
 * through TypefaceUtils.
 */
package app.poster.ui;

import android.graphics.Typeface;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import app.poster.background.BackgroundFragment;
import app.poster.background.BackgroundImageFragment;
import app.poster.background.ColorPaletteFragment;
import app.poster.background.TextureFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fonts.TypefaceUtils;

import gkds.skd.brabelio.R;

public final class BackgroundPagerAdapter
extends FragmentPagerAdapter {
    public final SetPosterBackgroundpagescreen_activity activity;

    public BackgroundPagerAdapter(SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity, FragmentManager fragmentManagerHandle) {
        super(fragmentManagerHandle);
        this.activity = setPosterBackgroundpagescreen_activity;
    }

    @Override
    public final int getCount() {
        // Fixed page count, so the pager asks only for positions 0 to 3.
        return 4;
    }

    @Override
    public final CharSequence getPageTitle(int n) {
        SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity = this.activity;
        if (n == 0) {
            // Each title is the string resource rendered in the activity's interTypeface.
            Typeface typeface = setPosterBackgroundpagescreen_activity.interTypeface;
            return TypefaceUtils.applyTypeface(setPosterBackgroundpagescreen_activity, typeface, R.string.backgroundss);
        }
        if (n == 1) {
            Typeface typeface = setPosterBackgroundpagescreen_activity.interTypeface;
            return TypefaceUtils.applyTypeface(setPosterBackgroundpagescreen_activity, typeface, R.string.bkgtex);
        }
        if (n == 2) {
            Typeface typeface = setPosterBackgroundpagescreen_activity.interTypeface;
            return TypefaceUtils.applyTypeface(setPosterBackgroundpagescreen_activity, typeface, R.string.bkgtextexture);
        }
        if (n == 3) {
            Typeface typeface = setPosterBackgroundpagescreen_activity.interTypeface;
            return TypefaceUtils.applyTypeface(setPosterBackgroundpagescreen_activity, typeface, R.string.colrtex);
        }
        // Any position outside 0 to 4 gets an empty title.
        if (n != 4) return "";
        Typeface typeface = setPosterBackgroundpagescreen_activity.interTypeface;
        return TypefaceUtils.applyTypeface(setPosterBackgroundpagescreen_activity, typeface, R.string.colrtex);
    }

    @Override
    public final Fragment getItem(int n) {
        SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity = this.activity;
        if (n == 0) {
            // The new instance is both returned to the pager and kept on the activity, which
            // replaces any page stored there before.
            setPosterBackgroundpagescreen_activity.pageHolder = new BackgroundFragment();
            return setPosterBackgroundpagescreen_activity.pageHolder;
        }
        if (n == 1) {
            setPosterBackgroundpagescreen_activity.backgroundImageFragment = new BackgroundImageFragment();
            return setPosterBackgroundpagescreen_activity.backgroundImageFragment;
        }
        if (n == 2) {
            // The TextureFragment is stored in the activity field named cropResultHandler.
            setPosterBackgroundpagescreen_activity.cropResultHandler = new TextureFragment();
            return setPosterBackgroundpagescreen_activity.cropResultHandler;
        }
        if (n == 3) {
            // stateHandler holds the colour palette page.
            setPosterBackgroundpagescreen_activity.stateHandler = new ColorPaletteFragment();
            return setPosterBackgroundpagescreen_activity.stateHandler;
        }
        // Any position outside 0 to 4 yields no fragment.
        if (n != 4) return null;
        setPosterBackgroundpagescreen_activity.stateHandler = new ColorPaletteFragment();
        return setPosterBackgroundpagescreen_activity.stateHandler;
    }
}
