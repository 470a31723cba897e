/*
 * Renders a native ad into a container FrameLayout and ties the ad's destruction to the owner's
 * lifecycle. Type 0 inflates the small banner layout and any other type the full layout, in both
 * cases through TypefaceUtils.inflateNativeAdView; a second branch binds each asset view by hand.
 * After adding the view, the populator registers a NativeAdActionObserver whose action destroys
 * the ad. Only the full-layout path records result 1 on the LoadState.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import gkds.skd.brabelio.R;

import java.util.Objects;

import ui.TypefaceUtils;

public final class NativeAdPopulator implements AdPopulator {
    /**
     * 0 selects the small banner layout; any other value selects the full layout.
     */
    public final int type;
    public final Context context;
    /**
     * Chooses hand binding of the full layout over TypefaceUtils; the constructor sets it to
     * false.
     */
    public final boolean useCustomLayout;
    public final FrameLayout container;
    /**
     * Must be non-null when populateNativeAd runs, because both branches register an observer on
     * its lifecycle; loadNativeAd and NativeAdLoadListener only call it with a non-null owner.
     */
    public final LifecycleOwner lifecycleOwner;

    public NativeAdPopulator(Context context, FrameLayout frameLayout, LifecycleOwner lifecycleOwner, int i) {
        this.type = i;
        this.context = context;
        this.useCustomLayout = false;
        this.container = frameLayout;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void populateNativeAd(NativeAd adData, LoadState loadState) {
        int i = this.type;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        FrameLayout frameLayout = this.container;
        Context context = this.context;
        switch(i) {
            case 0:
            {
                NativeAdView smallAdView = TypefaceUtils.inflateNativeAdView(context, adData, R.layout.ad_banner_small_native);

                frameLayout.removeAllViews();

                // A failure to attach the view is ignored, and the ad is still registered for
                // destruction below.
                try {
                    frameLayout.removeAllViews();
                    frameLayout.addView(smallAdView);
                    frameLayout.setVisibility(0);
                } catch (Exception ignored) {
                }

                NativeAdAction nativeAdAction = new NativeAdAction(adData, 0);
                // The observer runs NativeAdAction, which destroys this ad, so the ad's lifetime
                // follows the owner's lifecycle.
                lifecycleOwner.getLifecycle().addObserver(new NativeAdActionObserver(nativeAdAction));
                return;
            }

            default:
            {
                NativeAdView nativeAdView;
                if (this.useCustomLayout) {
                    // Inflated with a null parent; the view is attached to the container only
                    // further down.
                    nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_ad, null);
                    // Each asset view is registered on the NativeAdView first, so the getters used
                    // below return these same views.
                    MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
                    nativeAdView.setMediaView(mediaView);
                    View headlineView = nativeAdView.findViewById(R.id.primary);
                    nativeAdView.setHeadlineView(headlineView);
                    View bodyView = nativeAdView.findViewById(R.id.secondary);
                    nativeAdView.setBodyView(bodyView);
                    View ctaView = nativeAdView.findViewById(R.id.cta);
                    nativeAdView.setCallToActionView(ctaView);
                    View iconView = nativeAdView.findViewById(R.id.icon);
                    nativeAdView.setIconView(iconView);
                    View starRatingView = nativeAdView.findViewById(R.id.rating_bar);
                    nativeAdView.setStarRatingView(starRatingView);

                    // A missing asset is made INVISIBLE, so the layout keeps its space; only the
                    // icon uses GONE and collapses.
                    if (adData.getHeadline() == null) {
                        nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getHeadlineView()).setText(adData.getHeadline());
                    }

                    if (adData.getMediaContent() == null) {
                        nativeAdView.getMediaView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                        nativeAdView.getMediaView().setMediaContent(adData.getMediaContent());
                    }

                    if (adData.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(adData.getBody());
                    }

                    if (adData.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(adData.getCallToAction());
                    }

                    NativeAd.Image c = adData.getIcon();
                    if (c == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(c.getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (adData.getStarRating() == null) {
                        nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) nativeAdView.getStarRatingView()).setRating(adData.getStarRating().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    // The ad is bound last, after every asset view has been filled in or hidden.
                    nativeAdView.setNativeAd(adData);
                } else {
                    nativeAdView = TypefaceUtils.inflateNativeAdView(this.context, adData, R.layout.layout_native_ad);
                }

                try {
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                    frameLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }

                Objects.requireNonNull(adData);
                NativeAdAction nativeAdAction = new NativeAdAction(adData, 1);
                lifecycleOwner.getLifecycle().addObserver(new NativeAdActionObserver(nativeAdAction));
                // Only this branch records a result on loadState. Type 0 leaves loadState
                // unchanged.
                loadState.result = 1;
            }
        }
    }
}
