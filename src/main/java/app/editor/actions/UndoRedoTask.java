/*
 * Runs one undo or redo step off the UI thread: type 0 redoes and any other value undoes. Each
 * step moves a poster JSON snapshot between the editor's undoStack and redoStack. It then rebuilds
 * the poster from the new top of undoStack through parsePosterJson and posts a MainThreadAction to
 * the UI thread. onPreExecute first shows the editor's loading dialog with a matching message.
 */
package app.editor.actions;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

import com.google.gson.Gson;
import ui.MainThreadAction;

public final class UndoRedoTask extends AsyncTask {
    public final int type;
    public final PosterEditActivity activity;

    public UndoRedoTask(PosterEditActivity posterEditActivity, int i) {
        this.type = i;
        this.activity = posterEditActivity;
    }

    /**
     * Called from doInBackground, so parsePosterJson runs on the background thread and only the
     * posted action goes to the UI thread.
     */
    public final void applyHistoryStep() {
        int i = this.type;
        PosterEditActivity posterEditActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList2 = posterEditActivity.undoStack;
                // Redo needs a non-empty redoStack. Its top snapshot is pushed onto undoStack and
                // removed from redoStack, and becomes the state that is parsed.
                arrayList2.add((String) posterEditActivity.redoStack.get(posterEditActivity.redoStack.size() - 1));
                posterEditActivity.redoStack.remove(posterEditActivity.redoStack.get(posterEditActivity.redoStack.size() - 1));
                posterEditActivity.parsePosterJson((String) arrayList2.get(arrayList2.size() - 1));
                posterEditActivity.runOnUiThread(new MainThreadAction(7, this));
                return;
            default:
                // Undo first saves the current poster to redoStack so redo can return to it. It
                // then drops the top undo entry and parses the one beneath. undoStack needs at
                // least two entries, or get(-1) throws after the removal.
                posterEditActivity.redoStack.add(new Gson().toJson(posterEditActivity.poster));
                ArrayList arrayList = posterEditActivity.undoStack;
                arrayList.remove(arrayList.size() - 1);
                // usePixelPositions is false only when a single entry remains, so undoing from two
                // entries to one clears it.
                posterEditActivity.usePixelPositions = arrayList.size() != 1;
                posterEditActivity.parsePosterJson((String) arrayList.get(arrayList.size() - 1));
                posterEditActivity.runOnUiThread(new MainThreadAction(8, this));
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0:
                View[] viewArr = (View[]) objArr;
                applyHistoryStep();
                return null;
            default:
                View[] viewArr2 = (View[]) objArr;
                applyHistoryStep();
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Both branches only call the base implementation.
        Void r22 = (Void) obj;
        int i = this.type;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        super.onPostExecute(r22);
                        return;
                    default:
                        super.onPostExecute(r22);
                        return;
                }
            default:
                switch (i) {
                    case 0:
                        super.onPostExecute(r22);
                        return;
                    default:
                        super.onPostExecute(r22);
                        return;
                }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int i = this.type;
        PosterEditActivity posterEditActivity = this.activity;
        switch (i) {
            case 0:
                super.onPreExecute();
                // With no loading dialog the step still runs, just without the dialog and without
                // making ll_temp visible (0 is View.VISIBLE).
                ProgressDialog progressDialog = posterEditActivity.loadingDialog;
                if (progressDialog != null) {
                    progressDialog.setMessage("Redo data...");
                    posterEditActivity.loadingDialog.show();
                    posterEditActivity.loadingDialog.setCanceledOnTouchOutside(false);
                    posterEditActivity.loadingDialog.setCancelable(false);
                    ((LinearLayout) posterEditActivity.findViewById(R.id.ll_temp)).setVisibility(0);
                    return;
                }
                return;
            default:
                super.onPreExecute();
                ProgressDialog progressDialog2 = posterEditActivity.loadingDialog;
                if (progressDialog2 != null) {
                    progressDialog2.setMessage("Undo data...");
                    posterEditActivity.loadingDialog.show();
                    posterEditActivity.loadingDialog.setCanceledOnTouchOutside(false);
                    posterEditActivity.loadingDialog.setCancelable(false);
                    ((LinearLayout) posterEditActivity.findViewById(R.id.ll_temp)).setVisibility(0);
                    return;
                }
                return;
        }
    }
}
