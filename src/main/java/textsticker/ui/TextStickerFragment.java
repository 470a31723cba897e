/*
 * Builds and drives the styling panel for the poster editor's selected text sticker: fonts,
 * colours, shadow, spacing, opacity, alignment, bold, italic and capitals. onCreateView inflates
 * the panel, wires every control back to this object, builds a colour palette, restores control
 * states from a TextStickerJson passed under the "paths" argument, and finally taps the type tab.
 * onClick switches between the tab sections by visibility and applies the button edits, either
 * through editorCallback or directly on the activity's currentTextSticker and its JSON entry at
 * textStickerIndex. The three SeekBar callbacks share the letterSpacingTracking and seekDirty
 * flags: shadow bars only record the static shadowOffsetX/Y while dragging, and the offsets are
 * applied when the drag ends. Letter spacing, line spacing and opacity are applied live while the
 * bar moves.
 */
package textsticker.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.editor.actions.EmptyClickListener;
import app.editor.actions.PosterEditCallbacks;
import app.editor.actions.TextEditActions;

import tasks.RemoteMessageParams;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.TextStickerJson;
import gkds.skd.brabelio.R;

import app.ui.prefs.CheckedChangeListener;

import helpers.ParcelUtils;
import poster.editor.panels.TextPanelBuilder;

import com.google.gson.Gson;

import sticker.TextSticker;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance is the click listener for every button and the change listener for all five seek
 * bars, so each callback dispatches on the view id. editorCallback, activityRef, editorListener
 * and textContent are public fields read by the handlers; the branches that use them need them
 * assigned first.
 */
public class TextStickerFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Read only by the edit-icon branch of onClick, which needs it non-null and with a non-null
     * currentTextSticker, because it reads the sticker's text to open the text panel.
     */
    public PosterEditActivity activityRef;
    /**
     * Covers the shadow controls. applyNoGradientShadow shows it and makes it clickable while a
     * gradient text colour is active, and hides it otherwise.
     */
    public ImageView shadowOverlay;
    /**
     * Covers the line-spacing controls. onCreateView shows it and makes it clickable when
     * textContent has a single line, and hides it when there are several lines.
     */
    public ImageView lineSpaceOverlay;
    /**
     * Target of most edits. When it is null, the alignment, bold, italic, capital and spacing
     * handlers do nothing, and its activity field is how the seek-bar handlers reach the current
     * sticker and poster.
     */
    public TextEditActions editorCallback;
    /**
     * Read once in onCreateView to count lines, so it has to be set before the view is created for
     * the line-space overlay to be chosen.
     */
    public String textContent;
    public View sliderRoot;
    public FrameLayout textEditView;
    /**
     * Static, so these icons are shared by every instance and hold whichever view was inflated
     * last.
     */
    public static ImageView typeIcon, editIcon;
    public LinearLayout alignLeftLayout, alignRightLayout, alignCenterLayout, boldLayout, italicLayout, capitalLayout;
    public LinearLayout defaultView, typeView, shadowView, spacingView;
    public ScrollView colorView;
    public RelativeLayout styleView;
    /**
     * Boxed flags, started as Boolean.FALSE by the constructor. The toggles in onClick unbox them
     * with !, so they must not be set to null.
     */
    public Boolean boldFlag, italicFlag;
    public boolean capitalFlag;
    // True while the user is dragging one of the seek bars.
    public boolean letterSpacingTracking, seekDirty;
    /**
     * Swatches for the first and second colour stops; tapping one makes that stop the one being
     * edited.
     */
    public CardView color1Card, color2Card;
    /**
     * Used as the first seed of the text colour bars when the colour tab opens. The first hex is
     * used alone unless a gradient is on.
     */
    public String color1Hex, color2Hex;
    /**
     * Parsed from the restored JSON colours. Closing the colour section resets color1Int to 0 when
     * editorCallback is set.
     */
    public int color1Int, color2Int;
    /**
     * Colour pushed onto the matching colour bar when its swatch is tapped.
     */
    public int color1Value, color2Value;
    /**
     * gradientEnabled is true only when the restored JSON has a non-empty color2; while it is
     * true, applyNoGradientShadow refuses to set a shadow. fontListLoaded makes the font adapter
     * be built once per created view.
     */
    public boolean gradientEnabled, fontListLoaded;
    public RelativeLayout color1Layout, color2Layout;
    public ColorSeekBar textColorSeekBar, textColorSeekBar2;

    /**
     * Last eleven-entry seed array built by applyColorSeeds.
     */
    public int[] colorSeeds;
    /**
     * Which gradient stop is being edited. A swatch tap sets exactly one of them true; the
     * constructor starts with the first stop.
     */
    public boolean color1Active, color2Selected;
    public ColorSeekBar shadowColorSeekBar;
    public SeekBar downShadowSeek, upShadowSeek;
    /**
     * shadowColorHex seeds the shadow colour bar. fontTypeface holds the typeface path from the
     * restored JSON and is handed to the font adapter.
     */
    public String shadowColorHex, fontTypeface;
    /**
     * Set true when the shadow tab opens and false when the colour tab opens.
     */
    public boolean shadowMode;
    /**
     * Null until onCreateView fills it, which is why fontsDir is rebuilt there.
     */
    public String unzipDir;
    public String fontsDir;
    /**
     * Filled in onCreateView with one true per palette colour, in step with italicStates.
     */
    public ArrayList boldStates;
    public static ImageView colorIcon, spacingIcon, shadowIcon, styleIcon;
    /**
     * Palette of HSV-generated colours built in onCreateView.
     */
    public ArrayList colorList;
    public Context context;
    /**
     * ARGB shadow colour written to the sticker by applyShadow. The constructor default -16777216
     * is Color.BLACK, opaque black.
     */
    public int shadowColorInt, shadowIndex;
    /**
     * Opacity on a 0..255 scale; onCreateView converts it to the 0..100 opacity bar.
     */
    public int opacityRaw;
    /**
     * Static, so they outlive an instance and are shared between instances. The shadow bars write
     * them during a drag, applyShadow stores the last applied pair, and onCreateView reads them
     * for the no-shadow button.
     */
    public static int shadowOffsetX, shadowOffsetY;
    /**
     * onCreateView gives all three a maximum of 100.
     */
    public SeekBar opacitySeek, letterSpacingSeek, lineSpacingSeek;
    /**
     * fontAdapter is created lazily the first time the font tab opens.
     */
    public FontFamilyAdapter shadowAdapter, fontAdapter;
    public TextView opacityValue, letterSpacingValue, lineSpacingValue;
    public ImageView closeButton, noShadowButton, fontFamilyIcon;
    /**
     * Its checked state is set from gradientEnabled when restoring, while its tag is "ignore".
     */
    public CheckBox multilineCheckBox;
    /**
     * Cast to PosterEditActivity by the close button, so it must be set before close is tapped.
     */
    public PosterEditActivity editorListener;
    public ArrayList italicStates;
    public Dialog fontListItem;
    /**
     * Data folder from ParcelUtils; unzipDir is built under it.
     */
    public String appDataDir;
    public RecyclerView styleRecycler;
    /**
     * textContent split on newlines in onCreateView.
     */
    public String[] textLines;
    public String logTag;
    /**
     * Last snackbar built by showSnackbar, kept so it can be styled after creation.
     */
    public Snackbar snackbar;
    public TextView titleText;

    /**
     * Sets field defaults only; views and paths are filled in onCreateView. fontsDir here
     * concatenates a still-null unzipDir, so it reads "null/Fonts/" until onCreateView replaces
     * it.
     */
    public TextStickerFragment() {
        boldStates = new ArrayList();
        italicStates = new ArrayList();
        fontsDir = unzipDir + "/Fonts/";
        logTag = "TextStickerFragment";
        gradientEnabled = false;
        color1Int = 0;
        color2Int = 0;
        color1Active = true;
        colorList = new ArrayList();
        shadowMode = false;
        // Default shadow colour is opaque black (Color.BLACK).
        shadowColorInt = -16777216;
        // Both flags start as the same Boolean.FALSE.
        italicFlag = boldFlag = Boolean.FALSE;
        capitalFlag = false;
        letterSpacingTracking = false;
        seekDirty = false;
        fontListLoaded = false;
    }

    // Uses the same field defaults as the no-argument constructor.
    public TextStickerFragment(int layoutId) {
        this();
    }

    /**
     * Builds an eleven-colour seed array whose first entry is the parsed hex, followed by ten
     * fixed colours ending in white and black. Mode 0 seeds the shadow colour bar; any other mode
     * seeds both text colour bars. Color.parseColor throws IllegalArgumentException when hex is
     * not a colour string it accepts, and in that case nothing is changed.
     */
    public final void applyColorSeeds(String hex, int mode) {
        int color = Color.parseColor(hex);
        // Slot 0 is the caller's colour, so the bar's start position is the current colour.
        int[] seeds = new int[11];
        if (mode == 0) {
            seeds[0] = color;
            seeds[1] = Color.parseColor("#9900FF");
            seeds[2] = Color.parseColor("#0000FF");
            seeds[3] = Color.parseColor("#00FF00");
            seeds[4] = Color.parseColor("#00FFFF");
            seeds[5] = Color.parseColor("#FF0000");
            seeds[6] = Color.parseColor("#FF00FF");
            seeds[7] = Color.parseColor("#FF6600");
            seeds[8] = Color.parseColor("#FFFF00");
            seeds[9] = Color.parseColor("#ffffff");
            seeds[10] = Color.parseColor("#000000");
            // Stored before being handed to the bar, so colorSeeds always matches the last bar
            // seeded.
            colorSeeds = seeds;
            shadowColorSeekBar.setColorSeeds(seeds);
        } else {
            seeds[0] = color;
            seeds[1] = Color.parseColor("#9900FF");
            seeds[2] = Color.parseColor("#0000FF");
            seeds[3] = Color.parseColor("#00FF00");
            seeds[4] = Color.parseColor("#00FFFF");
            seeds[5] = Color.parseColor("#FF0000");
            seeds[6] = Color.parseColor("#FF00FF");
            seeds[7] = Color.parseColor("#FF6600");
            seeds[8] = Color.parseColor("#FFFF00");
            seeds[9] = Color.parseColor("#ffffff");
            seeds[10] = Color.parseColor("#000000");
            colorSeeds = seeds;
            textColorSeekBar.setColorSeeds(seeds);
            // The second text bar gets the same array through the field that the first bar gets
            // through the local.
            textColorSeekBar2.setColorSeeds(colorSeeds);
        }
    }

    /**
     * Shows message anchored to view with duration 0, which is Snackbar.LENGTH_LONG, restyled with
     * the app's colours.
     */
    public final void showSnackbar(FrameLayout view, String message) {
        this.snackbar = Snackbar.make(view, message, 0);
        this.snackbar.addCallback(new EmptyClickListener());
        // The action text colour is set by taking the first child of the snackbar's view as a
        // SnackbarContentLayout; the cast relies on that layout structure.
        int i = R.color.color_accent;
        ((SnackbarContentLayout) ((ViewGroup) this.snackbar.getView()).getChildAt(0)).getActionView().setTextColor(getResources().getColor(i));

        Snackbar snackbar = this.snackbar;
        int i2 = R.color.dialog_bg;
        // The background colour is applied as a tint, so the snackbar keeps its own shape.
        ColorStateList valueOf = ColorStateList.valueOf(getResources().getColor(i2));

        snackbar.getView().setBackgroundTintList(valueOf);

        // Lets long messages wrap to at most five lines instead of being cut to the default.
        TextView snackbarTextId = (TextView) this.snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextId.setMaxLines(5);
        snackbarTextId.setTextColor(getResources().getColor(R.color.text_color_app));
        this.snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View sliderRoot = inflater.inflate(R.layout.fragment_text_sticker, container, false);
        // container must be non-null, since its context is taken here and kept for resources and
        // the font adapter.
        this.context = container.getContext();

        // The same template folder as the editor's (PosterEditActivity.fontsDirectory).
        this.appDataDir = ParcelUtils.getDataFolderPath(this.context);
        // unzipDir is the data folder plus the folder name from the unzipfilename string resource.
        // fontsDir is recomputed from it because the constructor built it while unzipDir was still
        // null.
        this.unzipDir = appDataDir + File.separator + getResources().getString(R.string.unzipfilename);
        this.fontsDir = this.unzipDir + "/Fonts/";
        // Reset so the font adapter is built again for this new view hierarchy on the first
        // font-tab tap.
        this.fontListLoaded = false;
        titleText = sliderRoot.findViewById(R.id.txt_title);
        textEditView = sliderRoot.findViewById(R.id.TextEditView);
        opacitySeek = sliderRoot.findViewById(R.id.textopacityseekbar);
        styleView = sliderRoot.findViewById(R.id.textstyleview);
        defaultView = sliderRoot.findViewById(R.id.defaultview);
        colorView = sliderRoot.findViewById(R.id.textcolorview);
        spacingView = sliderRoot.findViewById(R.id.textspacingview);
        typeView = sliderRoot.findViewById(R.id.typeview);
        shadowView = sliderRoot.findViewById(R.id.textshadowview);
        boldLayout = sliderRoot.findViewById(R.id.boldbtn);
        italicLayout = sliderRoot.findViewById(R.id.italicbtn);
        typeIcon = sliderRoot.findViewById(R.id.img_type);
        editIcon = sliderRoot.findViewById(R.id.img_edit);
        alignLeftLayout = sliderRoot.findViewById(R.id.alignmentbtnleft);
        alignCenterLayout = sliderRoot.findViewById(R.id.alignmentbtncenter);
        alignRightLayout = sliderRoot.findViewById(R.id.alignmentbtnright);
        capitalLayout = sliderRoot.findViewById(R.id.textcapitalbtn);
        spacingIcon = sliderRoot.findViewById(R.id.img_spacing);
        shadowIcon = sliderRoot.findViewById(R.id.img_shadow);
        colorIcon = sliderRoot.findViewById(R.id.img_color);
        styleIcon = sliderRoot.findViewById(R.id.img_style);
        fontFamilyIcon = sliderRoot.findViewById(R.id.iv_font_family);
        shadowOverlay = sliderRoot.findViewById(R.id.lin_shadow_overlay);
        // Tapping an overlay goes to its own listener instead of the controls it covers.
        shadowOverlay.setOnClickListener(new MoreClickListener(this));
        lineSpaceOverlay = sliderRoot.findViewById(R.id.lin_line_space_overlay);
        lineSpaceOverlay.setOnClickListener(new AdViewHolder(this));
        ImageView capitalIcon = sliderRoot.findViewById(R.id.img_capital);
        ImageView italicIcon = sliderRoot.findViewById(R.id.img_italic);
        ImageView boldIcon = sliderRoot.findViewById(R.id.img_bold);
        ImageView alignLeftIcon = sliderRoot.findViewById(R.id.img_align_left);
        ImageView alignCenterIcon = sliderRoot.findViewById(R.id.img_align_center);
        ImageView alignRightIcon = sliderRoot.findViewById(R.id.img_align_right);
        this.multilineCheckBox = sliderRoot.findViewById(R.id.cb_Mutilne);
        // Listener 3 of CheckedChangeListener, given this fragment; onCreateView changes the box
        // only with its tag set to "ignore".
        multilineCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
        textColorSeekBar = sliderRoot.findViewById(R.id.color_seek_bar);
        textColorSeekBar2 = sliderRoot.findViewById(R.id.color_seek_bar_2);
        color1Card = sliderRoot.findViewById(R.id.color1bg);
        color2Card = sliderRoot.findViewById(R.id.color2bg);
        color1Layout = sliderRoot.findViewById(R.id.color1view);
        color2Layout = sliderRoot.findViewById(R.id.color2view);
        styleRecycler = sliderRoot.findViewById(R.id.textstylerecycleview);
        opacityValue = sliderRoot.findViewById(R.id.opacityvaluestring);
        letterSpacingSeek = sliderRoot.findViewById(R.id.letterspacingseekbar);
        lineSpacingSeek = sliderRoot.findViewById(R.id.linespacingseekbar);
        letterSpacingValue = sliderRoot.findViewById(R.id.letterspacingvaluestr);
        lineSpacingValue = sliderRoot.findViewById(R.id.linespacingvaluestr);
        closeButton = sliderRoot.findViewById(R.id.close);
        shadowColorSeekBar = sliderRoot.findViewById(R.id.color_seek_bar_shadow);
        downShadowSeek = sliderRoot.findViewById(R.id.DownShadow_Seek);
        upShadowSeek = sliderRoot.findViewById(R.id.UpShadow_seek);
        noShadowButton = sliderRoot.findViewById(R.id.noshadowclick);
        // Every tap is routed to onClick and every bar to the three SeekBar callbacks; the
        // handlers dispatch on getId().
        typeIcon.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        alignLeftLayout.setOnClickListener(this);
        alignCenterLayout.setOnClickListener(this);
        alignRightLayout.setOnClickListener(this);
        boldLayout.setOnClickListener(this);
        italicLayout.setOnClickListener(this);
        capitalLayout.setOnClickListener(this);
        spacingIcon.setOnClickListener(this);
        shadowIcon.setOnClickListener(this);
        colorIcon.setOnClickListener(this);
        styleIcon.setOnClickListener(this);
        opacitySeek.setOnSeekBarChangeListener(this);
        letterSpacingSeek.setOnSeekBarChangeListener(this);
        lineSpacingSeek.setOnSeekBarChangeListener(this);
        downShadowSeek.setOnSeekBarChangeListener(this);
        upShadowSeek.setOnSeekBarChangeListener(this);
        closeButton.setOnClickListener(this);
        noShadowButton.setOnClickListener(this);
        color1Card.setOnClickListener(this);
        color2Card.setOnClickListener(this);
        // Progress 0..100 on these three bars. Letter spacing maps to progress/100 em, opacity to
        // a percentage, and line spacing to the extra added between lines.
        this.lineSpacingSeek.setMax(100);
        this.letterSpacingSeek.setMax(100);
        this.opacitySeek.setMax(100);
        // Clears the old list, but the field is then replaced by the freshly built list below.
        this.colorList.clear();
        ArrayList colorListFinal = new ArrayList();

        // One fully saturated, full-brightness colour for every hue step of 20 degrees from 0 to
        // 360 inclusive, which gives 19 colours.
        for (int i = 0; i <= 360; i += 20) {
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 1.0f, 1.0f}));
        }

        // Three lighter tints per hue (saturation 0.25, 0.5 and 0.75) for the same 19 hues, which
        // gives 57 colours.
        for (int i = 0; i <= 360; i += 20) {
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 0.25f, 1.0f}));
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 0.5f, 1.0f}));
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 0.75f, 1.0f}));
        }

        // Two darker shades per hue (value 0.5 and 0.75), which gives 38 colours.
        for (int i = 0; i <= 360; i += 20) {
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 1.0f, 0.5f}));
            colorListFinal.add(Color.HSVToColor(new float[]{(float) i, 1.0f, 0.75f}));
        }

        // Greys from black upward in value steps of 0.1. The step is accumulated in float, so the
        // last value reached depends on rounding.
        for (float f3 = 0.0f; f3 <= 1.0f; f3 += 0.1f) {
            colorListFinal.add(Color.HSVToColor(new float[]{0.0f, 0.0f, f3}));
        }

        this.colorList = colorListFinal;

        // Appends one true per palette colour; add(i, …) appends because each list grows by one
        // per pass.
        for (int i = 0; i < this.colorList.size(); i++) {
            this.boldStates.add(i, true);
            this.italicStates.add(i, true);
        }

        // Restoring state needs both an arguments bundle and a "paths" string in it holding a
        // TextStickerJson; without them the controls keep their defaults.
        if (this.getArguments() != null) {

            String json_string = this.getArguments().getString("paths");
            Log.d(this.logTag, "path in fragment:" + json_string);

            if (json_string != null) {
                Gson jsonSerializer = new Gson();
                TextStickerJson textStickerJson = (TextStickerJson) jsonSerializer.fromJson(json_string, TextStickerJson.class);
                textStickerJson.getText();
                textStickerJson.getWidth().intValue();
                textStickerJson.getHeight().intValue();
                textStickerJson.getSize().intValue();
                String fontPath = textStickerJson.getTypeface();
                String color1 = textStickerJson.getColor();
                // Capital 1 means upper case; any other value turns the capitals button off.
                int capital = textStickerJson.getCapital();
                // Alignment codes match what onClick and the spacing handler write: -1 left
                // (ALIGN_NORMAL), 0 centre, 1 right (ALIGN_OPPOSITE). Any other value leaves all
                // three buttons as they were.
                int align = textStickerJson.getAlinment();
                boolean bold = textStickerJson.getBold();
                boolean italic = textStickerJson.getItalic();
                textStickerJson.getOpacity().intValue();
                int lineSpacing = textStickerJson.getLineSpacing();
                float letterSpacing = textStickerJson.getLetterSpacing();
                String color2 = textStickerJson.getColor2();

                int shadowX = textStickerJson.getShadowX();
                int shadowY = textStickerJson.getShadowY();
                String shadowColor = textStickerJson.getShadowcolor();
                textStickerJson.getZindex();

                this.fontTypeface = fontPath;
                switch (align) {
                    case -1:
                        this.alignLeftLayout.setSelected(true);
                        this.alignCenterLayout.setSelected(false);
                        this.alignRightLayout.setSelected(false);
                        break;
                    case 0:
                        this.alignLeftLayout.setSelected(false);
                        this.alignCenterLayout.setSelected(true);
                        this.alignRightLayout.setSelected(false);
                        break;
                    case 1:
                        this.alignLeftLayout.setSelected(false);
                        this.alignCenterLayout.setSelected(false);
                        this.alignRightLayout.setSelected(true);
                        break;
                }

                // bold autoboxes into the Boolean field, keeping the flag and the button's
                // selected state in step.
                this.boldFlag = bold;
                this.boldLayout.setSelected(bold);
                this.italicFlag = italic;
                this.italicLayout.setSelected(italic);
                // Only the exact value 1 selects the capitals button.
                boolean capital2 = capital == 1;
                this.capitalFlag = capital2;
                this.capitalLayout.setSelected(capital2);

                // Scales 0..255 to a 0..100 percentage with integer division: 255 gives 100, and
                // 128 gives 12800/255, which is 50.
                int finaladdedopacity = (this.opacityRaw * 100) / 255;
                this.opacitySeek.setProgress(finaladdedopacity);
                this.opacityValue.setText(finaladdedopacity + "%");
                // The stored letter spacing is the raw bar progress, so it is cast back to an int
                // position; for example 12.7 becomes 12.
                this.letterSpacingSeek.setProgress((int) letterSpacing);
                this.lineSpacingSeek.setProgress(lineSpacing);
                this.letterSpacingValue.setText("" + ((int) letterSpacing));
                this.lineSpacingValue.setText("" + lineSpacing);
                // A saved pair of 22,22 is treated as having no saved offset, and both bars go to
                // 10, which is offset 0, because offset = progress - 10. Otherwise progress =
                // offset + 10, so shadowX -3 puts the bar at 7. The tracking flag is set after
                // these setProgress calls, so those calls still see its earlier value.
                if (shadowX == 22 && shadowY == 22) {
                    this.downShadowSeek.setProgress(10);
                    this.upShadowSeek.setProgress(10);
                    this.letterSpacingTracking = false;
                } else {
                    this.downShadowSeek.setProgress(shadowY + 10);
                    this.upShadowSeek.setProgress(shadowX + 10);
                    this.letterSpacingTracking = true;
                }
                // Reads the static offsets left by an earlier applyShadow. Only a non-zero pair
                // clears the no-shadow button's background.
                if (shadowOffsetX == 0 && shadowOffsetY == 0) {
                    this.context.getResources().getColor(R.color.color_accent);
                } else {
                    this.noShadowButton.setBackground(null);
                }

                // color1 must be a string Color.parseColor accepts, or restoring throws here.
                this.color1Card.setCardBackgroundColor(Color.parseColor(color1));
                this.color1Int = Color.parseColor(color1);
                // An empty color2 means a solid colour. A non-empty one shows the second swatch
                // and turns the gradient on.
                if (color2.equals("")) {
                    this.gradientEnabled = false;
                } else {
                    this.color2Layout.setVisibility(View.VISIBLE);
                    this.color2Card.setCardBackgroundColor(Color.parseColor(color2));
                    this.color2Int = Color.parseColor(color2);
                    this.gradientEnabled = true;
                }

                // The tag is "ignore" only for the duration of this programmatic setChecked and is
                // cleared right after, so the box ends up mirroring gradientEnabled.
                this.multilineCheckBox.setTag("ignore");
                if (this.gradientEnabled) {
                    this.multilineCheckBox.setChecked(true);
                } else {
                    this.multilineCheckBox.setChecked(false);
                }
                this.multilineCheckBox.setTag(null);

                // An empty saved shadow colour keeps the current shadowColorInt, which is opaque
                // black by default.
                if (!shadowColor.equals("")) {
                    this.shadowColorInt = Color.parseColor(shadowColor);
                }
            }
        }

        // Null or empty text skips the overlay choice, so the overlay keeps its state from the
        // layout.
        if (this.textContent != null) {
            if (!this.textContent.isEmpty()) {

                // split drops trailing empty strings, so "a\n" counts as one line and keeps the
                // line-spacing overlay shown.
                this.textLines = this.textContent.split("\n");
                String firstLine = "";
                // Logs every line and keeps the longest in firstLine.
                for (String str : this.textLines) {
                    Log.d(this.logTag, "number of line:" + str);
                    if (firstLine.length() < str.length()) {
                        firstLine = str;
                    }
                }
                // Multi-line text hides the overlay and exposes the line-spacing bar; single-line
                // text covers that bar with the clickable overlay.
                if (this.textLines.length > 1) {
                    lineSpaceOverlay.setClickable(false);
                    lineSpaceOverlay.setVisibility(View.GONE);
                } else {
                    lineSpaceOverlay.setClickable(true);
                    lineSpaceOverlay.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs onClick's img_type branch, so the panel always opens on the type section titled
        // "Style".
        typeIcon.performClick();

        return sliderRoot;
    }

    /**
     * With applyShadowToSticker true, sets the offset and shadowColorInt on the current sticker,
     * redraws it, and writes x, y and the colour into its JSON entry. With false, clears the
     * paint's shadow layer, zeroes the offsets and writes 0, 0 and an empty colour. Either way the
     * static offsets record the values passed, even when there is no callback or sticker.
     */
    public final void applyShadow(int shadowX, boolean applyShadowToSticker, int shadowY) {
        TextEditActions textEditActions = this.editorCallback;
        if (textEditActions != null) {
            int color = this.shadowColorInt;
            PosterEditActivity posterEditActivity = textEditActions.activity;

            TextSticker textSticker = posterEditActivity.currentTextSticker;

            if (textSticker != null) {

                if (applyShadowToSticker) {
                    textSticker.setShadowOffset(shadowX, shadowY);
                    textSticker.setShadowColor(color);
                    posterEditActivity.stickerView.updateSticker(textSticker);
                    posterEditActivity.currentTextSticker = textSticker;
                    // textStickerIndex must be a valid index into the poster's text sticker list,
                    // since each JSON write looks it up.
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowX(shadowX);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowY(shadowY);
                    // Masks off alpha and formats six hex digits, so 0xFF112233 is stored as
                    // "#112233".
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowcolor
                            (String.format("#%06X", (int) (color & 16777215)));
                } else {
                    // Clearing the paint's shadow layer and zeroing shadowDx/Dy before
                    // updateSticker makes the redraw show no shadow.
                    textSticker.textPaint.clearShadowLayer();
                    textSticker.shadowDx = 0;
                    textSticker.shadowDy = 0;
                    posterEditActivity.stickerView.updateSticker(textSticker);
                    posterEditActivity.currentTextSticker = textSticker;
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowX(0);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowY(0);
                    // An empty colour string here is what onCreateView treats as no saved shadow
                    // colour.
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowcolor("");
                }
            }
        }
        // Updated after the sticker so onStopTrackingTouch and onCreateView see the last requested
        // offsets.
        shadowOffsetX = shadowX;
        shadowOffsetY = shadowY;
    }

    /**
     * Same write as applyShadow(x, true, y), but only when no gradient is active. With a gradient,
     * it shows the shadow overlay and a snackbar instead and leaves the sticker untouched. The
     * static offsets are recorded in every case.
     */
    public final void applyNoGradientShadow(int shadowX, int shadowY) {
        TextEditActions textEditActions = this.editorCallback;
        if (textEditActions != null) {
            if (!this.gradientEnabled) {

                int color = this.shadowColorInt;
                PosterEditActivity posterEditActivity = textEditActions.activity;
                TextSticker textSticker = posterEditActivity.currentTextSticker;

                if (textSticker != null) {
                    textSticker.setShadowOffset(shadowX, shadowY);
                    textSticker.setShadowColor(color);
                    posterEditActivity.stickerView.updateSticker(textSticker);
                    posterEditActivity.currentTextSticker = textSticker;
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowX(shadowX);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowY(shadowY);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setShadowcolor
                            (String.format("#%06X", (int) (color & 16777215)));
                }
                // A successful shadow hides the overlay so the shadow controls become usable.
                this.shadowOverlay.setVisibility(View.GONE);
                this.shadowOverlay.setClickable(false);
            } else {
                this.shadowOverlay.setVisibility(View.VISIBLE);
                this.shadowOverlay.setClickable(true);
                // Shown on textEditView through showSnackbar, which needs the fragment attached
                // for its resources.
                showSnackbar(this.textEditView, "Shadow color not allow with gradient text color.");
            }
        }
        shadowOffsetX = shadowX;
        shadowOffsetY = shadowY;
    }

    @Override
    public void onClick(View view) {

        // Resource ids are kept in locals and compared in an if-else chain rather than a switch.
        int align = R.id.alignmentbtnright;
        int align2 = R.id.alignmentbtncenter;
        int align3 = R.id.alignmentbtnleft;

        int id = view.getId();
        // The edit icon selects the type tab like img_type, then opens TextPanelBuilder on the
        // current sticker's text with the app's text colour. Its callback is RemoteMessageParams
        // code 29 wrapping PosterEditCallbacks for the activity.
        if (id == R.id.img_edit) {

            titleText.setText("Style");

            typeIcon.setSelected(true);
            styleIcon.setSelected(false);
            colorIcon.setSelected(false);
            shadowIcon.setSelected(false);
            spacingIcon.setSelected(false);

            // Sections are switched only when the target is hidden, so repeated taps do not reset
            // visibility.
            if (typeView.getVisibility() == View.GONE) {
                defaultView.setVisibility(View.VISIBLE);
                typeView.setVisibility(View.VISIBLE);
                spacingView.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
            }
            PosterEditActivity posterEditActivity = this.activityRef;

            TextSticker textSticker = posterEditActivity.currentTextSticker;

            TextPanelBuilder textPanelBuilder = TextPanelBuilder.show(posterEditActivity,
                    textSticker.text,
                    posterEditActivity.getResources().getColor(R.color.text_color_app)
            );
            textPanelBuilder.textCallback = new RemoteMessageParams(29, new PosterEditCallbacks(posterEditActivity));
        } else if (id == R.id.img_type) {

            titleText.setText("Style");

            typeIcon.setSelected(true);
            styleIcon.setSelected(false);
            colorIcon.setSelected(false);
            shadowIcon.setSelected(false);
            spacingIcon.setSelected(false);

            if (typeView.getVisibility() == View.GONE) {
                defaultView.setVisibility(View.VISIBLE);
                typeView.setVisibility(View.VISIBLE);
                spacingView.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
            }
        } else if (id == align) {
            if (this.editorCallback != null) {
                this.alignLeftLayout.setSelected(false);
                this.alignCenterLayout.setSelected(false);
                this.alignRightLayout.setSelected(true);
                this.editorCallback.setTextAlignmentInternal(Layout.Alignment.ALIGN_OPPOSITE);
            }
        } else if (id == align2) {
            if (this.editorCallback != null) {
                this.alignLeftLayout.setSelected(false);
                this.alignCenterLayout.setSelected(true);
                this.alignRightLayout.setSelected(false);
                this.editorCallback.setTextAlignmentInternal(Layout.Alignment.ALIGN_CENTER);
            }
        } else if (id == align3) {
            if (this.editorCallback != null) {
                this.alignLeftLayout.setSelected(true);
                this.alignCenterLayout.setSelected(false);
                this.alignRightLayout.setSelected(false);
                this.editorCallback.setTextAlignmentInternal(Layout.Alignment.ALIGN_NORMAL);
            }
        } else if (id == R.id.boldbtn) {
            // Both flags are passed on each toggle, so the callback sets the combined bold and
            // italic style rather than one attribute.
            if (this.editorCallback != null) {
                this.boldFlag = !this.boldFlag;
                this.boldLayout.setSelected(this.boldFlag);
                this.editorCallback.toggleBoldItalic(this.boldFlag, this.italicFlag);
            }
        } else if (id == R.id.italicbtn) {
            if (this.editorCallback != null) {
                this.italicFlag = !this.italicFlag;
                this.italicLayout.setSelected(this.italicFlag);
                this.editorCallback.toggleBoldItalic(this.boldFlag, this.italicFlag);
            }
        } else if (id == R.id.textcapitalbtn) {
            // Toggles capitals and applies them directly to the current sticker: resizes its box,
            // changes its text case, reapplies its alignment, updates the JSON entry and records
            // an undo snapshot. Nothing happens without editorCallback or a current sticker.
            if (this.editorCallback != null) {
                this.capitalFlag = !this.capitalFlag;
                this.capitalLayout.setSelected(this.capitalFlag);

                TextEditActions textEditActions = this.editorCallback;
                boolean z = this.capitalFlag;

                PosterEditActivity posterEditActivity2 = textEditActions.activity;
                TextSticker textSticker2 = posterEditActivity2.currentTextSticker;
                if (textSticker2 != null) {

                    // Fill and stroke are fully transparent, so the drawable is an invisible box
                    // whose size sets the sticker bounds.
                    int color = Color.parseColor("#00000000");
                    int color2 = Color.parseColor("#00000000");
                    GradientDrawable drawableBorder = new GradientDrawable();
                    drawableBorder.setColor(color2);
                    drawableBorder.setCornerRadius(1);
                    drawableBorder.setStroke(1, color);

                    String text3 = posterEditActivity2.currentTextSticker.getText();

                    // Width is measured with the sticker's own paint: on the upper-case text when
                    // turning capitals on, and on a first-letter-upper form when turning them off.
                    // That form needs at least one character, or substring(0, 1) throws.
                    int width = (int) posterEditActivity2.currentTextSticker.textPaint.measureText(z ? text3.toUpperCase() : text3.substring(0, 1).toUpperCase() + text3.substring(1).toLowerCase());

                    drawableBorder.setSize(width, posterEditActivity2.currentTextSticker.getHeight());
                    // The JSON width and height are kept equal to the new box, so a reloaded
                    // poster gets the same bounds.
                    posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setWidth((double) width);
                    posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setHeight((double) posterEditActivity2.currentTextSticker.getHeight());

                    textSticker2.setDrawable(drawableBorder);
                    // The JSON capital code is 1 for on and 0 for off, matching what onCreateView
                    // reads.
                    if (z) {
                        textSticker2.setText(textSticker2.text.toUpperCase());
                        posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setCapital(1);
                    } else {
                        textSticker2.setText(textSticker2.text.toLowerCase());
                        posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setCapital(0);
                    }
                    posterEditActivity2.stickerView.updateSticker(textSticker2);
                    posterEditActivity2.currentTextSticker = textSticker2;

                    // Reapplies the sticker's current alignment after the new drawable and text,
                    // and writes its code (-1, 0 or 1) back to JSON.
                    if (textSticker2.alignment == Layout.Alignment.ALIGN_NORMAL) {
                        textSticker2.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        posterEditActivity2.stickerView.updateSticker(textSticker2);
                        posterEditActivity2.currentTextSticker = textSticker2;
                        posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setAlinment(-1);
                    } else if (textSticker2.alignment == Layout.Alignment.ALIGN_CENTER) {
                        textSticker2.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        posterEditActivity2.stickerView.updateSticker(textSticker2);
                        posterEditActivity2.currentTextSticker = textSticker2;
                        posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setAlinment(0);
                    } else {
                        textSticker2.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        posterEditActivity2.stickerView.updateSticker(textSticker2);
                        posterEditActivity2.currentTextSticker = textSticker2;
                        posterEditActivity2.poster.getTextstickerjson().get(posterEditActivity2.textStickerIndex).setAlinment(1);
                    }
                    // Snapshots the whole poster as JSON onto the undo stack and clears redo,
                    // since a new edit makes old redo states invalid; both icons are then
                    // refreshed.
                    String json = new Gson().toJson(posterEditActivity2.poster);
                    posterEditActivity2.undoStack.add(json);
                    posterEditActivity2.redoStack.clear();
                    posterEditActivity2.updateUndoIcon();
                    posterEditActivity2.updateRedoIcon();
                }
            }
        } else if (id == R.id.img_spacing) {

            // Spacing tab; only defaultView and spacingView stay visible.
            titleText.setText("Spacing");

            typeIcon.setSelected(false);
            styleIcon.setSelected(false);
            colorIcon.setSelected(false);
            shadowIcon.setSelected(false);
            spacingIcon.setSelected(true);
            if (spacingView.getVisibility() == View.GONE) {
                defaultView.setVisibility(View.VISIBLE);
                spacingView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.GONE);
                typeView.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
            }
        } else if (id == R.id.img_shadow) {

            // Shadow tab: bar maxima of 21 give progress 0..21, which is offsets -10..11 after
            // subtracting 10. The shadow colour bar is seeded from shadowColorHex and given
            // ColorChangeListener mode 1. All of this runs only when the section was hidden.
            titleText.setText("Shadow");

            typeIcon.setSelected(false);
            styleIcon.setSelected(false);
            colorIcon.setSelected(false);
            shadowIcon.setSelected(true);
            spacingIcon.setSelected(false);
            if (this.shadowView.getVisibility() == View.GONE) {
                this.shadowMode = true;
                defaultView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
                typeView.setVisibility(View.GONE);
                spacingView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                upShadowSeek.setMax(21);
                upShadowSeek.setOnSeekBarChangeListener(this);
                downShadowSeek.setMax(21);
                downShadowSeek.setOnSeekBarChangeListener(this);
                shadowColorSeekBar.setMaxPosition(100);
                shadowColorSeekBar.setShowAlphaBar(false);
                shadowColorSeekBar.setThumbHeight(15.0f);
                shadowColorSeekBar.setBarHeight(5.0f);

                // With a gradient, seeds are applied once per selected stop flag, so if neither
                // stop is selected the shadow bar is not reseeded.
                if (this.gradientEnabled) {
                    if (this.color1Active) {
                        applyColorSeeds(this.shadowColorHex, 0);
                    }
                    if (this.color2Selected) {
                        applyColorSeeds(this.shadowColorHex, 0);
                    }
                } else {
                    applyColorSeeds(this.shadowColorHex, 0);
                }
                shadowColorSeekBar.setOnColorChangeListener(new ColorChangeListener(this, 1));
            }
        } else if (id == R.id.img_color) {

            // Colour tab: both text colour bars get the same size settings, are seeded from the
            // hex of the selected stop, or color1Hex without a gradient, and get
            // ColorChangeListener modes 2 and 0.
            titleText.setText("Color");

            typeIcon.setSelected(false);
            styleIcon.setSelected(false);
            colorIcon.setSelected(true);
            shadowIcon.setSelected(false);
            spacingIcon.setSelected(false);
            if (colorView.getVisibility() == View.GONE) {
                this.shadowMode = false;
                defaultView.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.GONE);
                typeView.setVisibility(View.GONE);
                spacingView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);

                textColorSeekBar.setMaxPosition(100);
                textColorSeekBar.setShowAlphaBar(false);
                textColorSeekBar.setThumbHeight(15.0f);
                textColorSeekBar.setBarHeight(5.0f);
                textColorSeekBar2.setMaxPosition(100);
                textColorSeekBar2.setShowAlphaBar(false);
                textColorSeekBar2.setThumbHeight(15.0f);
                textColorSeekBar2.setBarHeight(5.0f);

                // With a gradient and both stop flags set, the second call wins, because
                // applyColorSeeds replaces the seeds each time.
                if (this.gradientEnabled) {
                    if (this.color1Active) {
                        applyColorSeeds(this.color1Hex, 1);
                    }
                    if (this.color2Selected) {
                        applyColorSeeds(this.color2Hex, 1);
                    }
                } else {
                    applyColorSeeds(this.color1Hex, 1);
                }
                textColorSeekBar.setOnColorChangeListener(new ColorChangeListener(this, 2));
                textColorSeekBar2.setOnColorChangeListener(new ColorChangeListener(this, 0));
            }
        } else if (id == R.id.img_style) {

            // Font tab. The first open per view builds a FontFamilyAdapter over fontsDir with the
            // current typeface, loads it, and attaches click handling (RemoteMessageParams code
            // 13) and the font-family icon listener. Later opens reuse it.
            titleText.setText("Font");

            typeIcon.setSelected(false);
            styleIcon.setSelected(true);
            colorIcon.setSelected(false);
            shadowIcon.setSelected(false);
            spacingIcon.setSelected(false);
            if (styleView.getVisibility() == View.GONE) {
                colorView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                styleView.setVisibility(View.VISIBLE);
                spacingView.setVisibility(View.GONE);
                typeView.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                if (!this.fontListLoaded) {
                    this.fontAdapter = new FontFamilyAdapter(this.context, this.fontsDir, this.fontTypeface);
                    this.fontAdapter.isFontList = true;
                    this.fontAdapter.loadFonts();
                    this.fontAdapter.itemClickListener = new RemoteMessageParams(13, this);
                    this.styleRecycler.setAdapter(this.fontAdapter);
                    this.fontListLoaded = true;
                    this.fontFamilyIcon.setOnClickListener(new FontIconClickListener(this, 0));
                }
            }
        } else if (id == R.id.color1bg) {
            // Makes the first stop the edited one and moves the first text bar to its stored
            // colour.
            this.color1Active = true;
            this.color2Selected = false;
            this.textColorSeekBar.setColor(this.color1Value);
        } else if (id == R.id.color2bg) {
            // Same for the second stop, using the second bar.
            this.color1Active = false;
            this.color2Selected = true;
            this.textColorSeekBar2.setColor(this.color2Value);
        } else if (id == R.id.close) {

            if (typeView.getVisibility() == View.VISIBLE) {
                typeView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                this.requireActivity().onBackPressed();
                ((PosterEditActivity) editorListener).clearStickerSelection();
            }
            if (styleView.getVisibility() == View.VISIBLE) {
                styleView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                this.requireActivity().onBackPressed();
                ((PosterEditActivity) editorListener).clearStickerSelection();
            }
            if (colorView.getVisibility() == View.VISIBLE) {
                if (this.editorCallback != null) {
                    // Resets the first colour only when editorCallback is set.
                    color1Int = 0;
                }
                colorView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                this.requireActivity().onBackPressed();
                ((PosterEditActivity) editorListener).clearStickerSelection();
            }
            if (shadowView.getVisibility() == View.VISIBLE) {
                shadowView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                this.requireActivity().onBackPressed();
                ((PosterEditActivity) editorListener).clearStickerSelection();
            }
            if (spacingView.getVisibility() == View.VISIBLE) {
                spacingView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
                this.requireActivity().onBackPressed();
                ((PosterEditActivity) editorListener).clearStickerSelection();
            }
        } else if (id == R.id.noshadowclick) {
            // Removes the shadow from sticker and JSON, then puts both bars back to 10, which is
            // offset 0. These setProgress calls come from code, so they do not set seekDirty
            // unless a drag is active.
            applyShadow(0, false, 0);
            this.downShadowSeek.setProgress(10);
            this.upShadowSeek.setProgress(10);

        }
    }

    /**
     * Fires for any of the five bars; the shadow, letter-spacing and line-spacing handlers act
     * only while this flag is set.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.letterSpacingTracking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The shadow is applied only when a shadow bar moved last. seekDirty is not cleared here;
        // it stays set until a spacing or user opacity change reaches the end of
        // onProgressChanged.
        this.letterSpacingTracking = false;
        if (this.seekDirty) {
            if (shadowOffsetX == 0) {
                shadowOffsetX = 0;
            }
            if (shadowOffsetY == 0) {
                shadowOffsetY = 0;
            }
            // Uses the offsets the shadow bars stored during the drag. For example, releasing the
            // X bar at 13 with Y at 10 applies (3, 0) in the current shadow colour.
            applyShadow(shadowOffsetX, true, shadowOffsetY);

            TextEditActions textEditActions = this.editorCallback;
            if (textEditActions != null) {
                // Passes the result to editorCallback.saveTextStyles once the shadow is on the
                // sticker.
                textEditActions.saveTextStyles();
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Dispatches on the bar's id. Shadow and non-user opacity changes return early; the other
        // handled paths fall through to clear seekDirty at the end.
        int id = seekBar.getId();
        if (id == R.id.DownShadow_Seek) {
            if (!this.letterSpacingTracking) {
                return;
            }
            // Bar position 0..21 maps to offset -10..11; for example 13 gives 3. Only recorded
            // here and applied on release.
            shadowOffsetY = progress - 10;
            this.seekDirty = true;
            return;
        } else if (id == R.id.UpShadow_seek) {
            if (!this.letterSpacingTracking) {
                return;
            }
            // Same mapping for the horizontal offset; the bar named UpShadow drives X.
            shadowOffsetX = progress - 10;
            this.seekDirty = true;
            return;
        } else if (id == R.id.letterspacingseekbar) {

            // Progress 0..100 maps to 0..1 em of letter spacing; 25 gives 0.25.
            float f = ((float) progress) / 100.0f;
            if (this.editorCallback != null && this.letterSpacingTracking) {

                PosterEditActivity posterEditActivity = this.editorCallback.activity;

                TextSticker textSticker = posterEditActivity.currentTextSticker;

                // At progress 0 the sticker is left unchanged, though the label below still
                // updates.
                if (textSticker != null && progress > 0) {
                    int color = Color.parseColor("#00000000");
                    int color2 = Color.parseColor("#00000000");
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(color2);
                    gradientDrawable.setCornerRadius(1);
                    gradientDrawable.setStroke(1, color);
                    String text2 = posterEditActivity.currentTextSticker.getText();
                    // Spacing is set on the paint before measuring, so the box width includes the
                    // new spacing.
                    TextPaint paint2 = posterEditActivity.currentTextSticker.textPaint;
                    paint2.setLetterSpacing(f);

                    int width = (int) paint2.measureText(text2);
                    // The three branches differ only in alignment and its JSON code (0 centre, -1
                    // left, 1 right). The alignment is set again after the drawable swap so the
                    // text is laid out within the new box. JSON stores the raw progress, which
                    // onCreateView reads back as the bar position.
                    if (textSticker.alignment == Layout.Alignment.ALIGN_CENTER) {
                        gradientDrawable.setSize(width, posterEditActivity.currentTextSticker.getHeight());

                        textSticker.setLetterSpacing(f);

                        textSticker.setDrawable(gradientDrawable);
                        posterEditActivity.stickerView.updateSticker(textSticker);

                        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        posterEditActivity.stickerView.updateSticker(textSticker);

                        posterEditActivity.currentTextSticker = textSticker;

                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setLetterSpacing((float) progress);
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(0);
                    } else if (textSticker.alignment == Layout.Alignment.ALIGN_NORMAL) {
                        gradientDrawable.setSize(width, posterEditActivity.currentTextSticker.getHeight());

                        textSticker.setLetterSpacing(f);

                        textSticker.setDrawable(gradientDrawable);
                        posterEditActivity.stickerView.updateSticker(textSticker);

                        textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        posterEditActivity.stickerView.updateSticker(textSticker);

                        posterEditActivity.currentTextSticker = textSticker;

                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setLetterSpacing((float) progress);
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(-1);
                    } else if (textSticker.alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                        gradientDrawable.setSize(width, posterEditActivity.currentTextSticker.getHeight());

                        textSticker.setLetterSpacing(f);

                        textSticker.setDrawable(gradientDrawable);
                        posterEditActivity.stickerView.updateSticker(textSticker);

                        textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        posterEditActivity.stickerView.updateSticker(textSticker);
                        posterEditActivity.currentTextSticker = textSticker;

                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setLetterSpacing((float) progress);
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(1);
                    }

                    // Written after the branches, so width and height reach JSON even if the
                    // alignment matched none of them.
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setWidth((double) width);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setHeight((double) posterEditActivity.currentTextSticker.getHeight());
                }
                this.letterSpacingValue.setText("" + progress);
            }
        } else if (id == R.id.linespacingseekbar) {

            // Line spacing applies only while dragging with a callback and a current sticker, and
            // only to text with more than one line.
            if (this.editorCallback != null && this.letterSpacingTracking) {
                PosterEditActivity posterEditActivity = this.editorCallback.activity;
                this.lineSpacingSeek.getProgress();
                TextSticker textSticker = posterEditActivity.currentTextSticker;
                if (textSticker != null) {

                    String[] split2 = textSticker.text.split("\n");
                    String firstLine2 = "";
                    for (String str2 : split2) {
                        if (firstLine2.length() < str2.length()) {
                            firstLine2 = str2;
                        }
                    }

                    // Multiplier 1 plus the progress as the spacing added per line. A StaticLayout
                    // at the current box width with those values gives the new box height, which
                    // is stored with the width in JSON before resizeText.
                    if (split2.length > 1) {
                        textSticker.lineSpacingMultiplier = 1.0f;
                        textSticker.lineSpacingExtra = progress;
                        int color = Color.parseColor("#00000000");
                        int color2 = Color.parseColor("#00000000");
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(color2);
                        gradientDrawable.setCornerRadius(1);
                        gradientDrawable.setStroke(1, color);
                        TextPaint paint = posterEditActivity.currentTextSticker.textPaint;
                        TextSticker textSticker2 = posterEditActivity.currentTextSticker;
                        StaticLayout staticLayout = new StaticLayout(textSticker2.text, paint, textSticker2.drawable.getIntrinsicWidth(), posterEditActivity.currentTextSticker.alignment, 1.0f, (float) progress, true);
                        gradientDrawable.setSize(posterEditActivity.currentTextSticker.drawable.getIntrinsicWidth(), staticLayout.getHeight());
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setWidth((double) posterEditActivity.currentTextSticker.drawable.getIntrinsicWidth());
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setHeight((double) staticLayout.getHeight());
                        textSticker.setDrawable(gradientDrawable);
                        // resizeText runs after the new drawable is set, so it sizes the text to
                        // the new box.
                        textSticker.resizeText();
                        posterEditActivity.stickerView.updateSticker(textSticker);
                        posterEditActivity.currentTextSticker = textSticker;
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setLineSpacing(progress);
                    } else {
                        // Single-line text gets a warning snackbar on the sticker view, kept in
                        // the activity's bitmapHelper field. The action text is opaque green,
                        // Color.GREEN.
                        Snackbar lineSnackbar = Snackbar.make(posterEditActivity.stickerView, "For Line spacing function text should have multiple line.", 0);
                        lineSnackbar.addCallback(new EmptyClickListener());
                        posterEditActivity.bitmapHelper = lineSnackbar;
                        ((SnackbarContentLayout) ((ViewGroup) lineSnackbar.getView()).getChildAt(0)).getActionView().setTextColor(-16711936);

                        View snackbarView = posterEditActivity.bitmapHelper.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(posterEditActivity, R.color.dialog_bg));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setMaxLines(5);
                        textView.setTextColor(posterEditActivity.getResources().getColor(R.color.text_color_app));
                        posterEditActivity.bitmapHelper.show();
                    }
                }
                // The label follows the bar even when single-line text rejected the change.
                this.lineSpacingValue.setText("" + progress);
            }
        } else if (id == R.id.textopacityseekbar && z) {
            // Opacity is clamped to a minimum of 10%, so the text can never become fully
            // transparent from this bar. Only the user's moves apply: the bar's own setProgress
            // (here, and when the panel opens) does not.
            if (progress <= 10) {
                // This setProgress re-enters onProgressChanged with fromUser false and so skips
                // this branch. A drag to 4, for example, ends at 10 with opacity 10 and the label
                // "10%".
                seekBar.setProgress(10);
                TextEditActions textEditActions = this.editorCallback;
                if (textEditActions != null) {
                    textEditActions.setTextOpacity(10);
                    this.opacityValue.setText("10%");
                }
            } else {
                // Above 10 the progress is passed on as a percentage; 64 sets opacity 64 and shows
                // "64%". Without editorCallback the label is not updated.
                TextEditActions textEditActions2 = this.editorCallback;
                if (textEditActions2 != null) {
                    textEditActions2.setTextOpacity(progress);
                    this.opacityValue.setText(progress + "%");
                }
            }
        } else {
            // Other bars and opacity changes made in code return without touching seekDirty.
            return;
        }
        // Reached after letter-spacing, line-spacing and user opacity changes. It clears seekDirty
        // so a later release of these bars does not reapply the shadow.
        this.seekDirty = false;
    }
}
