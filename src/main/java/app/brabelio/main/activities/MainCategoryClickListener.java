package app.brabelio.main.activities;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;

import app.strings.EncodedStringTable;

import analytics.AnalyticsHelper;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import com.google.android.gms.internal.ads.xp1;

import utils.ActivityUtils;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.activities.SearchActivity;

import theme.ThemedContext;

import menu.PopupMenuBuilder;
import menu.PopupMenuHelper;
import menu.PopupMenuWindow;

import menuactions.MenuActionListener;

import decoding.StringDecoder;

/**
 * One listener class serves several home-screen controls; index picks the action.
 */
public  final class MainCategoryClickListener implements View.OnClickListener {

    public final MainCategoryActivity activity;

    public final int index;


    public MainCategoryClickListener(MainCategoryActivity mainCategoryActivity, int index) {
        this.index = index;
        this.activity = mainCategoryActivity;
    }


    @Override
    public final void onClick(View view) {
        int action = index;
        MainCategoryActivity mainCategoryActivity = this.activity;
        xp1 retrofit = MainCategoryActivity.retrofit;
        // 0 search, 1 creations, 2 more-menu popup, 3 reload templates, 4 back, 5 choose size; any
        // other index logs an event and opens the background screen.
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

            default:

                mainCategoryActivity.getClass();
                String[] strArr = EncodedStringTable.encodedTableTwo;

                AnalyticsHelper.logEvent(StringDecoder.decode(-9637433022564L, strArr), StringDecoder.decode(-9646022957156L, strArr));

                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity,
                        SetPosterBackgroundpagescreen_activity.class));
                ActivityUtils.applyTransition(mainCategoryActivity);

            break;

            case 4:
                mainCategoryActivity.onBackPressed();
                break;

            case 3:
                mainCategoryActivity.loadTemplates(false);

                break;
            case 0:
                mainCategoryActivity.getClass();
                mainCategoryActivity.startActivity(new Intent(mainCategoryActivity, SearchActivity.class));
                ActivityUtils.applyTransition(mainCategoryActivity);
                break;

            case 2:



                mainCategoryActivity.getClass();

                // Themed context so the popup uses the PopupMenu style.
                ThemedContext themedContext = new ThemedContext(mainCategoryActivity, R.style.PopupMenu);
                PopupMenuBuilder popupMenu = new PopupMenuBuilder(themedContext);
                new MenuInflater(themedContext).inflate(R.menu.menu_more, popupMenu);
                PopupMenuHelper popupHelper =
                        new PopupMenuHelper(R.attr.popupMenuStyle, 0, themedContext, view, popupMenu, false);
                // Icons are forced both on the helper and on an existing popup window, as the
                // window may already be built.
                popupHelper.forceShowIcon = true;
                PopupMenuWindow popupWindow = popupHelper.popup;
                if (popupWindow != null) {
                    popupWindow.setForceShowIcon(true);
                }
                // MenuActionListener with code 13 handles the chosen menu items.
                popupMenu.callback = new MenuActionListener(13, mainCategoryActivity);
                // tryShow succeeds when the anchor is usable; otherwise the helper is shown
                // directly at offset 0,0, and without an anchor it throws.
                if (popupHelper.tryShow()) {
                    return;
                }
                if (popupHelper.anchorView == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.showPopup(0, 0, false, false);

                break;
        }
    }
}
