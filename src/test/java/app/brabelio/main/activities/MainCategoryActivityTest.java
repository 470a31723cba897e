/*
 * Robolectric tests of the Home screen against the local content server, which is started before
 * each test. The first test checks category rows, the premium badge, the more cell, paging on
 * scroll and pull to refresh. The second checks the retry after no internet, then points the app
 * at a second server whose catalogue has no categories, and restores the default server
 * afterwards.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import brabelio.main.models.CategoryTemplateModel;
import contentserver.ContentServer;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import network.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {
    /**
     * Holds the empty server's catalogue. JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    @Before
    public void serve() throws Exception {
        ServedContent.start();
    }

    @Test
    public void homeListsCategoryRowsPagesOnScrollAndRefreshes() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvStaggered);
        // Rows load asynchronously, so the test polls instead of asserting at once.
        ServedContent.waitFor(() -> rows.getChildCount() > 0);

        View birthday = rows.getChildAt(0);
        assertEquals("Birthday", ((TextView) birthday.findViewById(R.id.tv_category_name)).getText().toString());
        // The count label is a bullet followed by the item count, six for Birthday.
        assertEquals(" \u2022 6", ((TextView) birthday.findViewById(R.id.tv_category_items_count)).getText().toString());
        RecyclerView cells = birthday.findViewById(R.id.rv_category_data);
        // Five cells for Birthday's six items.
        assertEquals(5, cells.getAdapter().getItemCount());
        // The second template is premium; the fifth cell carries the "more" overlay, sized by its loaded thumbnail.
        assertEquals(View.VISIBLE, cells.getChildAt(1).findViewById(R.id.iv_premium).getVisibility());
        assertEquals(View.GONE, cells.getChildAt(0).findViewById(R.id.iv_premium).getVisibility());
        // Scrolling makes the fifth cell's holder exist so it can be inspected.
        cells.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View more = cells.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        ServedContent.waitFor(() -> more.getLayoutParams().width > 0);

        // Three categories a page: scrolling to the end loads the fourth.
        assertEquals(3, home.templateList.size());
        // Dragging up by 2000 px reaches the end of the list, which requests the next page.
        ServedContent.drag(rows, -2000);
        ServedContent.waitFor(() -> home.templateList.size() == 4);
        assertEquals("Festival", ((CategoryTemplateModel.Alldata) home.templateList.get(3)).getCatName());
        // page counts the pages loaded: 2 after one load on scroll.
        assertEquals(2, home.page);

        // Pull to refresh starts again from the first page.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ServedContent.pullDown(home, home.findViewById(R.id.swipeMain));
        // The refresh goes back to page 1 and replaces the list, so it shrinks from four
        // categories to three.
        ServedContent.waitFor(() -> home.templateList.size() == 3);
        assertEquals(1, home.page);
    }

    @Test
    public void homeRetriesAfterNoInternetAndLeavesFromNotFound() throws Exception {
        ServedContent.setOnline(false);
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        // Created while offline, the screen shows its no-internet panel and loads nothing.
        assertEquals(View.VISIBLE, home.noInternetLayout.getVisibility());
        ServedContent.setOnline(true);
        home.findViewById(R.id.btn_internet_retry).performClick();
        ServedContent.waitFor(() -> home.templateList.size() == 3);
        assertEquals(View.GONE, home.noInternetLayout.getVisibility());

        // A server without categories: the not-found panel, whose button leaves the app.
        File content = temporary.newFolder();
        // A valid catalogue with no categories and no items.
        Files.write(new File(content, "catalogue.json").toPath(), "{\"template\": {\"categories\": [], \"items\": []}}".getBytes());
        ContentServer empty = new ContentServer(content);
        empty.start(0);
        ApiConfig.BASE_URL = empty.baseUrl();
        // BASE_URL is switched and the cached retrofit is cleared, so the next Home builds a
        // client for the empty server.
        MainCategoryActivity.retrofit = null;
        try {
            MainCategoryActivity none = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
            ServedContent.waitFor(() -> none.notFoundLayout.getVisibility() == View.VISIBLE);
            none.findViewById(R.id.btn_go_back).performClick();
            assertTrue(none.isFinishing());
        } finally {
            empty.stop();
            ServedContent.start();
        }
    }
}
