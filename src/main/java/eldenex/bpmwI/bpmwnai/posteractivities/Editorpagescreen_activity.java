/*
 * Runs the poster editor screen: a background image fills a canvas sized from the display, image
 * stickers and text stickers are layered on top, and an overlay image with adjustable alpha
 * supplies the effect. The bottom tabs go through onClick to pickers and dialogs, whose results
 * come back in onActivityResult under request codes 905 (camera), 907 (gallery) and 400
 * (background); bitmaps pass between screens through static fields. Touching a sticker calls
 * onTouchDown and then onTouchUp, which select it and open the matching option panel; seek bars
 * and colour pickers then edit the selected sticker. saveJson records the layout and the sticker
 * images in workDirectory, and onCreate can rebuild a poster from such a JSON file.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.Colorpick.LineColorPicker;
import eldenex.bpmwI.bpmwnai.classutils.PagerSlidingTabStrip;

import gkds.skd.brabelio.R;

import app.poster.background.MixedAdapter;

import app.poster.ui.BackgroundListAdapter;
import app.poster.ui.BackgroundPickClickListener;
import app.poster.ui.DialogPermissionClickListener;
import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.DismissDialogListener;
import app.poster.ui.EditorToolbarClickListener;
import app.poster.ui.EffectSeekBarListener;
import app.poster.ui.ImagePickedCallback;
import app.poster.ui.PermissionDialogClickListener;
import app.poster.ui.SavePosterTask;
import app.poster.ui.TextStickerClickListener;

import task.DelayedFocusRunnable;

import ads.ActivityUtils;

import permissions.PermissionRequester;

import colorpicker.ColorPickerDialog;


import task.TaggedRunnable;

import app.util.ViewInflater;

import pager.PosterPagerAdapter;

import touch.TouchEventCallback;
import touch.TouchGestureDispatcher;
import touch.TouchHandler;

import sticker.StickerComponentInfo;
import sticker.StickerCloseClickListener;
import sticker.StickerFlipClickListener;
import sticker.StickerGestureListener;
import sticker.StickerView;

import app.sticker2.DialogKeyListener;
import app.sticker2.TouchCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileNameComparator;

import app.sticker.StickerHost;
import app.sticker.StickerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity object is the click listener and the seek bar listener for its own widgets, and it
 * is also the listener of the image stickers it creates, which pass their touches to onTouchDown
 * and onTouchUp. Much of its state is public or static, and the helper listener classes built in
 * onCreate are each given the whole activity.
 */
@SuppressLint({"RecyclerView"})
public class Editorpagescreen_activity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TouchCallback, StickerHost {
    // Points at the most recently created editor; onCreate sets it shortly before its own Try
    // again toast uses it as a context, and the save branch of onClick also uses it.
    public static Editorpagescreen_activity instance;
    // Bitmap hand-off to ImageStickerCroppagescreen_activity: onActivityResult stores the picked
    // or captured image here just before it starts that screen.
    public static Bitmap sharedBitmap;
    public static LinearLayout mainEditOptions;
    // Path of the sticker image to decode next. loadCategoryImage sets it from a StickerAdapter
    // list before it calls addStickerFromPath, which reads it, so the two must run in that order.
    public static String imagePath = "";
    public static Animation slideDownAnim;
    public static Animation slideUpAnim;
    // Text sticker being edited. onTouchDown sets it, and applyTextColor, the colour dialog and
    // the text opacity bar all dereference it, so they assume a text sticker was touched first.
    public static app.sticker2.StickerView currentTextSticker;
    public static LinearLayout textEditOptions;
    public static LinearLayout textGradientOptions;
    public static LinearLayout fontsEditOptions;
    public static LinearLayout shadowEditOptions;
    public static LinearLayout backgroundEditOptions;
    // Shared by captureImage, which names the temporary camera file with it, and the 905 branch of
    // onActivityResult, which builds the same name again to read and delete that file.
    public static String cameraFileTimestamp;
    // Text stickers of the poster, which saveJson reads as app.sticker2.StickerView items.
    // onCreate replaces it with an empty list because a static list would otherwise carry over the
    // stickers of a previous editor.
    public static ArrayList textStickers = new ArrayList();
    // Set to TRUE just before the background screen is started with request code 400, and reset to
    // FALSE in onCreate.
    public static Boolean isPickingBackground = Boolean.FALSE;
    // Becomes TRUE when onCreate starts rebuilding a poster from a JSON file.
    public static Boolean isLoadingSavedPoster = Boolean.FALSE;

    public ImageView textBgOptionsIcon;
    public LineColorPicker shadowColorPicker;
    public SeekBar shadowSeek;
    public SeekBar textBgOpacitySeek;
    public RecyclerView backgroundTextureList;
    public ImageView effectImgSeek;
    public LineColorPicker backgroundColorPicker;
    public BackgroundListAdapter textBgAdapter;
    public RecyclerView horizontalRecyclerView;
    public MixedAdapter assetAdapter;
    public RecyclerView effectListView;
    public ViewPager categoryPager;
    public BackgroundListAdapter effectAdapter;
    public RelativeLayout stickerButton;
    public RelativeLayout textButton;
    public BackgroundListAdapter textureAdapter;
    public RelativeLayout mainRelay;
    public RecyclerView textGradientList;
    public RelativeLayout effectsPanel;
    public RelativeLayout posterCanvas;
    public ProgressDialog loadingDialog;
    // Last value of the text opacity bar. updateOptionsVisibility restores the bar from it but
    // skips 0, so a stored zero leaves the bar where it was.
    public int textOpacity;
    // Image sticker that was created last or touched last; addSticker and onTouchDown set it.
    public StickerView selectedSticker;
    public SeekBar alphaSeek;
    public ImageView transparentImage;
    public ImageView backgroundImageView;
    public ProgressDialog savingDialog;
    public Bitmap backgroundBitmap;
    public ArrayList textureFiles;
    public String selectedImagePath;
    public ArrayList textBgFiles;
    public String lastImagePath;
    public ArrayList effectFiles;
    // Sticker view that last got a touch-down. onTouchDown compares against it to tell a new
    // selection from a repeated touch, and updateOptionsVisibility uses its type to choose which
    // panel to open.
    public View currentView;
    public LineColorPicker textColorPicker;
    public SeekBar effectSeek;
    public ImageView saveButton;
    public RelativeLayout stickerPanel;
    public RelativeLayout backgroundButton;
    public RelativeLayout effectButton;
    public RelativeLayout meldaZo;
    public ImageView userImageView;
    public LinearLayout logoLayout;
    // Canvas size in pixels, computed in onCreate: the full display width, and the display height
    // less dpToPx(115). Backgrounds and picked images are scaled to these values.
    public float canvasHeight;
    public float canvasWidth;
    public LinearLayout optionsPanel;
    public PagerSlidingTabStrip tabStrip;
    public Typeface typeface;
    public ImageView textColorIcon;
    public ImageView shadowIcon;
    public ImageView fontsIcon;
    public ImageView backgroundIcon;
    // Alpha of the effect overlay image, 0 to 255; it starts at 80 and then follows the effect
    // seek bar.
    public int effectAlpha = 80;
    public Bitmap overlayBitmap = null;
    public SeekBar textOpacitySeek = null;
    // The 44 colours offered by each of the three line colour pickers. onCreate parses them with
    // Color.parseColor, so every entry must stay in a form that call accepts, or it throws
    // IllegalArgumentException.
    public final String[] colorPalette = {"#000000", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336"};
    public int defaultSelection = 5;
    public int noSelection = -1;
    public int selectedEffectIndex = 0;
    // Filled by loadAssetList from the english asset folder; onCreate hands assetNames to the
    // adapter of the horizontal list.
    public final ArrayList assetPaths = new ArrayList();
    public final ArrayList assetNames = new ArrayList();
    // Index of the chosen effect. At 0 the effects tab hides its opacity controls; saveJson writes
    // the value as effect_position, and a loaded poster restores it.
    public int effectPosition = 0;
    // Folder into which saveJson writes posterjson.json and the image sticker PNGs, and whose
    // mainimage.jpg path it records.
    public String workDirectory = "";
    // Effect bar value kept for saveJson; it starts at 80, like the bar.
    public int effectOpacity = 0;
    // Image stickers in creation order. addSticker appends to it, and saveJson numbers each PNG
    // file by the sticker's position in this list.
    public ArrayList stickerViews = new ArrayList();
    // True when onCreate received a jsonpathis extra.
    public boolean hasSavedPoster = false;
    public String savedJsonPath = null;
    public Bitmap mainBitmap;
    // GetContent launcher whose result goes to ImagePickedCallback with mode 3.
    public final ActivityResultLauncher<String> activityResultLauncher;

    // The launcher is registered during construction because AndroidX requires
    // registerForActivityResult to be called before the activity reaches STARTED; a later
    // registration throws IllegalStateException.
    public Editorpagescreen_activity() {
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        this.activityResultLauncher = registerForActivityResult(contract, new ImagePickedCallback(this, 3));
    }

    // Scans every network that getAllNetworkInfo reports and returns true if at least one WIFI or
    // MOBILE network is connected. Other types are ignored, names are compared ignoring case, and
    // an empty array gives false.
    public static boolean isNetworkConnected(Editorpagescreen_activity editorpagescreen_activity) {
        // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        NetworkInfo[] networkInfoArrAllNetworkInfo = ((ConnectivityManager) editorpagescreen_activity.getSystemService("connectivity")).getAllNetworkInfo();
        int length = networkInfoArrAllNetworkInfo.length;
        boolean is_connected_wifi = false;
        int is_connected_mobile = 0;
        for (int i = 0; i < length; i++) {

            if (networkInfoArrAllNetworkInfo[i].getTypeName().equalsIgnoreCase("WIFI") && networkInfoArrAllNetworkInfo[i].isConnected()) {
                is_connected_wifi = true;
            }
            if (networkInfoArrAllNetworkInfo[i].getTypeName().equalsIgnoreCase("MOBILE") && networkInfoArrAllNetworkInfo[i].isConnected()) {
                is_connected_mobile = 1;
            }
        }
        return is_connected_wifi || is_connected_mobile != 0;
    }

    // Returns the absolute paths of the entries directly inside directoryName, in the order
    // File.listFiles gives, which is not guaranteed. A missing or unreadable folder makes
    // listFiles return null, and the result is then an empty list; callers sort the result
    // themselves.
    public static ArrayList listPathsRecursive(String directoryName) {
        File[] listFiles = new File(directoryName).listFiles();
        ArrayList arrayList = new ArrayList();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                arrayList.add(listFiles[i].getAbsolutePath());
                if (listFiles[i].isDirectory()) {
                    listPathsRecursive(listFiles[i].getAbsolutePath());
                }
            }
        }
        return arrayList;
    }

    // Builds an image sticker centred on the canvas and adds it to the sticker layer.
    public final void addSticker(Bitmap bitmap, int iHeight, int iWidth) {
        // The position is the canvas midpoint minus dpToPx(70) on each axis, which is half of the
        // 140 that addStickerFromPath passes for both sides. For example, with a 1080-pixel-wide
        // canvas and dpToPx(70) at 210, posX is 540 - 210 = 330.
        StickerComponentInfo stickerComponentInfo = new StickerComponentInfo();
        stickerComponentInfo.posX = posterCanvas.getWidth() / 2 - app.sticker2.StickerView.dpToPx(this, 70);
        stickerComponentInfo.posY = posterCanvas.getHeight() / 2 - app.sticker2.StickerView.dpToPx(this, 70);
        // Mind the parameter order: this method takes the height before the width, and dpToPx
        // converts both.
        stickerComponentInfo.width = app.sticker2.StickerView.dpToPx(this, iWidth);
        stickerComponentInfo.height = app.sticker2.StickerView.dpToPx(this, iHeight);
        stickerComponentInfo.rotation = 0.0f;
        stickerComponentInfo.bitmap = bitmap;
        stickerComponentInfo.imagePath = this.selectedImagePath;
        stickerComponentInfo.type = "STICKER";
        // Every field of the new StickerView is set by hand before the view is attached: touch
        // state cleared, full opacity (alphaValue 255), editable, and no listener until the end of
        // the method.
        StickerView stickerView = new StickerView(this);
        stickerView.baseScale = 0.0;
        stickerView.touchMode = 0;
        stickerView.touchPoint = null;
        stickerView.lastX = 0.0f;
        stickerView.lastY = 0.0f;
        stickerView.centerX = 0.0;
        stickerView.centerY = 0.0;
        stickerView.colorType = "color";
        stickerView.offsetX = 0;
        stickerView.offsetY = 0;
        stickerView.isMoving = false;
        stickerView.isEditable = true;
        stickerView.stickerListener = null;
        // Both listeners wrap the same sticker, and the second argument picks the behaviour: 0 is
        // attached to the scale handle and 1 to the rotate handle.
        StickerGestureListener scaleTouchListener = new StickerGestureListener(stickerView, 0);
        StickerGestureListener rotateTouchListener = new StickerGestureListener(stickerView, 1);
        stickerView.pendingBitmap = null;
        stickerView.alphaValue = 255;
        stickerView.context = this;
        stickerView.mainImage = new ImageView(stickerView.context);
        stickerView.scaleButton = new ImageView(stickerView.context);
        stickerView.borderImage = new ImageView(stickerView.context);
        stickerView.flipButton = new ImageView(stickerView.context);
        stickerView.rotateButton = new ImageView(stickerView.context);
        stickerView.closeButton = new ImageView(stickerView.context);
        stickerView.context.getResources();
        // Handle size is 25 times the system display density, so 50 px at density 2.0.
        stickerView.buttonSize = (int) (25 * Resources.getSystem().getDisplayMetrics().density);
        Context context = stickerView.context;
        float defaultSize = 200;
        context.getResources();
        // The default frame is 200 x 200 scaled by density, so 600 x 600 px at density 3.0. The
        // layout params below use this frame, while the sizes computed above reach the sticker
        // through setComponentInfo.
        stickerView.defaultWidth = (int) (Resources.getSystem().getDisplayMetrics().density * defaultSize);
        stickerView.context.getResources();
        stickerView.defaultHeight = (int) (defaultSize * Resources.getSystem().getDisplayMetrics().density);
        stickerView.scaleButton.setImageResource(R.drawable.sticker_resize);
        stickerView.borderImage.setImageResource(R.drawable.sticker_border);
        stickerView.flipButton.setImageResource(R.drawable.sticker_flip);
        stickerView.rotateButton.setImageResource(R.drawable.sticker_rotate);
        stickerView.closeButton.setImageResource(R.drawable.sticker_close);
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(stickerView.defaultWidth, stickerView.defaultHeight);
        // -1 is MATCH_PARENT, so the main image fills the frame inside a 5-pixel margin.
        RelativeLayout.LayoutParams mainImageParams = new RelativeLayout.LayoutParams(-1, -1);
        mainImageParams.setMargins(5, 5, 5, 5);
        mainImageParams.addRule(17);
        RelativeLayout.LayoutParams scaleParams = new RelativeLayout.LayoutParams(stickerView.buttonSize, stickerView.buttonSize);
        // Rules 12 and 11 are ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT, which puts the scale
        // handle in the bottom-right corner.
        scaleParams.addRule(12);
        scaleParams.addRule(11);
        scaleParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams flipParams = new RelativeLayout.LayoutParams(stickerView.buttonSize, stickerView.buttonSize);
        // Rules 10 and 11 are ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT, which puts the flip button
        // top-right.
        flipParams.addRule(10);
        flipParams.addRule(11);
        flipParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(stickerView.buttonSize, stickerView.buttonSize);
        // Rules 12 and 9 are ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT, which puts the rotate
        // handle bottom-left.
        rotateParams.addRule(12);
        rotateParams.addRule(9);
        rotateParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(stickerView.buttonSize, stickerView.buttonSize);
        // Rules 10 and 9 put the close button in the top-left corner.
        closeParams.addRule(10);
        closeParams.addRule(9);
        closeParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(-1, -1);
        stickerView.setLayoutParams(stickerParams);
        // Children are added border first, then the image, then the four handles. RelativeLayout
        // draws them in that order, so the handles appear above the image, and touches reach the
        // last-added child first, so a handle takes a touch before the sticker body does.
        stickerView.addView(stickerView.borderImage);
        stickerView.borderImage.setLayoutParams(borderParams);
        stickerView.borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        stickerView.borderImage.setTag("border_iv");
        stickerView.addView(stickerView.mainImage);
        stickerView.mainImage.setLayoutParams(mainImageParams);
        stickerView.mainImage.setTag("main_iv");
        stickerView.addView(stickerView.flipButton);
        stickerView.flipButton.setLayoutParams(flipParams);
        stickerView.flipButton.setOnClickListener(new StickerFlipClickListener(stickerView));
        stickerView.addView(stickerView.rotateButton);
        stickerView.rotateButton.setLayoutParams(rotateParams);
        stickerView.rotateButton.setOnTouchListener(rotateTouchListener);
        stickerView.addView(stickerView.closeButton);
        stickerView.closeButton.setLayoutParams(closeParams);
        stickerView.closeButton.setOnClickListener(new StickerCloseClickListener(stickerView));
        stickerView.addView(stickerView.scaleButton);
        stickerView.scaleButton.setLayoutParams(scaleParams);
        stickerView.scaleButton.setOnTouchListener(scaleTouchListener);
        stickerView.scaleButton.setTag("scale_iv");
        stickerView.initialRotation = stickerView.getRotation();
        stickerView.scaleAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.stckscaleanimres);
        stickerView.zoomOutAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.stckzomoutanimres);
        stickerView.zoomInAnimation = AnimationUtils.loadAnimation(stickerView.getContext(), R.anim.stckzominanimres);
        // The TouchHandler moves the whole sticker. It starts disabled, with no target and no
        // active pointer (-1), and is enabled only once its gesture dispatcher and its target are
        // in place.
        TouchHandler multiTouchListener = new TouchHandler();
        multiTouchListener.listener = null;
        multiTouchListener.isDragging = false;
        multiTouchListener.enabled = false;
        multiTouchListener.target = null;
        multiTouchListener.activePointerId = -1;
        multiTouchListener.gestureDispatcher = new TouchGestureDispatcher(new TouchEventCallback(multiTouchListener));
        multiTouchListener.enabled = true;
        multiTouchListener.target = stickerView;
        stickerView.setOnTouchListener(multiTouchListener);
        // The new sticker goes into stickerViews, the list saveJson walks, and becomes
        // selectedSticker.
        stickerViews.add(stickerView);
        selectedSticker = stickerView;
        // The component info (position, size, bitmap and the tag held in selectedImagePath) is
        // applied before the view joins the sticker layer. The activity becomes its
        // stickerListener only after that, and the border is shown last so the new sticker appears
        // selected.
        stickerView.setComponentInfo(stickerComponentInfo);
        meldaZo.addView(stickerView);
        stickerView.stickerListener = this;
        stickerView.setBorderVisibility(true);
    }

    // Creates an empty temp<timestamp>.jpg in the public Pictures folder and asks a camera app to
    // write the photo into it; the result comes back in onActivityResult under request code 905.
    public final void captureImage() {
        try {
            cameraFileTimestamp = String.valueOf(System.currentTimeMillis());
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp" + cameraFileTimestamp + ".jpg");
            try {
                // A failed createNewFile is only logged, and the capture intent is still sent.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key. The URI comes from FileProvider with
            // the authority <package>.provider, which must match a provider declared for this app,
            // or getUriForFile throws and the catch below shows the no-app toast.
            intent.putExtra("output", FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which gives the camera app read access to
            // that content URI.
            intent.addFlags(1);
            startActivityForResult(intent, 905);
        } catch (Exception e) {
            // Any exception ends here, including the case where no activity handles the capture
            // intent.
            Toast.makeText(this, "No app found to open images", Toast.LENGTH_SHORT).show();
        }
    }

    // When the system says a rationale should be shown, only a short toast appears. Otherwise a
    // dialog offers an Open settings button and a Later button; it cannot be cancelled, so the
    // user must pick one of them.
    public final void showPermissionDialog(String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage("Please allow the permission or you can't use this feature")
                .setPositiveButton("Open settings", new PermissionDialogClickListener(this, 2)).setNegativeButton("Later", new ConfirmDialogClickListener(2))
                .create();
        dialog.setCancelable(false);
        dialog.show();
        utils.WindowStyler.apply(dialog.getWindow());
    }

    // The paint shader is cleared first because a shader on a Paint overrides the paint's colour,
    // so a texture left on the text would hide the new colour. The texture index is reset to -1 to
    // match, and the texture list is told to rebind so it shows the change.
    public final void applyTextColor(int color) {
        currentTextSticker.textView.getPaint().setShader(null);
        currentTextSticker.setTexttexture(-1);
        currentTextSticker.setTextColor(color);
        currentTextSticker.textView.invalidate();
        textureAdapter.notifyDataSetChanged();
    }


    // The argument is a tag, not a file path: loadCategoryImage passes "colored" or "white". It is
    // stored in selectedImagePath, and addSticker copies it into the sticker's component info. The
    // effects panel and the text options are hidden, and the image options slide up only if they
    // were hidden, so repeated calls do not replay the animation.
    public final void addStickerFromPath(String path) {
        selectedImagePath = path;
        effectsPanel.setVisibility(View.GONE);
        mainEditOptions.setVisibility(View.GONE);
        if (optionsPanel.getVisibility() == View.GONE) {
            optionsPanel.setVisibility(View.VISIBLE);
            optionsPanel.startAnimation(slideUpAnim);
        }
        // Decodes the file at the static imagePath at full size with default options, and asks
        // addSticker for a 140 x 140 sticker.
        addSticker(BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options()), 140, 140);
    }

    // Opens the option panel that matches the type of currentView: text stickers get
    // mainEditOptions and image stickers get optionsPanel. In both cases the other bottom tabs are
    // deselected, and the slide-up animation runs only when the panel was hidden. A currentView of
    // any other kind, null included, changes nothing.
    public final void updateOptionsVisibility() {
        View view = currentView;
        if (view instanceof app.sticker2.StickerView) {
            LinearLayout linearLayout = mainEditOptions;
            if (linearLayout.getVisibility() == View.GONE) {
                backgroundButton.setSelected(false);
                setEffectTabSelected(false);
                stickerButton.setSelected(false);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.startAnimation(slideUpAnim);
            }
            // The bar is restored from the stored text opacity only when that value is non-zero.
            int textOpacity = this.textOpacity;
            if (textOpacity != 0) {
                textOpacitySeek.setProgress(textOpacity);
            }
        }
        // The image sticker branch checks only optionsPanel, so touching an already open image
        // sticker again does not replay the animation.
        if ((view instanceof StickerView) && optionsPanel.getVisibility() == View.GONE) {
            backgroundButton.setSelected(false);
            setEffectTabSelected(false);
            textButton.setSelected(false);
            optionsPanel.setVisibility(View.VISIBLE);
            optionsPanel.startAnimation(slideUpAnim);
        }
    }

    // Restyles the effect tab's icon and label. Selected gives the selected background, a white
    // icon tint and the app text colour; unselected gives the unselected background and the
    // shimmer colour on both. The views are looked up by id on every call.
    public final void setEffectTabSelected(boolean isSelected) {
        TextView txt_effect;
        int color_textcolapp;
        if (isSelected) {
            findViewById(R.id.imgselcteffvw).setBackgroundResource(R.drawable.edit_bottom_bg_selected);
            ((ImageView) findViewById(R.id.imgselcteffvw)).setColorFilter(getResources().getColor(R.color.white));
            txt_effect = (TextView) findViewById(R.id.txt_effect);
            color_textcolapp = getResources().getColor(R.color.textColorApp);
        } else {
            findViewById(R.id.imgselcteffvw).setBackgroundResource(R.drawable.edit_bottom_bg_unselected);
            ((ImageView) findViewById(R.id.imgselcteffvw)).setColorFilter(getResources().getColor(R.color.colorShimmer));
            txt_effect = (TextView) findViewById(R.id.txt_effect);
            color_textcolapp = getResources().getColor(R.color.colorShimmer);
        }
        txt_effect.setTextColor(color_textcolapp);
    }

    // Opens a gallery picker for any image type. The chosen image comes back in onActivityResult
    // under request code 907, and that branch needs a non-null data intent.
    public final void pickImage() {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            startActivityForResult(intent, 907);
        } catch (Exception e) {
            Toast.makeText(this, "No app found to open images", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadAssetList() {
        assetNames.clear();
        assetPaths.clear();
        String[] asset_list = null;
        try {
            asset_list = getAssets().list("english");
        } catch (IOException e) {

        }
        for (int i = 0; i < asset_list.length; i++) {
            assetPaths.add("assets://english/" + asset_list[i]);
            assetNames.add("english/" + asset_list[i]);
        }
        Collections.sort(assetNames, new FileNameComparator(5));
    }

    // Instance counterpart of listPathsRecursive, with the same result: the absolute paths of the
    // entries directly inside rootPath, or an empty list when the folder cannot be listed.
    public final ArrayList collectFilePaths(String rootPath) {
        File[] listFiles = new File(rootPath).listFiles();
        ArrayList arrayList = new ArrayList();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                arrayList.add(listFiles[i].getAbsolutePath());
                if (listFiles[i].isDirectory()) {
                    collectFilePaths(listFiles[i].getAbsolutePath());
                }
            }
        }
        return arrayList;
    }

    // Hides the selection border of every child of meldaZo, whether a text sticker
    // (app.sticker2.StickerView) or an image sticker (StickerView), and leaves other children
    // alone. It runs before most tab actions and on back, so no sticker looks selected once the
    // user moves on.
    public final void hideAllBorders() {
        int childCount = meldaZo.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = meldaZo.getChildAt(i);
            if (childAt instanceof app.sticker2.StickerView) {
                ((app.sticker2.StickerView) childAt).setBorderVisibility(false);
            }
            if (childAt instanceof StickerView) {
                ((StickerView) childAt).setBorderVisibility(false);
            }
        }
    }

    // With state "gone", a view other than currentView becomes current, which closes the image
    // options unless it is an image sticker; then, if the current view is a sticker of either
    // kind, the effects panel, the text options and the image options all close. Any other state
    // string hands over to updateOptionsVisibility. The comparison calls equals on state, so the
    // argument must not be null.
    public final void setOptionsVisibility(RelativeLayout view, String state) {
        if (state.equals("gone")) {
            if (view != currentView) {
                currentView = view;
                if (!((view instanceof StickerView))) {
                    optionsPanel.setVisibility(View.GONE);
                }
            }
            if ((currentView instanceof StickerView)) {
                effectsPanel.setVisibility(View.GONE);
                mainEditOptions.setVisibility(View.GONE);
                optionsPanel.setVisibility(View.GONE);
            }
            if ((currentView instanceof app.sticker2.StickerView)) {
                effectsPanel.setVisibility(View.GONE);
                mainEditOptions.setVisibility(View.GONE);
                optionsPanel.setVisibility(View.GONE);
            }
        } else {
            updateOptionsVisibility();
        }
    }

    // Writes the poster to workDirectory/posterjson.json: the path of mainimage.jpg in that
    // folder, the effect position and opacity as strings, one object per text sticker (text,
    // colours, font, texture, shadow, background, position, size, rotation) and one object per
    // image sticker. Each image sticker's bitmap goes to imagestickerlist<index>.png, the index
    // being its place in stickerViews, so the first sticker becomes imagestickerlist0.png; each
    // save overwrites these files. This method does not write mainimage.jpg itself.
    public final void saveJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("bgimagepath", workDirectory + "/mainimage.jpg");
            jSONObject.put("effect_position", "" + effectPosition);
            jSONObject.put("effect_opacity", "" + effectOpacity);
            JSONArray jSONArray2 = new JSONArray();
            // The text_sticker_data key appears only when there is at least one text sticker, so a
            // poster without text has no such array at all.
            if (textStickers.size() > 0) {
                for (int i = 0; i < textStickers.size(); i++) {
                    jSONArray2.put(new JSONObject().put("text_text", ((app.sticker2.StickerView) textStickers.get(i)).getText()).put("text_opacity", ((app.sticker2.StickerView) textStickers.get(i)).getTextopacity()).put("text_color", ((app.sticker2.StickerView) textStickers.get(i)).getTextselectcolor()).put("text_font", ((app.sticker2.StickerView) textStickers.get(i)).getSelectedfont()).put("text_texture", ((app.sticker2.StickerView) textStickers.get(i)).getTexttexture()).put("text_shadow_color", ((app.sticker2.StickerView) textStickers.get(i)).getShadowcolor()).put("text_shadow_value", ((app.sticker2.StickerView) textStickers.get(i)).getShadowvalue()).put("text_bg_texture", ((app.sticker2.StickerView) textStickers.get(i)).getBgtexture()).put("text_bg_color", ((app.sticker2.StickerView) textStickers.get(i)).getBgcolor()).put("text_bg_opacity", ((app.sticker2.StickerView) textStickers.get(i)).getBgopacity()).put("text_x", ((app.sticker2.StickerView) textStickers.get(i)).getX()).put("text_y", ((app.sticker2.StickerView) textStickers.get(i)).getY()).put("text_height", ((app.sticker2.StickerView) textStickers.get(i)).getHeight()).put("text_width", ((app.sticker2.StickerView) textStickers.get(i)).getWidth()).put("text_rotation", ((app.sticker2.StickerView) textStickers.get(i)).getRotation()));
                }
                jSONObject.put("text_sticker_data", jSONArray2);
            }
            JSONArray jSONArray3 = new JSONArray();

            if (stickerViews.size() > 0) {
                for (int i2 = 0; i2 < stickerViews.size(); i2++) {
                    // The image_sticker_data key is likewise present only when stickerViews is
                    // non-empty, and each record names the PNG written just after it.
                    jSONArray3.put(new JSONObject().put("image_path", workDirectory + "/imagestickerlist" + i2 + ".png").put("image_x", ((StickerView) stickerViews.get(i2)).getX()).put("image_y", ((StickerView) stickerViews.get(i2)).getY()).put("image_opacity", ((StickerView) stickerViews.get(i2)).getImgopacity()).put("image_height", ((StickerView) stickerViews.get(i2)).getHeight()).put("image_width", ((StickerView) stickerViews.get(i2)).getWidth()).put("image_rotation", ((StickerView) stickerViews.get(i2)).getRotation()));
                    Bitmap mainImageBitmap = ((StickerView) stickerViews.get(i2)).getMainImageBitmap();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(workDirectory + "/imagestickerlist" + i2 + ".png");
                        // PNG is lossless, so the quality value of 100 has no effect.
                        mainImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                }
                jSONObject.put("image_sticker_data", jSONArray3);
            }
        } catch (JSONException e) {

        }

        // The JSON is written as a single line using FileWriter's platform default charset. Any
        // failure, such as a missing folder, is dropped without notice.
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(workDirectory + "/posterjson.json")));
            bufferedWriter.write(jSONObject.toString());
            bufferedWriter.close();
        } catch (Exception unused2) {

        }
    }


    // Adds the imageIndex-th sticker of a category picked in the sticker panel. It closes the
    // panel, brings back the save button and the user image hidden when the panel opened, slides
    // the text options away, and then maps categoryIndex 0 to 16 onto the StickerAdapter lists in
    // the same order as the tab titles set in onCreate. Any other categoryIndex adds nothing, and
    // imageIndex must lie inside the list or get throws IndexOutOfBoundsException.
    public final void loadCategoryImage(int imageIndex, int categoryIndex) {
        stickerPanel.setVisibility(View.GONE);
        stickerButton.setBackgroundResource(R.drawable.trans);
        saveButton.setVisibility(View.VISIBLE);
        userImageView.setVisibility(View.VISIBLE);
        if (mainEditOptions.getVisibility() == View.VISIBLE) {
            mainEditOptions.startAnimation(slideDownAnim);
            mainEditOptions.setVisibility(View.GONE);
        }
        ArrayList paths;
        if (categoryIndex == 0) {
            paths = StickerAdapter.educations;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 1) {
            paths = StickerAdapter.birthdays;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
            return;
        } else if (categoryIndex == 2) {
            paths = StickerAdapter.banners;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 3) {
            // Example: categoryIndex 3 with imageIndex 2 sets imagePath to the third entry of
            // StickerAdapter.cars and tags the sticker "white"; every other category uses
            // "colored".
            paths = StickerAdapter.cars;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("white");
            return;
        } else if (categoryIndex == 4) {
            paths = StickerAdapter.coffees;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 5) {
            paths = StickerAdapter.circles;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 6) {
            paths = StickerAdapter.festivals;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 7) {
            paths = StickerAdapter.halloweens;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 8) {
            paths = StickerAdapter.loves;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 9) {
            paths = StickerAdapter.flowers;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 10) {
            paths = StickerAdapter.offers;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 11) {
            paths = StickerAdapter.sales;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 12) {
            paths = StickerAdapter.ribbons;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 13) {
            paths = StickerAdapter.sports;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 14) {
            paths = StickerAdapter.musics;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 15) {
            paths = StickerAdapter.bubbles;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        } else if (categoryIndex == 16) {
            paths = StickerAdapter.animals;
            imagePath = (String) paths.get(imageIndex);
            addStickerFromPath("colored");
        }
    }

    // Resizes the poster canvas to canvasWidth x canvasHeight (the floats truncated to int),
    // requests a redraw and a new layout, and shows the bitmap. TaggedRunnable mode 7 then runs
    // 250 ms later on the looper of the calling thread, which is the main thread for this
    // activity's callers.
    public final void setBackgroundImage(Bitmap bitmap) {
        posterCanvas.getLayoutParams().width = (int) canvasWidth;
        posterCanvas.getLayoutParams().height = (int) canvasHeight;
        posterCanvas.postInvalidate();
        posterCanvas.requestLayout();
        backgroundImageView.setImageBitmap(bitmap);
        new Handler().postDelayed(new TaggedRunnable(7, this), 250L);
    }

    // Handles three requests: 907 (gallery) and 905 (camera) only when resultCode is -1, which is
    // RESULT_OK, and 400 (background) whatever the result code, reading the static croppedBitmap
    // instead of the returned intent. Both image branches store the bitmap in sharedBitmap, open
    // ImageStickerCroppagescreen_activity with value "sticker", and then may show an interstitial.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        File fileA;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            if (data != null && requestCode == 907) {
                optionsPanel.setVisibility(View.GONE);
                try {
                    // Decodes the picked URI scaled against the canvas size, then fits it within
                    // canvasWidth on both sides before the crop screen gets it. A decoding failure
                    // shows the invalid-image toast.
                    Bitmap bitmapJ = utils.BitmapUtils.decodeScaled(this, data.getData(), canvasWidth, canvasHeight);
                    sharedBitmap = utils.BitmapUtils.scaleToFit(bitmapJ, (int) canvasWidth, (int) canvasWidth);
                    Intent intent = new Intent(this, ImageStickerCroppagescreen_activity.class);
                    intent.putExtra("value", "sticker");
                    startActivity(intent);
                    ActivityUtils.maybeShowInterstitial(this);
                } catch (Exception e) {
                    Toast.makeText(this, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == 905) {
                optionsPanel.setVisibility(View.GONE);

                // Builds the temp file name again from cameraFileTimestamp with the same "temp"
                // prefix and ".jpg" extension captureImage used, so the photo the camera wrote can
                // be read back.
                fileA = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ViewInflater.buildFileName("temp", cameraFileTimestamp, ".jpg"));
                Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(fileA.getAbsolutePath());
                sharedBitmap = bitmapDecodeFile;
                Bitmap bitmapA = utils.BitmapUtils.rotateByExif(bitmapDecodeFile, fileA);
                sharedBitmap = bitmapA;
                Intent intent2 = new Intent(this, ImageStickerCroppagescreen_activity.class);
                intent2.putExtra("value", "sticker");
                startActivity(intent2);
                // The temp file can be deleted right after startActivity because the photo is
                // already decoded into sharedBitmap, and startActivity does not wait for the new
                // screen.
                fileA.delete();
                ActivityUtils.maybeShowInterstitial(this);
            }
        }

        // Result of the background screen started from onClick with code 400. The bitmap left in
        // UserImageCroppagescreen_activity.croppedBitmap is scaled to the canvas and becomes the
        // background; a null bitmap or any exception shows the custmerr string.
        if (requestCode == 400) {
            try {
                if (UserImageCroppagescreen_activity.croppedBitmap != null) {
                    setBackgroundImage(utils.BitmapUtils.scaleToFit(UserImageCroppagescreen_activity.croppedBitmap, (int) canvasWidth, (int) canvasHeight));
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
            }

        }

    }


    // Dispatches on the id of the clicked view. Each branch returns, and an unknown id does
    // nothing. Most tab branches first hide sticker borders and set the selected state of the four
    // bottom tabs, so only the tapped tab is highlighted.
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.edtrbk) {
            onBackPressed();

            return;
        }
        if (viewId == R.id.saveudrimg) {
            // Disabled before the task starts, so more taps cannot start a second SavePosterTask;
            // nothing in this class enables it again.
            saveButton.setEnabled(false);
            try {
                new SavePosterTask(this).execute(new Void[0]);
                return;

            } catch (Exception ex) {
                Toast.makeText(Editorpagescreen_activity.instance, "Something is wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A tap on the main area deselects everything: panels close, tabs are cleared, the text
        // options slide down if open, and all borders are hidden.
        if (viewId == R.id.mainrelay) {
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            backgroundButton.setSelected(false);
            setEffectTabSelected(false);
            textButton.setSelected(false);
            stickerButton.setSelected(false);
            if (mainEditOptions.getVisibility() == View.VISIBLE) {
                mainEditOptions.startAnimation(slideDownAnim);
                mainEditOptions.setVisibility(View.GONE);
            }
            hideAllBorders();
            return;
        }
        if (viewId == R.id.chngcoltex2) {


            // Relies on currentTextSticker already pointing at the sticker being edited, because
            // the callback writes the chosen colour into it.
            new ColorPickerDialog(this, 0, color -> {
                // The colour goes to the text first (and is kept for the saved poster, as the line
                // picker does), then tints the swatch's background.
                currentTextSticker.setTextselectcolor(color);
                applyTextColor(color);
                // DrawableCompat.wrap returns a drawable that accepts a tint on every API level;
                // setting it back as the background makes the swatch show the chosen colour.
                Drawable background = DrawableCompat.wrap(((ImageView) findViewById(R.id.chngcoltex2)).getBackground());
                DrawableCompat.setTint(background, color);
                ((ImageView) findViewById(R.id.chngcoltex2)).setBackground(background);
            }).dialog.show();

            return;
        }

        // Opens the add-text dialog. It cannot be cancelled by back or by an outside tap, so only
        // the done and close buttons end it, through TextStickerClickListener modes 0 and 1.
        if (viewId == R.id.relamntextvw) {
            hideAllBorders();
            backgroundButton.setSelected(false);
            setEffectTabSelected(false);
            textButton.setSelected(true);
            stickerButton.setSelected(false);
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
            // the call throws AndroidRuntimeException.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.addtext_dialog);
            final EditText editText = (EditText) dialog.findViewById(R.id.edittext_jersey);
            // Puts the cursor at the end of any preset text; the focus step runs 200 ms later
            // through DelayedFocusRunnable mode 10.
            editText.setSelection(editText.getText().length());
            new Handler().postDelayed(new DelayedFocusRunnable(this, 10, editText), 200L);
            ((ImageView) dialog.findViewById(R.id.done_btn)).setOnClickListener(new TextStickerClickListener(this, editText, dialog, 0));
            ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new TextStickerClickListener(this, editText, dialog, 1));
            dialog.show();
            utils.WindowStyler.apply(dialog.getWindow());
            dialog.setOnKeyListener(new DialogKeyListener(dialog, 1));
            return;
        }

        // Opens the sticker category panel. The save button and the user image stay hidden while
        // it is open, and loadCategoryImage or the back key bring them back.
        if (viewId == R.id.relamnstckrlay) {
            hideAllBorders();
            backgroundButton.setSelected(false);
            setEffectTabSelected(false);
            stickerButton.setSelected(true);
            textButton.setSelected(false);
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            userImageView.setVisibility(View.GONE);
            if (mainEditOptions.getVisibility() == View.VISIBLE) {
                mainEditOptions.startAnimation(slideDownAnim);
                mainEditOptions.setVisibility(View.GONE);
            }
            stickerPanel.setVisibility(View.VISIBLE);
            return;
        }
        // With no effect chosen (effectPosition 0), the opacity icon, the seek bar and the percent
        // label are hidden. The panel then toggles: if it was open it closes and the tab loses its
        // highlight, overriding the call above; if it was closed it opens and keeps the highlight.
        if (viewId == R.id.relamnefflay) {
            hideAllBorders();
            backgroundButton.setSelected(false);
            setEffectTabSelected(true);
            textButton.setSelected(false);
            stickerButton.setSelected(false);
            optionsPanel.setVisibility(View.GONE);
            if (effectPosition == 0) {
                effectImgSeek.setVisibility(View.GONE);
                effectSeek.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.txt_effect)).setVisibility(View.GONE);
            }
            if (effectsPanel.getVisibility() == View.VISIBLE) {
                setEffectTabSelected(false);
                effectsPanel.setVisibility(View.GONE);
                return;
            } else {
                setEffectTabSelected(true);
                effectsPanel.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Shows a cancellable camera-or-gallery chooser. Tapping its root layout dismisses it, and
        // the two icons go through DialogPermissionClickListener modes 0 and 1.
        if (viewId == R.id.relamnusrimgvw) {
            hideAllBorders();
            backgroundButton.setSelected(false);
            setEffectTabSelected(false);
            textButton.setSelected(false);
            stickerButton.setSelected(false);
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            if (mainEditOptions.getVisibility() == View.VISIBLE) {
                mainEditOptions.startAnimation(slideDownAnim);
                mainEditOptions.setVisibility(View.GONE);
            }
            final Dialog dialog2 = new Dialog(this, R.style.DialogTheme);
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.cameragalerydilog);
            dialog2.setCancelable(true);
            dialog2.setCanceledOnTouchOutside(true);
            RelativeLayout relativeLayout = (RelativeLayout) dialog2.findViewById(R.id.rel_root);
            ((View) dialog2.findViewById(R.id.camimgvw)).setOnClickListener(new DialogPermissionClickListener(this, dialog2, 0));
            ((View) dialog2.findViewById(R.id.galimgvw)).setOnClickListener(new DialogPermissionClickListener(this, dialog2, 1));
            dialog2.show();
            utils.WindowStyler.apply(dialog2.getWindow());
            relativeLayout.setOnClickListener(new DismissDialogListener(dialog2));
            return;
        }
        // Sets isPickingBackground and starts the background screen under request code 400;
        // onActivityResult turns the result into the canvas background.
        if (viewId == R.id.relamnselctbkg) {
            hideAllBorders();
            backgroundButton.setSelected(true);
            setEffectTabSelected(false);
            textButton.setSelected(false);
            stickerButton.setSelected(false);
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            if (mainEditOptions.getVisibility() == View.VISIBLE) {
                mainEditOptions.startAnimation(slideDownAnim);
                mainEditOptions.setVisibility(View.GONE);
            }
            isPickingBackground = Boolean.TRUE;
            startActivityForResult(new Intent(this, SetPosterBackgroundpagescreen_activity.class), 400);
            ActivityUtils.maybeShowInterstitial(this);
            return;
        }
    }



    // Builds the editor in a fixed order: views and listeners, colour pickers and texture lists,
    // canvas size from the display, the category pager, and last the starting content. That
    // content is either a saved poster named by the jsonpathis extra, or the cropped image when
    // ratio is cropImg; with no extras at all the screen shows Try again and finishes. canvasWidth
    // and canvasHeight are computed before either branch because both scale the background to
    // them.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editorpagescreen);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.typeface = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");
        this.mainRelay = (RelativeLayout) findViewById(R.id.mainrelay);
        this.posterCanvas = (RelativeLayout) findViewById(R.id.relamn2);
        this.backgroundImageView = (ImageView) findViewById(R.id.imgbkgvw);
        this.meldaZo = (RelativeLayout) findViewById(R.id.relastckrvw);
        this.userImageView = (ImageView) findViewById(R.id.relamnusrimgvw);
        this.backgroundButton = (RelativeLayout) findViewById(R.id.relamnselctbkg);
        this.effectButton = (RelativeLayout) findViewById(R.id.relamnefflay);
        this.stickerButton = (RelativeLayout) findViewById(R.id.relamnstckrlay);
        this.textButton = (RelativeLayout) findViewById(R.id.relamntextvw);
        this.effectsPanel = (RelativeLayout) findViewById(R.id.relaefflay);
        this.stickerPanel = (RelativeLayout) findViewById(R.id.relaedtrstckrvw);
        this.optionsPanel = (LinearLayout) findViewById(R.id.mainlinseklay);
        this.alphaSeek = (SeekBar) findViewById(R.id.sekalpa);
        this.transparentImage = (ImageView) findViewById(R.id.imgvwtrsprnt);
        this.alphaSeek.setProgress(255);
        this.alphaSeek.setMax(255);
        this.alphaSeek.setOnSeekBarChangeListener(this);
        this.effectSeek = (SeekBar) findViewById(R.id.effect_seek);
        this.effectImgSeek = (ImageView) findViewById(R.id.effect_img_seek);
        this.transparentImage.setImageBitmap(this.backgroundBitmap);
        this.effectSeek.setMax(255);
        // The effect bar starts at 80 of 255, matching effectAlpha and effectOpacity, so the
        // overlay starts at 31 percent opacity (80 x 100 / 255 = 31 with integer division).
        this.effectSeek.setProgress(80);
        this.effectOpacity = 80;
        this.transparentImage.setImageAlpha(this.effectAlpha);
        this.effectSeek.setOnSeekBarChangeListener(this);
        this.logoLayout = (LinearLayout) findViewById(R.id.linloglay);
        ImageView imageView = (ImageView) findViewById(R.id.saveudrimg);
        this.saveButton = imageView;
        imageView.setOnClickListener(this);
        this.userImageView.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.effectButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.mainRelay.setOnClickListener(this);
        mainEditOptions = (LinearLayout) findViewById(R.id.text_mainedit_options);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.animressldup);
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.animresslddown);
        this.textOpacitySeek = (SeekBar) findViewById(R.id.seektextopacity);
        this.textOpacitySeek.setOnSeekBarChangeListener(this);
        findViewById(R.id.stickerscrnback).setOnClickListener(new EditorToolbarClickListener(this, 7));
        // Static state is reset here because statics outlive the activity; without this a new
        // editor would inherit the picking flag and the text stickers of the previous one.
        isPickingBackground = Boolean.FALSE;
        textStickers = new ArrayList();
        this.stickerViews = new ArrayList();
        textGradientOptions = (LinearLayout) findViewById(R.id.text_gradient_options);
        textEditOptions = (LinearLayout) findViewById(R.id.text_edit_options);
        this.fontsIcon = (ImageView) findViewById(R.id.fonts_options);
        fontsEditOptions = (LinearLayout) findViewById(R.id.fonts_edit_options);
        shadowEditOptions = (LinearLayout) findViewById(R.id.shadow_edit_options);
        backgroundEditOptions = (LinearLayout) findViewById(R.id.background_edit_options);
        ((ImageView) findViewById(R.id.img_text_sticker_bck)).setOnClickListener(new EditorToolbarClickListener(this, 0));
        ImageView imageView2 = (ImageView) findViewById(R.id.text_color_options);
        this.textColorIcon = imageView2;
        imageView2.setOnClickListener(new EditorToolbarClickListener(this, 2));
        this.textColorPicker = (LineColorPicker) findViewById(R.id.lnclorpkcr2);
        // Each hex string becomes an ARGB int; #000000 becomes opaque black, 0xFF000000, which is
        // also the colour the picker starts on. The same parsing is repeated for the shadow and
        // background pickers below.
        String[] strArr = this.colorPalette;
        int[] iArr = new int[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            iArr[i] = Color.parseColor(strArr[i]);
        }
        this.textColorPicker.setColors(iArr);
        this.textColorPicker.setSelectedColor(iArr[0]);
        this.textColorPicker.setOnColorChangedListener(new ImagePickedCallback(this, 0));
        ImageView imageView3 = (ImageView) findViewById(R.id.textbg_options);
        this.textBgOptionsIcon = imageView3;
        imageView3.setOnClickListener(new EditorToolbarClickListener(this, 3));
        this.textGradientList = (RecyclerView) findViewById(R.id.text_gradient_list);
        this.textGradientList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Text textures come from the texttexture folder in internal storage and are sorted with
        // FileNameComparator mode 6; a missing folder gives an empty list.
        this.textureFiles = listPathsRecursive(getFilesDir().getAbsolutePath() + "/texttexture/");
        Collections.sort(this.textureFiles, new FileNameComparator(6));
        this.textureAdapter = new BackgroundListAdapter(this, this.textureFiles, 2);
        this.textGradientList.setAdapter(this.textureAdapter);
        this.horizontalRecyclerView = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        try {
            getAssets();
            loadAssetList();
            this.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            ArrayList<String> arrayList = this.assetNames;
            try {
                this.assetAdapter = new MixedAdapter(this, arrayList);
                // Reading entry 0 throws IndexOutOfBoundsException when the english folder holds
                // no files; the catch absorbs it, and the recycler is then left without an
                // adapter.
                String mColor = (String) arrayList.get(0);
                this.horizontalRecyclerView.setAdapter(this.assetAdapter);

            } catch (Exception unused) {

            }

        } catch (Exception e) {

        }
        this.fontsIcon.setOnClickListener(new EditorToolbarClickListener(this, 4));
        ImageView imageView4 = (ImageView) findViewById(R.id.shadow_options);
        this.shadowIcon = imageView4;
        imageView4.setOnClickListener(new EditorToolbarClickListener(this, 5));
        ImageView imageView5 = (ImageView) findViewById(R.id.clrpckr2);
        imageView5.setOnClickListener(new BackgroundPickClickListener(this, imageView5, 1));
        this.shadowColorPicker = (LineColorPicker) findViewById(R.id.shadowcolorpicker);
        String[] strArr2 = this.colorPalette;
        int[] iArr2 = new int[strArr2.length];
        for (int i2 = 0; i2 < strArr2.length; i2++) {
            iArr2[i2] = Color.parseColor(strArr2[i2]);
        }
        this.shadowColorPicker.setColors(iArr2);
        this.shadowColorPicker.setSelectedColor(iArr2[0]);
        this.shadowColorPicker.setOnColorChangedListener(new ImagePickedCallback(this, 1));
        this.shadowSeek = (SeekBar) findViewById(R.id.shadow_seek);
        this.shadowSeek.setProgress(0);
        // The shadow bar runs from 0 to 20 and starts at 0; EffectSeekBarListener mode 0 handles
        // its changes.
        this.shadowSeek.setMax(20);
        this.shadowSeek.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 0));
        ImageView imageView6 = (ImageView) findViewById(R.id.background_options);
        this.backgroundIcon = imageView6;
        imageView6.setOnClickListener(new EditorToolbarClickListener(this, 6));
        this.backgroundColorPicker = (LineColorPicker) findViewById(R.id.backgroundcolorpicker);
        String[] strArr3 = this.colorPalette;
        int[] iArr3 = new int[strArr3.length];
        for (int i3 = 0; i3 < strArr3.length; i3++) {
            iArr3[i3] = Color.parseColor(strArr3[i3]);
        }
        this.backgroundColorPicker.setColors(iArr3);
        this.backgroundColorPicker.setSelectedColor(iArr3[0]);
        this.backgroundColorPicker.setOnColorChangedListener(new ImagePickedCallback(this, 2));
        ImageView imageView7 = (ImageView) findViewById(R.id.clrpckr3);
        imageView7.setOnClickListener(new BackgroundPickClickListener(this, imageView7, 0));
        ((ImageView) findViewById(R.id.removtxedtrval)).setOnClickListener(new EditorToolbarClickListener(this, 1));
        this.textBgOpacitySeek = (SeekBar) findViewById(R.id.textbg_opacity);
        // setMax comes first so the 255 that follows is not clamped to the default maximum of 100;
        // text background opacity therefore starts fully opaque.
        this.textBgOpacitySeek.setMax(255);
        this.textBgOpacitySeek.setProgress(255);
        this.textBgOpacitySeek.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 1));
        this.backgroundTextureList = (RecyclerView) findViewById(R.id.backgroundtexture_list);
        this.backgroundTextureList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Text background textures come from the textbgtexture folder and are sorted with
        // FileNameComparator mode 7.
        this.textBgFiles = collectFilePaths(getFilesDir().getAbsolutePath() + "/textbgtexture/");
        Collections.sort(this.textBgFiles, new FileNameComparator(7));
        this.textBgAdapter = new BackgroundListAdapter(this, this.textBgFiles, 0);
        this.backgroundTextureList.setAdapter(this.textBgAdapter);
        this.effectListView = (RecyclerView) findViewById(R.id.horizontal_effect_list);
        this.effectListView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Effect images are listed inline, the same way collectFilePaths lists a folder, from the
        // effectbg folder, and then sorted with FileNameComparator mode 4.
        File[] listFiles = new File(getFilesDir().getAbsolutePath() + "/effectbg/").listFiles();
        ArrayList arrayList2 = new ArrayList();
        if (listFiles != null) {
            for (int i4 = 0; i4 < listFiles.length; i4++) {
                arrayList2.add(listFiles[i4].getAbsolutePath());
                if (listFiles[i4].isDirectory()) {
                    collectFilePaths(listFiles[i4].getAbsolutePath());
                }
            }
        }
        this.effectFiles = arrayList2;
        Collections.sort(this.effectFiles, new FileNameComparator(4));
        this.effectAdapter = new BackgroundListAdapter(this, this.effectFiles, 1);
        this.effectListView.setAdapter(this.effectAdapter);
        // instance is set only here, before the Try again toast further down uses it as a context.
        instance = this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a 1080 x 2400 display, canvasWidth is 1080 and canvasHeight is 2400 minus
        // dpToPx(115).
        this.canvasWidth = displayMetrics.widthPixels;
        this.canvasHeight = displayMetrics.heightPixels - (app.sticker2.StickerView.dpToPx(this, 115));
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.edtrcustmtab);
        this.categoryPager = (ViewPager) findViewById(R.id.custmtabviewpgr);
        FragmentManager fragmentManager = getSupportFragmentManager();
        PosterPagerAdapter pagerAdapter = new PosterPagerAdapter(fragmentManager);
        // 17 titles, in the same order loadCategoryImage uses for categoryIndex 0 to 16; adding a
        // category means changing both places.
        pagerAdapter.titles = new String[]{"Education", "Birthday", "Banner", "Car", "Coffee", "Circle", "Festival", "Halloween", "Love", "Flowers", "Offer", "Sale", "Ribbon", "Sport", "Music", "Bubbles", "Animals"};
        this.categoryPager.setAdapter(pagerAdapter);
        this.tabStrip.setViewPager(this.categoryPager);
        PagerSlidingTabStrip pagerSlidingTabStrip = this.tabStrip;
        pagerSlidingTabStrip.tabTypeface = this.typeface;
        // Style 1 is Typeface.BOLD.
        pagerSlidingTabStrip.tabTypefaceStyle = 1;
        pagerSlidingTabStrip.updateTabStyles();
        this.categoryPager.setCurrentItem(0);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.savedJsonPath = intent.getExtras().getString("jsonpathis");
        }
        // Loading a saved poster first shows a progress dialog that cannot be cancelled, and sets
        // isLoadingSavedPoster before the file is read.
        if (this.savedJsonPath != null) {
            this.hasSavedPoster = true;
            this.loadingDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            this.loadingDialog.setMessage("Loading poster data...");
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.show();
            isLoadingSavedPoster = Boolean.TRUE;
            File file = new File(this.savedJsonPath);
            FileInputStream fileInputStream = null;
            String charBuffer = null;
            try {
                fileInputStream = new FileInputStream(file);
                FileChannel channel = fileInputStream.getChannel();
                // The whole file is memory-mapped read-only and decoded with the platform default
                // charset. Any IOException leaves charBuffer null, and the stream is closed in
                // finally whether or not the read worked.
                charBuffer = Charset.defaultCharset().decode(channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())).toString();
            } catch (IOException unused) {
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException unused2) {
                }
            }
            try {
                // A null buffer is turned into a JSONException, so a read failure and malformed
                // JSON end in the same catch below.
                if (charBuffer == null) {
                    throw new JSONException("Poster data could not be read");
                }
                JSONObject jSONObject = new JSONObject(charBuffer);
                // The background comes from the bgimagepath written by saveJson and is scaled to
                // the canvas; effect_position is parsed back from its string form.
                this.setBackgroundImage(utils.BitmapUtils.scaleToFit(BitmapFactory.decodeFile(new File(jSONObject.getString("bgimagepath")).getAbsolutePath()), (int) this.canvasWidth, (int) this.canvasHeight));
                this.effectPosition = Integer.parseInt(jSONObject.getString("effect_position"));
                // The rest of the poster data goes to DelayedFocusRunnable mode 11 one second
                // later, after the 250 ms step posted by setBackgroundImage.
                new Handler().postDelayed(new DelayedFocusRunnable(this, 11, jSONObject), 1000L);
            } catch (JSONException e2) {

            }
        } else {
            this.hasSavedPoster = false;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // With extras but no saved poster, the ratio extra must be present. Only the value
                // cropImg loads the cropped bitmap as background, and a null croppedBitmap leaves
                // the canvas without one.
                if (extras.getString("ratio").equals("cropImg")) {
                    try {
                        if (UserImageCroppagescreen_activity.croppedBitmap != null) {
                            setBackgroundImage(utils.BitmapUtils.scaleToFit(UserImageCroppagescreen_activity.croppedBitmap, (int) this.canvasWidth, (int) this.canvasHeight));
                        }
                    } catch (Exception e4) {

                    }
                }
            } else {
                Toast.makeText(instance, "Try again", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        Typeface.createFromAsset(getAssets(), "inter_medium.ttf");
    }

    // Each press closes at most one layer, checked in this order: text options, image options,
    // sticker panel, effects panel. With all of them closed, it asks before leaving. The Yes and
    // No listeners get mode 0 when PosterPreviewpagescreen_activity.sessionFlag is set and mode 1
    // otherwise, and neither dialog can be cancelled, so one button must be chosen.
    @Override
    public final void onBackPressed() {
        hideAllBorders();
        if (mainEditOptions.getVisibility() == View.VISIBLE) {
            mainEditOptions.startAnimation(slideDownAnim);
            mainEditOptions.setVisibility(View.GONE);
            return;
        }
        if (optionsPanel.getVisibility() == View.VISIBLE) {
            optionsPanel.startAnimation(slideDownAnim);
            optionsPanel.setVisibility(View.GONE);
            return;
        }
        // The sticker panel hid the save button and the user image when it opened, so closing it
        // shows them again.
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            userImageView.setVisibility(View.VISIBLE);
        } else {
            if (effectsPanel.getVisibility() != View.VISIBLE) {
                if (PosterPreviewpagescreen_activity.sessionFlag) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to go back without saving this poster?").setPositiveButton("Yes", new PermissionDialogClickListener(this, 0)).setNegativeButton("No", new ConfirmDialogClickListener(0));
                    AlertDialog alertDialogCreate = builder.create();
                    alertDialogCreate.show();
                    utils.WindowStyler.apply(alertDialogCreate.getWindow());
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder2.setCancelable(false);
                builder2.setMessage("Do you want to go back without saving this poster?").setPositiveButton("Yes", new PermissionDialogClickListener(this, 1)).setNegativeButton("No", new ConfirmDialogClickListener(1));
                AlertDialog alertDialogCreate2 = builder2.create();
                alertDialogCreate2.show();
                utils.WindowStyler.apply(alertDialogCreate2.getWindow());
                return;
            }
            // Last layer before the exit prompt: the effects panel slides down and the tab loses
            // its highlight.
            setEffectTabSelected(false);
            effectsPanel.startAnimation(slideDownAnim);
            effectsPanel.setVisibility(View.GONE);
        }
    }

    // One handler serves three bars, told apart by view id; the shadow and text background bars
    // have their own EffectSeekBarListener instead.
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.effect_seek) {
            this.effectAlpha = progress;
            this.effectOpacity = progress;
            this.transparentImage.setImageAlpha(progress);
            // The percent label uses integer division: progress 128 of max 255 gives 12800 / 255 =
            // 50, shown as 50%.
            int max = (progress * 100) / seekBar.getMax();
            TextView textView = (TextView) findViewById(R.id.txt_effect);
            textView.setText(max + "%");
            return;
        }

        // The image opacity applies to every image sticker whose border is showing, which after
        // hideAllBorders and a touch is the selected one; text stickers are skipped.
        if (id == R.id.sekalpa) {
            int childCount = this.meldaZo.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = meldaZo.getChildAt(i);
                if (childAt instanceof StickerView) {
                    StickerView stickerView = (StickerView) childAt;
                    if (stickerView.getBorderVisbilty()) {
                        stickerView.setAlpvl(progress);
                        stickerView.setImgopacity(progress);
                        int max2 = (progress * 100) / seekBar.getMax();
                        TextView textView2 = (TextView) findViewById(R.id.txt_actimgvwcol);
                        textView2.setText(max2 + "%");
                    }
                }
            }
            return;
        }

        // Text opacity shows the raw progress followed by %, without scaling, and writes it to
        // currentTextSticker, which onTouchDown must have set before this bar moves.
        if (id == R.id.seektextopacity) {
            this.textOpacity = progress;
            TextView textView3 = (TextView) findViewById(R.id.txt_op_text);
            textView3.setText(progress + "%");
            currentTextSticker.setTextopacity(progress);
            currentTextSticker.setTextAlpha(progress);
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework's own handling, the results are passed to
        // PermissionRequester.handleResult.
        PermissionRequester.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    // Called when a sticker is touched. A different sticker clears every border and becomes
    // currentView; an image sticker becomes selectedSticker and syncs the opacity bar, a text
    // sticker becomes currentTextSticker, and the panels are closed. onTouchUp then opens the
    // right panel, so the panels stay hidden while the finger is down.
    @Override
    public void onTouchDown(View view) {
        if (view != currentView) {
            hideAllBorders();
            currentView = view;
            if (!(view instanceof StickerView)) {
                optionsPanel.setVisibility(View.GONE);
            }
        }
        View view2 = currentView;
        if (view2 instanceof StickerView) {
            selectedSticker = (StickerView) view2;
            effectsPanel.setVisibility(View.GONE);
            // setProgress fires onProgressChanged for the sekalpa bar, which applies this value
            // again to every image sticker that still shows a border.
            alphaSeek.setProgress(selectedSticker.getImgopacity());
            mainEditOptions.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
        }
        View view3 = currentView;
        if (view3 instanceof app.sticker2.StickerView) {
            currentTextSticker = (app.sticker2.StickerView) view3;
            effectsPanel.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
        }
    }

    // Opens the panel for the sticker that was just touched, through updateOptionsVisibility.
    @Override
    public void onTouchUp(View view) {
        updateOptionsVisibility();
    }
}
