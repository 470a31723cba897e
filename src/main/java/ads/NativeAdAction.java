package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.gn;

import nativead.NativeAdData;

/**
 * Run through a lifecycle observer for a native ad that has been shown. Both type values perform
 * the same call.
 */
public final class NativeAdAction implements LifecycleAction {
    public final int type;
    public final NativeAdData nativeAd;

    public NativeAdAction(NativeAdData nativeAd, int i) {
        this.type = i;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        int i = this.type;
        NativeAdData adData = this.nativeAd;
        switch(i){
            case 0:
            {
                gn gnAd = (gn) adData;

                // A RemoteException is caught here and never reaches the observer.
                try {
                    gnAd.a.u();
                } catch (RemoteException e) {
                    es.e("", e);
                }

                return;
            }

            default:
            {
                gn gnAd = (gn) adData;

                try {
                    gnAd.a.u();
                } catch (RemoteException e) {
                    es.e("", e);
                }

                return;
            }
        }
    }
}
