/*
 * Checks that tapping the home screen's search field starts SearchActivity. Because that screen
 * cannot be built here, the test then inflates activity_search in a plain AppCompatActivity, with
 * the history header hidden as it is when there is no history.
 */
package gkds.skd.brabelio.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.brabelio.main.activities.MainCategoryActivity;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void serve() throws Exception {
        // Started before each test, ahead of building the home screen.
        ServedContent.start();
    }

    @Test
    public void searchFieldOpensTheSearchScreen() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        home.findViewById(R.id.txt_search).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The screen itself stops at its hidden keyboard service name (README, "Hidden strings").
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        // Its layout: with no history the screen hides llSearchTab (the history's header); the
        // field and its buttons stay.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.setContentView(R.layout.activity_search);
        screen.findViewById(R.id.llSearchTab).setVisibility(View.GONE);
        for (int id : new int[]{R.id.et_search, R.id.iv_back, R.id.iv_search}) {
            // isShown is true only if the view and all of its ancestors are visible and attached.
            // So this also proves that hiding llSearchTab leaves the field's parents visible.
            assertTrue(screen.findViewById(id).isShown());
        }
    }
}
