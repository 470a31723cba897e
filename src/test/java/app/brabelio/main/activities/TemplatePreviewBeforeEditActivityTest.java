/*
 * Tests the template preview screen, reached from the first row of home. It shows the chosen
 * template and swaps to siblings from its strip, with the premium banner following each choice.
 * For a free template it downloads and unpacks the template for the editor; for a premium one it
 * offers a purchase until the session holds premium. serve starts the shared server and allows
 * notifications before each test, and firstRow waits for the network-fed home list.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.activities.PosterEditActivity;
import helpers.ParcelUtils;
import prefs.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewBeforeEditActivityTest {
    @Before
    public void serve() throws Exception {
        ServedContent.start();
        // The user has allowed notifications, so a tap on a template skips the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The template cells of the first row of home, once shown. */
    static RecyclerView firstRow(MainCategoryActivity home) throws Exception {
        // Rows arrive from the server on another thread, so this polls until row 0 exists and
        // returns its inner list of template cells.
        RecyclerView rows = home.findViewById(R.id.rvStaggered);
        ServedContent.waitFor(() -> rows.getChildCount() > 0);
        return rows.getChildAt(0).findViewById(R.id.rv_category_data);
    }

    @Test
    public void previewSwapsSiblingsAndUseTemplateUnzipsForTheEditor() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        // Cell 0 is a free template, so the preview opens with the banner hidden and the button
        // offering the template.
        firstRow(home).getChildAt(0).findViewById(R.id.ivTemplateThumbnail).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplatePreviewBeforeEditActivity.class.getName(), opened.getComponent().getClassName());

        TemplatePreviewBeforeEditActivity preview = Robolectric.buildActivity(TemplatePreviewBeforeEditActivity.class, opened).setup().get();
        assertEquals("Birthday Balloons", preview.templateData.getTemplateName());
        assertEquals(View.GONE, preview.premiumBanner.getVisibility());
        Button use = preview.findViewById(R.id.btn_edit);
        assertEquals("Use Template", use.getText().toString());
        RecyclerView strip = preview.findViewById(R.id.rvStaggered);
        // The strip holds the six templates of the same category, matching the six entries the
        // server gives its first category.
        assertEquals(6, strip.getAdapter().getItemCount());
        // The large image loads off the main thread, so the test polls until a drawable is set.
        ServedContent.waitFor(() -> preview.previewImage.getDrawable() != null);

        // A tap on a sibling swaps the preview; the second template is premium.
        strip.getChildAt(1).findViewById(R.id.ivTemplateThumbnail).performClick();
        assertEquals("Birthday Cake", preview.templateData.getTemplateName());
        assertEquals(View.VISIBLE, preview.premiumBanner.getVisibility());
        strip.getChildAt(2).findViewById(R.id.ivTemplateThumbnail).performClick();
        assertEquals(View.GONE, preview.premiumBanner.getVisibility());

        // The template is downloaded and unpacked; then the download is counted with a client whose
        // base URL is a hidden string, which stops before the editor opens.
        use.performClick();
        // The IllegalArgumentException raised while the looper runs the click's work comes out of
        // waitFor. This shows the work reached the counting step; no editor intent is recorded and
        // the preview stays open.
        assertThrows(IllegalArgumentException.class, () -> ServedContent.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null));
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertFalse(preview.isFinishing());
        // unzipFolderPath names the folder the template was extracted into; the three files
        // checked are entries of the served zip.
        File unzipped = new File(ParcelUtils.unzipFolderPath);
        assertTrue(new File(unzipped, "jsonformate.json").isFile());
        assertTrue(new File(unzipped, "Full_Images/bg.png").isFile());
        assertTrue(new File(unzipped, "Fonts/DejaVuSerif-Bold.ttf").isFile());
        // The editor, opened as the preview would open it, reads the unpacked template.
        Intent editor = new Intent(preview, PosterEditActivity.class).putExtra("id", preview.templateData.getTemplateId());
        // The first text sticker's text comes from jsonformate.json in that folder, so the editor
        // is shown reading the files just unpacked.
        PosterEditActivity edit = Robolectric.buildActivity(PosterEditActivity.class, editor).setup().get();
        assertEquals("You Are Invited", edit.poster.getTextstickerjson().get(0).getText());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void premiumTemplateAsksToBuyPremium() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        firstRow(home).getChildAt(1).findViewById(R.id.ivTemplateThumbnail).performClick();
        ActivityController<TemplatePreviewBeforeEditActivity> controller =
                Robolectric.buildActivity(TemplatePreviewBeforeEditActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TemplatePreviewBeforeEditActivity preview = controller.get();
        assertEquals(View.VISIBLE, preview.premiumBanner.getVisibility());
        Button buy = preview.findViewById(R.id.btn_edit);
        assertEquals("Buy Premium", buy.getText().toString());
        // The buy click on the template is counted first, with a client whose base URL is a hidden string.
        assertThrows(IllegalArgumentException.class, buy::performClick);
        assertNull(shadowOf(preview).getNextStartedActivity());
        // Once the start's billing check finds the subscription, the preview offers the template.
        new SessionManager(preview).setPremium(true);
        // Pausing and resuming makes the screen read the session's premium flag again, switching
        // the button text and hiding the banner.
        controller.pause().resume();
        assertEquals("Use Template", buy.getText().toString());
        assertEquals(View.GONE, preview.premiumBanner.getVisibility());
    }
}
