/*
 * Runs a radio player screen that shows either a tuning dial or a list of streams, chosen by the
 * "TYPE" argument, and plays the chosen stream through one static MediaPlayer. fmCounter and
 * onlineCounter hold the station on screen, and currentPosition holds the one last started.
 * stationChanged and onlineStationchanged record whether those differ, which decides whether the
 * play button stops playback or restarts it on the new station. Taps, dial drags and next/previous
 * all move a counter and refresh the labels, the icons and the heart. Every play then goes through
 * prepareRadioWithURL, which buffers in the background under a dialog and a 20-second
 * CountDownTimer.
 */
package com.ixronix.abcRadio;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronix.abcRadio.DatabaseHelper.DBActions;
import com.ixronix.abcRadio.appShare.AppShare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
    private static Animation leftToRight, rightToLeft;
    /**
     * Static, so every new instance overwrites it in onCreateView; the timeout timer, the
     * buffering dialog and the toasts all read it from here.
     */
    private static Context context;                                      //fragment's and activity's context
    /**
     * Null until the first play and again after stopPlaying. onPreExecute releases whatever it
     * holds before storing a new player, and onPostExecute compares its own player against it to
     * ignore tasks that a later play has replaced.
     */
    public static MediaPlayer player;                                    //share a MediaPlayer instance everywhere
    private static final String LOG_TAG = "Status";
    /**
     * Reused for the favourites scan in onCreateView and for the single row in
     * radioPlayFromFavourite, and closed after each use.
     */
    private Cursor c;
    /**
     * stationChanged is true while the dial shows a station other than currentPosition, so the
     * play button restarts playback instead of stopping it; onlineStationchanged plays the same
     * role for the online list, and isfavourited mirrors the heart icon.
     */
    private Boolean stationChanged = false, onlineStationchanged = false, isfavourited = false;          //variable holders
    /**
     * fmCounter indexes fmRadioList, fmradioStationList and frequency_band (0 to 7), and
     * onlineCounter indexes onlineRadioList and onlineRadioStationList (0 to 9). currentPosition
     * is shared by both modes and holds whichever counter was last played.
     */
    private int fmCounter = 0, currentPosition = 0, onlineCounter;
    /**
     * Key is the dial label and value is the station title. Insertion order is kept, so
     * changeTextFrequencyAndRadioName can take entry fmCounter by copying keys or values into a
     * list.
     */
    private LinkedHashMap<String, String> fmRadioList =new LinkedHashMap<String, String>();       //used to hold fm radio List
    /**
     * Titles from column 1 of the favourites table. The heart state is decided by an exact
     * contains() on the trimmed title label, so stored titles must match the fmRadioList values
     * character for character.
     */
    private ArrayList<String> listOfRadioInFavourite;                   //to hold radios names which are in favourite list
    /**
     * Entry i is the stream for the i-th station put into fmRadioList. A new station has to go in
     * at the same position here, in fmRadioList, in frequency_band and in the switch blocks.
     */
    private String[] fmradioStationList= {
                "http://121.200.62.53:1021/",
                "http://192.184.9.158:8343",
                "http://st2.zenorad.io:14424/",
                "http://182.160.99.234:7170/",
                "http://118.179.219.244:8000/",
                "http://89.163.128.81:8240/",
                "http://115.69.213.43:9000/",
                "http://50.22.212.196:8156",
                    };
    /**
     * Empty defaults let the equals() checks in onCreateView run when no arguments were passed;
     * radioStationURL keeps the last URL handed to prepareRadioWithURL.
     */
    private String radioType="", fromWhere="", radioStationURL="";
    private View view;
    private TextView text_circle_frequency, fm_radio_title_text, fm_track_title, online_radio_title_text;
    private ImageView fm_previous, fm_playstop, fm_share, fm_favourite, fm_next, equalizer_img_animation, online_play_icon, online_previous_icon, online_next_icon;
    private RelativeLayout rel_abc_radio, rel_foorti, rel_today, rel_dhaka_fm, rel_radio_next, rel_colors, rel_lemon, rel_jago, rel_bd24, rel_bornomala, rel_edoctor,
            rel_vubon, rel_shadhin, rel_amar, rel_nree, rel_tolpar, rel_voice, rel_betar;
    /**
     * Background of the equalizer image. It is started only after a successful prepare and stopped
     * by radioPlay and stopPlaying.
     */
    private AnimationDrawable equalizer_animation;
    private FragmentManager  fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MainFragment mainFragment;
    private Bundle bundle;
    private RadioActivity rActivity;
    /**
     * isSeekBarActive is true only between touch start and touch stop, so setProgress calls from
     * buttons and from snapping never reach the station switch. stillloading is true from
     * onPreExecute until the dialog is dismissed, and the timer acts only while it holds.
     */
    private Boolean isSeekBarActive= false, stillloading = false;
    /**
     * Row id that radioPlayFromFavourite loads its title and URL from.
     */
    public static int rowId=0;
    /**
     * Becomes false when a drag passes through a progress with no station, which tells
     * onStopTrackingTouch to snap.
     */
    private boolean stationFound= true;
    private DBActions dbActions;
    /**
     * Seek-bar progress for each station index, in the same order as fmRadioList. For example,
     * index 2 is progress 22, and the listener's case 22 sets fmCounter to 2.
     */
    private int[] frequency_band = {10, 14, 22, 26, 34, 54, 62, 146};
    /**
     * progressOnStopTracking is the progress where the last drag ended; the next release compares
     * against it to pick the snap direction.
     */
    private int currentProgressPosition=0, progressOnStopTracking = 0;
    private Typeface customTypeFace;
    private ProgressDialog progress;
    private  CountDownTimer cDt;
    private AudioManager myAudioManager;
    /**
     * Only bound in FM mode, so it stays null on the online screen.
     */
    private SeekBar tuningSeekBar = null;
    /**
     * Index i is the stream for the i-th name that initializeOnlineViews adds to onlineRadioList,
     * and for the row that sets onlineCounter to i in onClick.
     */
    private String onlineRadioStationList[]= {
            "http://stream.example:8000/",
            "http://192.240.102.3:9099/",
            "http://108.178.13.122:8081/",
            "http://192.99.45.166:8111",
            "http://184.154.43.106:8008/",
            "http://184.107.144.218:9998/",
            "http://radionree71.serverroom.us:5738/",
            "http://neon.wavestreamer.com:6129/",
            "http://server.realitsolution.com:5128",
            "http://192.235.87.105:14322/;stream.mp3"};

    /**
     * Filled by initializeOnlineViews; each call appends all ten names again.
     */
    private ArrayList<String> onlineRadioList = new ArrayList<String>();
    /**
     * Builds the layout named by "TYPE", loads the favourite titles, creates the loading timeout,
     * and starts a favourite straight away when "FROM" is "Favourite". The view stays null if TYPE
     * is neither "FM" nor "ONLINE".
     */
    @Nullable
    @Override
    //Fragment method when it's called
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before the database helper, the font, the dialog or any toast use it.
        context = getActivity();                //get the fragment's context and activity's context
        dbActions =new DBActions(context);      //create an instance of DBActions in order to retrive data from database

        bundle = getArguments();                //get Bundle from where it's called from
        rActivity = new RadioActivity();        //create an instance of RadioActivity
        fragmentManager = getFragmentManager();
        // Column 1 of each returned row is the station title that the heart logic compares
        // against.
        c = dbActions.getRows();                //retrive data from database
        listOfRadioInFavourite = new ArrayList<>();  //list of favourite radio names

        //loop through to find the data and add the favourite radios in the list
        if(c.moveToFirst()) {
            // A do-while because moveToFirst has already placed the cursor on the first row.
            do{
                listOfRadioInFavourite.add(c.getString(1));
            }while(c.moveToNext());
        }
        // Closed once the titles are copied, since heart state is read only from the list after
        // this point.
        c.close();
        //setup custom fornts for the TextView's
        customTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Gravity-Regular.ttf");

        //if it's called from a Bundle
        if (bundle != null) {
            // With no bundle, radioType and fromWhere keep their empty defaults, so neither
            // layout is inflated and view stays null.
            radioType = bundle.getString("TYPE");    //Get which type it is either FM or Online
            fromWhere = bundle.getString("FROM");       //where it's called from
        }
        //create the view for FM and set up the Views

        if (radioType.equals("FM")) {
        view = inflater.inflate(R.layout.fragment_fm, container, false);
        initializeFMViews(view);
        }

        //create the view for Online Radio setup the views
        if (radioType.equals("ONLINE")) {
            view = inflater.inflate(R.layout.fragment_online, container, false);
            initializeOnlineViews(view);

        }
        //time the loading part if it gets more than 20 secs it will cancel the play process
      cDt =new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            //if it's still loading after 20 seconds cancel and put the icon to initial state
            @Override
            public void onFinish() {
                // When the prepare has already finished, stillloading is false and the timer does
                // nothing.
                if(stillloading)
                {
                    progress.cancel();
                    Log.e("abNormal","eita hocche abnonormal else");
                    Toast.makeText(context, "Couldn't connect to the Station. Please check your internet connectivity", Toast.LENGTH_LONG).show();
                    // A later onPostExecute then finds the dialog already cancelled and skips its
                    // own cancel step, but still acts on its result.
                    stillloading=false;
                    // The icon is picked by RadioActivity.isFM, not by the radioType this fragment
                    // was built with.
                    if(RadioActivity.isFM)
                        fm_playstop.setImageResource(R.drawable.play);
                    else
                        online_play_icon.setImageResource(R.drawable.online_play);

                }
            }
        };
        //If the fragment is called from Favrouite activity
        if (fromWhere.equals("Favourite")==true) {
            radioPlayFromFavourite();
        }

        // Null when TYPE matched neither mode.
        return view;
    }
    //initialise all the View's for Online Radio
    private  void initializeOnlineViews(View view)
    {

       //Track if the item has been changed
        onlineStationchanged =false;
        //set the title with styles and font
        online_radio_title_text= view.findViewById(R.id.online_radio_title_text);
        online_radio_title_text.setTypeface(customTypeFace);

        online_play_icon= view.findViewById(R.id.online_play_icon);
        online_previous_icon= view.findViewById(R.id.online_previous_icon);
        online_next_icon= view.findViewById(R.id.online_next_icon);
        equalizer_img_animation= view.findViewById(R.id.equalizer_img_animation);
        // The background is set first and then read back as an AnimationDrawable, so the resource
        // has to be an animation list for the cast to work.
        equalizer_img_animation.setBackgroundResource(R.drawable.animation_equilizer);
        equalizer_animation = (AnimationDrawable) equalizer_img_animation.getBackground();
        online_play_icon.setOnClickListener(this);
        online_previous_icon.setOnClickListener(this);
        online_next_icon.setOnClickListener(this);
        //set up the what to do when tapped on an item
        rel_lemon = view.findViewById(R.id.rel_lemon);
        rel_jago = view.findViewById(R.id.rel_jago);
        rel_bd24 = view.findViewById(R.id.rel_bd24);
        rel_bornomala = view.findViewById(R.id.rel_bornomala);
        rel_edoctor = view.findViewById(R.id.rel_edoctor);
        rel_vubon = view.findViewById(R.id.rel_vubon);
        rel_nree = view.findViewById(R.id.rel_nree);
        rel_tolpar = view.findViewById(R.id.rel_tolpar);
        rel_voice = view.findViewById(R.id.rel_voice);
        rel_betar = view.findViewById(R.id.rel_betar);
        rel_lemon.setOnClickListener(this);
        rel_jago.setOnClickListener(this);
        rel_bd24.setOnClickListener(this);
        rel_bornomala.setOnClickListener(this);
        rel_edoctor.setOnClickListener(this);
        rel_vubon.setOnClickListener(this);
        rel_nree.setOnClickListener(this);
        rel_tolpar.setOnClickListener(this);
        rel_voice.setOnClickListener(this);
        rel_betar.setOnClickListener(this);

        //Add item's to show when the fragment is called to show text
        onlineRadioList.add("Lemon 24");
        onlineRadioList.add("Jago bd.com");
        onlineRadioList.add("Radio BD 24");
        onlineRadioList.add("Radio Bornomala");
        onlineRadioList.add("Radio E Doctor");
        onlineRadioList.add("Radio Vubon");
        onlineRadioList.add("Radio Nree");
        onlineRadioList.add("Radio Tolpar");
        onlineRadioList.add("Radio Voice");
        onlineRadioList.add("Bangladesh Betar");



    }
    //initialise all the views for FM
    private void initializeFMViews(View view) {
        stationChanged = false;
        tuningSeekBar = view.findViewById(R.id.volume_bar);       //SeekBar used to tune between stations
        text_circle_frequency = view.findViewById(R.id.text_circle_frequency);       //TextView which is in the center of the SeekBar
        fm_radio_title_text = view.findViewById(R.id.fm_radio_title_text);           //Radio Title
        fm_track_title = view.findViewById(R.id.fm_track_title);                      //Track Title

        //Setup custom font in different texviews
        text_circle_frequency.setTypeface(customTypeFace);
        fm_radio_title_text.setTypeface(customTypeFace);
        fm_previous = view.findViewById(R.id.fm_previous);
        fm_playstop = view.findViewById(R.id.fm_playstop);
        fm_share = view.findViewById(R.id.fm_share);
        fm_favourite = view.findViewById(R.id.fm_favourite);
        fm_next = view.findViewById(R.id.fm_next);
        equalizer_img_animation = view.findViewById(R.id.equalizer_img_animation);//Animation Equalizer
        equalizer_img_animation.setBackgroundResource(R.drawable.animation_equilizer);
        equalizer_animation = (AnimationDrawable) equalizer_img_animation.getBackground();


        fm_share.setOnClickListener(this);
        fm_previous.setOnClickListener(this);
        fm_playstop.setOnClickListener(this);
        fm_favourite.setOnClickListener(this);
        fm_next.setOnClickListener(this);
        //RelativeLayout for the below radios
        rel_abc_radio = view.findViewById(R.id.rel_abc_radio);
        rel_foorti = view.findViewById(R.id.rel_foorti);
        rel_today = view.findViewById(R.id.rel_today);
        rel_dhaka_fm = view.findViewById(R.id.rel_dhaka_fm);
        rel_radio_next = view.findViewById(R.id.rel_radio_next);
        rel_colors = view.findViewById(R.id.rel_colors);
        rel_shadhin = view.findViewById(R.id.rel_shadhin);
        rel_amar = view.findViewById(R.id.rel_amar);
        //On click listener for those Radio
        rel_abc_radio.setOnClickListener(this);
        rel_foorti.setOnClickListener(this);
        rel_today.setOnClickListener(this);
        rel_dhaka_fm.setOnClickListener(this);
        rel_radio_next.setOnClickListener(this);
        rel_colors.setOnClickListener(this);
        rel_shadhin.setOnClickListener(this);
        rel_amar.setOnClickListener(this);
        //place holder in a LinkedHashMap list of Strings which will enable us to find element with index both circle text and radio title

        fmRadioList.put("88.0", "Radio Foorti 88.0 FM");
        fmRadioList.put("88.4", "Radio AMAR 88.4 FM");
        fmRadioList.put("89.2", "ABC Radio 89.2 FM");
        fmRadioList.put("89.6", "Radio Today 89.6 FM");
        fmRadioList.put("90.4", "Dhaka FM 90.4 FM");
        fmRadioList.put("92.4", "Radio SHADHIN 92.4 FM");
        fmRadioList.put("93.2", "Radio NEXT 93.2 FM");
        fmRadioList.put("101.6", "Radio COLORS 101.6 FM");
        //if radio foorti 88.0 is favourited
        if (listOfRadioInFavourite.contains("Radio Foorti 88.0 FM")) {
            fm_favourite.setImageResource(R.drawable.green_heart);
            isfavourited = true;
        } else {
            fm_favourite.setImageResource(R.drawable.fav);
            isfavourited = false;
        }

       tuningSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress of the last station the drag reached, kept per listener. It starts at 0, so
            // the first station hit counts as a move upward.
            int progressChanged = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only finger drags are handled, because every programmatic setProgress happens
                // while this flag is false.
                if(isSeekBarActive==true) {
                    // Each case is a frequency_band entry and sets fmCounter to its index.
                    // Dragging from 10 to 14 sets fmCounter to 1; since 14 > 10,
                    // changeRadioStateonProgress steps back to 0 and Next brings it to 1 again,
                    // enabling the previous icon and marking the station changed.
                    switch (progress) {
                        case 10:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 0;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 14:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 1;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 22:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 2;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 26:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 3;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 34:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 4;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 54:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 5;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 62:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 6;
                            changeRadioStateonProgress(progress, progressChanged);
                            progressChanged = progress;
                            break;
                        case 146:
                            stationFound = true;
                            Log.e("progress", "" + progress);
                            fmCounter = 7;
                            changeRadioStateonProgress(progress,progressChanged);
                            progressChanged = progress;
                            break;
                        // Any progress between stations lands here. The labels show that no
                        // station is tuned and stationFound drops; isfavourited is cleared, but
                        // the heart icon is left as it was.
                        default:
                            text_circle_frequency.setText("--");
                            fm_radio_title_text.setText("No Station Available");
                            if(stationFound==true) {
                               stationFound=false;
                            }
                            isfavourited = false;
                            break;

                    }
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarActive=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before the snapping below so its setProgress calls do not re-enter the
                // station switch.
                isSeekBarActive=false;
                    //snap to the nearest station in the direction of the drag
                    if(stationFound==false)
                    {
                        // Dragging up snaps to the next station above, and otherwise to the one
                        // below. The bounds are strict, so once one check moves progress onto a
                        // station, the later checks fail. For example, releasing at 30 after
                        // ending the last drag at 22 goes up to 34, fmCounter 4.
                        if(seekBar.getProgress()>progressOnStopTracking)
                        {
                            if(seekBar.getProgress()<10)
                            {
                                seekBar.setProgress(10);
                                fmCounter=0;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>10&&seekBar.getProgress()<14)
                            {
                                seekBar.setProgress(14);
                                fmCounter=1;
                                progressChanged = seekBar.getProgress();
                            }

                            if(seekBar.getProgress()>14&&seekBar.getProgress()<22)
                            {
                                seekBar.setProgress(22);
                                fmCounter=2;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>22&&seekBar.getProgress()<26)
                            {
                                seekBar.setProgress(26);
                                fmCounter=3;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>26&&seekBar.getProgress()<34)
                            {
                                seekBar.setProgress(34);
                                fmCounter=4;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>34&&seekBar.getProgress()<54)
                            {
                                seekBar.setProgress(54);
                                fmCounter=5;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>54&&seekBar.getProgress()<62)
                            {
                                seekBar.setProgress(62);
                                fmCounter=6;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>62&&seekBar.getProgress()<146)
                            {
                                seekBar.setProgress(146);
                                fmCounter=7;
                                progressChanged = seekBar.getProgress();
                                // Reaching the last station disables the next icon; the downward
                                // branch disables the previous icon at station 0.
                                fm_next.setImageResource(R.drawable.foroward_dsbl);
                            }
                            if(seekBar.getProgress()>146)
                            {
                                seekBar.setProgress(146);
                                fmCounter=7;
                                progressChanged = seekBar.getProgress();
                                fm_next.setImageResource(R.drawable.foroward_dsbl);
                            }
                        }
                        else
                        {
                            // Downward snap. For example, releasing at 18 after the last drag
                            // ended at 22 falls back to 14, fmCounter 1.
                            if(seekBar.getProgress()<10) {
                                seekBar.setProgress(10);
                                fmCounter = 0;
                                progressChanged = seekBar.getProgress();
                                fm_previous.setImageResource(R.drawable.backward_dsbl);
                            }
                            if(seekBar.getProgress()>10&&seekBar.getProgress()<14)
                            {
                                seekBar.setProgress(10);
                                fmCounter=0;
                                progressChanged = seekBar.getProgress();
                                fm_previous.setImageResource(R.drawable.backward_dsbl);
                            }

                            if(seekBar.getProgress()>14&&seekBar.getProgress()<22)
                            {
                                seekBar.setProgress(14);
                                fmCounter=1;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>22&&seekBar.getProgress()<26)
                            {
                                seekBar.setProgress(22);
                                fmCounter=2;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>26&&seekBar.getProgress()<34)
                            {
                                seekBar.setProgress(26);
                                fmCounter=3;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>34&&seekBar.getProgress()<54)
                            {
                                seekBar.setProgress(34);
                                fmCounter=4;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>54&&seekBar.getProgress()<62)
                            {
                                seekBar.setProgress(54);
                                fmCounter=5;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>62&&seekBar.getProgress()<146)
                            {
                                seekBar.setProgress(62);
                                fmCounter=6;
                                progressChanged = seekBar.getProgress();
                            }
                            if(seekBar.getProgress()>146)
                            {
                                seekBar.setProgress(146);
                                fmCounter=7;
                                progressChanged = seekBar.getProgress();
                                fm_next.setImageResource(R.drawable.foroward_dsbl);
                            }

                        }
                    }
                    // Labels are redrawn from the snapped fmCounter, and then the play icon and
                    // heart are reconciled with currentPosition.
                    changeTextFrequencyAndRadioName();
                    setUpRadioEssentialsAfterChangingSeekBar();
                // Stored so the next drag's direction is measured from here; stationFound is reset
                // because the dial now sits on a station.
                progressOnStopTracking = seekBar.getProgress();
                    stationFound=true;

            }
        });
    }

    /**
     * Refreshes the labels for the station just reached. It then calls Next or Previous depending
     * on whether progress rose or fell since the last station. Those step fmCounter one station,
     * so it is first set one station back, and it ends on the station under the dial.
     */
    private void changeRadioStateonProgress(int progress, int progressed)
    {
        changeTextFrequencyAndRadioName();
        // If the drag comes back to the same station it last hit, neither branch runs, so
        // fmCounter keeps the switch's value and the arrow icons are not refreshed.
        if(progress>progressed) {
            fmCounter--;
            Next();
        }
        if(progress<progressed) {
            fmCounter++;
            Previous();
        }

    }


    /**
     * When the dial ends on the station last started, the button shows stop if it is still
     * playing; otherwise it shows play, so the next tap plays the dialled station. The heart is
     * refreshed last.
     */
    private void setUpRadioEssentialsAfterChangingSeekBar()
    {
        if(fmCounter==currentPosition)
        {
            stationChanged = false;
            if (player != null && player.isPlaying()) {
                fm_playstop.setImageResource(R.drawable.stop);
            }
        }
        else {
            stationChanged=true;
            fm_playstop.setImageResource(R.drawable.play);
        }
        changeFMFavouriteState();

    }

    /**
     * Steps fmCounter forward unless it is already at the last index (size 8, so 7), disabling
     * next on arrival there. The previous icon is activated even when no step happens. Neither the
     * labels nor the seek bar are touched; callers handle those.
     */
    private void Next() {

        fm_previous.setImageResource(R.drawable.backward_active);
        if (fmCounter < fmRadioList.size() - 1) {

            fmCounter++;
            stationChanged=true;
            if (fmCounter == fmRadioList.size() - 1)
                fm_next.setImageResource(R.drawable.foroward_dsbl);
            fm_playstop.setImageResource(R.drawable.play);
        }
        if(fmCounter==currentPosition)
        {
            stationChanged = false;
            if (player != null && player.isPlaying()) {
                fm_playstop.setImageResource(R.drawable.stop);
            }
        }
        changeFMFavouriteState();
    }

    /**
     * Mirror of Next: steps back unless at 0 and disables previous on reaching 0. Either way it
     * clears stationChanged when it lands on the playing station.
     */
    private void Previous() {
        if (fmCounter > 0) {
            fm_next.setImageResource(R.drawable.foroward_active);
            stationChanged=true;
            fmCounter--;
            if (fmCounter == 0)
                fm_previous.setImageResource(R.drawable.backward_dsbl);
            fm_playstop.setImageResource(R.drawable.play);
        }
        if(fmCounter==currentPosition)
        {
            stationChanged = false;
            if (player != null && player.isPlaying()) {
                fm_playstop.setImageResource(R.drawable.stop);
            }
        }
        changeFMFavouriteState();
    }

    /**
     * One handler serves both layouts; only the ids from the inflated layout can arrive.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fm_previous:
                radioPlayPrevious();
                break;
            case R.id.fm_playstop:

                // Stops only when the dial still shows the playing station. Example: playing index
                // 2, the user presses next to 3, so stationChanged is true and the else branch
                // stops playback and plays index 3, with currentPosition becoming 3.
                if (!stationChanged && player != null && player.isPlaying()) {
                    stopPlaying();
                    fm_playstop.setImageResource(R.drawable.play);
                }
                else {
                    // Both branches play the same way; stopPlaying also releases and nulls the
                    // player.
                    if( player != null)
                    {
                        if(player.isPlaying())
                           stopPlaying();
                        radioPlay();
                        stationChanged = false;
                        // Set before the prepare completes, and the stop icon is shown at once. On
                        // failure onPostExecute switches the icon back to play but leaves
                        // currentPosition.
                        currentPosition = fmCounter;
                        fm_playstop.setImageResource(R.drawable.stop);
                    }
                    else {
                        radioPlay();
                        stationChanged = false;
                        currentPosition = fmCounter;
                        fm_playstop.setImageResource(R.drawable.stop);
                    }

                }

                break;
            case R.id.fm_share:
                new AppShare(context);
                AppShare.setShare();
                break;
            case R.id.fm_favourite:

                // Stores the title as displayed with the current stream and type "FM", while the
                // in-memory list gets the trimmed title.
                if (!isfavourited)
                {
                    dbActions.insertData(fm_radio_title_text.getText().toString(),fmradioStationList[fmCounter],"FM");
                    fm_favourite.setImageResource(R.drawable.green_heart);
                    isfavourited = true;
                    listOfRadioInFavourite.add(fm_radio_title_text.getText().toString().trim());
                }
                else {
                   fm_favourite.setImageResource(R.drawable.fav);
                    isfavourited = false;
                    listOfRadioInFavourite.remove(fm_radio_title_text.getText().toString().trim());
                    // Removes the row by its trimmed title.
                    dbActions.deleteRow(fm_radio_title_text.getText().toString().trim());
                }
                break;
            case R.id.fm_next:
                radioPlayNext();
                break;

            // Each station row moves the seek bar (ignored by the listener while not dragging),
            // points both fmCounter and currentPosition at the row's index, redraws the labels and
            // plays.
            case R.id.rel_foorti:
                tuningSeekBar.setProgress(frequency_band[0]);
                fmCounter = 0;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_amar:
                tuningSeekBar.setProgress(frequency_band[1]);
                fmCounter = 1;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_abc_radio:
                tuningSeekBar.setProgress(frequency_band[2]);
                fmCounter = 2;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_today:
                tuningSeekBar.setProgress(frequency_band[3]);
                fmCounter = 3;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_dhaka_fm:
                tuningSeekBar.setProgress(frequency_band[4]);
                fmCounter = 4;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_shadhin:
                tuningSeekBar.setProgress(frequency_band[5]);
                fmCounter = 5;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_radio_next:
                tuningSeekBar.setProgress(frequency_band[6]);
                fmCounter = 6;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.rel_colors:
                tuningSeekBar.setProgress(frequency_band[7]);
                fmCounter = 7;
                currentPosition = fmCounter;
                changeTextFrequencyAndRadioName();
                radioPlay();
                break;
            case R.id.online_previous_icon:
                radioPlayPrevious();
                break;
            // Same stop-or-restart rule as the FM button, using onlineStationchanged; the pause
            // image serves as the "playing" state here.
            case R.id.online_play_icon:

                if (!onlineStationchanged && player != null && player.isPlaying()) {
                    stopPlaying();
                    online_play_icon.setImageResource(R.drawable.online_play);
                }
                else {
                    if( player != null)
                    {
                        if(player.isPlaying())
                            stopPlaying();
                        radioPlay();
                        onlineStationchanged = false;
                        // currentPosition is shared with FM mode and now holds an online index.
                        currentPosition = onlineCounter;
                        online_play_icon.setImageResource(R.drawable.pause);
                        Log.e("Current Position ",""+currentPosition);
                    }
                    else {
                        radioPlay();
                        onlineStationchanged = false;
                        currentPosition = onlineCounter;
                        online_play_icon.setImageResource(R.drawable.pause);
                        Log.e("Current Position ",""+currentPosition);
                    }

                }
                break;
            case R.id.online_next_icon:
                radioPlayNext();
                break;
            // Each online row sets onlineCounter to its list index, updates the title and plays at
            // once.
            case R.id.rel_lemon:
                onlineCounter = 0;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_jago:
                onlineCounter = 1;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_bd24:
                onlineCounter = 2;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_bornomala:
                onlineCounter = 3;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_edoctor:
                onlineCounter = 4;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_vubon:
                onlineCounter = 5;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_nree:
                onlineCounter = 6;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_tolpar:
                onlineCounter = 7;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_voice:
                onlineCounter = 8;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            case R.id.rel_betar:
                onlineCounter = 9;
                currentPosition = onlineCounter;
                changeOnlineRadioName();
                radioPlay();
                break;
            default:
                break;

        }
    }
    /**
     * Copies the keys and values into new lists on each call to index them by position. fmCounter
     * must be between 0 and 7, or get() throws.
     */
    private void changeTextFrequencyAndRadioName() {
        text_circle_frequency.setText(new ArrayList<String>(fmRadioList.keySet()).get(fmCounter));
        fm_radio_title_text.setText(new ArrayList<String>(fmRadioList.values()).get(fmCounter));
    }

    private  void changeOnlineRadioName() {online_radio_title_text.setText(onlineRadioList.get(onlineCounter));}
    /**
     * A playing player is stopped here and then released by onPreExecute. The URL comes from the
     * counter of the current mode, and FM also refreshes the heart before preparing.
     */
    private void radioPlay() {

        if( player != null)
        {
            if(player.isPlaying()) {
                player.stop();
                equalizer_animation.stop();
                if(RadioActivity.isFM)
                    fm_playstop.setImageResource(R.drawable.play);
                else
                    online_play_icon.setImageResource(R.drawable.online_play);
            }
        }
        // The mode comes from the static RadioActivity.isFM rather than from radioType.
        if(RadioActivity.isFM) {
            radioStationURL = fmradioStationList[fmCounter];
            changeFMFavouriteState();
        }
        else
            radioStationURL = onlineRadioStationList[onlineCounter];
        prepareRadioWithURL(radioStationURL);

    }
    //if the fragment is called from the favourites
    private void radioPlayFromFavourite() {

        if(player!=null)
        {
            if(player.isPlaying())
                player.stop();
        }
        c = dbActions.getRow(rowId);

        // moveToFirst is guarded by the null check, but the reads below run either way.
        if(c!=null)
            c.moveToFirst();

        radioStationURL=c.getString(2);

        String title=c.getString(1);
        c.close();
        // A title matching no case leaves fmCounter unchanged, and the dial shows that station's
        // frequency.
        setFmCounterAndCurrentPosition(title);
        fm_radio_title_text.setText(title);
        text_circle_frequency.setText(new ArrayList<String>(fmRadioList.keySet()).get(fmCounter));
        fm_favourite.setImageResource(R.drawable.green_heart);
        // Called while isSeekBarActive is false, so the listener does not re-tune.
        tuningSeekBar.setProgress(frequency_band[fmCounter]);
        isfavourited=true;

        prepareRadioWithURL(radioStationURL);

    }

    /**
     * FM mode steps back one station, moving the dial, labels, play icon and heart. Online mode
     * steps onlineCounter back and updates only the title and play icon. Either way, landing on
     * currentPosition clears the changed flag and shows the playing icon if audio is running.
     */
    private void radioPlayPrevious()
    {
        if(RadioActivity.isFM) {
            if (fmCounter > 0) {
                fm_next.setImageResource(R.drawable.foroward_active);
                stationChanged=true;
                fmCounter--;
                tuningSeekBar.setProgress(frequency_band[fmCounter]);
                if (fmCounter == 0)
                    fm_previous.setImageResource(R.drawable.backward_dsbl);
                text_circle_frequency.setText(new ArrayList<String>(fmRadioList.keySet()).get(fmCounter));
                fm_radio_title_text.setText(new ArrayList<String>(fmRadioList.values()).get(fmCounter));
                fm_playstop.setImageResource(R.drawable.play);
                changeFMFavouriteState();
            }
            // Example: playing 3, previous goes to 2 with the play icon showing; next returns to
            // 3, which equals currentPosition, so the stop icon comes back.
            if (fmCounter == currentPosition) {
                stationChanged = false;
                if (player != null && player.isPlaying())
                    fm_playstop.setImageResource(R.drawable.stop);
            }


        }
        else
        {
            if(onlineCounter>0)
            {

                onlineStationchanged=true;

                onlineCounter--;

                online_radio_title_text.setText(onlineRadioList.get(onlineCounter));
                online_play_icon.setImageResource(R.drawable.online_play);
            }
            if(onlineCounter==currentPosition)
            {
                onlineStationchanged = false;
                if (player != null && player.isPlaying())
                    online_play_icon.setImageResource(R.drawable.pause);
            }
        }
    }

    /**
     * Forward counterpart of radioPlayPrevious. The FM step is bounded by fmRadioList.size()-1 (7)
     * and the online step by onlineRadioList.size()-1 (9).
     */
    private void radioPlayNext()
    {
        if(RadioActivity.isFM) {
            // Activated before the bounds check, so it turns active even when already at the last
            // station.
            fm_previous.setImageResource(R.drawable.backward_active);
            if (fmCounter < fmRadioList.size() - 1) {
                fmCounter++;
                tuningSeekBar.setProgress(frequency_band[fmCounter]);
                stationChanged=true;
                text_circle_frequency.setText(new ArrayList<String>(fmRadioList.keySet()).get(fmCounter));
                fm_radio_title_text.setText(new ArrayList<String>(fmRadioList.values()).get(fmCounter));
                if (fmCounter == fmRadioList.size() - 1)
                    fm_next.setImageResource(R.drawable.foroward_dsbl);
                fm_playstop.setImageResource(R.drawable.play);
                changeFMFavouriteState();
            }
            if(fmCounter==currentPosition)
            {
                stationChanged = false;
                if (player != null && player.isPlaying())
                    fm_playstop.setImageResource(R.drawable.stop);
            }

        }
        else
        {
            if(onlineCounter<onlineRadioList.size()-1)
            {
                onlineCounter++;
                onlineStationchanged=true;
                online_radio_title_text.setText(onlineRadioList.get(onlineCounter));
                online_play_icon.setImageResource(R.drawable.online_play);
            }
            if(onlineCounter==currentPosition)
            {
                onlineStationchanged = false;
                if (player != null && player.isPlaying())
                    online_play_icon.setImageResource(R.drawable.pause);
            }


        }
    }

    /**
     * Reads the title label, so it has to run after the labels are updated. The label is trimmed
     * to match how onClick stores titles in the list.
     */
    private void changeFMFavouriteState() {
        if(listOfRadioInFavourite.contains(fm_radio_title_text.getText().toString().trim()))
        {
            fm_favourite.setImageResource(R.drawable.green_heart);
            isfavourited=true;
        }
        else
        {
            fm_favourite.setImageResource(R.drawable.fav);
            isfavourited=false;
        }

    }

    /**
     * Acts only while audio is playing. It releases and nulls the shared player, so the next play
     * builds a fresh one; a player that is still preparing is left alone.
     */
    private void stopPlaying()
    {
        if(player!=null&&player.isPlaying())
        {
            player.stop();
            equalizer_animation.stop();
            player.release();
            player=null;
        }

    }
    /**
     * Closes the database, but leaves the static player running.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbActions.closeDB();
    }

    /**
     * Maps a stored title to its dial index using strings that must equal the fmRadioList values.
     * An unknown title keeps the old fmCounter, and currentPosition is set in every case.
     */
    private void setFmCounterAndCurrentPosition(String title) {
        switch (title)
        {
            case "Radio Foorti 88.0 FM":
                fmCounter=0;
                break;
            case "Radio AMAR 88.4 FM":
                fmCounter=1;
                break;
            case "ABC Radio 89.2 FM":
                fmCounter=2;
                break;
            case "Radio Today 89.6 FM":
                fmCounter=3;
                break;
            case "Dhaka FM 90.4 FM":
                fmCounter=4;
                break;
            case "Radio SHADHIN 92.4 FM":
                fmCounter=5;
                break;
            case "Radio NEXT 93.2 FM":
                fmCounter=6;
                break;
            case "Radio COLORS 101.6 FM":
                fmCounter=7;
                break;
        }
        currentPosition= fmCounter;

    }

    /**
     * Prepares and starts a stream off the UI thread. onPreExecute runs on the calling thread
     * first, releases the previous player and puts a new MediaPlayer in the shared static player
     * and in the task's own field, so doInBackground always calls setDataSource on a fresh, idle
     * instance. The execute argument is never read; the URL comes from the enclosing parameter.
     */
    private void prepareRadioWithURL(final String url) {
        class Player extends AsyncTask<String, Void, Boolean> {
            /**
             * Each catch sets it to false, so these four exceptions all end in a false result
             * instead of a crash.
             */
            private Boolean prepared;
            private MediaPlayer mediaPlayer;
            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    Log.e("URL",url);
                    // The stream type must be set before setDataSource. prepare() blocks until the
                    // stream is buffered or fails, which is why this runs in the background.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    prepared = true;
                } catch (IllegalArgumentException e) {
                    Log.e("IllegalArgumentException",e.getMessage());
                    prepared = false;
                } catch (SecurityException e) {
                    Log.e("SecurityException",e.getMessage());
                    prepared = false;

                } catch (IllegalStateException e) {
                    Log.e("IllegalStateException",e.getMessage());
                    prepared = false;
                } catch (IOException e) {
                    Log.e("IOException",e.getMessage());
                    prepared = false;
                }

                return prepared;
            }

            /**
             * Runs on the UI thread after the prepare, with result true only if prepare() returned
             * normally.
             */
            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // A later play has released this task's player and shows its own dialog.
                if (mediaPlayer != player)
                    return;
                // If the timer already fired, the dialog is gone and stillloading is false;
                // otherwise the dialog, the flag and the timer are all cleared here.
                if(progress.isShowing())
                {
                    progress.cancel();
                    stillloading=false;
                    cDt.cancel();
                }
                // The identity check above guarantees that player is this task's prepared instance
                // before start() is called.
                if (result) {
                    player.start();
                    if(RadioActivity.isFM)
                        fm_playstop.setImageResource(R.drawable.stop);
                    else
                        online_play_icon.setImageResource(R.drawable.pause);

                    equalizer_animation.start();

                }
                else {
                    // Resets the icon that onClick set optimistically and tells the user the
                    // connection failed.
                    if(RadioActivity.isFM)
                        fm_playstop.setImageResource(R.drawable.play);
                    else
                        online_play_icon.setImageResource(R.drawable.online_play);
                    Log.e("Normal","eita hocche normal else");
                    Toast.makeText(context, "Couldn't connect to the Station. Please check your internet connectivity", Toast.LENGTH_LONG).show();
                }
            }

            /**
             * Runs synchronously inside execute() on the calling thread, before the background
             * work.
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (player != null)
                    player.release();
                // Stored in both the shared field and this task's field, which is what the
                // identity check in onPostExecute relies on.
                player = mediaPlayer = new MediaPlayer();

                progress = new ProgressDialog(context);
                progress.setMessage("Buffering...");
                // Not cancelable, so it stays up until onPostExecute or the 20-second timer
                // dismisses it.
                progress.setCancelable(false);
                progress.show();
                // Set before the timer starts so its onFinish sees an unfinished load.
                stillloading=true;
                cDt.start();

            }
        }
        // Each play creates a new task; its argument is ignored.
        new Player().execute("");
    }

}
