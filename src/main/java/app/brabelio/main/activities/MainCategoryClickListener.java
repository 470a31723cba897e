/*
 * Click handler for the main category screen, where index picks the action. 0 opens search, 1 the
 * creations screen, 2 a more menu anchored at the clicked view, 3 reloads data, 4 acts as back,
 * and 5 opens size selection. Any other index logs an analytics event and opens the poster
 * background screen. Each instance is fixed to one index when built, so one class serves several
 * buttons. The screens opened with cases 0, 5 and default get ActivityUtils.applyTransition right
 * after startActivity; the creations screen does not.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;

import app.strings.EncodedStringTable;

import analytics.AnalyticsHelper;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import retrofit2.Retrofit;

import utils.ActivityUtils;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.activities.SearchActivity;

import menuactions.MenuActionListener;

import decoder.StringDecoder;

public  final class MainCategoryClickListener implements View.OnClickListener {

    public final MainCategoryActivity activity;

    /**
     * Fixed action code; any value outside 0 to 5 takes the default branch.
     */
    public final int index;


    public MainCategoryClickListener(MainCategoryActivity mainCategoryActivity, int index) {
        this.index = index;
        this.activity = mainCategoryActivity;
    }


    @Override
    public final void onClick(View view) {
        int action = index;
        MainCategoryActivity mainCategoryActivity = this.activity;
        Retrofit retrofit = MainCategoryActivity.retrofit;
        switch (action) {

            case 1:


                mainCategoryActivity.getClass();
                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity, CreationBothActivity.class));

                break;

                case 5:
            {

                mainCategoryActivity.getClass();

                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity,ChooseSizeActivity.class));
                ActivityUtils.applyTransition(mainCategoryActivity);
            }
                break;

            // Although default sits in the middle of the switch, Java still matches cases 4, 3, 0
            // and 2 by value, and the break at its end keeps it from falling into case 4.
            default:

                mainCategoryActivity.getClass();
                String[] strArr = EncodedStringTable.encodedTableTwo;

                // The event name and its parameter are decoded from encodedTableTwo on each click.
                AnalyticsHelper.logEvent(StringDecoder.decode(-9637433022564L, strArr), StringDecoder.decode(-9646022957156L, strArr));

                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity,
                        SetPosterBackgroundpagescreen_activity.class));
                ActivityUtils.applyTransition(mainCategoryActivity);

            break;

            case 4:
                mainCategoryActivity.onBackPressed();
                break;

            case 3:
                mainCategoryActivity.loadData(false);

                break;
            case 0:
                mainCategoryActivity.getClass();
                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity, SearchActivity.class));
                ActivityUtils.applyTransition(mainCategoryActivity);
                break;

            case 2:



                mainCategoryActivity.getClass();

                // One themed context is shared by builder, inflater and helper, so both the items
                // and the popup take the PopupMenu style.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(mainCategoryActivity, R.style.PopupMenu);
                MenuBuilder popupMenu = new MenuBuilder(themedContext);
                new MenuInflater(themedContext).inflate(R.menu.menu_more, popupMenu);
                MenuPopupHelper popupHelper =
                        new MenuPopupHelper(themedContext, popupMenu, view, false, R.attr.popupMenuStyle, 0);
                // Icons are shown next to the item titles.
                popupHelper.setForceShowIcon(true);
                // Item selections are reported to MenuActionListener, built with code 13 and the
                // activity.
                popupMenu.setCallback(new MenuActionListener(13, mainCategoryActivity));
                // Shown at the anchor; without an anchor it throws.
                popupHelper.show();

                break;
        }
    }
}
