/*
 * Exercises the search results screen against ServedContent. An empty query lists every template,
 * a long scroll loads a second page, pull-to-refresh returns to page one, and a thumbnail tap
 * opens the preview. A matching query fills the grid; one without matches shows the not-found
 * panel. An offline start shows the no-internet panel, whose retry loads results. Loading is
 * asynchronous, so each check first polls with ServedContent.waitFor.
 */
package gkds.skd.brabelio.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;
import brabelio.main.models.TemplateModel;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class SearchPosterMainActivityTest {
    @Before
    public void serve() throws Exception {
        ServedContent.start();
    }

    /** The results screen as the search screen opens it: the query goes under a hidden key, read as empty on both sides. */
    static SearchPosterMainActivity results(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPosterMainActivity.class).putExtra("", query);
        return Robolectric.buildActivity(SearchPosterMainActivity.class, intent).setup().get();
    }

    @Test
    public void emptySearchListsAllTemplatesPagesRefreshesAndOpensThePreview() throws Exception {
        SearchPosterMainActivity results = results("");
        RecyclerView grid = results.findViewById(R.id.rvStaggered);
        // Waits until the adapter has laid out rows, since the first page arrives asynchronously.
        ServedContent.waitFor(() -> grid.getChildCount() > 0);
        // The first page holds 6 templates.
        assertEquals(6, results.templates.size());
        // The second template is premium.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_premium).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_premium).getVisibility());

        // A 3000 px upward drag reaches the end of the grid and triggers the next page. 6
        // templates plus the second page's 5 gives the 11 waited for below, and page becomes 2.
        ServedContent.drag(grid, -3000);
        ServedContent.waitFor(() -> results.templates.size() == 11);
        assertEquals(2, results.page);

        // Back at the top and idled, the grid can no longer scroll up, which SwipeRefreshLayout
        // needs before it accepts a pull.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ServedContent.pullDown(results, results.swipeRefresh);
        // The refresh drops the second page and reloads the first: back to 6 templates and page 1.
        ServedContent.waitFor(() -> results.templates.size() == 6);
        assertEquals(1, results.page);

        // The second row is the premium template checked above; its model is the "Birthday Cake"
        // read from the intent below.
        grid.getChildAt(1).findViewById(R.id.ivTemplateThumbnail).performClick();
        Intent preview = shadowOf(results).getNextStartedActivity();
        assertEquals(TemplatePreviewBeforeEditActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue((preview.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Its three extras go under hidden keys, which all read as one empty key: the template, put last, stays.
        assertEquals("Birthday Cake", ((TemplateModel.Alldata) preview.getParcelableExtra("")).getTemplateName());
    }

    @Test
    public void searchListsItsMatchesAndOneWithoutMatchesShowsNotFoundWithBack() throws Exception {
        SearchPosterMainActivity party = results("party");
        ServedContent.waitFor(() -> !party.templates.isEmpty());
        assertEquals("party", ((TextView) party.findViewById(R.id.tv_title)).getText().toString());
        // "party" matches 3 templates, and the third is "Surprise Party".
        assertEquals(3, party.templates.size());
        assertEquals("Surprise Party", ((TemplateModel.Alldata) party.templates.get(2)).getTemplateName());

        SearchPosterMainActivity none = results("wedding");
        // Waits on the panel rather than on templates, because a search with no matches never
        // fills the list.
        ServedContent.waitFor(() -> none.cl_not_found.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.cl_main.getVisibility());
        none.findViewById(R.id.btn_go_back).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void noInternetPanelRetriesAndGoesBack() throws Exception {
        // Set offline before building, so the very first load sees no network and shows the panel
        // without any wait.
        ServedContent.setOnline(false);
        SearchPosterMainActivity results = results("sale");
        assertEquals(View.VISIBLE, results.cl_no_internet.getVisibility());
        assertEquals(View.GONE, results.cl_main.getVisibility());

        ServedContent.setOnline(true);
        results.findViewById(R.id.btn_internet_retry).performClick();
        // Once back online, the retry reruns the "sale" search, which yields 2 templates.
        ServedContent.waitFor(() -> results.templates.size() == 2);
        assertEquals(View.GONE, results.cl_no_internet.getVisibility());
        assertEquals(View.VISIBLE, results.cl_main.getVisibility());

        results.findViewById(R.id.iv_back).performClick();
        assertTrue(results.isFinishing());
    }
}
