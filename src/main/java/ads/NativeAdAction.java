/*
 * Lifecycle action that destroys the native ad it holds. NativeAdPopulator registers it through a
 * NativeAdActionObserver on the owner's lifecycle, and both type values lead to the same destroy
 * call.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdAction implements LifecycleAction {
    public final int type;
    public final NativeAd nativeAd;

    public NativeAdAction(NativeAd nativeAd, int i) {
        this.type = i;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        int i = this.type;
        NativeAd adData = this.nativeAd;
        switch(i){
            case 0:
            {
                adData.destroy();
                return;
            }

            default:
            {
                adData.destroy();
                return;
            }
        }
    }
}
