/*
 * Lets the user pick a named crop shape and cuts the poster background bitmap to match it. On
 * creation the activity takes the bitmap held in
 * SetPosterBackgroundpagescreen_activity.posterBitmap and fills three lists with preset names
 * grouped as portrait, square and landscape. Each list gets a RatioAdapter built with this
 * activity and a group code. cropToRatio maps a preset name to a width:height ratio and returns a
 * centered crop of that bitmap, sized with scaledHeight and scaledWidth; it needs onCreate to have
 * set sourceBitmap first. Back navigation reopens the background screen and closes this one.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import app.poster.ui.LoadMoreClickListener;
import app.poster.ui.RatioAdapter;

import androidx.appcompat.app.AppCompatActivity;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import helpers.ParcelUtils;

public class SelectRatio_activity extends AppCompatActivity {
    public RecyclerView portraitList;
    public RecyclerView squareList;
    public RecyclerView landList;
    public Bitmap sourceBitmap;
    /**
     * Portrait presets. Every name in this array and the two below has a matching branch in
     * cropToRatio, which crops Poster, Pintrest, Invitation (Portrait) and Resume as 3:4 and
     * Instagram Story and Whatsapp as 9:16. The strings must match those branches character for
     * character, or cropToRatio returns null.
     */
    public final String[] portraitRatios = new String[]{"9:16", "3:4", "Poster", "Instagram Story", "Whatsapp", "Pintrest","Invitation (Portrait)","Resume"};
    /**
     * Square presets; cropToRatio crops all four of them as 1:1.
     */
    public final String[] squareRatios = new String[]{"1:1", "Instagram Post", "Logo", "Invitation"};
    /**
     * Landscape presets. cropToRatio crops Facebook Cover, Twitter Header and Linkedln Banner as
     * 16:7, Facebook Ad and Twitter Post as 16:8, and Post Card as 16:11. It crops 16:9, Blog
     * Banner, Youtube Banner, Business Card and Desktop Wallpaper as 16:9.
     */
    public final String[] landRatios = new String[]{"16:9", "4:3", "Facebook Cover", "Facebook Ad", "Twitter Post", "Twitter Header", "Blog Banner", "Youtube Banner", "Linkedln Banner", "Post Card", "Business Card", "Desktop Wallpaper"};
    public String selectedRatio = "1:1";
    public static final int defaultIndex = 0;


    /**
     * Builds the screen and takes the bitmap that cropToRatio later cuts. The banner is set up
     * first and only then hidden for premium users.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_ratio);
        // The banner container is prepared before the premium check. For premium users the next
        // lines hide it with GONE, so it leaves no empty space in the layout.
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
        View FLBannerAd =  findViewById(R.id.fl_banner_ads);
        if (BaseApplication.isPremium) {
            FLBannerAd.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new LoadMoreClickListener(1, SelectRatio_activity.this));
        // Copies the reference once. If the static field is reassigned later, sourceBitmap still
        // points at the earlier bitmap. A null here only fails later, when cropToRatio reads its
        // size.
        sourceBitmap = SetPosterBackgroundpagescreen_activity.posterBitmap;
        portraitList = (RecyclerView) findViewById(R.id.rv_portrait);
        // Each list gets a mutable ArrayList copy of its preset array plus a group code: 1 for
        // portrait, 2 for square and 0 for landscape.
        RatioAdapter horizontalAdapter = new RatioAdapter(this, new ArrayList<>(Arrays.asList(this.portraitRatios)),1);
        portraitList.setAdapter(horizontalAdapter);
        squareList = (RecyclerView) findViewById(R.id.rv_square);
        RatioAdapter horizontalAdapte = new RatioAdapter(this, new ArrayList<>(Arrays.asList(this.squareRatios)),2);
        squareList.setAdapter(horizontalAdapte);
        landList = (RecyclerView) findViewById(R.id.rv_land);
        RatioAdapter horizontalAdapt = new RatioAdapter(this, new ArrayList<>(Arrays.asList(this.landRatios)),0);
        landList.setAdapter(horizontalAdapt);
    }

    // Height that matches the given width for the ratio i:i2.
    public static float scaledHeight(float f, int i, int i2) {
        // Example: width 1080 at 16:9 gives 1080 * 9 / 16 = 607.5. The fraction is kept and
        // callers truncate it with (int). Float division means a zero i yields infinity or NaN
        // rather than an exception; no caller here passes zero.
        return (f * ((float) i2)) / ((float) i);
    }

    // Width that matches the given height for the ratio i:i2.
    public static float scaledWidth(float f, int i, int i2) {
        // Example: height 1080 at 16:9 gives 1080 * 16 / 9 = 1920. That is wider than a 1080-wide
        // source, so cropToRatio rejects this candidate.
        return (f * ((float) i)) / ((float) i2);
    }

    // Center-crops the source bitmap to the ratio of the named preset; null for an unknown preset.
    public final Bitmap cropToRatio(String str) {
        // Stays null when no branch matches, including for a null name, because
        // Objects.equals(null, preset) is false.
        Bitmap createBitmap = null;
        // Throws NullPointerException if sourceBitmap was never set.
        float width = (float) sourceBitmap.getWidth();
        float height = (float) sourceBitmap.getHeight();
        if (Objects.equals(str, "1:1")) {
            float scaledHeight = scaledHeight(width, 1, 1);
            float scaledWidth = scaledWidth(height, 1, 1);
            // For a non-square source exactly one candidate fits. A portrait image passes only the
            // height test and gets a width-by-width square. A landscape image passes only the
            // width test and gets a height-by-height square.
            if (width != height) {
                if (scaledHeight <= height) {
                    // Centers the band vertically. Example: 800x1200 gives y = (1200 - 800) / 2 =
                    // 200 and a crop of 800x800.
                    createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight) / 2.0f), (int) width, (int) scaledHeight);
                }
                if (scaledWidth <= width) {
                    Bitmap bitmap = sourceBitmap;
                    int i = (int) scaledWidth;
                    // Example: 1200x800 gives x = (1200 - 800) / 2 = 200 and a crop of 800x800
                    // taken from the middle.
                    createBitmap = Bitmap.createBitmap(bitmap, (int) ((width - scaledWidth) / 2.0f), 0, i, i);
                }
            } else {
                Bitmap bitmap2 = sourceBitmap;
                int i2 = (int) width;
                // With a square source the y offset works out to zero, so the crop covers the
                // whole image.
                createBitmap = Bitmap.createBitmap(bitmap2, 0, (int) ((height - width) / 2.0f), i2, i2);
            }
        } else if (Objects.equals(str, "16:9")) {
            // Example on a 1000x1000 source: the width candidate is 1777.8, wider than the image,
            // so it is skipped. The height candidate is 562.5, which fits, so the crop starts at y
            // = 218 and is 1000x562 after truncation.
            float scaledHeight2 = scaledHeight(width, 16, 9);
            float scaledWidth2 = scaledWidth(height, 16, 9);
            // When both tests pass, as with a source already at 16:9, the second assignment
            // overwrites the first. The height-trimming crop therefore wins, and either way it
            // spans the image up to rounding.
            if (scaledWidth2 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth2) / 2.0f), 0, (int) scaledWidth2, (int) height);
            }
            if (scaledHeight2 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight2) / 2.0f), (int) width, (int) scaledHeight2);
            }
        } else if (Objects.equals(str, "9:16")) {
            // Same pattern with the tests reversed, so here the width-trimming crop wins when both
            // fit. Example on 1080x1080: the height candidate 1920 fails, while the width
            // candidate 607.5 fits at x = 236, giving 607x1080.
            float scaledHeight3 = scaledHeight(width, 9, 16);
            float scaledWidth3 = scaledWidth(height, 9, 16);
            if (scaledHeight3 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight3) / 2.0f), (int) width, (int) scaledHeight3);
            }
            if (scaledWidth3 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth3) / 2.0f), 0, (int) scaledWidth3, (int) height);
            }
        } else if (Objects.equals(str, "4:3")) {
            // Same width-then-height order as 16:9. Example on 1000x1000: 1333.3 is too wide, so
            // the crop is 1000x750 starting at y = 125.
            float scaledHeight4 = scaledHeight(width, 4, 3);
            float scaledWidth4 = scaledWidth(height, 4, 3);
            if (scaledWidth4 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth4) / 2.0f), 0, (int) scaledWidth4, (int) height);
            }
            if (scaledHeight4 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight4) / 2.0f), (int) width, (int) scaledHeight4);
            }
        } else if (Objects.equals(str, "3:4")) {
            // Example on 1000x1000: the width candidate 750 fits at x = 125. The height candidate
            // 1333.3 is too tall, so the result is 750x1000.
            float scaledHeight5 = scaledHeight(width, 3, 4);
            float scaledWidth5 = scaledWidth(height, 3, 4);
            if (scaledWidth5 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth5) / 2.0f), 0, (int) scaledWidth5, (int) height);
            }
            if (scaledHeight5 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight5) / 2.0f), (int) width, (int) scaledHeight5);
            }
        } else if (Objects.equals(str, "Poster")) {
            // Poster uses the same 3:4 crop as the "3:4" preset.
            float scaledHeight6 = scaledHeight(width, 3, 4);
            float scaledWidth6 = scaledWidth(height, 3, 4);
            if (scaledWidth6 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth6) / 2.0f), 0, (int) scaledWidth6, (int) height);
            }
            if (scaledHeight6 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight6) / 2.0f), (int) width, (int) scaledHeight6);
            }
        } else if (Objects.equals(str, "Facebook Cover")) {
            // 16:7 banner shape. Example: a 1600-wide source gives a 700-pixel band, provided the
            // image is at least 700 tall.
            float scaledHeight7 = scaledHeight(width, 16, 7);
            float scaledWidth7 = scaledWidth(height, 16, 7);
            if (scaledWidth7 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth7) / 2.0f), 0, (int) scaledWidth7, (int) height);
            }
            if (scaledHeight7 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight7) / 2.0f), (int) width, (int) scaledHeight7);
            }
        } else if (Objects.equals(str, "Facebook Ad")) {
            // 16:8 reduces to 2:1. Example: a 1000x1000 source gives a 1000x500 band starting at y
            // = 250.
            float scaledHeight8 = scaledHeight(width, 16, 8);
            float scaledWidth8 = scaledWidth(height, 16, 8);
            if (scaledWidth8 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth8) / 2.0f), 0, (int) scaledWidth8, (int) height);
            }
            if (scaledHeight8 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight8) / 2.0f), (int) width, (int) scaledHeight8);
            }
        } else if (Objects.equals(str, "Instagram Post")) {
            // Identical to the 1:1 branch, including the separate path for a square source.
            float scaledHeight9 = scaledHeight(width, 1, 1);
            float scaledWidth9 = scaledWidth(height, 1, 1);
            if (width != height) {
                if (scaledHeight9 <= height) {
                    createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight9) / 2.0f), (int) width, (int) scaledHeight9);
                }
                if (scaledWidth9 <= width) {
                    Bitmap bitmap = sourceBitmap;
                    int i = (int) scaledWidth9;
                    createBitmap = Bitmap.createBitmap(bitmap, (int) ((width - scaledWidth9) / 2.0f), 0, i, i);
                }
            } else {
                Bitmap bitmap3 = sourceBitmap;
                int i3 = (int) width;
                createBitmap = Bitmap.createBitmap(bitmap3, 0, (int) ((height - width) / 2.0f), i3, i3);
            }
        } else if (Objects.equals(str, "Instagram Story")) {
            // Same as the 9:16 branch, with the width-trimming crop checked last.
            float scaledHeight10 = scaledHeight(width, 9, 16);
            float scaledWidth10 = scaledWidth(height, 9, 16);
            if (scaledHeight10 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight10) / 2.0f), (int) width, (int) scaledHeight10);
            }
            if (scaledWidth10 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth10) / 2.0f), 0, (int) scaledWidth10, (int) height);
            }
        } else if (Objects.equals(str, "Twitter Post")) {
            // Same 16:8 crop as Facebook Ad.
            float scaledHeight11 = scaledHeight(width, 16, 8);
            float scaledWidth11 = scaledWidth(height, 16, 8);
            if (scaledWidth11 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth11) / 2.0f), 0, (int) scaledWidth11, (int) height);
            }
            if (scaledHeight11 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight11) / 2.0f), (int) width, (int) scaledHeight11);
            }
        } else if (Objects.equals(str, "Twitter Header")) {
            // Same 16:7 crop as Facebook Cover.
            float scaledHeight12 = scaledHeight(width, 16, 7);
            float scaledWidth12 = scaledWidth(height, 16, 7);
            if (scaledWidth12 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth12) / 2.0f), 0, (int) scaledWidth12, (int) height);
            }
            if (scaledHeight12 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight12) / 2.0f), (int) width, (int) scaledHeight12);
            }
        } else if (Objects.equals(str, "Whatsapp")) {
            // Same 9:16 crop as Instagram Story.
            float scaledHeight13 = scaledHeight(width, 9, 16);
            float scaledWidth13 = scaledWidth(height, 9, 16);
            if (scaledHeight13 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight13) / 2.0f), (int) width, (int) scaledHeight13);
            }
            if (scaledWidth13 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth13) / 2.0f), 0, (int) scaledWidth13, (int) height);
            }
        } else if (Objects.equals(str, "Pintrest")) {
            // Same 3:4 crop as Poster.
            float scaledHeight14 = scaledHeight(width, 3, 4);
            float scaledWidth14 = scaledWidth(height, 3, 4);
            if (scaledWidth14 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth14) / 2.0f), 0, (int) scaledWidth14, (int) height);
            }
            if (scaledHeight14 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight14) / 2.0f), (int) width, (int) scaledHeight14);
            }
        } else if (Objects.equals(str, "Blog Banner")) {
            // Same 16:9 crop as the "16:9" preset.
            float scaledHeight15 = scaledHeight(width, 16, 9);
            float scaledWidth15 = scaledWidth(height, 16, 9);
            if (scaledWidth15 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth15) / 2.0f), 0, (int) scaledWidth15, (int) height);
            }
            if (scaledHeight15 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight15) / 2.0f), (int) width, (int) scaledHeight15);
            }
        } else if (Objects.equals(str, "Youtube Banner")) {
            // Same 16:9 crop as the "16:9" preset.
            float scaledHeight16 = scaledHeight(width, 16, 9);
            float scaledWidth16 = scaledWidth(height, 16, 9);
            if (scaledWidth16 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth16) / 2.0f), 0, (int) scaledWidth16, (int) height);
            }
            if (scaledHeight16 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight16) / 2.0f), (int) width, (int) scaledHeight16);
            }
        } else if (Objects.equals(str, "Linkedln Banner")) {
            // Same 16:7 crop as Facebook Cover.
            float scaledHeight17 = scaledHeight(width, 16, 7);
            float scaledWidth17 = scaledWidth(height, 16, 7);
            if (scaledWidth17 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth17) / 2.0f), 0, (int) scaledWidth17, (int) height);
            }
            if (scaledHeight17 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight17) / 2.0f), (int) width, (int) scaledHeight17);
            }
        } else if (Objects.equals(str, "Logo")) {
            // Same square crop as 1:1.
            float scaledHeight18 = scaledHeight(width, 1, 1);
            float scaledWidth18 = scaledWidth(height, 1, 1);
            if (width != height) {
                if (scaledHeight18 <= height) {
                    createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight18) / 2.0f), (int) width, (int) scaledHeight18);
                }
                if (scaledWidth18 <= width) {
                    Bitmap bitmap4 = sourceBitmap;
                    int i4 = (int) scaledWidth18;
                    createBitmap = Bitmap.createBitmap(bitmap4, (int) ((width - scaledWidth18) / 2.0f), 0, i4, i4);
                }
            } else {
                Bitmap bitmap5 = sourceBitmap;
                int i5 = (int) width;
                createBitmap = Bitmap.createBitmap(bitmap5, 0, (int) ((height - width) / 2.0f), i5, i5);
            }
        } else if (Objects.equals(str, "Post Card")) {
            // 16:11 shape. Example: a 1600x1600 source fails the width test at 2327.3 and gets a
            // 1600x1100 band starting at y = 250.
            float scaledHeight19 = scaledHeight(width, 16, 11);
            float scaledWidth19 = scaledWidth(height, 16, 11);
            if (scaledWidth19 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth19) / 2.0f), 0, (int) scaledWidth19, (int) height);
            }
            if (scaledHeight19 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight19) / 2.0f), (int) width, (int) scaledHeight19);
            }
        } else if (Objects.equals(str, "Business Card")) {
            // Same 16:9 crop as the "16:9" preset.
            float scaledHeight20 = scaledHeight(width, 16, 9);
            float scaledWidth20 = scaledWidth(height, 16, 9);
            if (scaledWidth20 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth20) / 2.0f), 0, (int) scaledWidth20, (int) height);
            }
            if (scaledHeight20 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight20) / 2.0f), (int) width, (int) scaledHeight20);
            }
        } else if (Objects.equals(str, "Invitation")) {
            // Same square crop as 1:1; its portrait counterpart is the 3:4 branch below.
            float scaledHeight21 = scaledHeight(width, 1, 1);
            float scaledWidth21 = scaledWidth(height, 1, 1);
            if (width != height) {
                if (scaledHeight21 <= height) {
                    createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight21) / 2.0f), (int) width, (int) scaledHeight21);
                }
                if (scaledWidth21 <= width) {
                    Bitmap bitmap6 = sourceBitmap;
                    int i6 = (int) scaledWidth21;
                    createBitmap = Bitmap.createBitmap(bitmap6, (int) ((width - scaledWidth21) / 2.0f), 0, i6, i6);
                }
            } else {
                Bitmap bitmap7 = sourceBitmap;
                int i7 = (int) width;
                createBitmap = Bitmap.createBitmap(bitmap7, 0, (int) ((height - width) / 2.0f), i7, i7);
            }
        }
        else if (Objects.equals(str, "Invitation (Portrait)")) {
            // Same 3:4 crop as Poster.
            float scaledHeight6 = scaledHeight(width, 3, 4);
            float scaledWidth6 = scaledWidth(height, 3, 4);
            if (scaledWidth6 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth6) / 2.0f), 0, (int) scaledWidth6, (int) height);
            }
            if (scaledHeight6 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight6) / 2.0f), (int) width, (int) scaledHeight6);
            }
        } else if (Objects.equals(str, "Resume")) {
            // Same 3:4 crop as Poster.
            float scaledHeight6 = scaledHeight(width, 3, 4);
            float scaledWidth6 = scaledWidth(height, 3, 4);
            if (scaledWidth6 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth6) / 2.0f), 0, (int) scaledWidth6, (int) height);
            }
            if (scaledHeight6 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight6) / 2.0f), (int) width, (int) scaledHeight6);
            }
        }
        else if (Objects.equals(str, "Desktop Wallpaper")) {
            // Same 16:9 crop as the "16:9" preset.
            float scaledHeight22 = scaledHeight(width, 16, 9);
            float scaledWidth22 = scaledWidth(height, 16, 9);
            if (scaledWidth22 <= width) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, (int) ((width - scaledWidth22) / 2.0f), 0, (int) scaledWidth22, (int) height);
            }
            if (scaledHeight22 <= height) {
                createBitmap = Bitmap.createBitmap(sourceBitmap, 0, (int) ((height - scaledHeight22) / 2.0f), (int) width, (int) scaledHeight22);
            }
        }

        // Sizes are in source pixels with fractions truncated, so the result matches the preset
        // ratio to within about a pixel.
        return createBitmap;
    }

    /**
     * Overrides the default back behavior. It starts SetPosterBackgroundpagescreen_activity and
     * then finishes this activity, so this screen does not stay on the back stack.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(SelectRatio_activity.this, SetPosterBackgroundpagescreen_activity.class));
        finish();
    }
}
