/*
 * doInBackground fetches the zip with a blocking OkHttp call, streams it to params[0], unpacks it
 * into params[1] and deletes the zip. It returns TRUE only if all of that succeeds; any exception
 * or unsuccessful reply gives FALSE. onPostExecute runs on the UI thread and either hands on to
 * useTemplateTask or closes the loading dialog and shows a toast. unzip and copy are static and
 * can be used on their own.
 */
package tasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a template zip and unpacks it for the editor (kind 1). The parameters are the zip's
 * local path, the folder to unpack into, the zip's URL and its file name. On success the
 * activity's useTemplateTask opens the editor.
 */
public final class TemplateDownloadTask extends AsyncTask<String, Void, Boolean> {
    public final TemplatePreviewBeforeEditActivity activity;
    public final int kind;

    public TemplateDownloadTask(TemplatePreviewBeforeEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Boolean doInBackground(String... params) {
        File zipFile = new File(params[0]);
        File targetDir = new File(params[1]);
        try {
            // execute() blocks this background thread until the reply arrives; a network failure
            // throws and is caught below.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(params[2]).build()).execute();
            try {
                // isSuccessful holds for codes 200 to 299. A 404, for example, logs its code and
                // returns FALSE before anything is written.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("download", "Template download failed: " + response.code());
                    return Boolean.FALSE;
                }
                // Both streams close even if copy throws, and the exception then reaches the outer
                // catch.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zipFile)) {
                    copy(in, out);
                }
            } finally {
                // The response is closed on every path, including the early FALSE return.
                response.close();
            }
            unzip(zipFile, targetDir);
            // The zip is deleted only after a complete unpack; if unzip throws, it stays at
            // params[0].
            zipFile.delete();
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e("download", "Template download failed: " + e.getMessage());
            return Boolean.FALSE;
        }
    }

    public static void unzip(File zipFile, File targetDir) throws IOException {
        // The trailing separator makes the prefix test match whole folder names: with target /a/t,
        // a path /a/tx/f does not pass as inside.
        String targetRoot = targetDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry like ../x lands outside the
                // target and stops the whole unpack with IOException; files already written stay
                // in place.
                if (!out.getCanonicalPath().startsWith(targetRoot)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created first, because a zip need not list a directory entry
                // before its files.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // Reading the zip stream stops at the end of the current entry, so only this
                    // entry's bytes are written.
                    copy(zip, os);
                }
            }
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // The loop ends when read returns -1 at end of stream; neither stream is closed here,
        // because the caller owns both.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public final void onPostExecute(Boolean success) {
        TemplatePreviewBeforeEditActivity activity = this.activity;
        // On success this method leaves the dialog alone.
        if (success) {
            activity.useTemplateTask.run();
            return;
        }
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(activity, "Template download failed", Toast.LENGTH_SHORT).show();
    }
}
