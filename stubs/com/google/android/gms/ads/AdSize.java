// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no ad network behind them.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
