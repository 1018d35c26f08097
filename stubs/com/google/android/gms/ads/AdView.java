// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no ad network behind them. The banner view takes its place but stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** There is no ad network to ask, so no ad arrives. */
    public void loadAd(AdRequest request) {
    }
}
