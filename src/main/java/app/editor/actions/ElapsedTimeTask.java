/*
 * Timer task that adds 1000 to the editor's totalTimeSpent on each run and logs the new total; the
 * total tracks elapsed milliseconds only if the task runs once a second.
 */
package app.editor.actions;

import android.util.Log;

import gkds.skd.miritix.activities.PosterEditActivity;

import java.util.TimerTask;

public final class ElapsedTimeTask extends TimerTask {
    public final PosterEditActivity activity;

    public ElapsedTimeTask(PosterEditActivity posterEditActivity) {
        this.activity = posterEditActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        PosterEditActivity posterEditActivity = this.activity;
        posterEditActivity.totalTimeSpent += 1000;
        Log.e("senddata", "onCreate elapsedTime :: " + posterEditActivity.totalTimeSpent);
    }
}
