/*
 * Handles the result of a Retrofit download whose body is written to a font file. Only type 0 does
 * anything. For type 0 the target is the poster editor. onResponse copies the body into the
 * editor's fonts directory under a fresh name and loads it as a Typeface onto the current text
 * sticker. It then records the width, height, font file name and alignment in the poster model at
 * textStickerIndex, and pushes a JSON snapshot onto the undo stack. An empty body and a failed
 * write both end in onFailure, which closes the loading dialog and shows a toast.
 */
package app.editor.actions;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.widget.Toast;

import gkds.skd.miritix.activities.PosterEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sticker.TextSticker;
import java.io.InputStream;
import app.util.ViewInflater;

/**
 * The font download callback (type 0): the font file is written to the template's Fonts folder
 * and applied to the selected text sticker.
 */
public final class CallbackAdapter implements Callback<ResponseBody> {

    /**
     * Selects what both callbacks do: 0 is the font download, and any other value makes both
     * methods return at once.
     */
    public final int type;
    /**
     * For type 0 this must be a PosterEditActivity, because both callbacks cast it without a
     * check.
     */
    public final Object target;
    /**
     * For type 0 this must be a String that contains a dot. The text from its last dot onward
     * becomes the saved file's extension; with no dot, substring(-1) throws.
     */
    public final Object argument;

    public CallbackAdapter(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * The Throwable is never read, so onResponse passes null when it reports its own failures.
     * Dismissing the dialog and collapsing the sheet before the toast leaves the editor usable
     * after a failed download.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PosterEditActivity posterEditActivity = (PosterEditActivity) obj2;
                posterEditActivity.dismissLoadingDialog();
                posterEditActivity.hideKeyboardAndCollapseSheet();
                Toast.makeText(posterEditActivity.activityRef, "Download Failed.", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseResult) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // A response with no body is reported as a failed download.
                if (responseResult.body() != null) {
                    // The timestamp keeps successive downloads from sharing one name.
                    // ViewInflater.buildFileName builds the name from the "font_" prefix, the
                    // timestamp and the extension cut from the argument, so a name ending in
                    // "Sans.ttf" gives ".ttf".
                    String format = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date());
                    String str2 = (String) obj;
                    String buildFileName = ViewInflater.buildFileName("font_", format, str2.substring(str2.lastIndexOf(".")));
                    PosterEditActivity posterEditActivity = (PosterEditActivity) obj2;
                    ResponseBody downloadResponse = responseResult.body();
                    String str = "";
                    try {
                        // fontsDirectory is joined with no separator, so it must already end in
                        // one. SavePosterTask later rebuilds the same path from fontsDirectory and
                        // the stored file name.
                        File file = new File(posterEditActivity.fontsDirectory + buildFileName);
                        InputStream inputStream = null;
                        OutputStream fileOutputStream = null;
                        String absolutePath = "";
                        try {
                            // Copies in 4096-byte chunks until read returns -1, writing only the
                            // count actually read so a short last chunk adds no stale bytes.
                            byte[] bArr = new byte[4096];
                            inputStream = downloadResponse.byteStream();
                            fileOutputStream = new FileOutputStream(file);
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                            fileOutputStream.flush();
                            // The path is taken only after the whole stream was copied and
                            // flushed, so a partial copy leaves it empty.
                            absolutePath = file.getAbsolutePath();
                        } catch (IOException unused) {
                            // a failed download leaves the font path empty
                        } finally {
                            if (inputStream != null) {
                                // If a close throws, the outer catch skips the assignment below,
                                // so the download counts as failed even when every byte was
                                // written.
                                inputStream.close();
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                        str = absolutePath;
                    } catch (IOException unused2) {
                    }
                    if (str.isEmpty()) {
                        onFailure(call, null);
                        return;
                    }
                    TextSticker textSticker = posterEditActivity.currentTextSticker;
                    if (textSticker != null) {
                        // Fill and stroke are both fully transparent, so the drawable only gives
                        // the sticker a size that matches the text, not a visible box.
                        int parseColor = Color.parseColor("#00000000");
                        int parseColor2 = Color.parseColor("#00000000");
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(parseColor2);
                        gradientDrawable.setCornerRadius(1);
                        gradientDrawable.setStroke(1, parseColor);
                        String text = posterEditActivity.currentTextSticker.getText();
                        Paint paint = posterEditActivity.currentTextSticker.textPaint;
                        // str is never empty here, since a failed download returns early.
                        Typeface createFromFile = Typeface.createFromFile(str);
                        // The typeface goes on the paint before measuring, so the width reflects
                        // the new font rather than the old one.
                        paint.setTypeface(createFromFile);
                        int measureText = (int) paint.measureText(text);
                        gradientDrawable.setSize(measureText, posterEditActivity.currentTextSticker.getHeight());
                        // The model keeps the measured width and the sticker height, so a saved
                        // poster records the size that fits the new font.
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setWidth((double) measureText);
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setHeight((double) posterEditActivity.currentTextSticker.getHeight());
                        textSticker.setTypeface(createFromFile);
                        textSticker.setDrawable(gradientDrawable);
                        posterEditActivity.stickerView.updateSticker(textSticker);
                        posterEditActivity.currentTextSticker = textSticker;
                        // Only the generated file name is stored, not the full path.
                        // SavePosterTask resolves it against fontsDirectory when it copies fonts
                        // into a saved poster.
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setTypeface(buildFileName);
                        // The sticker's alignment is reapplied after the font change. The model
                        // encodes ALIGN_NORMAL as -1 and ALIGN_CENTER as 0. Any other alignment is
                        // set to ALIGN_OPPOSITE and stored as 1.
                        if (posterEditActivity.currentTextSticker.alignment == Layout.Alignment.ALIGN_NORMAL) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            posterEditActivity.stickerView.updateSticker(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(-1);
                        } else if (posterEditActivity.currentTextSticker.alignment == Layout.Alignment.ALIGN_CENTER) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            posterEditActivity.stickerView.updateSticker(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(0);
                        } else {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            posterEditActivity.stickerView.updateSticker(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(1);
                        }
                        // A new edit is pushed onto the undo stack as poster JSON, and the redo
                        // stack is cleared because its snapshots no longer follow from the current
                        // state. The icons are then refreshed for the new stack sizes.
                        posterEditActivity.undoStack.add(new Gson().toJson(posterEditActivity.poster));
                        posterEditActivity.redoStack.clear();
                        posterEditActivity.updateUndoIcon();
                        posterEditActivity.updateRedoIcon();
                    }
                    // Reached with or without a current sticker. With none, the font file stays on
                    // disk but nothing is applied or recorded.
                    posterEditActivity.dismissLoadingDialog();
                    posterEditActivity.hideKeyboardAndCollapseSheet();
                    return;
                }
                onFailure(call, null);
                return;
            default:
                return;
        }
    }
}
