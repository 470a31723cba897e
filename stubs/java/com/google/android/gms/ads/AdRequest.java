// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a request carries
// nothing, because no ad is ever loaded here.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
