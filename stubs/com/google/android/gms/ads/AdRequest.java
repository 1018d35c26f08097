// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no ad network behind them.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
