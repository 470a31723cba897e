package app.editor.actions;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.g8_2;

import gkds.skd.miritix.activities.PosterEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import dispatch.CallbackRunnable;
import futures.FutureUtils;
import http.ExecutorHolder;
import http.RequestContext;
import http.ResponseResult;
import http.ResultCallback;
import json.JsonSerializer;
import net.DownloadResponse;
import stickers.TextSticker;
import streams.BodyStream;
import views.ViewInflater;

/**
 * One callback class serves several requests; the type chosen at construction decides how target
 * and argument are read and cast in both onFailure and onResult, so the two switches must stay in
 * step.
 */
public final class CallbackAdapter implements ResultCallback {

    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order differs from field order: the first argument becomes target, the second
     * type, the third argument.
     */
    public CallbackAdapter(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // http.ResultCallback
    public final void onFailure(RequestContext requestContext, Throwable th) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            // Font download failed: close the loading UI and show a short toast, with the sticker
            // left unchanged.
            case 0:
                PosterEditActivity posterEditActivity = (PosterEditActivity) obj2;
                posterEditActivity.dismissLoadingDialog();
                posterEditActivity.hideKeyboardAndCollapseSheet();
                Toast.makeText(posterEditActivity.activityRef, "Download Failed.", 0).show();
                return;
            // Types 1 and 2 both pass the failure to the future held in argument.
            case 1:
                FutureUtils.fail((CompletableFuture) obj, th);
                return;
            case 2:
                FutureUtils.fail((CompletableFuture) obj, th);
                return;
            // Any other type forwards the failure to the wrapped callback in argument, run on the
            // target's executor; tag 5 marks the failure path, paired with tag 4 in onResult.
            default:
                ((ExecutorHolder) obj2).executor.execute(new CallbackRunnable(this, (ResultCallback) obj, th, 5));
                return;
        }
    }

    @Override // http.ResultCallback
    public final void onResult(RequestContext requestContext, ResponseResult responseResult) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // A response with no body does nothing at all, and the loading dialog stays open.
                if (responseResult.body != null) {
                    // The timestamp keeps file names distinct between downloads, for example
                    // "font_" plus 05-03-2024-02-10-44 plus ".ttf"; hh is a 12-hour clock, so two
                    // downloads twelve hours apart in the same second collide.
                    String format = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date());
                    String str2 = (String) obj;
                    // The extension is taken from the last dot of the argument string; with no
                    // dot, substring(-1) throws.
                    String buildFileName = ViewInflater.buildFileName("font_", format, str2.substring(str2.lastIndexOf(".")));
                    PosterEditActivity posterEditActivity = (PosterEditActivity) obj2;
                    DownloadResponse downloadResponse = (DownloadResponse) responseResult.body;
                    String str = "";
                    try {
                        File file = new File(posterEditActivity.fontsDirectory + buildFileName);
                        BodyStream inputStream = null;
                        OutputStream fileOutputStream = null;
                        // Stays empty unless the whole copy and flush succeed, so a partial
                        // download never yields a font path.
                        String absolutePath = "";
                        try {
                            byte[] bArr = new byte[4096];
                            inputStream = downloadResponse.getBody().byteStream();
                            fileOutputStream = new FileOutputStream(file);
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                            fileOutputStream.flush();
                            absolutePath = file.getAbsolutePath();
                        } catch (IOException unused) {
                            // a failed download leaves the font path empty
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                        // An IOException from close skips this line and leaves str empty.
                        str = absolutePath;
                    } catch (IOException unused2) {
                    }
                    TextSticker textSticker = posterEditActivity.currentTextSticker;
                    if (textSticker != null) {
                        // Transparent fill and stroke: the drawable only supplies the sticker's
                        // measured size, not a visible box.
                        int parseColor = Color.parseColor("#00000000");
                        int parseColor2 = Color.parseColor("#00000000");
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(parseColor2);
                        gradientDrawable.setCornerRadius(1);
                        gradientDrawable.setStroke(1, parseColor);
                        String text = posterEditActivity.currentTextSticker.getText();
                        Paint paint = posterEditActivity.currentTextSticker.paint;
                        // Runs even when str is empty after a failed download, so createFromFile
                        // receives an empty path.
                        Typeface createFromFile = Typeface.createFromFile(str);
                        paint.setTypeface(createFromFile);
                        // Width is the text measured with the new typeface, so the saved JSON
                        // width follows the font change.
                        int measureText = (int) paint.measureText(text);
                        gradientDrawable.setSize(measureText, posterEditActivity.currentTextSticker.getHeight());
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setWidth(measureText);
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setHeight(posterEditActivity.currentTextSticker.getHeight());
                        textSticker.setTypeface(createFromFile);
                        textSticker.setBackground(gradientDrawable);
                        posterEditActivity.stickerView.n(textSticker);
                        posterEditActivity.currentTextSticker = textSticker;
                        // The JSON keeps the bare file name, not the full path; the save task
                        // later resolves it against fontsDirectory.
                        posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setTypeface(buildFileName);
                        // The alignment is written back unchanged and mapped into JSON as NORMAL
                        // to -1, CENTER to 0, anything else to 1.
                        if (posterEditActivity.currentTextSticker.alignment == Layout.Alignment.ALIGN_NORMAL) {
                            textSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                            posterEditActivity.stickerView.n(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(-1);
                        } else if (posterEditActivity.currentTextSticker.alignment == Layout.Alignment.ALIGN_CENTER) {
                            textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                            posterEditActivity.stickerView.n(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(0);
                        } else {
                            textSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                            posterEditActivity.stickerView.n(textSticker);
                            posterEditActivity.currentTextSticker = textSticker;
                            posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setAlinment(1);
                        }
                        // Snapshot after the change so undo can return to it; a new edit drops the
                        // redo history.
                        posterEditActivity.undoStack.add(new JsonSerializer().serialize(posterEditActivity.poster));
                        posterEditActivity.redoStack.clear();
                        posterEditActivity.updateUndoIcon();
                        posterEditActivity.updateRedoIcon();
                    }
                    posterEditActivity.dismissLoadingDialog();
                    posterEditActivity.hideKeyboardAndCollapseSheet();
                    return;
                }
                return;
            // Type 1 completes the future only for a successful status; otherwise the whole
            // response goes back wrapped as an error.
            case 1:
                if (responseResult.status.isSuccessful()) {
                    FutureUtils.complete((CompletableFuture) obj, responseResult.body);
                    return;
                } else {
                    FutureUtils.completeWithError((CompletableFuture) obj, new g8_2(responseResult));
                    return;
                }
            // Type 2 hands the raw response to the future whatever its status.
            case 2:
                FutureUtils.complete((CompletableFuture) obj, responseResult);
                return;
            default:
                ((ExecutorHolder) obj2).executor.execute(new CallbackRunnable(this, (ResultCallback) obj, responseResult, 4));
                return;
        }
    }
}
