/*
 * Builds the view for a Google Mobile Ads native ad from a layout resource. Each asset view is
 * looked up by id. It is registered with the NativeAdView and filled from the ad only when the
 * layout contains it, so one helper serves layouts that omit some views. The ad itself is attached
 * last, after every asset view present has been registered.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import gkds.skd.brabelio.R;

/**
 * View helpers for the ad layouts.
 */
public final class TypefaceUtils {
    /**
     * The class holds only a static method, so the private constructor prevents instances.
     */
    private TypefaceUtils() {
    }

    /**
     * Inflates a native ad layout (a NativeAdView holding the ad_media, primary, secondary, cta,
     * icon and rating_bar views), registers the views the layout has, fills them from the ad and
     * binds the ad. Missing assets hide their views.
     */
    public static NativeAdView inflateNativeAdView(Context context, NativeAd nativeAd, int layoutId) {
        // A null parent inflates the root without parent layout params. The cast requires the
        // layout's root element to be a NativeAdView, otherwise a ClassCastException follows.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headline = adView.findViewById(R.id.primary);
        if (headline != null) {
            adView.setHeadlineView(headline);
            headline.setText(nativeAd.getHeadline());
        }
        TextView body = adView.findViewById(R.id.secondary);
        if (body != null) {
            adView.setBodyView(body);
            // A missing body uses INVISIBLE rather than GONE, so the view keeps its space and the
            // layout around it does not shift.
            body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        Button cta = adView.findViewById(R.id.cta);
        if (cta != null) {
            adView.setCallToActionView(cta);
            // The call to action follows the same rule: hidden but still taking space when the ad
            // has none.
            cta.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            cta.setText(nativeAd.getCallToAction());
        }
        ImageView icon = adView.findViewById(R.id.icon);
        if (icon != null) {
            adView.setIconView(icon);
            if (nativeAd.getIcon() == null) {
                // Unlike body, call to action and rating, a missing icon uses GONE and gives up
                // its space.
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        RatingBar ratingBar = adView.findViewById(R.id.rating_bar);
        if (ratingBar != null) {
            adView.setStarRatingView(ratingBar);
            if (nativeAd.getStarRating() == null) {
                // No star rating hides the bar but keeps its space. When a rating is present, the
                // Double is narrowed to float for setRating.
                ratingBar.setVisibility(View.INVISIBLE);
            } else {
                ratingBar.setRating(nativeAd.getStarRating().floatValue());
                ratingBar.setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
