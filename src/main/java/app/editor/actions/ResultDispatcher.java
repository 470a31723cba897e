/*
 * Handles Retrofit responses for three request kinds chosen by kind. Kind 0 stores a downloaded
 * image, adds it to the poster model and the sticker view, and records an undo snapshot. Kind 1
 * saves a downloaded background to onlinebg.jpg and starts CropActivity on it, and any other kind
 * turns a CategoryTemplateModel into online suggestions on the search screen. target must match
 * the kind, a PosterEditActivity for 0 and 1 and a SearchHolder wrapping a SearchActivity
 * otherwise, or the casts throw ClassCastException. Kinds 0 and 1 dismiss the loading dialog on
 * each normal exit, and the search kind always hides its progress bar.
 */
package app.editor.actions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import gkds.skd.miritix.activities.CropActivity;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import brabelio.main.models.CategoryTemplateModel;
import gkds.skd.brabelio.search.activities.SearchActivity;
import gkds.skd.brabelio.search.models.RecentSuggestionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import handlers.SearchHolder;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sticker.ImageSticker2;
import com.google.gson.Gson;

/** Handles download and search responses for the editor and search screens; {@code kind} picks the handler. */
public final class ResultDispatcher implements Callback {

    /**
     * 0 for a sticker image download, 1 for a background download, any other value for a search
     * query; onResponse and onFailure both branch on it.
     */
    public final int kind;
    /**
     * Cast according to kind in both callbacks.
     */
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called for any HTTP response, including error statuses; with Retrofit an error status leaves
     * body null, which each branch treats as having no data.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Call context, Response result) {
        // Success callback; a null body makes kinds 0 and 1 dismiss the loading dialog and
        // return.
        switch (kind) {
            case 0: {
                if (result.body() == null) {
                    ((PosterEditActivity) target).dismissLoadingDialog();
                    return;
                }
                PosterEditActivity activity = (PosterEditActivity) target;
                // A millisecond timestamp, so each download keeps its own file.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss-SSS");
                String currentDate = dateFormat.format(new Date());
                String imageFilename = "image_" + currentDate + ".webp";
                int currentStickerCount = activity.stickerView.getStickerCount();
                // The returned path is what gets decoded below, while the models keep only the
                // bare file name.
                String filePath = PosterEditActivity.writeResponseBody(activity, (ResponseBody) result.body(), imageFilename);
                ImageSticker imageSticker = new ImageSticker();
                imageSticker.setImage(imageFilename);
                double finalWidth = 414.38;
                imageSticker.setPositionX(finalWidth);
                double finalHeight = 886.985;
                imageSticker.setPositionY(finalHeight);
                imageSticker.setWidth(811.04);
                imageSticker.setHeight(600.337);
                // Opacity 100.0 becomes the integer 100 when passed to createImageSticker below.
                imageSticker.setOpacity(100.0);
                // Both orders are one past the current sticker count, so with three stickers on
                // the view the new one gets 4.
                imageSticker.setZindex(activity.stickerView.getstickers().size() + 1);
                imageSticker.setIndex(activity.stickerView.getstickers().size() + 1);
                imageSticker.setRotation(0);
                imageSticker.setInVisibility(false);
                Uri imageUri = Uri.fromFile(new File(filePath));
                // decodeFile returns null when the file is missing or unreadable, in which case
                // no sticker is added.
                Bitmap stickerBitmap2 = BitmapFactory.decodeFile(imageUri.getPath());
                if (stickerBitmap2 == null) {
                    activity.dismissLoadingDialog();
                    return;
                }
                String stickerName = new File(imageUri.getPath()).getName();
                int stickerWidth = stickerBitmap2.getWidth();
                int stickerHeight = stickerBitmap2.getHeight();
                // The model is built from the decoded bitmap's pixel size plus the template's
                // opacity, rotation and image name.
                ImageSticker model = activity.createImageSticker(stickerBitmap2.getWidth(), stickerBitmap2.getHeight(), imageSticker.getOpacity().intValue(), imageSticker.getRotation(), imageSticker.getImage());
                // Added to the poster model before the view, so the undo snapshot below already
                // contains it.
                activity.poster.getImagesticker().add(model);
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), stickerBitmap2);
                ImageSticker2 newSticker = new ImageSticker2(drawable, false, stickerName);
                newSticker.rotation = imageSticker.getRotation();
                newSticker.isSvg = false;
                newSticker.persisted = true;
                // Matches the index given to the model entry; SaveStickerClickListener finds model
                // entries by comparing getIndex with the sticker's index.
                newSticker.zIndex = activity.stickerView.getstickers().size() + 1;
                newSticker.index = model.getIndex();
                newSticker.hidden = false;
                double finalWidth1 = stickerWidth;
                double finalHeight1 = stickerHeight;
                if (activity.stickerView != null) {
                    // Places the sticker so its centre meets the background view's centre: with a
                    // 1080 by 1920 background and a 400 by 300 bitmap the offset is (340, 810).
                    // Halving the view size is integer division, so an odd width of 1081 also
                    // gives 540.
                    activity.stickerView.addSticker(newSticker, (int) ((activity.backgroundImage.getWidth() / 2) - (finalWidth1 / 2)), (int) ((activity.backgroundImage.getHeight() / 2) - (finalHeight1 / 2)));
                }
                // The snapshot is taken after both the model and the view change, and any redo
                // history is dropped.
                String stickerjson = new Gson().toJson(activity.poster);
                activity.undoStack.add(stickerjson);
                activity.redoStack.clear();
                activity.updateUndoIcon();
                activity.updateRedoIcon();
                activity.dismissLoadingDialog();
                break;
            }
            // Copies the body to onlinebg.jpg in the images directory in 4096-byte chunks,
            // overwriting any earlier download.
            case 1: {
                if (result.body() != null) {
                    PosterEditActivity activity = (PosterEditActivity) target;
                    String filePath = "";
                    try {
                        File file = new File(activity.fullImagesDirectory + "onlinebg.jpg");
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        String downloadedPath = "";
                        try {
                            byte[] fileReader = new byte[4096];
                            inputStream = ((ResponseBody) result.body()).byteStream();
                            outputStream = new FileOutputStream(file);
                            while (true) {
                                int read = inputStream.read(fileReader);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(fileReader, 0, read);
                            }
                            outputStream.flush();
                            // Set only after the whole body is written and flushed, so an
                            // IOException while copying leaves it empty.
                            downloadedPath = file.getAbsolutePath();
                        } catch (IOException ignored) {

                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        // The path is only used once both streams have closed cleanly
                        filePath = downloadedPath;
                    } catch (IOException ignored) {

                    }
                    // An empty path means the download or save failed, so the dialog is dismissed
                    // and no crop starts.
                    if (filePath.isEmpty()) {
                        activity.dismissLoadingDialog();
                        break;
                    }
                    Uri fillUri;
                    String destinationPath;
                    activity.isBackgroundChange = true;
                    Bundle bundle = new Bundle();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String currentDate = dateFormat.format(new Date());
                    fillUri = Uri.fromFile(new File(filePath));
                    // The crop result path names the same onlinebg.jpg file as the source, so the
                    // cropped image replaces the download.
                    destinationPath = activity.fullImagesDirectory + "onlinebg" + ".jpg";
                    Intent intent = new Intent(activity.getApplicationContext(), CropActivity.class);
                    bundle.putParcelable("sourcepath", fillUri);
                    bundle.putString("resultpath", destinationPath);
                    // The crop is sized to the poster's design dimensions.
                    bundle.putFloat("width", activity.designWidth);
                    bundle.putFloat("height", activity.designHeight);
                    intent.putExtras(bundle);
                    activity.dismissLoadingDialog();
                    // Request code 3 identifies this crop when its result returns to the activity.
                    activity.startActivityForResult(intent, 3);

                } else {
                    ((PosterEditActivity) target).dismissLoadingDialog();
                }
                break;
            }
            default: {
                // A null body leaves the suggestion list untouched, but the progress bar is still
                // hidden after this block.
                if (result.body() != null) {
                    SearchHolder holder = (SearchHolder) target;
                    SearchActivity activity = (SearchActivity) holder.target;
                    List<CategoryTemplateModel.Alldata> list = ((CategoryTemplateModel) result.body()).getAlldata();
                    String query = ((SearchActivity) holder.target).searchInput.getText().toString();
                    // Cleared before refilling, so each response replaces the shown suggestions
                    // rather than adding to them; on an empty or null list it stays empty.
                    activity.recentList.clear();
                    if (list != null && list.size() > 0) {
                        activity.suggestionContainer.setVisibility(View.VISIBLE);
                        activity.clearHistoryView.setVisibility(View.GONE);
                        activity.emptyAnimation.setVisibility(View.GONE);
                        activity.noHistoryView.setVisibility(View.GONE);
                        for (CategoryTemplateModel.Alldata newdata : list) {
                            RecentSuggestionModel model = new RecentSuggestionModel();
                            // Each suggestion gets its own copy of the category's item list; the
                            // category id is stored through setDATE and the name through
                            // setDISPLAY1.
                            ArrayList catData = new ArrayList<>(newdata.getCatData());
                            model.set_ID(newdata.getId());
                            model.setDATE(newdata.getCatId());
                            model.setDATA(catData);
                            model.setDISPLAY1(newdata.getCatName());
                            model.setONLINE(true);
                            activity.recentList.add(model);
                        }
                        // The adapter is notified only if one has been set.
                        if (activity.suggestionAdapter != null) {
                            activity.suggestionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.suggestionContainer.setVisibility(View.GONE);
                        activity.searchTab.setVisibility(View.GONE);
                        activity.noHistoryView.setVisibility(View.VISIBLE);
                    }
                }
                ((SearchActivity) ((SearchHolder) target).target).progressBar.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * On a network failure or an exception while handling the call, the activity kinds just close
     * the loading dialog, and the search kind falls back to the stored recent searches.
     */
    @Override
    public final void onFailure(Call context, Throwable error) {
        switch (kind) {
            case 0: {
                PosterEditActivity activity = (PosterEditActivity) target;
                activity.dismissLoadingDialog();
                break;
            }
            case 1: {
                PosterEditActivity activity = (PosterEditActivity) target;
                activity.dismissLoadingDialog();
                break;
            }
            default: {
                SearchHolder holder = (SearchHolder) target;
                SearchActivity activity = (SearchActivity) holder.target;
                // Restores the stored recent searches in place of online suggestions.
                activity.loadRecentSearches();
                ((SearchActivity) ((SearchHolder) target).target).progressBar.setVisibility(View.GONE);
                break;
            }
        }
    }
}
