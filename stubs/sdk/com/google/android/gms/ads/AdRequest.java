// Stand-in for Google Mobile Ads' AdRequest (AdMob is not served and would reach Google's servers). failLoads
// makes every load report ERROR_CODE_NO_FILL, so a run can drive the app's fallback chains.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static boolean failLoads;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
