/*
 * Shows a three-column grid of poster size choices, each with a preview cut from the background
 * picked on the previous screen, then opens the poster editor with the chosen ratio. onCreate
 * attaches and loads an AppLovin MAX banner, reads the static posterBackground bitmap from
 * SetPosterBackgroundpagescreen_activity, halves it, and gives a RatioAdapter the 24 labels. For
 * each row, onBindViewHolder center-crops the halved bitmap to proportions picked by the row's
 * position and sets a click handler. That handler maps the same position to a ratio string, passes
 * it as the "selectedRatio" extra to CreatePosterpagescreen_activity and finishes this screen.
 * Label order, crop branches and switch cases are linked only by position, so all three must
 * change together.
 */
package gkds.skd.brabelio.posteractivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdViewListener;
import listeners.BackClickListener;

/**
 * Activity holding the grid, the banner and the halved background that the inner adapter reads
 * through the outer instance.
 */
public class SelectRatio_activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Row labels in display order; index N here is the same N tested by the crop branches and the
     * click switch, so inserting or reordering an entry shifts every later row onto another
     * branch.
     */
    public String[] Ratios = {"1:1","16:9", "9:16", "4:3", "3:4", "Poster", "Facebook Cover", "Facebook Ad", "Instagram Post", "Instagram Story", "Twitter Post","Twitter Header","Whatsapp","Pintrest","Blog Banner","Youtube Banner","Linkedln Banner","Logo", "Post Card", "Business Card", "Invitation","Invitation (Portrait)", "Resume", "Desktop Wallpaper"};
    public static final int INITIAL_VALUE = 0;

    /**
     * Ratio string handed to the editor; reassigned in each click before the intent is built, so
     * this starting value only matters if it is read before any click.
     */
    public String SelectedItem = "1:1";
    /**
     * Shared preview source; every bind crops from this one bitmap, so it must be set before the
     * adapter is attached.
     */
    public Bitmap scaledBackground;
    public MaxAdView adView;

    /**
     * Builds the screen in a fixed order: banner first, then the background copy, then the grid.
     * The adapter's binds need scaledBackground, so setting the adapter before it is assigned
     * would fail on the first bind.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ratio);

        // The banner unit id comes from a string resource, and the activity is passed as the
        // context the ad view lives in.
        adView= new MaxAdView(getResources().getString(R.string.id_banner_applovin), this );
        adView.setListener(new AdViewListener());
        // Full width, with the height fixed to a dimension resource so the container keeps one
        // size whether or not an ad loads.
        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );
        adView.setLayoutParams( new FrameLayout.LayoutParams( widthPx, heightPx ) );
        // The ad view is added to its container before loadAd, so a loaded ad has a place in the
        // layout to show.
        final ViewGroup rootView = (findViewById( R.id.ad_view_container ));
        rootView.addView(adView);
        adView.loadAd();


        ImageView back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(new BackClickListener(SelectRatio_activity.this, 3));

        // Precondition: the previous screen must already have set the static posterBackground; if
        // it is null, the getWidth call on the next line throws a NullPointerException.
        this.scaledBackground = SetPosterBackgroundpagescreen_activity.posterBackground;
        // Half-size copy of the background, used for the ratio previews
        this.scaledBackground = Bitmap.createScaledBitmap(this.scaledBackground, this.scaledBackground.getWidth() / 2, this.scaledBackground.getHeight() / 2, false);


        recyclerView = findViewById(R.id.codec_method_list);
        // Three columns, so the 24 rows fill eight grid lines.
        GridLayoutManager gridItems = new GridLayoutManager(SelectRatio_activity.this, 3);
        recyclerView.setLayoutManager(gridItems);


        // Arrays.asList gives a fixed-size view backed by the array; wrapping it in a new
        // ArrayList gives the adapter its own list.
        RatioAdapter codecAdapter = new RatioAdapter(new ArrayList<String>(Arrays.asList(Ratios)));
        recyclerView.setAdapter(codecAdapter);
    }

    /**
     * Back goes explicitly to the background screen, which is started again, and this screen is
     * finished instead of just popped.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(SelectRatio_activity.this, SetPosterBackgroundpagescreen_activity.class));
        finish();
    }

    /**
     * Inner, non-static adapter, so binds can read scaledBackground and clicks can set
     * SelectedItem and start activities on the enclosing activity.
     */
    public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {
        /**
         * Used for the row count and the label text; previews and the click result are chosen from
         * the position alone, not from this text.
         */
        public ArrayList<String> items;

        public RatioAdapter(ArrayList<String> items) {
            this.items = items;
        }

        /**
         * Inflates with the parent so its layout params apply, but passes false because
         * RecyclerView attaches the row itself.
         */
        @Override
        public final RatioAdapter.RatioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ratio_item, viewGroup, false);
            return new RatioViewHolder(view);
        }

        /**
         * For each position this picks a width:height pair, cuts the largest centered region of
         * that shape from scaledBackground, shows it, and sets a click handler for the same
         * position. A new cropped bitmap is made on each bind, including rebinds while scrolling.
         */
        @Override
        public final void onBindViewHolder(RatioAdapter.RatioViewHolder ratioViewHolder, @SuppressLint("RecyclerView") final int i) {
            ratioViewHolder.label.setText(items.get(i));

            // Crop the background to the item's proportions for its preview
            Bitmap scaledbmp = null;
            // Kept as floats so the ratio products below keep their fractions until the final int
            // casts truncate them.
            float newwidth = (float)scaledBackground.getWidth();
            float Newheight = (float)scaledBackground.getHeight();

            // Square preview; rows 8, 17 and 20 repeat this same block.
            if(i == 0){

                // With factors 1 and 1, newHightlow is just the width and Newweightlow just the
                // height.
                float newHightlow = newwidth * (1) / (1);
                float Newweightlow = Newheight * (1) / (1);


                // When the sides differ, exactly one inner test holds. Example 540x960: 540 <=
                // 960, so a 540x540 square is cut at y = (960 - 540) / 2 = 210; 960 <= 540 fails.
                if(newwidth != Newheight){
                    if (newHightlow <= Newheight) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                    }
                    if (Newweightlow <= newwidth) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newweightlow) / 2), 0, (int) Newweightlow, (int) Newweightlow);
                    }
                }

                else {
                    // Equal sides give a y offset of 0, so the whole bitmap is the preview.
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newwidth) / 2), (int) newwidth, (int )newwidth);
                }
            }

            else if(i == 1){
                // Shape of every non-square branch: newHightlow is the height a full-width crop
                // needs, Newheight_1 the width a full-height crop needs. Here 16 wide by 9 high:
                // for 540x960, newHightlow = 303.75 and Newheight_1 = 1706.67.
                float newHightlow = newwidth * (9) / (16);
                float Newheight_1 = Newheight * (16) / (9);

                // Full-height crop centered across, used only when the needed width fits. For
                // 540x960, 1706.67 > 540, so this is skipped.
                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                // Full-width crop centered down. For 540x960, y = (960 - 303.75) / 2 = 328.125,
                // cast to 328, and the height is cast to 303. If both tests pass, this later crop
                // replaces the first.
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 2){
                // Nine wide by sixteen high, with the vertical test first. An exactly 540x960
                // bitmap passes both (960 <= 960 and 540 <= 540), so the second call wins and the
                // preview is the full bitmap.
                float newHightlow = newwidth * (16) / (9);
                float Newheight_1 = Newheight * (9) / (16);

                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
            }
            else if(i == 3){
                // Four wide by three high.
                float newHightlow = newwidth * (3) / (4);
                float Newheight_1 = Newheight * (4) / (3);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 4){
                // Three wide by four high: the full-width crop is 4/3 as tall as it is wide.
                float newHightlow = newwidth * (4) / (3);
                float Newheight_1 = Newheight * (3) / (4);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 5){
                // The row labelled "Poster" uses the same three-wide by four-high crop as row 4.
                float newHightlow = newwidth * (4) / (3);
                float Newheight_1 = Newheight * (3) / (4);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 6){
                // Sixteen wide by seven high. For 540x960, newHightlow = 236.25, so the crop
                // starts at y = 361 (from 361.875) and is 236 pixels tall.
                float newHightlow = newwidth * (7) / (16);
                float Newheight_1 = Newheight * (16) / (7);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 7){
                // Sixteen wide by eight high, that is 2:1.
                float newHightlow = newwidth * (8) / (16);
                float Newheight_1 = Newheight * (16) / (8);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 8){
                // Same square crop as row 0.
                float newHightlow = newwidth * (1) / (1);
                float Newweightlow = Newheight * (1) / (1);


                if(newwidth != Newheight){
                    if (newHightlow <= Newheight) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                    }
                    if (Newweightlow <= newwidth) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newweightlow) / 2), 0, (int) Newweightlow, (int) Newweightlow);

                    }
                }

                else {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newwidth) / 2), (int) newwidth, (int )newwidth);
                }
            }
            else if(i == 9){
                // Same nine-wide by sixteen-high crop as row 2, with the vertical test first.
                float newHightlow = newwidth * (16) / (9);
                float Newheight_1 = Newheight * (9) / (16);

                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
            }
            else if(i == 10){
                // Same 2:1 crop as row 7.
                float newHightlow = newwidth * (8) / (16);
                float Newheight_1 = Newheight * (16) / (8);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 11){
                // Same sixteen-wide by seven-high crop as row 6.
                float newHightlow = newwidth * (7) / (16);
                float Newheight_1 = Newheight * (16) / (7);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 12){
                // Nine wide by sixteen high again, with the vertical test first.
                float newHightlow = newwidth * (16) / (9);
                float Newheight_1 = Newheight * (9) / (16);

                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
            }
            else if(i == 13){
                // Three wide by four high.
                float newHightlow = newwidth * (4) / (3);
                float Newheight_1 = Newheight * (3) / (4);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 14){
                // Sixteen wide by nine high; rows 15, 19 and 23 use the same factors.
                float newHightlow = newwidth * (9) / (16);
                float Newheight_1 = Newheight * (16) / (9);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 15){
                float newHightlow = newwidth * (9) / (16);
                float Newheight_1 = Newheight * (16) / (9);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 16){
                // Sixteen wide by seven high.
                float newHightlow = newwidth * (7) / (16);
                float Newheight_1 = Newheight * (16) / (7);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 17){
                // Square crop again.
                float newHightlow = newwidth * (1) / (1);
                float Newweightlow = Newheight * (1) / (1);


                if(newwidth != Newheight){
                    if (newHightlow <= Newheight) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                    }
                    if (Newweightlow <= newwidth) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newweightlow) / 2), 0, (int) Newweightlow, (int) Newweightlow);

                    }
                }

                else {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newwidth) / 2), (int) newwidth, (int )newwidth);
                }
            }
            else if(i == 18){
                // Sixteen wide by eleven high. For 540x960, newHightlow = 371.25, so the crop
                // starts at y = 294 (from 294.375).
                float newHightlow = newwidth * (11) / (16);
                float Newheight_1 = Newheight * (16) / (11);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 19){
                float newHightlow = newwidth * (9) / (16);
                float Newheight_1 = Newheight * (16) / (9);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 20){
                // Square crop again.
                float newHightlow = newwidth * (1) / (1);
                float Newweightlow = Newheight * (1) / (1);


                if(newwidth != Newheight){
                    if (newHightlow <= Newheight) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                    }
                    if (Newweightlow <= newwidth) {
                        scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newweightlow) / 2), 0, (int) Newweightlow, (int) Newweightlow);

                    }
                }

                else {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newwidth) / 2), (int) newwidth, (int )newwidth);
                }
            }
            else if(i == 21){
                // Three wide by four high; row 22 is identical.
                float newHightlow = newwidth * (4) / (3);
                float Newheight_1 = Newheight * (3) / (4);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 22){
                float newHightlow = newwidth * (4) / (3);
                float Newheight_1 = Newheight * (3) / (4);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, 0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }
            else if(i == 23){
                // Sixteen wide by nine high, the last of the 24 positions.
                float newHightlow = newwidth * (9) / (16);
                float Newheight_1 = Newheight * (16) / (9);

                if (Newheight_1 <= newwidth) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground, (int) ((newwidth - Newheight_1) / 2), 0, (int) Newheight_1, (int) Newheight);
                }
                if (newHightlow <= Newheight) {
                    scaledbmp = Bitmap.createBitmap(scaledBackground,  0, (int) ((Newheight - newHightlow) / 2), (int) newwidth, (int) newHightlow);
                }
            }

            ImageView imageView = ratioViewHolder.ratioImage;
            // Every position from 0 to 23 has a branch above. A position without one would leave
            // scaledbmp null, and the ImageView would show no image.
            imageView.setImageBitmap(scaledbmp);

            // The listener captures the bound position i; the lint check on that is suppressed in
            // the signature, and the list here is never changed after creation.
            ratioViewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Maps the position to the ratio string sent to the editor. Position 0 has no
                    // case and gets "1:1" from the default, as do any positions past 23.
                    switch (i) {
                        case 1:
                            SelectedItem = "16:9";
                            break;
                        case 2:
                            SelectedItem = "9:16";
                            break;
                        case 3:
                            SelectedItem = "4:3";
                            break;
                        case 4:
                            SelectedItem = "3:4";
                            break;
                        case 5:
                            SelectedItem = "3:4";
                            break;
                        case 6:
                            SelectedItem = "7:16";
                            break;
                        case 7:
                            SelectedItem = "8:16";
                            break;
                        case 8:

                            SelectedItem = "1:1";
                            break;
                        case 9:
                            SelectedItem = "9:16";
                            break;
                        case 10:
                            SelectedItem = "8:16";
                            break;
                        case 11:
                            SelectedItem = "7:16";
                            break;
                        case 12:
                            SelectedItem = "9:16";
                            break;
                        case 13:
                            SelectedItem = "3:4";
                            break;
                        case 14:
                            SelectedItem = "16:9";
                            break;
                        case 15:
                            SelectedItem = "16:9";
                            break;
                        case 16:
                            SelectedItem = "7:16";
                            break;
                        case 17:
                            SelectedItem = "1:1";
                            break;
                        case 18:
                            SelectedItem = "11:16";
                            break;
                        case 19:
                            SelectedItem = "16:9";
                            break;
                        case 20:
                            SelectedItem = "1:1";
                            break;
                        case 21:
                            SelectedItem = "3:4";
                            break;
                        case 22:
                            SelectedItem = "3:4";
                            break;
                        case 23:
                            SelectedItem = "16:9";
                            break;
                        default:

                            SelectedItem = "1:1";
                            break;
                    }
                    // The chosen string goes in the "selectedRatio" extra. finish() then closes
                    // this screen, so it is rebuilt from scratch if the user comes back to it.
                    startActivity(new Intent(SelectRatio_activity.this, CreatePosterpagescreen_activity.class).putExtra("selectedRatio", SelectedItem));
                    finish();
                }
            });
        }

        /**
         * Always the 24 entries copied from Ratios, since nothing here adds or removes items.
         */
        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Caches the three child views of one inflated row, so each bind skips repeated
         * findViewById lookups.
         */
        public final class RatioViewHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public RelativeLayout container;
            public ImageView ratioImage;

            /**
             * The ids must exist in the ratio_item layout; a missing one leaves its field null,
             * and the first bind that uses it fails.
             */
            public RatioViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.code_item_btn);
                container = itemView.findViewById(R.id.main_layout);
                ratioImage = itemView.findViewById(R.id.ratioimg);
            }
        }
    }
}
