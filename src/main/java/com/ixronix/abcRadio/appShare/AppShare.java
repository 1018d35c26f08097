package com.ixronix.abcRadio.appShare;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share sheet with a line about the app and its store page.
 */
public class AppShare {

    private static Context context;

    public AppShare(Context context) {
        AppShare.context = context;
    }

    public static void setShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Listen to FM and online radio stations of Bangladesh: "
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, "Share via"));
    }
}
