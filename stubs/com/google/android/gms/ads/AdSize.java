// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no ad network behind them.
package com.google.android.gms.ads;

public class AdSize {

    /** The standard 320 x 50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
