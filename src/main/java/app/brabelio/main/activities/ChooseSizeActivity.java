/*
 * Reads the poster sizes from the asset choose_poster_size.json into ChooseSize entries with Gson,
 * shows them in a snapping RecyclerView, and previews the first entry as a tile-filled bitmap
 * labelled width x height. onCreate fills sizes before it builds the adapter and the preview,
 * since both read the list. Once the list is laid out, a layout listener pads it so that any
 * entry, even the first or last, can snap to the middle.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tasks.ActionRunnable;

import helpers.ParcelUtils;

public class ChooseSizeActivity extends AppCompatActivity {

  public static final int initialSizeIndex = 0;
  public LinearLayoutManager layoutManager;
  public ArrayList sizes = new ArrayList();
  public ImageView shapeImage;
  public TextView sizeText;
  public Dialog dialog;
  public ChooseSizeAdapter sizeAdapter;
  /**
   * Attached to the size list in onCreate; LinearSnapHelper ends each fling with the nearest
   * item's center at the list's center.
   */
  public final LinearSnapHelper snapHelper = new LinearSnapHelper();
  public final ActionRunnable clickHandler = new ActionRunnable(17, this);

  public int selectedIndex = -1;

  /**
   * Opens name plus ".json" from the assets, so "choose_poster_size" gives
   * "choose_poster_size.json", reads the bytes counted by available() into one buffer and decodes
   * them as UTF-8. On an IOException it prints the trace and returns null.
   */
  public final String readAssetJson(String name) {
    String json = null;
    try {
      InputStream inp = this.getAssets().open(name.concat(".json"));
      int size = inp.available();
      byte[] buffer = new byte[size];
      inp.read(buffer);
      inp.close();
      return new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      return json;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_choose_size);

    ActivityUtils.showNativeAd(
        this, this, (FrameLayout) findViewById(R.id.ad_view_container));
    ParcelUtils.updateBannerContainer(this, findViewById(R.id.ll_ad_view_container));

    // init size list
    sizes =
        (ArrayList) new Gson().fromJson(
                readAssetJson("choose_poster_size"),
                TypeToken.get(new TypeToken<ArrayList<ChooseSize>>() {}.getType()));

    // view initialization
    RecyclerView sizeList = findViewById(R.id.rv_size);
    shapeImage = findViewById(R.id.iv_shape);
    ImageView backButton = findViewById(R.id.iv_back);
    ImageView doneButton = findViewById(R.id.iv_done);
    sizeText = findViewById(R.id.tv_current_size);

    sizeAdapter = new ChooseSizeAdapter(this, this, sizes);

    backButton.setOnClickListener(new ChooseSizeClickListener(this, 0));
    doneButton.setOnClickListener(new ChooseSizeClickListener(this, 1));

    sizeList.setItemAnimator(new DefaultItemAnimator());
    layoutManager = (LinearLayoutManager) sizeList.getLayoutManager();
    Drawable d = getResources().getDrawable(R.drawable.tile_bg);
    ImageView imageView = this.shapeImage;
    // The Integer getters are unboxed here, so entry 0 must carry both width and height; the
    // preview bitmap has that many pixels, e.g. 1080 by 1920, with tile_bg stretched over all of
    // it.
    int width = ((ChooseSize) sizes.get(initialSizeIndex)).getWidth();
    int height = ((ChooseSize) sizes.get(initialSizeIndex)).getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    d.setBounds(0, 0, width, height);
    d.draw(canvas);
    imageView.setImageBitmap(bitmap);
    // Label for entry 0 in width x height form, e.g. "1080x1920".
    sizeText.setText(
        ((ChooseSize) sizes.get(initialSizeIndex)).getWidth()
            + "x"
            + ((ChooseSize) sizes.get(initialSizeIndex)).getHeight());
    snapHelper.attachToRecyclerView(sizeList);
    // A size is chosen in the middle of the list. Once the list has its width, a side padding of
    // half the list less half a size lets the first and last sizes reach the middle too. It is set
    // after the layout pass, as a layout asked for during one can be dropped.
    sizeList.addOnLayoutChangeListener(
        (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> sizeList.post(() -> {
          View first = sizeList.getChildAt(0);
          // The side padding centers one item: a 1080-pixel list with a 300-pixel first child
          // gives (1080 - 300) / 2 = 390. With no child laid out yet it is 0 and nothing changes.
          int side = first == null ? 0 : (sizeList.getWidth() - first.getWidth()) / 2;
          // setPadding lays the list out again, which calls this listener again, so the comparison
          // with the current padding is what stops the repeats.
          if (side > 0 && side != sizeList.getPaddingLeft()) {
            sizeList.setPadding(side, sizeList.getPaddingTop(), side, sizeList.getPaddingBottom());
            // LinearLayoutManager counts this offset from the padded start, so offset 0 puts the
            // selected item at the middle.
            layoutManager.scrollToPositionWithOffset(sizeAdapter.selectedIndex, 0);
          }
        }));
    sizeList.setAdapter(sizeAdapter);
    sizeList.setOnScrollListener(new ChooseSizeScrollListener(this));
  }

  @Keep
  public static class ChooseSize {

    @SerializedName("width")
    private Integer width;

    @SerializedName("height")
    private Integer height;

    @SerializedName("header")
    private String header;

    @SerializedName("image")
    private String image;

    public String getHeader() {
      return header;
    }

    public Integer getHeight() {
      return height;
    }

    public String getImage() {
      return image;
    }

    public Integer getWidth() {
      return width;
    }

    public void setHeader(String header) {
      this.header = header;
    }

    public void setHeight(Integer height) {
      this.height = height;
    }

    public void setImage(String image) {
      this.image = image;
    }

    public void setWidth(Integer width) {
      this.width = width;
    }
  }
}
