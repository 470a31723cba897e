/*
 * Hosts the saved creations: a ViewPager2 of CreationsFragment pages with tabs, plus a selection
 * bar for choosing and deleting several items. currentFragment finds the visible page's fragment
 * by tag, and resetSelection and onResume reach that page's adapter through it. The "from" intent
 * extra picks the first page shown and what back does: "preview_edit" opens page 0 and sends back
 * to MainCategoryActivity, "preview_edit_old" opens page 1.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import templatelist.CreationAdapter;
import templatelist.HomePagerAdapter;

import app.creations.CreationsFragment;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;

import tasks.RemoteMessageParams;

import app.ui.lifecycle.PageChangeDispatcher;

import app.poster.ui.LoadMoreClickListener;

import helpers.ParcelUtils;

public class CreationBothActivity extends AppCompatActivity {

  public static final int defaultValue = 0;

  public HomePagerAdapter pagerAdapter;
  public ViewPager2 viewPager;
  public TabLayout tabLayout;
  public int currentIndex = 0;
  /**
   * Passed to the pager adapter as its host in onCreate.
   */
  public final handlers.StickerColorChangeListener backListener = new handlers.StickerColorChangeListener(13, this);
  public LinearLayout selectionBar;
  public CheckBox selectAllCheckBox;
  public TextView selectionActions;

  public ImageView multiDeleteButton;
  public ImageView selectCancelButton;

  /**
   * Builds the tag from 'f' and the current page index, so page 1 gives "f1", and casts the
   * fragment found under it. Returns null when no fragment carries that tag yet, which is why the
   * callers check for null.
   */
  public final CreationsFragment currentFragment() {
    StringBuilder fragmentTag = new StringBuilder();
    fragmentTag.append('f');
    fragmentTag.append(viewPager.getCurrentItem());
    return (CreationsFragment)
        getSupportFragmentManager().findFragmentByTag(fragmentTag.toString());
  }

  /**
   * Leaves selection mode: hides the selection bar, shows the select action again, unchecks
   * select-all, turns off the adapter's selection mode and redraws its rows, then calls
   * setAllSelected(false) on the page. The null checks let it run before the page or its adapter
   * exists.
   */
  public final void resetSelection() {
    LinearLayout layout = selectionBar;
    layout.setVisibility(View.GONE);
    selectionActions.setVisibility(View.VISIBLE);
    selectAllCheckBox.setChecked(false);
    if (currentFragment() != null) {
      CreationAdapter adapter = currentFragment().adapter;
      if (adapter != null) {
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
      }
      currentFragment().setAllSelected(false);
    }
  }

  @Override
  public final void onBackPressed() {
    // While the selection bar shows, back only leaves selection mode and the activity stays open.
    if (selectionBar.getVisibility() == View.VISIBLE) {
      resetSelection();
    } else {
      // Opened from "preview_edit", back starts MainCategoryActivity with from set to "preview"
      // instead of returning to the caller; either way the activity then offers an interstitial
      // and finishes.
      if (getIntent().hasExtra("from") &&
          getIntent().getStringExtra("from").equalsIgnoreCase("preview_edit")) {
        Intent home = new Intent(CreationBothActivity.this, MainCategoryActivity.class);
        home.putExtra("from", "preview");
        startActivity(home);
      } else {
        super.onBackPressed();
      }
      ActivityUtils.maybeShowInterstitial(this);
      finish();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_creation_both);
    ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.ad_view_container));
    ParcelUtils.updateBannerContainer(this, findViewById(R.id.ad_view_container));
    selectionActions = findViewById(R.id.tv_select);
    selectionBar = findViewById(R.id.ll_select);
    selectAllCheckBox = findViewById(R.id.cb_select);
    multiDeleteButton = findViewById(R.id.iv_multi_delete);
    selectCancelButton = findViewById(R.id.iv_select_cancel);

    ImageView backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(
        new LoadMoreClickListener(11, this));
    selectionActions.setOnClickListener(new ShowSavedClickListener(this));
    selectCancelButton.setOnClickListener(new BackPressClickListener(this));
    multiDeleteButton.setOnClickListener(new DeleteAllClickListener(this));
    selectAllCheckBox.setOnClickListener(
        new SelectAllClickListener(this));

    tabLayout = findViewById(R.id.tab_layout);
    viewPager = findViewById(R.id.view_pager_2);
    HomePagerAdapter pagerAdapter =
        new HomePagerAdapter(
            getSupportFragmentManager(),
            getLifecycle());
    pagerAdapter.host = backListener;
    this.pagerAdapter = pagerAdapter;
    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    viewPager.setAdapter(this.pagerAdapter);
    viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(2, this));

    // setAdapter must already have run, and a second attach throws IllegalStateException.
    new TabLayoutMediator(
        tabLayout,
        viewPager,
        new RemoteMessageParams(14, this)).attach();
    // Any other or missing "from" leaves the pager on its starting page 0.
    if (getIntent().hasExtra("from") &&
        getIntent().getStringExtra("from").equalsIgnoreCase("preview_edit")) {
      Log.e("check", " from new ");
      viewPager.setCurrentItem(0);
    } else if (getIntent().hasExtra("from") &&
        getIntent().getStringExtra("from").equalsIgnoreCase("preview_edit_old")) {
      Log.e("check", " from old ");
      viewPager.setCurrentItem(1);
      viewPager.invalidate();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Log.e("check", " onResume ");
    // Each return to the foreground redraws the visible page's list; a page not created yet is
    // skipped.
    if (currentFragment() != null) {
      CreationAdapter baseAdapter2 = currentFragment().adapter;
      if (baseAdapter2 != null) {
        baseAdapter2.notifyDataSetChanged();
      }
    }
  }
}
