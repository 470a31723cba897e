/*
 * Each interface method treats owner as one fixed type and casts it on every call, so an instance
 * only works for the callback it was registered with. A wrong owner type throws ClassCastException
 * at the first event. The refresh and update paths only forward to methods on the owner, and the
 * owner does the real work.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.SplashActivity;
import listeners.TaskListener;
import templatelist.OnItemSelectListener;

/**
 * One listener class for several screens; kind picks the behaviour and owner is what it acts on.
 * 24: pull-to-refresh of the home list (owner MainCategoryActivity). 25: result of the in-app
 * update flow started from the splash (owner SplashActivity). 26: the item listener of the
 * preview strip, read back by ActionClickListener (owner TemplatePreviewBeforeEditActivity).
 * 27: success of the update-info request, handed to a TaskListener of kind 15.
 * 21, 22: the item listener of the shape / sticker search sheet, read back by ActionClickListener
 * (owner ShapeSearchFragment / StickerSearchFragment).
 * 19, 20: the same for the background / font search sheet (owner BackgroundByCategoryFragment /
 * FontSearchFragment).
 */
public final class ItemActionListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, OnSuccessListener, OnItemSelectListener, miritix.shapes.ShapeItemCallback, app.miritix.stickers.StickerListener, gkds.skd.miritix.backgrounds.BackgroundClickListener, gkds.skd.miritix.fontfamily.FontItemClickListener {
    public final int kind;
    public final Object owner;

    public ItemActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 24. The page is reset before loadData so that the request it builds asks for page 1,
     * not the page the list had reached.
     */
    @Override
    public final void onRefresh() {
        // Kind 24: the list restarts from the first page.
        MainCategoryActivity activity = (MainCategoryActivity) this.owner;
        activity.page = 1;
        activity.loadData(true);
    }

    /**
     * The ActivityResult is not inspected, so any result code takes the same path.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // Kind 25: the update flow came back without restarting the app, so the start goes on.
        ((SplashActivity) this.owner).checkBackupAndNavigate();
    }

    /**
     * The untyped result is cast to AppUpdateInfo; any other result type throws ClassCastException
     * before the TaskListener runs.
     */
    @Override
    public final void onSuccess(Object result) {
        // Kind 27.
        ((TaskListener) this.owner).handleUpdateInfo((AppUpdateInfo) result);
    }
}
