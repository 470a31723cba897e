/*
 * Shows the files in the app-named folder of external storage as a grid and opens
 * PosterPreviewpagescreen_activity for the one tapped. getdatafrmstrg scans that folder into
 * parallel lists of decoded bitmaps and absolute paths, reverses them and sets totalPosters. The
 * inner adapter custmadptr reports totalPosters as its count and loads each cell from imagePaths
 * with Glide. onResume clears and refills the shared lists, so a poster deleted in the preview is
 * gone on return.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import gkds.skd.brabelio.R;

import java.io.File;
import java.util.ArrayList;

public class UserPosterpagescreen_activity extends Activity {

    /**
     * Set by getView to the last position it bound, meaning whichever cell was drawn most
     * recently, not a tapped one.
     */
    static int selectedPosition;
    Bitmap thumbBitmap;
    /**
     * The Temp lists hold entries in listFiles order; thumbnails and imagePaths hold the same
     * entries reversed, and imagePaths is what the grid reads.
     */
    ArrayList<Bitmap> thumbnails = new ArrayList<Bitmap>();
    ArrayList<Bitmap> thumbnailsTemp = new ArrayList<Bitmap>();
    ArrayList<String> imagePaths = new ArrayList<String>();
    ArrayList<String> imagePathsTemp = new ArrayList<String>();
    static File[] posterFiles;
    TextView noPostersText;
    /**
     * Item count used by the adapter. It is set from the folder size before the decode loop, so it
     * can exceed imagePaths if the loop stops early.
     */
    int totalPosters = 0;
    SharedPreferences prefs;
    custmadptr adapter;
    Context context;
    GridView postersGrid;
    RelativeLayout noPostersLayout;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userposterspagescreen);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.DK_app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.DK_Interstitial));

        AdRequest iadRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(iadRequest);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        noPostersText = (TextView) findViewById(R.id.nopstrimgvw);
        noPostersLayout = (RelativeLayout) findViewById(R.id.nopstrrela);
        findViewById(R.id.shrback).setOnClickListener(new bcklstnr());
        // A failed scan is ignored so the grid still gets set up; onResume, which runs right after
        // onCreate, scans again.
        try {
            getdatafrmstrg();
        } catch (Exception e) {
        }
        context = this;
        postersGrid = (GridView) findViewById(R.id.cretedpostrs);
        adapter = new custmadptr(context);
        postersGrid.setAdapter(adapter);
    }

    public void getdatafrmstrg() {
        totalPosters = 0;
        // The folder is the external storage root plus the app_name string.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name));
        // If the folder is missing, totalPosters stays 0 and the lists stay empty.
        if (mediaStorageDir.isDirectory() == true) {

            posterFiles = mediaStorageDir.listFiles();
            // Every folder entry is counted and decoded, including subfolders or non-image files,
            // for which decodeFile yields null.
            totalPosters = posterFiles.length;
            for (int i = 0; i < posterFiles.length; i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // BitmapFactory rounds inSampleSize down to a power of two, so 5 acts as 4: a
                // 1080x1920 poster decodes at 270x480.
                options.inSampleSize = 5;
                thumbBitmap = BitmapFactory.decodeFile(posterFiles[i].getAbsolutePath(), options);
                thumbnailsTemp.add(thumbBitmap);
                imagePathsTemp.add((posterFiles[i].getAbsolutePath()));
            }

            // Store the entries in reverse order
            for (int i = thumbnailsTemp.size() - 1; i >= 0; i--) {
                // Walking from the last index puts the last file listFiles returned first in the
                // grid; File.listFiles itself promises no particular order.
                thumbnails.add(thumbnailsTemp.get(i));
                imagePaths.add(imagePathsTemp.get(i));
            }
        }
    }

    class bcklstnr implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so clearing first keeps the first scan from
            // being doubled. On return from the preview, the rescan drops a deleted poster.
            thumbnails.clear();
            thumbnailsTemp.clear();
            imagePaths.clear();
            imagePathsTemp.clear();
            getdatafrmstrg();
            context = this;
            postersGrid = (GridView) findViewById(R.id.cretedpostrs);
            // A fresh adapter is set on each resume instead of notifying the old one.
            adapter = new custmadptr(context);
            postersGrid.setAdapter(adapter);
        } catch (Exception e) {
            // If the rescan throws, the count becomes the number of paths actually collected,
            // keeping getCount within imagePaths.
            totalPosters = imagePaths.size();
            adapter.notifyDataSetChanged();
        }

    }

    class DataViewHolder {
        ImageView imageview;
    }

    class custmadptr extends BaseAdapter {
        LayoutInflater mInflater;
        Context context;

        public custmadptr(Context context) {
            this.context = context;
            mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Uses totalPosters rather than imagePaths.size(); onResume realigns the two when the
            // listing loop throws.
            return (totalPosters);
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataViewHolder holder;
            selectedPosition = position;
            // A new cell is inflated only when there is no recycled view to reuse; otherwise its
            // holder comes back from the tag.
            if (convertView == null) {
                holder = new DataViewHolder();
                convertView = mInflater.inflate(R.layout.savedimgitem, null);
                holder.imageview = (ImageView) convertView.findViewById(R.id.usrimgvw);
                convertView.setTag(holder);
            } else {
                holder = (DataViewHolder) convertView.getTag();
            }
            // The image view's id is replaced by the position, so after binding it is reached
            // through the holder, not by its layout id.
            holder.imageview.setId(position);
            if (totalPosters == 0)
                noPostersLayout.setVisibility(View.VISIBLE);
            else
                noPostersLayout.setVisibility(View.INVISIBLE);

            // Glide loads each cell straight from its file path in the background, so the
            // downsampled thumbnails list is not what gets drawn.
            Glide.with(context)
                    .load(imagePaths.get(position))
                    .into(holder.imageview);

            holder.imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    Intent intent = new Intent(UserPosterpagescreen_activity.this, PosterPreviewpagescreen_activity.class);
                    intent.putExtra("view", "histry");
                    intent.putExtra("Activity", "UserPosterpagescreen_activity");
                    // The absolute path is sent as "uri"; the preview parses it with Uri.parse and
                    // gets the file path back through getPath.
                    intent.putExtra("uri", imagePaths.get(position));
                    startActivity(intent);
                    // The interstitial, if loaded, shows over the preview that has just been
                    // started.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
