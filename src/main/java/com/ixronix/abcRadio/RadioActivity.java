/*
 * Main player screen that hosts one MainFragment in containerFrameLayout and switches it between
 * the FM and ONLINE types. Each fragment gets a TYPE argument and a FROM argument of "Favourite"
 * or "Splash". Static flags tie it to other screens: MenuActivity sets isMusicClicked to start on
 * ONLINE, isFM records the shown type so the toggle picks the other one, and the static
 * MainFragment.player is stopped and released before each switch. An interstitial ad loads in
 * onCreate and the first switch that finds it loaded shows it; back must be pressed twice within
 * two seconds to leave.
 */
package com.ixronix.abcRadio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixronix.abcRadio.AdMob.GooglePlayAdmob;

public class RadioActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each instance's own title bar views, set in onCreate.
     */
    public TextView txt_fm;
    public TextView txt_online;
    public TextView app_title;
    public ImageView toggle;
    /**
     * Static, so the shown type outlives one instance; every fragment swap here sets it.
     */
    public static Boolean isFM = true;
    public static Boolean isMusicClicked = false;
    /**
     * Set when the menu icon is tapped and cleared on the next pause.
     */
    public static Boolean menuIconClicked = false;
    private RelativeLayout men_relative;
    private Context context;
    private Typeface customFont;
    private FragmentManager fragmentManager;
    private MainFragment mainFragment;
    private Bundle bundle;
    private FragmentTransaction fragmentTransaction;
    private String passingFavouriteInfoToFragment;
    private InterstitialAd mInterstitial;

    /**
     * Static and reset to false in each onCreate, so each new instance can show the interstitial
     * once.
     */
    public static Boolean adShowed = true;
    /**
     * Per instance; true only during the two seconds after a first back press.
     */
    private Boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_activity);

        context = this;
        adShowed = false;
        // Only "Favourite" is passed on as it is; "Menu" and "Splash" both reach the fragment as
        // "Splash".
        if (getIntent().getStringExtra("FROM").equals("Favourite")) {
            passingFavouriteInfoToFragment = "Favourite";

        } else {
            passingFavouriteInfoToFragment = "Splash";
        }
        fragmentManager = getSupportFragmentManager();
        // Loaded before initializeActivityViews, which applies it to the three title texts.
        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/Gravity-Regular.ttf");


        initializeActivityViews();

        new GooglePlayAdmob(RadioActivity.this, findViewById(R.id.addMob));
        loadInterstitialAds();
        // Both branches build the same fragment and differ in TYPE, isFM and, for ONLINE, the
        // title colours and toggle image; the FM branch leaves those as the layout sets them.
        if (isMusicClicked) {
            txt_fm.setTextColor(Color.parseColor("#000000"));
            txt_online.setTextColor(Color.parseColor("#2ac48f"));
            toggle.setImageResource(R.drawable.toggleright);
            mainFragment = new MainFragment();
            bundle = new Bundle();
            bundle.putString("TYPE", "ONLINE");
            bundle.putString("FROM", passingFavouriteInfoToFragment);
            mainFragment.setArguments(bundle);
            fragmentTransaction = fragmentManager.beginTransaction();
            // replace takes out any fragment already in the container, a restored one too.
            fragmentTransaction.replace(R.id.containerFrameLayout, mainFragment);
            fragmentTransaction.commit();
            isFM = false;
        } else {
            mainFragment = new MainFragment();
            bundle = new Bundle();
            bundle.putString("TYPE", "FM");
            bundle.putString("FROM", passingFavouriteInfoToFragment);
            mainFragment.setArguments(bundle);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerFrameLayout, mainFragment);
            fragmentTransaction.commit();
            isFM = true;
        }
    }


    private void initializeActivityViews() {

        txt_fm = findViewById(R.id.txt_fm);
        txt_online = findViewById(R.id.txt_online);
        app_title = findViewById(R.id.app_title);

        txt_fm.setTypeface(customFont);
        txt_online.setTypeface(customFont);
        app_title.setTypeface(customFont);

        toggle = findViewById(R.id.toggle);
        toggle.setOnClickListener(this);

        men_relative = findViewById(R.id.men_relative);
        men_relative.setOnClickListener(this);
    }


    private void loadInterstitialAds() {
        mInterstitial = new InterstitialAd(RadioActivity.this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.full_ad_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.men_relative:
                menuIconClicked = true;
                startActivity(new Intent(RadioActivity.this, MenuActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_not_out);
                break;


            case R.id.toggle:
                changeToggleStateAndFragment();
                break;


        }
    }


    private void changeToggleStateAndFragment() {
        // A favourite is played by the first fragment only. The tabs opened here, ONLINE among
        // them, must not play it again.
        passingFavouriteInfoToFragment = "Splash";

        // The chosen tab's text turns black and the other green; toggleright marks ONLINE and
        // toggleleft FM.
        if (isFM) {

            txt_fm.setTextColor(Color.parseColor("#000000"));
            txt_online.setTextColor(Color.parseColor("#2ac48f"));
            toggle.setImageResource(R.drawable.toggleright);
            // The null check covers the case where nothing has played yet; nulling after release
            // leaves the next fragment no released player to touch.
            if (MainFragment.player != null) {
                MainFragment.player.stop();
                MainFragment.player.release();
                MainFragment.player = null;
            }
            openOnline();
        } else {
            txt_online.setTextColor(Color.parseColor("#000000"));
            txt_fm.setTextColor(Color.parseColor("#2ac48f"));
            toggle.setImageResource(R.drawable.toggleleft);
            if (MainFragment.player != null) {
                MainFragment.player.stop();
                MainFragment.player.release();
                MainFragment.player = null;
            }
            openFM();
        }

    }


    /**
     * Loads the FM type and sets isFM to true. openOnline does the reverse with ONLINE.
     */
    public void openFM() {

        mainFragment = new MainFragment();
        bundle = new Bundle();
        bundle.putString("TYPE", "FM");
        bundle.putString("FROM", passingFavouriteInfoToFragment);
        mainFragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerFrameLayout, mainFragment);
        fragmentTransaction.commit();
        isFM = true;
        // mInterstitial is created in onCreate, so it exists here; if the ad has not loaded,
        // adShowed stays false and a later switch tries again.
        if (!adShowed) {
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
                adShowed = true;
            }
        }
    }

    public void openOnline() {
        mainFragment = new MainFragment();
        bundle = new Bundle();
        bundle.putString("TYPE", "ONLINE");
        bundle.putString("FROM", passingFavouriteInfoToFragment);
        mainFragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerFrameLayout, mainFragment);
        fragmentTransaction.commit();
        isFM = false;
        if (!adShowed) {
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
                adShowed = true;
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (menuIconClicked) {
            menuIconClicked = false;
        }

        // isMusicClicked is read in onCreate, so clearing it on pause limits the ONLINE start to
        // the one creation right after the music option.
        if (isMusicClicked) {
            isMusicClicked = false;
        }
    }


    @Override
    public void onBackPressed() {
        // The first press only arms the flag and shows a toast; a second press within 2000 ms
        // falls through to the default back, which finishes this activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Runnable runs 2000 ms later on the main thread and disarms the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
