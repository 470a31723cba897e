/*
 * ImageView that keeps the URL it loads with Glide across a saved and restored view state. setUrl
 * stores the URL and loads it with a red spinner placeholder; onSaveInstanceState bundles the URL
 * with the parent state under "orig", and onRestoreInstanceState unpacks both and loads the URL
 * again the same way.
 */
package gkds.skd.miritix.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;

public class StateImageView extends ImageView {

    public String url;

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Saving is on here, but the framework only saves and restores views that have an id.
        setSaveEnabled(true);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle, as built by onSaveInstanceState, is unpacked here.
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("orig"));
            this.url = bundle.getString("url");

            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
            int[] colors = { Color.parseColor("#FFE54033") };
            circularProgressDrawable.setColorSchemeColors(colors);
            circularProgressDrawable.setCenterRadius(25.0f);
            circularProgressDrawable.start();

            Glide.with(getContext())
                .load(url)
                .placeholder(circularProgressDrawable)
                .into(this);
        }
    }

    public void setUrl(String url) {
        this.url = url;

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
        int[] colors = { Color.parseColor("#FFE54033") };
        circularProgressDrawable.setColorSchemeColors(colors);
        circularProgressDrawable.setCenterRadius(25.0f);
        circularProgressDrawable.start();

        Glide.with(getContext())
                .load(url)
                .placeholder(circularProgressDrawable)
                .into(this);
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);

        // The parent's state goes under "orig" so onRestoreInstanceState can hand it back to
        // super.
        bundle.putParcelable("orig", super.onSaveInstanceState());
        return bundle;
    }
}
