/*
 * Menu screen over RadioActivity: half a second after creation it scales the top image in, and
 * each option leads elsewhere. Music, radio, the back area and the back key all return to
 * RadioActivity with FROM "Menu" and FLAG_ACTIVITY_CLEAR_TOP, which closes any activities stacked
 * above an existing RadioActivity. Settings opens ProgramActivity, favourite opens Favourite, and
 * equalizer and record only show a "Coming soon" toast. onPause finishes the menu, so every way
 * out of it ends it.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixronix.abcRadio.ProgramList.ProgramActivity;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView uper_image;
    private  View img_music;
    private  View img_radio;
    private  View img_settings;
    private  View img_favourite;
    private  View img_equalizer;
    private  View img_record;
    private RelativeLayout menu_back;

    private Animation leftToRight;
    private Animation rightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menunew);
        initializeViews();

        // The Runnable runs on the main thread 500 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showMenuOptions();
            }
        }, 500);

    }

    private void showMenuOptions() {
        // Scales both axes from 0 to 1 around a pivot at x = 0 pixels and y = the view's full
        // height, so the image grows out of its bottom-left corner.
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnim.setDuration(300);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // The fill flags keep the view at full scale after the 300 ms run and at zero scale before
        // it starts.
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(true);
        scaleAnim.setFillEnabled(true);
        uper_image.startAnimation(scaleAnim);
        // Made visible in the same step as the animation starts, so it first appears at zero
        // scale.
        uper_image.setVisibility(View.VISIBLE);
    }

    private void initializeViews() {
        menu_back = findViewById(R.id.menu_back);
        menu_back.setOnClickListener(this);

        uper_image = findViewById(R.id.uper_image);
        img_music = findViewById(R.id.img_music);
        img_radio = findViewById(R.id.img_radio);
        img_settings = findViewById(R.id.img_settings);
        img_favourite = findViewById(R.id.img_favourite);
        img_equalizer = findViewById(R.id.img_equalizer);
        img_record = findViewById(R.id.img_record);

        img_music.setOnClickListener(this);
        img_radio.setOnClickListener(this);
        img_settings.setOnClickListener(this);
        img_favourite.setOnClickListener(this);
        img_equalizer.setOnClickListener(this);
        img_record.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_music:
                // Unlike the radio option, this path also tells RadioActivity to open the ONLINE
                // type.
                CallingRadioActivityCustom(R.id.img_music);
                break;
            case R.id.img_radio:
                Intent radioIntent = new Intent(MenuActivity.this, RadioActivity.class);
                radioIntent.putExtra("FROM", "Menu");
                radioIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(radioIntent);
                // Called right after startActivity, so it sets the slide animations for this very
                // transition.
                overridePendingTransition(R.anim.slide_out, R.anim.slide_not_out);
                break;
            case R.id.img_settings:
                startActivity(new Intent(MenuActivity.this, ProgramActivity.class));
                break;
            case R.id.img_favourite:
                startActivity(new Intent(MenuActivity.this, Favourite.class));
                break;
            case R.id.img_equalizer:
                pressed();
                break;
            case R.id.img_record:
                pressed();
                break;
            case R.id.menu_back:
                Intent intent = new Intent(MenuActivity.this, RadioActivity.class);
                intent.putExtra("FROM", "Menu");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_not_out);
                break;
        }
    }

    private void pressed() {
        Toast.makeText(MenuActivity.this, "Coming soon", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back does not just close the menu: it reopens RadioActivity like the other return paths,
     * only with a different slide-in, and onPause then finishes the menu.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(MenuActivity.this, RadioActivity.class);
        intent.putExtra("FROM", "Menu");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_not_out);
    }

    private void CallingRadioActivityCustom(int id) {
        if (id == R.id.img_music) {
            // RadioActivity.onCreate reads this flag to open the ONLINE type, and
            // RadioActivity.onPause clears it, so it affects one creation only.
            RadioActivity.isMusicClicked = true;
        }
        Intent intent = new Intent(MenuActivity.this, RadioActivity.class);
        intent.putExtra("FROM", "Menu");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_out, R.anim.slide_not_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the menu, including opening ProgramActivity or Favourite, so back from
        // those screens does not come back to it.
        finish();
    }
}
