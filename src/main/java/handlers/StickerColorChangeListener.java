/*
 * Serves several callbacks through one class by casting target to the type each method expects, so
 * a target of the wrong type throws ClassCastException at first use. Only onQueryPurchasesResponse
 * branches on kind; every other method assumes its target without checking kind. The billing paths
 * always set the session manager's premium flag and the static BaseApplication.isPremium together,
 * keeping the two in step.
 */
package handlers;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.editor.actions.ShapeSheetListener;
import app.editor.actions.TextEditActions;
import app.premium.billing.RestoreConnectionListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import templatelist.CreationAdapter;

import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerCategoryFragment;
import app.brabelio.main.activities.CreationBothActivity;
import gkds.skd.brabelio.main.subscription.PremiumActivity;

import helpers.ClientConnectionListener;

import java.util.List;
import java.util.Objects;

import callbacks.StickerDataSource;

import poster.editor.panels.ImageStickerFragment;

import app.rater.RatingDialog;

import sticker.ImageSticker2;

/**
 * One class serves several callbacks; kind picks the role and target holds what it acts on.
 * 8: the crop screen's image load (CropActivity). 9: the font sheet's host (TextEditActions).
 * 11: pull-to-refresh of the sticker categories. 13: the creations screen's selection bar
 * (CreationBothActivity). 15: the splash's subscription query (ClientConnectionListener).
 * 17: the review request of the rating dialog. 18: the review flow's success. Any other kind: the
 * paywall's restore query (RestoreConnectionListener).
 */
public final class StickerColorChangeListener
    implements StickerDataSource,
    SwipeRefreshLayout.OnRefreshListener,
    PurchasesResponseListener,
    OnCompleteListener,
    OnSuccessListener {
  /**
   * Matters only in onQueryPurchasesResponse, where 15 takes the splash branch and every other
   * value the restore branch.
   */
  public final int kind;
  public final Object target;

  public StickerColorChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Recolors the card only when opacityController is set, and colorCard must then be non-null.
   */
  public final void setCardBackgroundColor(int color) {
    ImageStickerFragment imageStickerFragment = (ImageStickerFragment) this.target;
    // Throws NullPointerException here if target is null, before any field is read.
    imageStickerFragment.getClass();
    if (imageStickerFragment.opacityController != null) {
      imageStickerFragment.colorCard.setCardBackgroundColor(color);
    }
  }

  @Override
  public final void hideKeyboardAndCollapseSheet() {
    ((TextEditActions) target).activity.hideKeyboardAndCollapseSheet();
  }

  /**
   * Applies the color to the editor's current image sticker and only then pushes an undo snapshot.
   * Without a controller or a current sticker it does nothing.
   */
  public final void applyColorAndSave(int i) {
    ImageStickerFragment imageStickerFragment = (ImageStickerFragment) this.target;
    imageStickerFragment.getClass();
    ShapeSheetListener actionsController = imageStickerFragment.opacityController;
    if (actionsController != null) {
      PosterEditActivity posterEditActivity = actionsController.activity;
      ImageSticker2 imageSticker = posterEditActivity.currentImageSticker;
      if (imageSticker != null) {
        posterEditActivity.applyImageStickerColor(imageSticker, i);
        posterEditActivity.pushUndoSnapshot();
      }
    }
  }

  /**
   * true leaves selection mode: it hides the bar and actions, unchecks select-all, switches the
   * adapter out of selection mode and refreshes it, and deselects every item. false delegates to
   * resetSelection.
   */
  public final void setProVisible(boolean value) {
    Object obj = this.target;
    if (value) {
      CreationBothActivity creationBothActivity = (CreationBothActivity) obj;
      creationBothActivity.selectionBar.setVisibility(View.GONE);
      creationBothActivity.selectionActions.setVisibility(View.GONE);
      creationBothActivity.selectAllCheckBox.setChecked(false);
      // With no current fragment, only the views above are reset.
      if (creationBothActivity.currentFragment() != null) {
        CreationAdapter creationAdapter = creationBothActivity.currentFragment().adapter;
        if (creationAdapter != null) {
          creationAdapter.selectionMode = false;
          creationAdapter.notifyDataSetChanged();
        }
        creationBothActivity.currentFragment().setAllSelected(false);
      }
    } else {
      ((CreationBothActivity) obj).resetSelection();
    }
  }

  @Override
  public final void onRefresh() {
    StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) this.target;
    // The page is reset to 1 before reloading, so a refresh starts over from the first page.
    stickerCategoryFragment.page = 1;
    stickerCategoryFragment.loadCategories(true);
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
    int kindValue = this.kind;
    Object target = this.target;
    switch (kindValue) {
      case 15:
        // Response code 0 is the billing library's OK code. Any other code leaves both premium
        // flags unchanged.
        if (billingResult.getResponseCode() == 0) {
          // Any non-empty purchase list counts as premium; the purchases themselves are not
          // inspected.
          if (!list.isEmpty()) {
            Log.e("pro", " SUBS  ");
            ((ClientConnectionListener) target).activity.sessionManager.setPremium(true);
            BaseApplication.isPremium = true;
          } else {
            ((ClientConnectionListener) target).activity.sessionManager.setPremium(false);
            BaseApplication.isPremium = false;
            Log.e("pro", " NOT PRO  ");
          }
        }
        return;
      default:
        // Same rule as the splash branch, but it also shows a snackbar on the premium activity's
        // main layout and opens the info activity on success.
        if (billingResult.getResponseCode() == 0) {
          if (!list.isEmpty()) {
            ((RestoreConnectionListener) target).activity.sessionManager.setPremium(true);
            BaseApplication.isPremium = true;
            PremiumActivity premiumActivity = ((RestoreConnectionListener) target).activity;
            ConstraintLayout constraintLayout = premiumActivity.mainLayout;
            Snackbar.make(constraintLayout, "Successfully restored", Snackbar.LENGTH_SHORT).show();
            PremiumActivity.startInfoActivity(premiumActivity, "Subs");
          } else {
            PremiumActivity premiumActivity2 = ((RestoreConnectionListener) target).activity;
            ConstraintLayout constraintLayout2 = premiumActivity2.mainLayout;
            Snackbar.make(constraintLayout2, "Oops, No purchase found.", Snackbar.LENGTH_SHORT).show();
            premiumActivity2.sessionManager.setPremium(false);
            BaseApplication.isPremium = false;
          }
        }
        return;
    }
  }

  /**
   * Only logs; the review info itself is stored in onComplete.
   */
  @Override
  public final void onSuccess(Object obj) {
    Log.e("review", " onSuccess show dialog");
  }

  public final void onReviewStarted() {}

  public final void onError(Throwable th) {}

  @Override
  public final void onComplete(Task task) {
    String str;
    Log.e("review", "onComplete task.isComplete :: " + task.isComplete());
    Log.e("review", "onComplete task.getException :: " + task.getException());
    // getResult is called only on success because a failed Task throws from getResult.
    Log.e("review", "onComplete task.getResult :: " + (task.isSuccessful() ? task.getResult() : null));
    Log.e("review", "onComplete task.isSuccessful :: " + task.isSuccessful());
    // On success the ReviewInfo is stored on the RatingDialog target; on failure only the
    // exception message is logged.
    if (task.isSuccessful()) {
      RatingDialog ratingDialog = (RatingDialog) target;
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
      ratingDialog.reviewInfo = reviewInfo;
      // A fixed message; nothing is read from reviewInfo.
      str = "onComplete reviewInfo.describeContents :: 0";
    } else {
      Throwable error = task.getException();
      Objects.requireNonNull(error);
      str = " else error :: " + error.getMessage();
    }
    Log.e("review", str);
  }
}
