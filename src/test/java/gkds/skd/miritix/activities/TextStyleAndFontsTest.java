/*
 * Drives the text-sticker panel under Robolectric with native graphics, acting as a user would.
 * Each test opens the editor on the test template, taps a text sticker to open its panel, then
 * uses its buttons, seek bars, check box and dialogs. After each action it checks three things
 * that must agree: the panel's widgets, the drawn TextSticker's paint and layout, and the matching
 * TextStickerJson entry of the poster model. Click helpers idle the main looper so posted work
 * finishes before the asserts, and loading that finishes later is awaited with waitFor. Later
 * tests cover undo and redo, a font placed in the template's Fonts folder, and the online font and
 * search sheets fed by ServedContent.
 */
package gkds.skd.miritix.activities;

import static gkds.skd.miritix.activities.PosterEditActivityTest.byIndex;
import static gkds.skd.miritix.activities.PosterEditActivityTest.clickMenu;
import static gkds.skd.miritix.activities.PosterEditActivityTest.dialog;
import static gkds.skd.miritix.activities.PosterEditActivityTest.drag;
import static gkds.skd.miritix.activities.PosterEditActivityTest.loaded;
import static gkds.skd.miritix.activities.PosterEditActivityTest.open;
import static gkds.skd.miritix.activities.PosterEditActivityTest.tap;
import static gkds.skd.miritix.activities.PosterEditActivityTest.waitFor;
import static gkds.skd.miritix.activities.PosterEditActivityTest.workFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import gkds.skd.miritix.models.TextStickerJson;
import sticker.TextSticker;
import textsticker.ui.TextStickerFragment;

/** The text panel of a selected text sticker, and the online font sheet it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class TextStyleAndFontsTest {

    /** Taps the "Hello" text (index 6) of the test template; its panel opens. */
    static TextStickerFragment select(PosterEditActivity editor) {
        // The tap lands on the sticker's mapped centre, the point after its move, scale and
        // rotation, so it hits the sticker wherever it has been placed.
        tap(editor.stickerView, byIndex(editor, 6).getMappedCenterPoint());
        // The cast and the resumed check fail at once if the tap selected nothing or opened
        // another panel, before any test reads the panel's views.
        TextStickerFragment panel = (TextStickerFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        assertTrue(panel.isResumed());
        return panel;
    }

    static void click(TextStickerFragment panel, int id) {
        panel.getView().findViewById(id).performClick();
        // Idling the main looper runs the listeners and fragment transactions that the click
        // posted, so the asserts that follow see their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger slides along the bar from its start to the given share of its width. */
    static void slide(View bar, float share) {
        // Starting one pixel inside the left padding puts the touch at the track's origin, and the
        // vertical centre keeps it on the bar for the whole drag.
        drag(bar, bar.getPaddingLeft() + 1, bar.getHeight() / 2f, bar.getWidth() * share, bar.getHeight() / 2f);
    }

    static TextStickerJson model(PosterEditActivity editor) {
        // The entry is chosen by textStickerIndex, so it follows whichever text is selected now
        // and not a fixed position in the list.
        return editor.poster.getTextstickerjson().get(editor.textStickerIndex);
    }

    /** True when the paint's typeface gives "iiii" and "WWWW" one width: DejaVu Sans Mono. */
    static boolean mono(TextSticker sticker) {
        // In a proportional face "iiii" is much narrower than "WWWW", so equal widths show that a
        // fixed-width font is set on the paint.
        return sticker.textPaint.measureText("iiii") == sticker.textPaint.measureText("WWWW");
    }

    @Test
    public void styleTabEditsTheSelectedText() throws Exception {
        PosterEditActivity editor = open();
        TextStickerFragment panel = select(editor);
        TextSticker hello = editor.currentTextSticker;
        assertEquals("Hello", hello.text);
        assertTrue(panel.alignCenterLayout.isSelected());
        assertEquals("100%", panel.opacityValue.getText().toString());

        click(panel, R.id.alignmentbtnleft);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, hello.alignment);
        // The model stores left alignment as -1.
        assertEquals(-1, (int) model(editor).getAlinment());
        click(panel, R.id.boldbtn);
        click(panel, R.id.italicbtn);
        assertTrue(hello.textPaint.getTypeface().isBold() && hello.textPaint.getTypeface().isItalic());
        assertTrue(model(editor).getBold() && model(editor).getItalic());
        click(panel, R.id.textcapitalbtn);
        assertEquals("HELLO", hello.text);
        assertEquals(1, (int) model(editor).getCapital());

        // The exact progress depends on padding and bar width, so the test reads it back and only
        // checks below that it falls near the middle.
        slide(panel.opacitySeek, 0.5f);
        int opacity = panel.opacitySeek.getProgress();
        assertTrue(opacity > 30 && opacity < 70);
        // The alpha uses integer division: progress 50 gives 50 * 255 / 100 = 127.
        assertEquals(opacity * 255 / 100, hello.textPaint.getAlpha());
        assertEquals(opacity, (int) model(editor).getOpacity());
        assertEquals(opacity + "%", panel.opacityValue.getText().toString());

        // Edit: the text dialog holds the sticker's text; a second line lets line spacing work.
        click(panel, R.id.img_edit);
        Dialog dialog = dialog();
        EditText input = dialog.findViewById(R.id.et_text_input);
        assertEquals("HELLO", input.getText().toString());
        input.setText("Hello\nall");
        dialog.findViewById(R.id.tv_text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello\nall", hello.text);
        assertEquals("Hello\nall", model(editor).getText());
        // The panel opened again keeps the opacity as it was.
        assertEquals(opacity, (int) model(editor).getOpacity());
        assertEquals(opacity * 255 / 100, hello.textPaint.getAlpha());
        // Looked up again because the edit dialog reopens the panel, so the earlier reference may
        // no longer be the fragment on screen.
        panel = (TextStickerFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        click(panel, R.id.img_spacing);
        // With two lines the overlay over the line-spacing controls is hidden, so the bars below
        // can be dragged.
        assertEquals(View.GONE, panel.lineSpaceOverlay.getVisibility());
        // Measured before the letter-spacing drag, so the check below can show that the same word
        // has grown wider.
        float width = hello.textPaint.measureText("Hello");
        slide(panel.letterSpacingSeek, 0.3f);
        slide(panel.lineSpacingSeek, 0.6f);
        int letter = panel.letterSpacingSeek.getProgress();
        int line = panel.lineSpacingSeek.getProgress();
        assertTrue(letter > 0 && line > 0);
        // Letter spacing is the progress over 100, in ems: progress 25 gives 0.25.
        assertEquals(letter / 100f, hello.textPaint.getLetterSpacing(), 0.001f);
        assertTrue(hello.textPaint.measureText("Hello") > width);
        assertEquals(line, hello.lineSpacingExtra, 0f);
        assertEquals(2, hello.textLayout.getLineCount());
        // The second line's top must sit at least one font spacing plus the extra spacing down,
        // with one pixel allowed for rounding.
        assertTrue(hello.textLayout.getLineTop(1) > hello.textPaint.getFontSpacing() + line - 1);
        // The sticker's height follows its layout, so its box grows with the added line spacing.
        assertEquals(hello.textLayout.getHeight(), hello.getHeight());
        assertEquals(letter, model(editor).getLetterSpacing(), 0f);
        assertEquals(line, (int) model(editor).getLineSpacing());
        // The model keeps the height as a float, so a difference of up to half a pixel is allowed.
        assertEquals(hello.getHeight(), model(editor).getHeight(), 0.5);
    }

    @Test
    public void shadowColourAndGradient() throws Exception {
        PosterEditActivity editor = open();
        TextStickerFragment panel = select(editor);
        TextSticker hello = editor.currentTextSticker;

        // Shadow: the offset bars move the shadow; its colour bar colours it; "no shadow" clears it.
        click(panel, R.id.img_shadow);
        slide(panel.downShadowSeek, 0.9f);
        slide(panel.upShadowSeek, 0.8f);
        // Each offset bar stores the offset plus 10, so progress 10 means no offset and progress
        // 19 means 9 pixels.
        int dy = panel.downShadowSeek.getProgress() - 10;
        int dx = panel.upShadowSeek.getProgress() - 10;
        // The down bar was dragged further than the other bar, 0.9 against 0.8 of its width, so
        // its offset must be the larger.
        assertTrue(dx > 0 && dy > dx);
        assertEquals(dx, hello.textPaint.getShadowLayerDx(), 0f);
        assertEquals(dy, hello.textPaint.getShadowLayerDy(), 0f);
        assertEquals(dy, (int) model(editor).getShadowY());
        slide(panel.shadowColorSeekBar, 0.45f);
        int shadow = panel.shadowColorSeekBar.getColor();
        assertNotEquals(Color.BLACK, shadow);
        assertEquals(shadow, hello.textPaint.getShadowLayerColor());
        // The model keeps the colour as six hex digits without alpha: 0xFF336699 becomes
        // "#336699".
        assertEquals(String.format("#%06X", shadow & 0xFFFFFF), model(editor).getShadowcolor());
        click(panel, R.id.noshadowclick);
        // With no shadow the paint's shadow colour is 0 and the model's colour is an empty string.
        assertEquals(0, hello.textPaint.getShadowLayerColor());
        assertEquals("", model(editor).getShadowcolor());

        // Colour: the bar recolours the text.
        click(panel, R.id.img_color);
        slide(panel.textColorSeekBar, 0.5f);
        int first = panel.textColorSeekBar.getColor();
        assertEquals(first, hello.textPaint.getColor());
        assertEquals(String.format("#%06X", first & 0xFFFFFF), model(editor).getColor());
        // A single colour leaves no shader on the paint; only the gradient below sets one.
        assertNull(hello.textPaint.getShader());

        // Gradient: a second colour bar; the text runs from the first colour to the second.
        panel.multilineCheckBox.performClick();
        assertEquals(View.VISIBLE, panel.color2Layout.getVisibility());
        slide(panel.textColorSeekBar2, 0.2f);
        int second = panel.textColorSeekBar2.getColor();
        assertTrue(hello.gradientEnabled);
        assertEquals(second, hello.gradientColor);
        assertTrue(hello.textPaint.getShader() instanceof LinearGradient);
        assertEquals(String.format("#%06X", second & 0xFFFFFF), model(editor).getColor2());
        // With a gradient the shadow is refused.
        click(panel, R.id.img_shadow);
        slide(panel.shadowColorSeekBar, 0.7f);
        // With a gradient on, the overlay covers the shadow controls, so the drag changes nothing
        // and the shadow colour stays 0.
        assertEquals(View.VISIBLE, panel.shadowOverlay.getVisibility());
        assertEquals(0, hello.textPaint.getShadowLayerColor());
        // Unticked, the text has one colour again.
        click(panel, R.id.img_color);
        // A second click unticks the box, which removes the shader and clears the second colour in
        // the model.
        panel.multilineCheckBox.performClick();
        assertFalse(hello.gradientEnabled);
        assertNull(hello.textPaint.getShader());
        assertEquals("", model(editor).getColor2());
    }

    @Test
    public void anotherTextsPanelShowsItsOwnStyle() throws Exception {
        PosterEditActivity editor = open();
        TextStickerFragment panel = select(editor);
        slide(panel.opacitySeek, 0.5f);
        click(panel, R.id.img_color);
        panel.multilineCheckBox.performClick();
        assertTrue(editor.currentTextSticker.gradientEnabled);

        // "World" opens the same panel: its bars and boxes show World's style and change nothing.
        TextSticker world = (TextSticker) byIndex(editor, 1);
        tap(editor.stickerView, world.getMappedCenterPoint());
        panel = (TextStickerFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        assertEquals(world, editor.currentTextSticker);
        // The bar shows World's full opacity, not the half set on Hello just before.
        assertEquals(100, panel.opacitySeek.getProgress());
        assertEquals(255, world.textPaint.getAlpha());
        assertEquals(100, (int) model(editor).getOpacity());
        click(panel, R.id.img_color);
        assertFalse(panel.multilineCheckBox.isChecked());
        assertFalse(world.gradientEnabled);
        assertEquals("", model(editor).getColor2());
    }

    @Test
    public void localFontListAppliesATemplateFont() throws Exception {
        PosterEditActivity editor = open();
        // The template's zip brought a font into its Fonts folder.
        Files.copy(Paths.get("stubs/content/fonts/DejaVuSansMono.ttf"), new File(workFolder(), "Fonts/DejaVuSansMono.ttf").toPath());
        TextStickerFragment panel = select(editor);
        TextSticker hello = editor.currentTextSticker;
        assertFalse(mono(hello));
        click(panel, R.id.img_style);
        RecyclerView fonts = panel.styleRecycler;
        // The list fills after a delay: the first row is the "textfont" entry and the second is
        // the copied font.
        waitFor(() -> fonts.getChildCount() == 2);
        assertEquals("textfont", ((TextView) fonts.getChildAt(0)).getText().toString());
        fonts.getChildAt(1).performClick();
        assertTrue(mono(hello));
        assertEquals("DejaVuSansMono.ttf", model(editor).getTypeface());
        // Changing the font changes the text's width, and the model must store the new width too.
        assertEquals(hello.getWidth(), model(editor).getWidth(), 0.5);

        // Close ends the selection; undo and redo take the font off and put it back.
        click(panel, R.id.close);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("TextFragment"));
        assertNull(editor.currentTextSticker);
        clickMenu(editor, R.id.action_undo);
        // Undo reloads the stickers, so the sticker is fetched again by index after loading ends
        // and not reused from before.
        assertFalse(mono((TextSticker) byIndex(loaded(editor, 6), 6)));
        clickMenu(editor, R.id.action_redo);
        assertTrue(mono((TextSticker) byIndex(loaded(editor, 6), 6)));
    }

    @Test
    public void undoingAStyleRestoresTheSticker() throws Exception {
        PosterEditActivity editor = open();
        TextStickerFragment panel = select(editor);
        click(panel, R.id.boldbtn);
        click(panel, R.id.alignmentbtnright);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, editor.currentTextSticker.alignment);

        // Each undo takes back one step: the first removes only the right alignment and keeps
        // bold.
        clickMenu(editor, R.id.action_undo);
        loaded(editor, 6);
        TextSticker hello = (TextSticker) byIndex(editor, 6);
        assertTrue(hello.textPaint.getTypeface().isBold());
        // Centre is the alignment the template had before the edit.
        assertEquals(Layout.Alignment.ALIGN_CENTER, hello.alignment);
        clickMenu(editor, R.id.action_undo);
        loaded(editor, 6);
        hello = (TextSticker) byIndex(editor, 6);
        assertFalse(hello.textPaint.getTypeface().isBold());
        assertFalse(editor.poster.getTextstickerjson().get(0).getBold());
        clickMenu(editor, R.id.action_redo);
        loaded(editor, 6);
        assertTrue(((TextSticker) byIndex(editor, 6)).textPaint.getTypeface().isBold());
    }

    @Test
    public void onlineFontSheetListsSearchesDownloadsAndApplies() throws Exception {
        // Started first, because the font sheet below loads its categories and font previews from
        // the served content.
        ServedContent.start();
        PosterEditActivity editor = open();
        TextStickerFragment panel = select(editor);
        TextSticker hello = editor.currentTextSticker;
        click(panel, R.id.img_style);
        click(panel, R.id.iv_font_family);
        FontFamilyFragment sheet = editor.fontListFragment;
        assertTrue(sheet.isResumed());
        // The served categories, each with its fonts' previews.
        RecyclerView rows = sheet.staggeredList;
        // Both rows must be present and the refresh spinner stopped, so the list is complete and
        // will not be rebuilt mid-test.
        waitFor(() -> rows.getChildCount() == 2 && !sheet.swipeRefresh.isRefreshing());
        View mono = rows.getChildAt(1);
        assertEquals("Mono", ((TextView) mono.findViewById(R.id.tv_category_name)).getText().toString());
        RecyclerView previews = mono.findViewById(R.id.rv_category_data);
        waitFor(() -> previews.getChildCount() == 2);
        View first = previews.getChildAt(0);
        assertEquals("DejaVu Sans Mono", ((TextView) first.findViewById(R.id.tvTemplateName)).getText().toString());

        // A tap downloads the font into the template's Fonts folder and sets it on the sticker.
        first.findViewById(R.id.ivTemplateThumbnail).performClick();
        // The download and the font change finish later, so the test waits until the paint
        // measures as fixed-width.
        waitFor(() -> mono(hello));
        String name = model(editor).getTypeface();
        assertTrue(name.startsWith("font_") && name.endsWith(".ttf"));
        // The name is joined to fontsDirectory without a separator, so that path must already end
        // with one.
        assertTrue(new File(editor.fontsDirectory + name).isFile());
        assertEquals(hello.getWidth(), model(editor).getWidth(), 0.5);
        // Applying a font collapses the bottom sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, editor.bottomSheetBehavior.getState());

        // Search: the search sheet lists what matches the typed words; its fonts apply the same way.
        panel = select(editor);
        click(panel, R.id.img_style);
        click(panel, R.id.iv_font_family);
        sheet.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FontSearchFragment search = (FontSearchFragment) editor.getSupportFragmentManager().findFragmentByTag("FontFragment");
        // Before any words are typed the search sheet lists four fonts.
        waitFor(() -> search.recyclerView.getChildCount() == 4 && !search.swipeRefresh.isRefreshing());
        search.searchEditText.setText("serif");
        search.searchButton.performClick();
        // The search for "serif" cuts the list to two rows: DejaVu Serif and a premium font.
        waitFor(() -> search.recyclerView.getChildCount() == 2 && !search.swipeRefresh.isRefreshing());
        View serif = search.recyclerView.getChildAt(0);
        assertEquals("DejaVu Serif", ((TextView) serif.findViewById(R.id.tvTemplateName)).getText().toString());
        float monoWidth = hello.textPaint.measureText("Hello");
        serif.findViewById(R.id.ivTemplateThumbnail).performClick();
        waitFor(() -> !mono(hello));
        float serifWidth = hello.textPaint.measureText("Hello");
        // The serif face must measure differently from the mono face by more than half a pixel.
        assertNotEquals(monoWidth, serifWidth, 0.5f);
        assertTrue(new File(editor.fontsDirectory + model(editor).getTypeface()).isFile());

        // A premium font first shows the premium dialog; its button downloads the font.
        View premium = search.recyclerView.getChildAt(1);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.iv_premium).getVisibility());
        premium.findViewById(R.id.ivTemplateThumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The current typeface is kept so the wait below can tell when the premium font has
        // replaced it.
        Typeface regular = hello.textPaint.getTypeface();
        dialog().findViewById(R.id.btn_premium).performClick();
        waitFor(() -> hello.textPaint.getTypeface() != regular);
        assertTrue(hello.textPaint.measureText("Hello") > serifWidth);

        // The search sheet's back returns to the font sheet.
        search.backButton.performClick();
        // idle() runs only tasks due now; idleFor moves the clock 500 ms so that delayed work also
        // runs before the sheet is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("FontFragment"));
        assertTrue(sheet.isVisible());
    }
}
