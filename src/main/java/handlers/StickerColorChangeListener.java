package handlers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import access.AccessHelper;

import app.editor.actions.ShapeSheetListener;
import app.editor.actions.TextEditActions;

import adcallbacks.AdCallback;

import billing.BillingResponse;
import ads.overlay2.PurchaseHistoryListener;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import checks.Checks;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.CompatLock;
import compat.ContextHelper;

import construct.ObjectFactory;

import templatelist.CreationAdapter;

import deps.Dependency;

import dialog.DialogController;

import editor.EditorCallback;

import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerCategoryFragment;
import app.brabelio.main.activities.CreationBothActivity;
import app.brabelio.main.activities.SplashActivity;
import gkds.skd.brabelio.main.subscription.PremiumActivity;

import graphics.SvgColorChangeListener;

import inject.ValueProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import json.JsonReflectionException;
import json.JsonSerializer;

import messages.MessageBar;

import net.NetworkRoute;

import org.joda.time.format.q_2;

import panel.PanelCallback;

import poster.editor.panels.ImageStickerFragment;

import premium.PremiumAction;

import progress.ProgressHolder;

import app.rater.RateNowClickListener;
import app.rater.RatingDialog;

import reflection.ReflectionUtil;

import results.ResultListener;

import review.ReviewDetails;

import sticker.ImageSticker2;

import stickerdata.StickerDataSource;

import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.Task;

import textsticker.ui.TextStickerFragment;

import wrapper.HostReference;

public final class StickerColorChangeListener
    implements ActionHandler,
    ValueProvider,
    ObjectFactory,
    PanelCallback,
    StickerDataSource,
    EditorCallback,
    AdCallback,
    PremiumAction,
    ResultListener,
    PurchaseHistoryListener,
    OnCompleteListener,
    OnSuccessListener {
  public final int kind;
  public final Object target;

  public StickerColorChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  // Kind 5 builds an empty EnumSet for the target type; other kinds call the target's no-arg constructor.
  @Override
  public final Object construct() {
    switch (kind) {
      case 5:
        Type type = (Type) target;
        if (!(type instanceof ParameterizedType)) {
          throw new JsonReflectionException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
          throw new JsonReflectionException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
      default:
        Constructor<?> constructor = (Constructor<?>) target;
        try {
          return constructor.newInstance();
        } catch (InstantiationException e) {
          throw new RuntimeException(
              "Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
          throw new RuntimeException(
              "Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor) + "' with no args",
              e.getCause());
        } catch (IllegalAccessException e) {
          AccessHelper accessHelper = ReflectionUtil.accessHelper;
          throw new RuntimeException(
              "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
              e);
        }
    }
  }

  public StickerColorChangeListener() {
    kind = 19;
    this.target = new LinkedHashSet<>();
  }

  public StickerColorChangeListener(Context context) {
    kind = 4;
    target = context.getSharedPreferences("com.google.android.gms.appid", 0);

    Object lock = CompatLock.lock;
    File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);

    String str = "com.google.android.gms.appid-no-backup";
    File noBackupFile = new File(noBackupFilesDir, str);
    if (!noBackupFile.exists()) {
      try {
        if (noBackupFile.createNewFile() && !isPrefsEmpty()) {
          Log.i("FirebaseMessaging", "App restored, clearing state");
          clearPreferences();
        }
      } catch (IOException e) {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
          Log.d(
              "FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
        }
      }
    }
  }

  public StickerColorChangeListener(SideSheetBehavior target) {
    kind = 1;
    this.target = target;
  }

  @Override
  public final Object provideValue() {
    Dependency value = (Dependency) ((ValueProvider) target).provideValue();
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }

  @Override
  public final void setCardBackgroundColor(int color) {
    ImageStickerFragment imageStickerFragment = (ImageStickerFragment) this.target;
    imageStickerFragment.getClass();
    if (imageStickerFragment.opacityController != null) {
      imageStickerFragment.colorCard.setCardBackgroundColor(color);
    }
  }

  @Override
  public final void refreshUi() {
    ((TextEditActions) target).activity.refresh();
  }

  public final synchronized void removeRoute(NetworkRoute route) {
    Checks.checkNotNull("route", route);
    ((Set) this.target).remove(route);
  }

  @Override
  public final void applyColorAndSave(int i) {
    ImageStickerFragment imageStickerFragment = (ImageStickerFragment) this.target;
    imageStickerFragment.getClass();
    ShapeSheetListener actionsController = imageStickerFragment.opacityController;
    if (actionsController != null) {
      PosterEditActivity posterEditActivity = actionsController.activity;
      ImageSticker2 imageSticker = posterEditActivity.selectedImageSticker;
      if (imageSticker != null) {
        posterEditActivity.applyImageStickerColor(imageSticker, i);
        String state = new JsonSerializer().toJson(posterEditActivity.editorState);
        posterEditActivity.undoStack.add(state);
        posterEditActivity.redoStack.clear();
      }
    }
  }

  public final void setProVisible(boolean value) {
    Object obj = this.target;
    if (value) {
      CreationBothActivity creationBothActivity = (CreationBothActivity) obj;
      creationBothActivity.selectionBar.setVisibility(View.GONE);
      creationBothActivity.selectionActions.setVisibility(View.GONE);
      creationBothActivity.selectAllCheckBox.setChecked(false);
      if (creationBothActivity.currentFragment() != null) {
        CreationAdapter creationAdapter = creationBothActivity.currentFragment().adapter;
        if (creationAdapter != null) {
          creationAdapter.selectionMode = false;
          creationAdapter.refreshItems();
        }
        creationBothActivity.currentFragment().setSelectionMode(false);
      }
    } else {
      ((CreationBothActivity) obj).resetSelection();
    }
  }

  @Override
  public final void enableStickerEditing() {
    StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) this.target;
    stickerCategoryFragment.page = 1;
    stickerCategoryFragment.loadCategories(true);
  }

  @Override
  public final void onPurchasesUpdated(BillingResponse billingResult, List list) {
    int kindValue = this.kind;
    Object target = this.target;
    switch (kindValue) {
      case 15:
        if (billingResult.responseCode == 0) {
          if (!list.isEmpty()) {
            Log.e("pro", " SUBS  ");
            ((SplashActivity) ((HostReference) ((SvgColorChangeListener) target).host).activity)
                .sessionManager.setPremium(true);
            BaseApplication.isPremium = true;
          } else {
            ((SplashActivity) ((HostReference) ((SvgColorChangeListener) target).host).activity)
                .sessionManager.setPremium(false);
            BaseApplication.isPremium = false;
            Log.e("pro", " NOT PRO  ");
          }
        }
        return;
      default:
        if (billingResult.responseCode == 0) {
          if (!list.isEmpty()) {
            ((PremiumActivity) ((q_2) ((SvgColorChangeListener) target).host).d)
                .sessionManager.setPremium(true);
            BaseApplication.isPremium = true;
            PremiumActivity premiumActivity = ((PremiumActivity) ((q_2) ((SvgColorChangeListener) target).host).d);
            ConstraintLayout constraintLayout = premiumActivity.mainLayout;
            premiumActivity.getClass();
            MessageBar.make(
                    constraintLayout, "Successfully restored", -1)
                .show();
            PremiumActivity.startInfoActivity(
                (PremiumActivity) ((q_2) ((SvgColorChangeListener) target).host).d, "Subs");
          } else {
            PremiumActivity premiumActivity2 = ((PremiumActivity) ((q_2) ((SvgColorChangeListener) target).host).d);
            ConstraintLayout constraintLayout2 = premiumActivity2.mainLayout;
            premiumActivity2.getClass();
            MessageBar.make(
                    constraintLayout2, "Oops, No purchase found.", -1)
                .show();
            ((PremiumActivity) ((q_2) ((SvgColorChangeListener) target).host).d)
                .sessionManager.setPremium(false);
            BaseApplication.isPremium = false;
          }
        }
        return;
    }
  }

  public final synchronized void clearPreferences() {
    SharedPreferences sharedPreferences = (SharedPreferences) target;
    sharedPreferences.edit().clear().commit();
  }

  @Override
  public final void dismissProgress() {
    ProgressHolder holder = (ProgressHolder) this.target;
    if (((ProgressDialog) holder.dialog).isShowing()) {
      ((ProgressDialog) holder.dialog).dismiss();
    }
  }

  public final int computeMaxOffset() {
    return Math.max(0, getPeekHeight() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
  }

  public final int getPeekHeight() {
    return ((SideSheetBehavior) target).m;
  }

  @Override
  public final void onSuccess(Object obj) {
    Void result = (Void) obj;
    Log.e("review", " onSuccess show dialog");
    RateNowClickListener closeClickListener = (RateNowClickListener) target;
    DialogController controller = closeClickListener.dialog.controller;
  }

  @Override
  public final void onReviewStarted() {}

  public final synchronized boolean isPrefsEmpty() {
    SharedPreferences sharedPreferences = (SharedPreferences) target;
    return sharedPreferences.getAll().isEmpty();
  }

  @Override
  public final void onError(Throwable th) {}

  @Override
  public final void dismissDialogs() {
    TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
    textStickerFragment.fontListItem.dismiss();
    textStickerFragment.editorCallback.notifyClosed();
  }

  @Override
  public final void onComplete(Task task) {
    String str;
    Log.e("review", "onComplete task.isComplete :: " + task.isComplete());
    Log.e("review", "onComplete task.getException :: " + task.getException());
    Log.e("review", "onComplete task.getResult :: " + task.getResult());
    Log.e("review", "onComplete task.isSuccessful :: " + task.isSuccessful());
    if (task.isSuccessful()) {
      RatingDialog ratingDialog = (RatingDialog) target;
      ReviewDetails reviewInfo = (ReviewDetails) task.getResult();
      ratingDialog.reviewInfo = reviewInfo;
      reviewInfo.getClass();
      str = "onComplete reviewInfo.describeContents :: 0";
    } else {
      Throwable error = task.getException();
      Objects.requireNonNull(error);
      str = " else error :: " + error.getMessage();
    }
    Log.e("review", str);
  }
}
