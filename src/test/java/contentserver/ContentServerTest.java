/*
 * Checks the local content server's answers through the app's own Retrofit interfaces and Gson
 * models, so a mismatch on either side shows up here. It covers category pages and template pages,
 * narrowing by category and search text, shape lookups, the static files that answers point at,
 * and the click-counter endpoint. serve builds a Retrofit on the shared server's base URL before
 * each test.
 */
package contentserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import analytics.AnalyticsService;
import api.TemplateApi;
import api.TemplateApiService;
import app.shapes.ui.ShapeApi;
import brabelio.main.models.CategoryTemplateModel;
import brabelio.main.models.TemplateModel;
import miritix.shapes.ShapeModel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The stand-in's own rules, through the app's Retrofit interfaces and models. */
@RunWith(RobolectricTestRunner.class)
public class ContentServerTest {
    /**
     * Built per test in serve; the tests call execute(), so every answer arrives on the test
     * thread.
     */
    Retrofit retrofit;

    @Before
    public void serve() throws Exception {
        String baseUrl = ServedContent.start().baseUrl();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Template names in answer order, so list equality checks both which templates came back and
     * their order.
     */
    static List<String> names(List<TemplateModel.Alldata> templates) {
        List<String> names = new ArrayList<>();
        for (TemplateModel.Alldata template : templates) {
            names.add(template.getTemplateName());
        }
        return names;
    }

    @Test
    public void pagesFollowCurrentpage() throws Exception {
        TemplateApi categories = retrofit.create(TemplateApi.class);
        // The second argument is the page as a string: page 1 lists three categories, the first
        // carrying six templates, out of two pages in all.
        CategoryTemplateModel first = categories.getTemplates("", "1", "").execute().body();
        assertEquals(2, first.getTotalpage());
        assertEquals(3, first.getAlldata().size());
        assertEquals(6, first.getAlldata().get(0).getCatData().size());
        CategoryTemplateModel second = categories.getTemplates("", "2", "").execute().body();
        assertEquals(1, second.getAlldata().size());
        assertEquals("Festival", second.getAlldata().get(0).getCatName());
        // A page past the last gives an empty list with the error flag set, not an HTTP failure.
        CategoryTemplateModel past = categories.getTemplates("", "3", "").execute().body();
        assertTrue(past.getAlldata().isEmpty());
        assertTrue(past.getError());

        // Template pages are counted separately from category pages: page 2 of 2 holds the last
        // five templates, in the order listed.
        TemplateModel templates = retrofit.create(TemplateApiService.class).getTemplates("", "2", "").execute().body();
        assertEquals(2, templates.getCurrentpage());
        assertEquals(2, templates.getTotalpage());
        assertEquals(List.of("Summer Sale", "Flash Sale", "Good Morning", "Dream Big", "Festival of Lights"), names(templates.getAlldata()));
    }

    @Test
    public void categoryAndSearchTagNarrowTheAnswer() throws Exception {
        TemplateApiService service = retrofit.create(TemplateApiService.class);
        // The third argument is search text and the fourth a category. Case does not matter:
        // category 'sale' finds Sale. Search text also matches templates without it in their name:
        // 'Party' finds Birthday Balloons. Together they intersect: 'flash' in Sale gives only
        // Flash Sale, and 'party' in Sale gives nothing.
        assertEquals(List.of("Summer Sale", "Flash Sale"), names(service.getTemplates("", "1", "", "sale").execute().body().getAlldata()));
        assertEquals(List.of("Birthday Balloons", "Birthday Invitation", "Surprise Party"), names(service.getTemplates("", "1", "Party").execute().body().getAlldata()));
        assertEquals(List.of("Flash Sale"), names(service.getTemplates("", "1", "flash", "Sale").execute().body().getAlldata()));
        assertTrue(service.getTemplates("", "1", "party", "Sale").execute().body().getAlldata().isEmpty());
        // A category is found by its name or by one of its templates.
        List<CategoryTemplateModel.Alldata> found = retrofit.create(TemplateApi.class).getTemplates("", "1", "cake").execute().body().getAlldata();
        assertEquals(1, found.size());
        assertEquals("Birthday", found.get(0).getCatName());

        List<ShapeModel.Alldata> shapes = retrofit.create(ShapeApi.class).fetchShapesByCategory("", "1", "", "Symbols").execute().body().getAlldata();
        assertEquals(2, shapes.size());
        assertEquals("Star", shapes.get(0).getShapeName());
        // Shape fields arrive as strings, so the width is compared as the text 100.
        assertEquals("100", shapes.get(0).getShapeWidth());
    }

    @Test
    public void servesTheFilesItsAnswersPointAtAndTakesClickCounters() throws Exception {
        TemplateModel.Alldata template = retrofit.create(TemplateApiService.class).getTemplates("", "1", "dream").execute().body().getAlldata().get(0);
        OkHttpClient client = new OkHttpClient();
        // URLs in answers are absolute and point back at the same server; the thumbnail comes with
        // an image/png content type.
        try (Response thumbnail = client.newCall(new Request.Builder().url(template.getTemplateThumbnailUrl()).build()).execute()) {
            assertEquals("image/png", thumbnail.header("Content-Type"));
        }
        List<String> entries = new ArrayList<>();
        try (Response zip = client.newCall(new Request.Builder().url(template.getTemplateZipUrl()).build()).execute();
             ZipInputStream in = new ZipInputStream(zip.body().byteStream())) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        assertTrue(entries.containsAll(List.of("jsonformate.json", "Full_Images/bg.png", "Fonts/DejaVuSansMono.ttf")));
        // Everything after files/ is replaced by an encoded ../../ climb to a file outside the
        // served folder; the server must answer 404 instead of serving it.
        String outside = template.getTemplateThumbnailUrl().replaceFirst("files/.*", "files/..%2F..%2Fpom.xml");
        try (Response refused = client.newCall(new Request.Builder().url(outside).build()).execute()) {
            assertEquals(404, refused.code());
        }
        // The counter endpoint only has to answer with a body that parses into the model.
        assertNotNull(retrofit.create(AnalyticsService.class).sendEvent("", template.getTemplateId(), "increase_template_download_click").execute().body());
    }
}
