/*
 * Routes item clicks from many lists to the matching screen or editor change. Each bound item gets
 * its own listener holding the adapter, the item position and an action code. onClick switches on
 * the code, casts the held adapter to the type that code expects and reads the item at the
 * position. It then does one of four things: decodes an image file into a shared static bitmap and
 * opens the ratio screen; changes the current text sticker or crop view in the editor; forwards a
 * model to a host callback; or starts a template, category or search screen with the item as
 * extras. The action code must match the adapter type, because each case casts without checking.
 */
package app.poster.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.brabelio.main.activities.TemplateByCategoryActivity;
import app.brabelio.main.activities.TemplateCategoryCallback;
import app.brabelio.main.activities.TemplatePermissionListener;
import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;
import app.poster.ui.BackgroundListAdapter;
import app.strings.EncodedStringTable;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SelectBG_Activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import app.connectivity.ConnectivityCheck;

import backgroundmodel.BackgroundItem;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import utils.ActivityUtils;

import gkds.skd.miritix.backgrounds.BackgroundModel;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import miritix.shapes.ShapeModel;
import app.miritix.stickers.StickerModel;
import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;
import gkds.skd.brabelio.search.models.RecentSuggestionModel;
import brabelio.main.models.TemplateModel;

import searchcallbacks.SearchTemplateCallback;
import searchcallbacks.RecentSuggestionCallback;

import searchlist.RecentSuggestionListener;
import searchlist.SearchTemplateAdapter;

import templatelist.CategoryAdapter;
import templatelist.CategoryData;
import templatelist.CategoryOpenAction;
import templatelist.PreviewTemplateAdapter;
import templatelist.ProductQueryParams;
import templatelist.SubTemplateAdapter;
import templatelist.TemplateAdapter;
import templatelist.TemplateEditAction;
import templatelist.TemplateSelectListener;

import callbacks.ItemActionListener;

import decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item click handler shared by several adapters; {@code action} selects which
 * adapter the holder is and what a click on the item at {@code position} does.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 16 each have their own case, and any other value
     * falls to the default case, which treats the holder as a SearchTemplateAdapter.
     */
    public final int action;
    /**
     * Kept as the raw adapter type. Each case casts it to the concrete adapter it expects and
     * reads that adapter's host, list or listener fields, so an action code paired with the wrong
     * adapter fails with a ClassCastException.
     */
    public final RecyclerView.Adapter holder;
    /**
     * Index into the cast adapter's list, fixed when the listener is built. Actions 4, 7 and 14
     * also give particular positions a meaning of their own.
     */
    public final int position;

    /**
     * Stores the three values as given; nothing is checked until a click arrives.
     */
    public ActionClickListener(RecyclerView.Adapter holder, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Runs exactly one branch per action code, and every branch ends in return, so no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View view) {
        // Read once for the branches that decode intent extra keys with StringDecoder (13, 16 and
        // the default); the other branches do not use it.
        String[] encodedTableTwo = EncodedStringTable.encodedTableTwo;
        switch (this.action) {
            case 0: {
                PosterItemAdapter adapter = (PosterItemAdapter) holder;
                adapter.getClass();
                // Default Options, so the file is decoded at full size with no sampling.
                BitmapFactory.Options options = new BitmapFactory.Options();
                BackgroundImageFragment fragment = (BackgroundImageFragment)adapter.host;
                // Puts the decoded background in a static field of the background screen, where
                // the ratio screen can reach it. BitmapFactory.decodeFile returns null when the
                // file cannot be decoded, and that null is stored as well.
                SetPosterBackgroundpagescreen_activity.posterBitmap = BitmapFactory.decodeFile((String) fragment.backgroundFiles.get(position), options);
                // Starts the ratio screen, then finishes the fragment's activity, so that activity
                // leaves the back stack.
                fragment.startActivity(new Intent(fragment.requireActivity(), SelectRatio_activity.class));
                ActivityUtils.afterStartActivity(fragment.requireActivity());
                fragment.requireActivity().finish();
                return;
            }
            case 1: {
                PosterItemAdapter adapter = (PosterItemAdapter) holder;
                adapter.getClass();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Same flow as action 0, except the file path comes from the texture fragment's
                // list rather than the background file list.
                TextureFragment fragment = (TextureFragment)adapter.host;
                SetPosterBackgroundpagescreen_activity.posterBitmap = BitmapFactory.decodeFile((String) fragment.textures.get(position), options);
                fragment.startActivity(new Intent(fragment.requireActivity(), SelectRatio_activity.class));
                ActivityUtils.afterStartActivity(fragment.requireActivity());
                fragment.requireActivity().finish();
                return;
            }
            case 2: {
                PosterItemAdapter adapter = (PosterItemAdapter) holder;
                adapter.getClass();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Here the adapter's items are BackgroundItem objects, and the file path is read
                // from their path field.
                SetPosterBackgroundpagescreen_activity.posterBitmap = BitmapFactory.decodeFile(((BackgroundItem) ((ArrayList) adapter.items).get(this.position)).path, options);
                // The host is used both as a Context and, below, as an Activity, so it must be an
                // activity.
                Context context = (Context) adapter.host;
                context.startActivity(new Intent(context, SelectRatio_activity.class));
                Activity activity = (Activity) context;
                // Passes the host's parent activity rather than the host itself;
                // Activity.getParent returns null for an activity that is not embedded in another.
                ActivityUtils.afterStartActivity(activity.getParent());
                activity.finish();
                return;
            }
            case 3: {
                BackgroundListAdapter adapter = (BackgroundListAdapter) holder;
                Editorpagescreen_activity editor = adapter.activity;
                editor.getClass();
                // Records the chosen list index on the static current text sticker, then sets the
                // decoded image as that sticker's background drawable.
                Editorpagescreen_activity.currentTextSticker.setBgtexture(this.position);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(this.position), options);
                Editorpagescreen_activity.currentTextSticker.setBgDrawable(bitmap);
                // Sets the sticker's background color and the picker's selection to 0, which as an
                // ARGB color is fully transparent, so the texture is what shows behind the text.
                Editorpagescreen_activity.currentTextSticker.setBgcolor(0);
                editor.backgroundColorPicker.setSelectedColor(0);
                editor.backgroundColorPicker.invalidate();
                // Rebinds every row of the list after the sticker change.
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                BackgroundListAdapter adapter = (BackgroundListAdapter) holder;
                Editorpagescreen_activity editor = adapter.activity;
                // Stores the raw click position, so 0 in the editor's effectPosition stands for no
                // effect.
                editor.effectPosition = this.position;
                ImageView effectImage = editor.effectImgSeek;
                // Position 0 means "no effect"; effect files start at position 1.
                if (position == 0) {
                    // Hides the effect image, its seek bar, its label and the overlay image; the
                    // editor's backgroundBitmap field keeps whatever was decoded last.
                    effectImage.setVisibility(View.GONE);
                    editor.effectSeek.setVisibility(View.GONE);
                    ((TextView)editor.findViewById(R.id.txt_effect)).setVisibility(View.GONE);
                    editor.transparentImage.setVisibility(View.GONE);
                } else {
                    effectImage.setVisibility(View.VISIBLE);
                    editor.effectSeek.setVisibility(View.VISIBLE);
                    ((TextView)editor.findViewById(R.id.txt_effect)).setVisibility(View.VISIBLE);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Shifts the index down by one because position 0 is the no-effect entry: a
                    // click on position 3 loads items.get(2).
                    editor.backgroundBitmap = BitmapFactory.decodeFile((String) adapter.items.get(position - 1), options);
                    editor.transparentImage.setVisibility(View.VISIBLE);
                    // Shows the newly decoded effect bitmap in the overlay image that was just
                    // made visible.
                    editor.transparentImage.setImageBitmap(editor.backgroundBitmap);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                MixedAdapter adapter = (MixedAdapter) holder;
                ((Editorpagescreen_activity) adapter.host).getClass();
                String fontName = (String) ((Editorpagescreen_activity) adapter.host).assetNames.get(position);
                // Saves the font index on the sticker, then loads the asset at that same list
                // index as its typeface; Typeface.createFromAsset throws if the asset cannot be
                // read.
                Editorpagescreen_activity.currentTextSticker.setSelectedfont(this.position);
                Editorpagescreen_activity.currentTextSticker.textView.setTypeface(Typeface.createFromAsset(((Editorpagescreen_activity) adapter.host).getAssets(), (String) ((Editorpagescreen_activity) adapter.host).assetNames.get(this.position)));
                // The text view is refreshed after the typeface swap so the text is laid out again
                // with the new font.
                Editorpagescreen_activity.currentTextSticker.textView.refreshText();
                adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                BackgroundListAdapter adapter = (BackgroundListAdapter) holder;
                Editorpagescreen_activity editor = adapter.activity;
                editor.getClass();
                Editorpagescreen_activity.currentTextSticker.setTexttexture(this.position);
                // Resets the sticker's text color and the text picker to 0, so the texture shader
                // rather than a solid color is the current selection.
                Editorpagescreen_activity.currentTextSticker.setTextselectcolor(0);
                editor.textColorPicker.setSelectedColor(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile((String) adapter.items.get(this.position), options);
                Shader.TileMode tileMode;
                // Both axes use MIRROR, so an image 100 px wide covers 0 to 100 as is, 100 to 200
                // flipped, and so on. Because the shader is set on the text paint, the invalidate
                // call that follows is what redraws the text.
                Editorpagescreen_activity.currentTextSticker.textView.getPaint().setShader(new BitmapShader(bitmap, tileMode = Shader.TileMode.MIRROR, tileMode));
                Editorpagescreen_activity.currentTextSticker.textView.invalidate();
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                    PosterItemAdapter adapter = (PosterItemAdapter) holder;
                    ImageStickerCroppagescreen_activity cropActivity = (ImageStickerCroppagescreen_activity)adapter.host;
                    // ratioIndex keeps the position even above 16. No branch below runs for such a
                    // position, and the crop view keeps its previous mode.
                    cropActivity.ratioIndex = this.position;
                    // Position 0 is a free crop; the others lock the crop to a fixed ratio.
                    if (this.position == 0) {
                        cropActivity.cropImageView.setFixedAspectRatio(false);
                    } else if (this.position == 1) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        // setAspectRatio takes width then height. Position 1 gives a square,
                        // position 2 gives 1:2 (twice as tall as wide) and position 3 gives 2:1.
                        cropActivity.cropImageView.setAspectRatio(1, 1);
                    } else if (this.position == 2) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(1, 2);
                    } else if (this.position == 3) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(2, 1);
                    } else if (this.position == 4) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(2, 3);
                    } else if (this.position == 5) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(3, 2);
                    } else if (this.position == 6) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(3, 4);
                    } else if (this.position == 7) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(3, 5);
                    } else if (this.position == 8) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(4, 3);
                    } else if (this.position == 9) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(4, 5);
                    } else if (this.position == 10) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(4, 7);
                    } else if (this.position == 11) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(5, 3);
                    } else if (this.position == 12) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(5, 4);
                    } else if (this.position == 13) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(5, 6);
                    } else if (this.position == 14) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(5, 7);
                    } else if (this.position == 15) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        // Positions 15 and 16 are the same pair turned around: 9:16 portrait and
                        // 16:9 landscape.
                        cropActivity.cropImageView.setAspectRatio(9, 16);
                    } else if (this.position == 16) {
                        cropActivity.cropImageView.setFixedAspectRatio(true);
                        cropActivity.cropImageView.setAspectRatio(16, 9);
                    }
                    // Rebinds every row after the crop mode changes.
                    adapter.notifyDataSetChanged();
                    return;
            }
            case 8: {
                    PosterItemAdapter adapter = (PosterItemAdapter) holder;
                    adapter.getClass();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Same decode-and-open-ratio flow. Here the host is the SelectBG_Activity
                    // itself, and it is the one finished afterwards.
                    SetPosterBackgroundpagescreen_activity.posterBitmap = BitmapFactory.decodeFile((String) ((ArrayList) adapter.items).get(position), options);
                    SelectBG_Activity activity = (SelectBG_Activity)adapter.host;
                    activity.startActivity(new Intent(activity, SelectRatio_activity.class));
                    ActivityUtils.afterStartActivity(activity);
                    activity.finish();
                    return;
            }
            case 9: {
                    gkds.skd.miritix.backgrounds.BackgroundAdapter adapter = (gkds.skd.miritix.backgrounds.BackgroundAdapter) holder;
                    // Looks the background up by position and hands it to the owning fragment's
                    // host activity, reached through the adapter's click listener and that
                    // listener's owner.
                    BackgroundModel.Alldata alldata = (BackgroundModel.Alldata) adapter.backgrounds.get(position);
                    ((gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment) ((ItemActionListener) adapter.clickListener).owner).hostActivity.onBackgroundSelected(alldata);
                    return;
            }
            case 10: {
                    gkds.skd.miritix.fontfamily.FontSearchAdapter adapter = (gkds.skd.miritix.fontfamily.FontSearchAdapter) holder;
                    // Like action 9, but the owning fragment's listener receives the font model.
                    FontFamilyModel.Alldata alldata = (FontFamilyModel.Alldata) adapter.items.get(position);
                    ((gkds.skd.miritix.fontfamily.FontSearchFragment) ((ItemActionListener) adapter.listener).owner).listener.onFontFamilySelected(alldata);
                    return;
            }
            case 11: {
                    miritix.shapes.ShapeSearchAdapter adapter = (miritix.shapes.ShapeSearchAdapter) holder;
                    // Like action 9, but the shape search fragment's listener receives the shape
                    // model.
                    ShapeModel.Alldata alldata = (ShapeModel.Alldata) adapter.shapes.get(position);
                    ((miritix.shapes.ShapeSearchFragment) ((ItemActionListener) adapter.listener).owner).listener.onShapeSelected(alldata);
                    return;
            }
            case 12: {
                    app.miritix.stickers.StickerSearchAdapter adapter = (app.miritix.stickers.StickerSearchAdapter) holder;
                    // Like action 9, but the sticker search fragment's listener receives the
                    // sticker model, found through the adapter's clickHandler.
                    StickerModel.Alldata alldata = (StickerModel.Alldata) adapter.stickers.get(position);
                    ((app.miritix.stickers.StickerSearchFragment) ((ItemActionListener) adapter.clickHandler).owner).listener.onStickerClick(alldata);
                    return;
            }
            case 13: {
                    TemplateAdapter adapter = (TemplateAdapter) holder;
                    TemplateModel.Alldata alldata = (TemplateModel.Alldata) adapter.templates.get(position);
                    TemplateCategoryCallback callback = (TemplateCategoryCallback) adapter.listener;
                    callback.getClass();
                    TemplateByCategoryActivity activity = callback.activity;
                    activity.getClass();
                    // Opens the preview screen with three extras: the category name, the category
                    // screen's whole template list and the clicked template. Their keys are
                    // decoded from the shared string table.
                    Intent intent = new Intent(activity, TemplatePreviewBeforeEditActivity.class);
                    intent.putExtra(StringDecoder.decode(-10389052299364L, encodedTableTwo),
                            activity.categoryName);
                    intent.putParcelableArrayListExtra(StringDecoder.decode(-10449181841508L, encodedTableTwo),
                            activity.templates);
                    intent.putExtra(StringDecoder.decode(-10509311383652L, encodedTableTwo),
                            alldata);
                    activity.startActivity(intent);
                    // Called after startActivity with the activity that started the preview, which
                    // stays open.
                    ActivityUtils.afterStartActivity(activity);
                    return;
            }
            case 14: {
                    SubTemplateAdapter subAdapter = (SubTemplateAdapter) holder;
                    List templateList = subAdapter.templates;
                    // Counts the templates in this row; the count decides whether the last
                    // position opens a template or the whole category.
                    int size = templateList.size();
                    ProductQueryParams queryParams = subAdapter.listener;
                    // With more than four templates the last item opens the whole category.
                    if (size > 4 && position == templateList.size() - 1) {
                        // The adapter's listener is cast to CategoryData, which carries the
                        // category, its template list, its position and the owning
                        // CategoryAdapter.
                        CategoryData categoryData = (CategoryData)queryParams;
                        CategoryAdapter categoryAdapter = categoryData.adapter;

                        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when
                        // notification permission is not granted. If a callback is set, the
                        // request goes to it with category position 0 and no template, and the
                        // method returns.
                        if (ContextCompat.checkSelfPermission(
                                        categoryAdapter.activity,
                                        "android.permission.POST_NOTIFICATIONS"
                                )
                                != 0) {
                            TemplateSelectListener listener =
                                    categoryAdapter.callback;

                            // With no callback, a missing permission does not block anything; the
                            // code goes on to the connectivity check.
                            if (listener != null) {
                                ((TemplatePermissionListener) listener)
                                        .openTemplateWithPermission(0, null);

                                return;
                            }
                        }

                        // The category screen starts only when ConnectivityCheck.check returns true; the passed
                        // action carries the same data for its own use.
                        if (ConnectivityCheck.check(
                                categoryAdapter.activity,
                                true,
                                new CategoryOpenAction(
                                        categoryData
                                )
                        )) {
                            Intent intent =
                                    new Intent(
                                            categoryAdapter.activity,
                                            TemplateByCategoryActivity.class
                                    );

                            // FLAG_ACTIVITY_NEW_TASK puts the new screen in a new task when
                            // started from a context that has none.
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            );

                            // Extras use the plain keys category_name and category_data; the
                            // single-template branch below adds template_data.
                            intent.putExtra(
                                    "category_name",
                                    categoryData.category.getCatName()
                            );

                            intent.putParcelableArrayListExtra(
                                    "category_data",
                                    categoryData.templates
                            );

                            categoryAdapter.activity.startActivity(
                                    intent
                            );

                            // Passes the adapter activity's parent to
                            // ActivityUtils.afterStartActivity, not the activity itself.
                            ActivityUtils.afterStartActivity(
                                    categoryAdapter.activity.getParent()
                            );
                        }
                    } else {
                        // The clicked template; this branch also handles the last position
                        // whenever there are four or fewer templates.
                        TemplateModel.Alldata alldata =
                                (TemplateModel.Alldata)
                                        templateList.get(position);

                        CategoryData categoryData = (CategoryData)queryParams;
                        CategoryAdapter categoryAdapter = categoryData.adapter;

                        if (ContextCompat.checkSelfPermission(
                                        categoryAdapter.activity,
                                        "android.permission.POST_NOTIFICATIONS"
                                )
                                != 0) {
                            TemplateSelectListener listener =
                                    categoryAdapter.callback;

                            if (listener != null) {
                                // Unlike the open-category branch, this one passes the real
                                // category position and the clicked template to the permission
                                // handler.
                                int categoryPosition =
                                        categoryData.position;

                                ((TemplatePermissionListener) listener)
                                        .openTemplateWithPermission(
                                                categoryPosition,
                                                alldata
                                        );

                                return;
                            }
                        }

                        // TemplateEditAction carries both the category data and the clicked
                        // template, while the open-category branch passes only the category data.
                        if (ConnectivityCheck.check(
                                categoryAdapter.activity,
                                true,
                                new TemplateEditAction(
                                        categoryData,
                                        alldata
                                )
                        )) {
                            Intent intent =
                                    new Intent(
                                            categoryAdapter.activity,
                                            TemplatePreviewBeforeEditActivity.class
                                    );

                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            );

                            intent.putExtra(
                                    "category_name",
                                    categoryData.category.getCatName()
                            );

                            intent.putParcelableArrayListExtra(
                                    "category_data",
                                    categoryData.templates
                            );

                            // The clicked template goes under template_data, next to the same
                            // category name and list that the category branch sends.
                            intent.putExtra(
                                    "template_data",
                                    alldata
                            );

                            categoryAdapter.activity.startActivity(
                                    intent
                            );

                            ActivityUtils.afterStartActivity(
                                    categoryAdapter.activity.getParent()
                            );
                        }
                    }

                    // Every path of action 14 ends here, including when ConnectivityCheck.check returns false and
                    // nothing starts.
                    return;
            }
            case 15: {
                    PreviewTemplateAdapter previewAdapter = (PreviewTemplateAdapter)holder;
                    TemplateModel.Alldata alldata = (TemplateModel.Alldata) previewAdapter.templates.get(position);
                    TemplatePreviewBeforeEditActivity previewActivity = (TemplatePreviewBeforeEditActivity) ((ItemActionListener) previewAdapter.listener).owner;
                    int defaultIndex = TemplatePreviewBeforeEditActivity.DEFAULT_INDEX;
                    previewActivity.getClass();
                    // Glide loads the template image from its URL into the preview, showing the
                    // placeholder drawable until it arrives.
                    Glide.with(previewActivity).load(alldata.getTemplateUrl()).placeholder(R.drawable.placeholder).into(previewActivity.previewImage);
                    // Only the exact string "1" shows the premium banner and any other value hides
                    // it; a null value throws a NullPointerException at equals.
                    if (alldata.getTemplatePremium().equals("1")) {
                        previewActivity.premiumBanner.setVisibility(View.VISIBLE);
                    } else {
                        previewActivity.premiumBanner.setVisibility(View.GONE);
                    }
                    // Makes the clicked template the preview activity's current templateData; no
                    // new screen starts.
                    previewActivity.templateData = alldata;
                    return;
            }
            case 16: {
                    MixedAdapter adapter = (MixedAdapter) holder;
                    RecentSuggestionListener host = (RecentSuggestionListener) adapter.host;
                    RecentSuggestionModel model = (RecentSuggestionModel) adapter.items.get(this.position);
                    RecentSuggestionCallback selection = (RecentSuggestionCallback)host;
                    selection.getClass();
                    // Online suggestions open the category screen with their stored data; any
                    // other suggestion opens the search screen with its display text.
                    if (model.isONLINE()) {
                        String display1 = model.getDISPLAY1();
                        ArrayList<TemplateModel.Alldata> data = model.getDATA();
                        // Both the display text and the data list are required. If either is null,
                        // a short toast shows, nothing starts, and the afterStartActivity call
                        // below is skipped.
                        if (display1 == null || data == null) {
                            Toast.makeText(selection.activity, selection.activity.getResources().getString(R.string.toast_categorynotfound), 0).show();
                            return;
                        }
                        // Saves the query with a null second argument and reloads the recent list
                        // before starting the category screen.
                        selection.activity.recentSuggestions.saveRecentQuery(display1, null);
                        selection.activity.loadRecentSearches();
                        Intent intent = new Intent(selection.activity, TemplateByCategoryActivity.class);
                        intent.putExtra(StringDecoder.decode(-10569440925796L, encodedTableTwo), display1);
                        intent.putParcelableArrayListExtra(StringDecoder.decode(-10629570467940L, encodedTableTwo), data);
                        selection.activity.startActivity(intent);
                    } else {
                        String display1 = model.getDISPLAY1();
                        Intent intent = new Intent(selection.activity, SearchPosterMainActivity.class);
                        // An offline suggestion sends only its display text, under a single
                        // decoded key.
                        intent.putExtra(StringDecoder.decode(-10689700010084L, encodedTableTwo), display1);
                        selection.activity.startActivity(intent);
                    }
                    // Reached by both branches after their activity start.
                    ActivityUtils.afterStartActivity(selection.activity);
                    return;
            }
            default: {
                // Any action code outside 0 to 16 lands here and expects a SearchTemplateAdapter.
                SearchTemplateAdapter adapter = (SearchTemplateAdapter) holder;
                TemplateModel.Alldata alldata = (TemplateModel.Alldata) adapter.templates.get(position);
                SearchTemplateCallback callback = (SearchTemplateCallback)adapter.listener;
                callback.getClass();
                SearchPosterMainActivity posterActivity = callback.activity;
                posterActivity.getClass();
                Intent intent = new Intent(posterActivity, TemplatePreviewBeforeEditActivity.class);
                intent.addFlags(268435456);
                // Passes the search screen's category key, its template list and the clicked
                // template as extras, with keys decoded from the shared table.
                intent.putExtra(StringDecoder.decode(-12197233530980L, encodedTableTwo), posterActivity.categoryKey);
                intent.putParcelableArrayListExtra(StringDecoder.decode(-12257363073124L, encodedTableTwo), posterActivity.templates);
                intent.putExtra(StringDecoder.decode(-12317492615268L, encodedTableTwo), alldata);
                posterActivity.startActivity(intent);
                ActivityUtils.afterStartActivity(posterActivity);
                return;
            }
        }
    }
}
