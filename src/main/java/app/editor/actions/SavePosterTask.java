/*
 * Saves the edited poster as a creation folder on a background thread, then opens the preview.
 * onPreExecute shows a non-cancelable dialog. doInBackground takes the creation name as its first
 * argument. It renders the sticker view to several images, writes the scaled background, and
 * copies image-sticker sources and fonts. It then writes the poster JSON and a one-page PDF, and
 * packs the JSON with the Fonts and Full_Images folders into an AES-encrypted zip. onPostExecute
 * dismisses the dialog, opens PreviewActivity on preview.jpg through tempFile, and finishes the
 * editor.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.TextStickerJson;
import gkds.skd.brabelio.R;
import app.brabelio.main.activities.PreviewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import hash.HashUtils;
import com.google.gson.Gson;
import utils.ActivityUtils;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import sticker.ImageSticker2;
import sticker.StickerItem;
import storage.DirectoryUtils;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.AesVersion;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public final class SavePosterTask extends AsyncTask {
    // The password of a saved poster's protectedZip.zip; LoadBgTask opens it with the same one.
    public static final String ZIP_PASSWORD = "W23sda@#5115";

    /**
     * Set in onPreExecute and dismissed in onPostExecute, so it is null before the task starts.
     */
    public Dialog dialog;
    /**
     * Starts as the caller's argument and is cut down to the bare folder name. That name is used
     * under the creations directory, for the gallery copy and as the poster's lastmodified value.
     */
    public String path;
    public final PosterEditActivity activity;

    public SavePosterTask(PosterEditActivity posterEditActivity) {
        this.activity = posterEditActivity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        PosterEditActivity posterEditActivity = this.activity;
        Log.e("bgPreviewSize", "1 width :: " + posterEditActivity.backgroundView.getWidth());
        Log.e("bgPreviewSize", "1 height :: " + posterEditActivity.backgroundView.getHeight());
        this.path = strArr[0];
        new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // file is the creations directory and file2 the unzip directory, which is deleted at the
        // end of every save.
        File file = new File(posterEditActivity.storageRoot + File.separator + posterEditActivity.getResources().getString(R.string.mycreationname));
        File file2 = new File(posterEditActivity.storageRoot + File.separator + posterEditActivity.getResources().getString(R.string.unzipfilename));
        if (!file.exists()) {
            file.mkdirs();
        }
        // When the argument is an existing path, its contents are cleared and only its last
        // segment is kept, so "a/b/poster1" becomes "poster1".
        if (new File(this.path).exists()) {
            String str = this.path;
            String fileName = str.substring(str.lastIndexOf("/") + 1);
            PosterEditActivity.deleteDirectoryContents(this.path);
            this.path = fileName;
        }
        // A poster saved before has a non-empty lastmodified, so the same-named folder under the
        // creations directory is cleared before it is rewritten.
        if (posterEditActivity.poster.getLastmodified() != null && !posterEditActivity.poster.getLastmodified().equals("")) {
            PosterEditActivity.deleteDirectoryContents(file + File.separator + this.path);
        }
        // Set before the JSON is serialized below, so the saved model carries its own folder name.
        posterEditActivity.poster.setLastmodified(this.path);
        File file4 = new File(file + File.separator + this.path);
        new File(file4.getAbsolutePath() + ".zip");
        File file5 = new File(file4 + File.separator + "jsonformate.json");
        File file6 = new File(file4 + File.separator + "Save.pdf");
        File file7 = new File(file4 + File.separator + "Full_Images/");
        File file8 = new File(file4 + File.separator + "Fonts/");
        // onPostExecute builds the preview path from tempFile, so it must be set here.
        posterEditActivity.tempFile = file4;
        if (!file4.exists()) {
            file4.mkdirs();
        }
        if (!file7.exists()) {
            file7.mkdirs();
        }
        if (!file8.exists()) {
            file8.mkdirs();
        }
        // arrayList holds files added to the zip as single entries. arrayList2 holds folders that
        // are added whole and, after a successful zip, deleted.
        ArrayList<File> arrayList = new ArrayList<>();
        ArrayList<File> arrayList2 = new ArrayList<>();
        arrayList2.add(file8);
        arrayList2.add(file7);
        String orignalimage = posterEditActivity.poster.getOrignalimage();
        String str2 = HashUtils.hash(orignalimage) + ".png";
        // The preview size comes from the launching intent's "width_" and "height_" extras,
        // falling back to the design size truncated to int.
        int intExtra = posterEditActivity.getIntent().getIntExtra("width_", (int) posterEditActivity.designWidth);
        int intExtra2 = posterEditActivity.getIntent().getIntExtra("height_", (int) posterEditActivity.designHeight);
        Log.e("bgPreviewSize", " previewWidth :: " + intExtra);
        Log.e("bgPreviewSize", " previewHeight :: " + intExtra2);
        File originalImageFile = new File(file7 + File.separator + orignalimage);
        posterEditActivity.backgroundView.getWidth();
        posterEditActivity.backgroundView.getHeight();
        // The full render is saved twice in Full_Images: once under the original image name and
        // once under the HashUtils.hash name plus ".png". The previews and the gallery copy use
        // the preview size instead.
        posterEditActivity.stickerView.save(originalImageFile);
        File hashedImageFile = new File(file7 + File.separator + str2);
        posterEditActivity.backgroundView.getWidth();
        posterEditActivity.backgroundView.getHeight();
        posterEditActivity.stickerView.save(hashedImageFile);
        posterEditActivity.stickerView.save(new File(file4 + File.separator + "preview.png"), intExtra, intExtra2);
        posterEditActivity.stickerView.save(new File(file4 + File.separator + "preview.jpg"), intExtra, intExtra2);
        File ensureDirectory = DirectoryUtils.getGalleryDirectory(posterEditActivity.activityRef, posterEditActivity.getResources().getString(R.string.app_name));
        posterEditActivity.stickerView.save(new File(ensureDirectory + "/" + this.path + ".png"), intExtra, intExtra2);
        posterEditActivity.poster.setOrignalimage(orignalimage);
        String bgimage = posterEditActivity.poster.getBgimage();
        // The background view must hold a BitmapDrawable, or the cast throws. It must also be laid
        // out, since createScaledBitmap rejects a zero width or height. The bitmap is scaled to
        // the view's on-screen size and written under the bgimage name.
        Bitmap bitmap = ((BitmapDrawable) posterEditActivity.backgroundView.getDrawable()).getBitmap();
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, posterEditActivity.backgroundView.getWidth(), posterEditActivity.backgroundView.getHeight(), true);
        String str3 = file7 + File.separator + bgimage;
        String str4 = posterEditActivity.logTag;
        File file9 = new File(str3);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file9);
            createScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            // Failures are only logged, and the save goes on without the background file.
            Log.d(str4, "File not found: " + e.getMessage());
        } catch (IOException e2) {
            Log.d(str4, "Error accessing file: " + e2.getMessage());
        }
        posterEditActivity.stickerView.getStickerCount();
        // Each image sticker's source is copied from fullImagesDirectory into Full_Images; a
        // failed copy is printed and the loop goes on. The source equal to the original image is
        // also copied as "preview" plus that image's extension. An original ending in ".png"
        // therefore replaces the preview.png rendered above, and a name with no dot gives ".jpg".
        for (StickerItem stickerItem : posterEditActivity.stickerView.getstickers()) {
            if (stickerItem instanceof ImageSticker2) {
                ImageSticker2 imageSticker2 = (ImageSticker2) stickerItem;
                String str5 = posterEditActivity.fullImagesDirectory + imageSticker2.fileName;
                String str6 = file7 + File.separator + imageSticker2.fileName;
                try {
                    PosterEditActivity.copyFile(posterEditActivity, new File(str5), new File(str6));
                    if (str5.equals(posterEditActivity.poster.getOrignalimage())) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(file4);
                        String str7 = File.separator;
                        sb.append(str7);
                        sb.append("preview");
                        String orignalimage2 = posterEditActivity.poster.getOrignalimage();
                        int lastIndexOf = orignalimage2.lastIndexOf(".");
                        sb.append(lastIndexOf == -1 ? ".jpg" : orignalimage2.substring(lastIndexOf));
                        PosterEditActivity.copyFile(posterEditActivity, new File(str5), new File(sb.toString()));
                    }
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        // Each text sticker with a font file name, as the font download callback stores it, has
        // that file copied from fontsDirectory into Fonts, so the zip carries the fonts it uses.
        for (TextStickerJson next : posterEditActivity.poster.getTextstickerjson()) {
            if (!next.getTypeface().equals("")) {
                String str8 = posterEditActivity.fontsDirectory + next.getTypeface();
                String str9 = file8 + File.separator + next.getTypeface();
                try {
                    PosterEditActivity.copyFile(posterEditActivity, new File(str8), new File(str9));
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        // Serialized after lastmodified and the original image name are set, so both are in the
        // saved JSON.
        String serialize = new Gson().toJson(posterEditActivity.poster);
        String absolutePath = file5.getAbsolutePath();
        try {
            Writer fileWriter = new FileWriter(absolutePath);
            fileWriter.write(serialize);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        // The PDF holds the rendered poster: the render saved as the original image above is
        // overwritten by the plain background when both names are the same.
        String str10 = file4 + File.separator + "preview.png";
        // The page is A4, 595 by 842 points, and the image may fill 90% of it. Each axis gives the
        // scale percent that fills that box, and the smaller one wins so the image fits whole with
        // its aspect kept. A 1080 by 1080 preview gives 49.6% across and 70.2% down, so 49.6%
        // yields about 535 by 535 points.
        String absolutePath2 = file6.getAbsolutePath();
        Document pdfDocument = new Document();
        try {
            PdfWriter.getInstance(pdfDocument, new FileOutputStream(absolutePath2));
            pdfDocument.open();
            Image fromFile = Image.getInstance(str10);
            Rectangle pageSize = PageSize.A4;
            float width = pageSize.getWidth() * 0.9f;
            float height = pageSize.getHeight() * 0.9f;
            fromFile.scalePercent(100.0f);
            float width2 = (width * 100.0f) / fromFile.getWidth();
            float height2 = (height * 100.0f) / fromFile.getHeight();
            if (width2 < height2) {
                height2 = width2;
            }
            fromFile.scalePercent(height2);
            fromFile.setRotation(0.0f);
            fromFile.setAlignment(5);
            pdfDocument.add(fromFile);
            pdfDocument.close();
        } catch (DocumentException | IOException e6) {
            // Any failure leaves the PDF missing or partial, but the save continues.
            e6.printStackTrace();
        }
        arrayList.add(file5);
        // Encryption is switched off here and set to AES further down. The later calls win, so
        // entries are AES-encrypted with a 256-bit key. setIncludeRootFolder keeps the Fonts and
        // Full_Images names inside the archive.
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        zipParameters.setEncryptFiles(false);
        zipParameters.setEncryptionMethod(EncryptionMethod.NONE);
        zipParameters.setWriteExtendedLocalFileHeader(true);
        zipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        zipParameters.setAesVersion(AesVersion.TWO);
        zipParameters.setIncludeRootFolder(true);
        zipParameters.setLastModifiedFileTime(System.currentTimeMillis());
        zipParameters.setEntrySize(-1L);
        zipParameters.setOverrideExistingFilesInZip(true);
        zipParameters.setReadHiddenFiles(true);
        zipParameters.setSymbolicLinkAction(ZipParameters.SymbolicLinkAction.INCLUDE_LINKED_FILE_ONLY);
        zipParameters.setEncryptFiles(true);
        zipParameters.setEncryptionMethod(EncryptionMethod.AES);
        // The archive sits inside the creation folder and uses ZIP_PASSWORD. The PDF and previews
        // stay outside it.
        ZipFile zipArchive = new ZipFile(file4 + File.separator + "protectedZip.zip", ZIP_PASSWORD.toCharArray());
        boolean zipped = false;
        try {
            // A ZipException skips any folders not yet added.
            zipArchive.addFiles(arrayList, zipParameters);
            for (File folder : arrayList2) {
                zipArchive.addFolder(folder, zipParameters);
            }
            zipped = true;
        } catch (ZipException e7) {
            e7.printStackTrace();
            Log.e("zipException", "hello something went wrong!");
        }
        // The loose folders are removed only after zipping succeeded.
        if (zipped) {
            for (File folder : arrayList2) {
                PosterEditActivity.deleteRecursive(folder, true);
            }
        }
        // The unzip directory is cleared on every save, whether or not zipping worked.
        PosterEditActivity.deleteRecursive(file2, false);
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // doInBackground always returns null, so the String cast passes.
        super.onPostExecute((String) obj);
        this.dialog.dismiss();
        PosterEditActivity posterEditActivity = this.activity;
        Intent intent = new Intent(posterEditActivity, PreviewActivity.class);
        // Both extras point at the JPEG preview written at the preview size.
        intent.putExtra("Path", posterEditActivity.tempFile.getAbsolutePath() + File.separator + "preview.jpg");
        intent.putExtra("from", "MainActivity");
        intent.putExtra("brabeLioApp", "PostMaker");
        intent.putExtra("fileName", posterEditActivity.tempFile.getAbsolutePath() + File.separator + "preview.jpg");
        posterEditActivity.startActivity(intent);
        ActivityUtils.applyTransition(posterEditActivity);
        // The editor finishes after starting the preview, so going back does not return to it.
        posterEditActivity.finish();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        // Non-cancelable inside and outside, so the user cannot close it while files are being
        // written.
        Dialog dialog = new Dialog(this.activity, R.style.DialogTheme);
        this.dialog = dialog;
        dialog.setContentView(R.layout.save_poster_dialog);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        utils.WindowStyler.apply(this.dialog.getWindow());
        ((TextView) this.dialog.findViewById(R.id.progresstext)).setText("Saving Post...");
    }
}
