package com.ixronix.abcRadio.AdMob;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixronix.abcRadio.R;

/**
 * Puts a banner ad view into the given strip and asks it to load an ad.
 */
public class GooglePlayAdmob {

    public GooglePlayAdmob(Context context, LinearLayout addMob) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.banner_ad_id));
        addMob.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
