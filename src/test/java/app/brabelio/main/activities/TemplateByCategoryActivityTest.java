/*
 * Drives the category grid screen against the shared local content server. In the first test, the
 * home row's More link opens the grid, a drag up fetches page two, pull-to-refresh goes back to
 * page one, and back finishes the screen. The second test opens the grid from a row cell, starts
 * with an unreachable server, and recovers through the retry button. serve runs before each test,
 * so ApiConfig.BASE_URL and the cached clients point at the running server.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import network.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class TemplateByCategoryActivityTest {
    @Before
    public void serve() throws Exception {
        ServedContent.start();
    }

    @Test
    public void rowMoreOpensTheGridWhichPagesRefreshesAndGoesBack() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvStaggered);
        // Rows fill from a network answer on another thread, so the test polls the main looper
        // until the first row is laid out.
        ServedContent.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("Birthday", opened.getStringExtra("category_name"));

        // The screen reads its extras under hidden (empty) keys, so it loads the unnamed category:
        // the server's whole list, six a page.
        TemplateByCategoryActivity category = Robolectric.buildActivity(TemplateByCategoryActivity.class, opened).setup().get();
        RecyclerView grid = category.findViewById(R.id.rvStaggered);
        ServedContent.waitFor(() -> grid.getChildCount() > 0);
        assertEquals(6, category.templates.size());
        // A 3000-pixel upward drag reaches the end of the grid, which triggers the next page; six
        // templates plus the five of page two gives 11.
        ServedContent.drag(grid, -3000);
        ServedContent.waitFor(() -> category.templates.size() == 11);
        assertEquals(2, category.page);

        // Pull-to-refresh only engages when the list is at its top, so the grid is scrolled back
        // and laid out first.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ServedContent.pullDown(category, category.swipeRefresh);
        // Refreshing drops the loaded pages and reloads page one, so the count falls from 11 to 6
        // and page returns to 1.
        ServedContent.waitFor(() -> category.templates.size() == 6);
        assertEquals(1, category.page);

        category.findViewById(R.id.iv_back).performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void lastCellOpensTheCategoryAndTheGridRetriesAfterAFailedLoad() throws Exception {
        // With notifications already allowed, the tap opens a screen at once instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvStaggered);
        ServedContent.waitFor(() -> rows.getChildCount() > 0);
        RecyclerView cells = rows.getChildAt(0).findViewById(R.id.rv_category_data);
        // The cell is scrolled into view and laid out first, so findViewHolderForAdapterPosition
        // finds a holder for position 4.
        cells.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        cells.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivTemplateThumbnail).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateByCategoryActivity.class.getName(), opened.getComponent().getClassName());

        // The server cannot be reached: the no-internet panel; once it can, retry loads the grid.
        ContentServer gone = new ContentServer(ContentServer.shared().root);
        gone.start(0);
        gone.stop();
        ApiConfig.BASE_URL = gone.baseUrl();
        TemplateByCategoryActivity.apiClient = null;
        TemplateByCategoryActivity category = Robolectric.buildActivity(TemplateByCategoryActivity.class, opened).setup().get();
        ServedContent.waitFor(() -> category.findViewById(R.id.cl_no_internet).getVisibility() == View.VISIBLE);
        // Starting the shared server again restores BASE_URL and drops the cached clients, so the
        // retry reaches a live server.
        ServedContent.start();
        category.findViewById(R.id.btn_internet_retry).performClick();
        ServedContent.waitFor(() -> category.templates.size() == 6);
        assertEquals(View.GONE, category.findViewById(R.id.cl_no_internet).getVisibility());
        assertEquals(View.VISIBLE, category.findViewById(R.id.cl_main).getVisibility());
    }
}
