/*
 * Plays a list of bundled raw audio tracks on one screen, with a scrollable playlist of up to 64
 * rows, a favorite toggle on each row, a seek bar, three play modes, a sleep timer and banner and
 * interstitial ads. Playback state lives in mediaPlayer and the 1-based track number cpt. Every
 * track change ends in LoadAndPlay, which highlights the row through ChangeMusicByCpt, builds a
 * player from the filename that call sets, and starts a Handler loop that refreshes the seek bar
 * and time label every 10 ms. initViews must bind all view fields before the list, favorite and
 * playback methods run, so onCreate calls them in a fixed order. Favorites are stored through
 * TableControllerMusic and mirrored in FavoriteList, and every showAd call starts a new
 * interstitial load, while only every fourth call tries to show one.
 */
package com.CalvoTia.arbicmix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * onCreate passes this activity to requestAudioFocus, so onAudioFocusChange receives the system's
 * focus changes. The update loop in LoadAndPlay installs its own completion lambda, which, like
 * onCompletion here, ends in goNextSong.
 */
public class playerActivity extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener{

    /**
     * Replaced, not reused, on every track change: the old instance is stopped, reset and
     * released, a fresh MediaPlayer is assigned, and LoadAndPlay then swaps in the prepared player
     * built by MediaPlayer.create. It is set to null in onDestroy after release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Recreated by each LoadAndPlay call. goNextSong, goPreviousSong, ChooseMusicActionBtn, pause
     * and onDestroy clear all of its pending callbacks to halt the 10 ms refresh loop, and play
     * reposts mRunnable on it to resume the loop.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    SeekBar seekBar;
    /**
     * icFav and icSong are scratch references that lookups by resource name overwrite. icFav1 to
     * icFav64 are the heart icons, and the number in each name is the song number passed to
     * FavBtnAction.
     */
    ImageView icFav , icSong,icFav1, icFav2, icFav3, icFav4, icFav5, icFav6, icFav7, icFav8, icFav9, icFav10, icFav11,icFav12,icFav13,icFav14,icFav15,icFav16, icFav17,icFav18,icFav19,icFav20,
            icFav21,icFav22,icFav23,icFav24,icFav25,icFav26,icFav27,icFav28,icFav29,icFav30,icFav31,icFav32,icFav33,icFav34,icFav35,icFav36,icFav37,icFav38,icFav39,icFav40,
            icFav41,icFav42,icFav43,icFav44,icFav45,icFav46,icFav47,icFav48,icFav49,icFav50,icFav51,icFav52,icFav53,icFav54,icFav55,icFav56,icFav57,icFav58,icFav59,icFav60,
            icFav61,icFav62,icFav63,icFav64;

    /**
     * LLSong is also a scratch reference. LLSong1 to LLSong64 are the playlist rows, one per songN
     * raw resource slot, and HideUnusedItems hides the rows numbered above nbrZik.
     */
    LinearLayout LLSong,LLSong1,LLSong2,LLSong3,LLSong4,LLSong5,LLSong6,LLSong7,LLSong8,LLSong9,LLSong10,LLSong11,LLSong12,LLSong13,LLSong14,LLSong15,LLSong16
            ,LLSong17,LLSong18,LLSong19,LLSong20,LLSong21,LLSong22,LLSong23,LLSong24,LLSong25,LLSong26,LLSong27,LLSong28,LLSong29,LLSong30,LLSong31,LLSong32,LLSong33,LLSong34,LLSong35
            ,LLSong36,LLSong37,LLSong38,LLSong39,LLSong40,LLSong41,LLSong42,LLSong43,LLSong44,LLSong45,LLSong46,LLSong47,LLSong48,LLSong49,LLSong50,LLSong51,LLSong52,LLSong53,LLSong54,LLSong55
            ,LLSong56,LLSong57,LLSong58,LLSong59,LLSong60,LLSong61,LLSong62,LLSong63,LLSong64;

    /**
     * Per-row status icons. initListItemsColor sets them all to ic_play, then the current track's
     * icon is switched to ic_playnow.
     */
    ImageView singerImg , icSong1,icSong2,icSong3,icSong4,icSong5,icSong6,icSong7,icSong8,icSong9,icSong10,icSong11,icSong12,icSong13,icSong14,icSong15,icSong16
            ,icSong17,icSong18,icSong19,icSong20,icSong21,icSong22,icSong23,icSong24,icSong25,icSong26,icSong27,icSong28,icSong29,icSong30,icSong31,icSong32,icSong33,icSong34,icSong35
            ,icSong36,icSong37,icSong38,icSong39,icSong40,icSong41,icSong42,icSong43,icSong44,icSong45,icSong46,icSong47,icSong48,icSong49,icSong50,icSong51,icSong52,icSong53,icSong54,icSong55
            ,icSong56,icSong57,icSong58,icSong59,icSong60,icSong61,icSong62,icSong63,icSong64;

    ImageButton btn_pause, btn_random, btn_play;
    private TextView textTimer;
    TextView titreSong;
    /**
     * Sleep-timer countdown. After its first creation it stays non-null even when cancelled, so
     * from then on the option buttons in onPressTimer take their extend branch.
     */
    CountDownTimer cTimer = null;
    /**
     * Milliseconds left on the sleep timer. onTick overwrites it with the remaining time so that
     * startTimer can add to it, and the dialog's cancel option resets it to 0.
     */
    long deadline = 0;
    Dialog timerDialog;
    ScrollView scrollView;
    /**
     * 1-based number of the current track, matching the raw resource songN and the row LLSongN.
     * Values outside 1 to nbrZik are pulled back to 1 by ChangeMusicByCpt.
     */
    private int cpt = 1;
    String filename;
    private String fPath , fName = "song1.mp3";
    boolean isMute = false;
    GifImageView equalizer;
    /**
     * Play mode, one of off (advance in order), repeat_one (reload the same track) or
     * repeat_random (jump to a different random track). randomPlay cycles through them in that
     * order, and goNextSong and goPreviousSong read it.
     */
    String playState = "off";
    /**
     * Only selects the label of the exit button in onExitApp; the minimise button is made visible
     * in both cases.
     */
    boolean serviceState = false;
    /**
     * Passed to play and pause by onAudioFocusChange. Neither method reads its View argument.
     */
    View focusView;

    //Favorit Case
    Context context;
    /**
     * Database helper for favorites. This class calls MusicExiste, create, delete and getAllMusics
     * on it.
     */
    TableControllerMusic tc_music;
    MusicObject musicObject;
    /**
     * Song numbers currently stored as favorites. initFavoritItems reloads it from the table, and
     * FavBtnAction adds or removes a number only after the matching database call succeeds.
     */
    ArrayList<Integer> FavoriteList;
    //End Favort case

    //Using NUmber Of Track:From Strings.xml
    int nbrZik;
    //End
    //Get Audio Focus
    private AudioManager mAudioManager;
    //End
    boolean isActivityVisible = true;
    boolean isShow = false;
    private AdView mAdView;

    // Ads InterstitialAd
    private InterstitialAd mInterstitialAd;

    /**
     * Shared request object reused by every LoadInterstitialAds call. The banner loads build their
     * own requests.
     */
    AdRequest adRequest = new AdRequest.Builder().build(); // ADMOB REQUEST

    /**
     * Static, so it is visible without an instance. It is true between onStart and onStop and is
     * also cleared in onDestroy.
     */
    static boolean active = false;
    /**
     * Number of showAd calls since the last ad attempt. showAd resets it to 0 once it passes 2.
     */
    private int count = 0;
    /**
     * Name of the shared preferences file, made by appending PFR to the package name. GetSESSION
     * reads the session count from this file.
     */
    String PreferanceRate; //Rating
    int session; //Rating

    /**
     * Package name read from the pub_package string. onExitApp hides the promotion button when a
     * package with this name is installed.
     */
    String dqPackage; //DontClickSamePackage
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The track count comes from a string resource and must parse as an integer, or parseInt
        // throws and the activity fails to start. It must also be at most 64, because LoadTitre
        // looks up a titreSong view for every number up to nbrZik and the layout has 64 rows.
        nbrZik = Integer.parseInt(getString(R.string.nbrzik));
        // This blank player is not playing, which lets the first LoadAndPlay call pass its
        // not-playing check and create a prepared player for song1.
        mediaPlayer = new MediaPlayer();
        context = this;
        PreferanceRate = getApplicationContext().getPackageName() + "PFR";
        //Favorit Objects
        musicObject = new MusicObject();
        tc_music = new TableControllerMusic(context);
        FavoriteList = new ArrayList<>();

        //End Fav Objects
        dqPackage = getString(R.string.pub_package); //DontClickSamePackage
        // Requests focus on the music stream with this activity as the listener. A later loss of
        // focus pauses playback and a gain resumes it, through onAudioFocusChange.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Must run first, because every later call in this method uses the view fields it assigns.
        initViews();
        //Load Favorit Items
        initFavoritItems();
        //Hide Unused Items
        HideUnusedItems();

        //Layout Framing
        LLSong1.setBackgroundResource(R.drawable.bg_list_focused);

        // Fills the titles of the visible rows only; rows above nbrZik keep their layout text and
        // are hidden anyway.
        LoadTitre(); //add titre from string to list items
        // Starts playback at once with cpt still 1. This also creates mHandler and mRunnable,
        // which play and pause rely on later.
        LoadAndPlay(cpt);   //go to Load And Play
        // Attaches the row listeners only after the first track has started, so a tap always has a
        // live player to stop and release.
        ChooseMusicOnListClick();  //go to click Btn List
        // Binds the heart icons; initFavoritItems above has already painted the stored favorites,
        // so toggling starts from the persisted state.
        DBWorkingAction(); //BDmanagement
        GetSESSION();

        //AdsBanner
        AdView mAdView = findViewById(R.id.adView);
        // The local mAdView shadows the field. loadAdBanner below assigns the field itself, loads
        // the same adView element again and starts the first interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        loadAdBanner();

        mAdView = findViewById(R.id.adView);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 10000L);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Marks the screen as started for code that reads the static flag.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared when the activity is no longer visible. Playback is not paused here, so audio
        // continues in the background.
        active = false;
    }


    //Hide the list items beyond the number of tracks
    public void HideUnusedItems(){
        // With nbrZik of 40 the loop hides rows 41 to 64, and with nbrZik of 64 or more the body
        // never runs. Each row is found by the id name LLSong plus its number, reusing the LLSong
        // field.
        for (int i=nbrZik+1; i<=64; i++){
            int LLElementId= getResources().getIdentifier("LLSong"+i,"id",getPackageName());
            LLSong = findViewById(LLElementId);
            LLSong.setVisibility(View.GONE);
        }

    }
    //End HideUnusedItems


    //Add Created Favorit Item or updated to ImageView Items
    public void initFavoritItems(){
        // Rebuilds FavoriteList from the table and paints the heart of each stored song number.
        // Every stored number must lie in 1 to 64 so that an icFav view with that name exists;
        // otherwise getIdentifier returns 0 and no view is found.
        FavoriteList = tc_music.getAllMusics();
        for (int i = 0; i < FavoriteList.size(); i++) {
            int idImgElement = getResources().getIdentifier("icFav" + FavoriteList.get(i), "id", getPackageName());
            icFav = findViewById(idImgElement);
            icFav.setBackgroundResource(R.drawable.ic_fav);
        }
    }
    //end


    public void FavBtnAction(View view, int idMusic) {
        // Toggles song idMusic: if it is absent from the table it is created and added, and if
        // present it is deleted and removed. The view passed in is repainted to match. Any
        // exception, including one from the database calls, is caught and ignored.
        try {
            if (!tc_music.MusicExiste(idMusic)) {
                // musicObject is one shared instance reused for every insert, with only its
                // musicID changed before each create.
                musicObject.musicID = idMusic;
                if (tc_music.create(musicObject)) {
                    try {
                        // The in-memory list changes only after create has returned true, which
                        // keeps it in step with the table.
                        FavoriteList.add(idMusic);
                        view.setBackgroundResource(R.drawable.ic_fav);
                        Toast toast = Toast.makeText(context,"تم إضافة هذه الأغنية إلى قائمتك المفضلة ", Toast.LENGTH_SHORT);
                        View toastView = toast.getView();
                        // The custom background and the centred white text are applied only on API
                        // 29 (Q) and below. On later versions the toast keeps the default look.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            toastView.setBackgroundResource(R.drawable.bg_toast_green);
                            TextView text = toastView.findViewById(android.R.id.message);
                            text.setTextColor(Color.parseColor("#FFFFFF"));

                            text.setGravity(Gravity.CENTER);
                        }
                        toast.show();
                        // Returning here skips the generic toast below, which is reached when
                        // create returns false.
                        return;
                    }catch (Exception e){

                    }

                }
                Toast.makeText(context,"حدث مشكل أثناء إضافة هذه الأغنية ", Toast.LENGTH_SHORT).show();
            } else {
                  // The delete branch first repaints the icon with ic_unfav, then strips the
                  // number from FavoriteList.
                  if (tc_music.delete(idMusic)) {
                        view.setBackgroundResource(R.drawable.ic_unfav);

                        //Remove Deleted Em From Array
                        for (int i = 0; i < FavoriteList.size(); i++) {
                            // get returns an Integer that is unboxed to compare with the int
                            // idMusic, so the test compares values, not references.
                            if (FavoriteList.get(i) == idMusic) {
                                FavoriteList.remove(i);
                            }
                        }
                        Toast toast = Toast.makeText(context,"تم حذف هذه الأغنية من قائمتك المفضلة", Toast.LENGTH_SHORT);
                        View toastView = toast.getView();
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            toastView.setBackgroundResource(R.drawable.bg_toast_red);
                            TextView text = toastView.findViewById(android.R.id.message);
                            text.setTextColor(Color.parseColor("#FFFFFF"));
                            text.setGravity(Gravity.CENTER);
                        }
                        toast.show();


                } else {
                    // Shown when delete returns false; the icon and FavoriteList are then left
                    // unchanged.
                    Toast.makeText(context,"حدث مشكل أثناء حذف هذه الأغنية ", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }
    //End db Methods

    //ClickBtn for all item fav
    public void DBWorkingAction() {
        // Each heart icon is bound to its own song number, icFavN to N. All 64 icons get a
        // listener, including those on rows hidden by HideUnusedItems.
        icFav1.setOnClickListener(view -> FavBtnAction(icFav1, 1));
        icFav2.setOnClickListener(view -> FavBtnAction(icFav2,2));
        icFav3.setOnClickListener(view -> FavBtnAction(icFav3,3));
        icFav4.setOnClickListener(view -> FavBtnAction(icFav4,4));
        icFav5.setOnClickListener(view -> FavBtnAction(icFav5,5));
        icFav6.setOnClickListener(view -> FavBtnAction(icFav6,6));
        icFav7.setOnClickListener(view -> FavBtnAction(icFav7,7));
        icFav8.setOnClickListener(view -> FavBtnAction(icFav8,8));
        // From here on the same binding is written as anonymous classes, which behave like the
        // lambdas above. Each passes the icon field, which refers to the same view as the click
        // argument.
        icFav9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav9,9);
            }
        });
        icFav10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav10,10);
            }
        });
        icFav11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav11,11);
            }
        });
        icFav12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav12,12);
            }
        });
        icFav13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav13,13);
            }
        });
        icFav14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav14,14);
            }
        });
        icFav15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav15,15);
            }
        });
        icFav16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav16,16);
            }
        });
        icFav17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav17,17);
            }
        });
        icFav18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav18,18);
            }
        });
        icFav19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav19,19);
            }
        });
        icFav20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav20,20);
            }
        });
        icFav21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav21,21);
            }
        });
        icFav22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav22,22);
            }
        });
        icFav23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav23,23);
            }
        });
        icFav24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav24,24);
            }
        });
        icFav25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav25,25);
            }
        });
        icFav26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav26,26);
            }
        });
        icFav27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav27,27);
            }
        });
        icFav28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav28,28);
            }
        });
        icFav29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav29,29);
            }
        });
        icFav30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav30,30);
            }
        });
        icFav31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav31,31);
            }
        });
        icFav32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav32,32);
            }
        });
        icFav33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav33,33);
            }
        });
        icFav34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav34,34);
            }
        });
        icFav35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav35,35);
            }
        });
        icFav36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav36,36);
            }
        });
        icFav37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav37,37);
            }
        });
        icFav38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav38,38);
            }
        });
        icFav39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav39,39);
            }
        });
        icFav40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav40,40);
            }
        });
        icFav41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav41,41);
            }
        });
        icFav42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav42,42);
            }
        });
        icFav43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav43,43);
            }
        });
        icFav44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav44,44);
            }
        });
        icFav45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav45,45);
            }
        });
        icFav46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav46,46);
            }
        });
        icFav47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav47,47);
            }
        });
        icFav48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav48,48);
            }
        });
        icFav49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav49,49);
            }
        });
        icFav50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav50,50);
            }
        });
        icFav51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav51,51);
            }
        });
        icFav52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav52,52);
            }
        });
        icFav53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav53,53);
            }
        });
        icFav54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav54,54);
            }
        });
        icFav55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav55,55);
            }
        });
        icFav56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav56,56);
            }
        });
        icFav57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav57,57);
            }
        });
        icFav58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav58,58);
            }
        });
        icFav59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav59,59);
            }
        });
        icFav60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav60,60);
            }
        });
        icFav61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav61,61);
            }
        });
        icFav62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav62,62);
            }
        });
        icFav63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav63,63);
            }
        });
        // The last slot; 64 is also the upper bound used in HideUnusedItems, and the layout must
        // contain this many heart icons.
        icFav64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav64,64);
            }
        });

    }
    //end onclick


    //ADS
    private void showAd(){

        // While isActivityVisible holds, count goes 0, 1, 2, 3 over the first three calls, and the
        // fourth call sees 3 greater than 2 and tries to show an interstitial. The counter goes
        // back to 0 even when no ad was loaded, so a missed ad waits another four calls.
        if(isActivityVisible) {
            if (count > 2) {
                isShow = true;
                // mInterstitialAd is null until a load callback succeeds and is reset to null
                // after a failed load.
                if (mInterstitialAd != null) {
                    // A waiting dialog that cannot be cancelled by back or an outside touch covers
                    // the screen for 3000 ms. It is dismissed just before the interstitial is
                    // shown.
                    Dialog waitDialog = new Dialog(playerActivity.this);
                    waitDialog.setContentView(R.layout.waiting_int);
                    waitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.setCancelable(false);
                    waitDialog.show();
                    // The ad checked above is kept for the delay, since the load started below may
                    // fail and clear the field before it ends.
                    InterstitialAd ad = mInterstitialAd;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waitDialog.dismiss();
                            // showing Ads
                            ad.show(playerActivity.this);
                        }
                    }, 3000);
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Reset even when the interstitial was not ready and only the log line ran.
                count = 0;
            } else {
                ++count;
            }
        }
        // Starts a new load on every call, even when nothing was shown, so a newer ad replaces the
        // field when its callback arrives.
        LoadInterstitialAds();
    }

    /**
     * Initializes the ads SDK, loads a banner into the adView layout element and then starts the
     * first interstitial load. Called once from onCreate.
     */
    private void loadAdBanner() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Load an ad into the AdMob banner view.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        LoadInterstitialAds();

    }

    /**
     * Requests an interstitial using the ad unit id from the interstitial_id string. The callbacks
     * run later and either store the loaded ad or clear the field, and showAd checks that field.
     */
    private void LoadInterstitialAds(){
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing here makes showAd log and skip the display instead of showing
                        // an older ad.
                        mInterstitialAd = null;
                    }
                });
    }

    //Set the song to play and highlight its list item
    private void ChangeMusicActionCase(View v, View vIcon, int numMusic){

        // Builds the raw resource URI for the track; for example, numMusic 7 points at raw/song7
        // of this package. LoadAndPlay passes this URI to MediaPlayer.create. Every row's
        // highlight is cleared before this one is marked, so only one row shows as current.
        filename = "android.resource://" + getPackageName() + "/raw/song"+numMusic;
        initListItemsColor();
        v.setBackgroundResource(R.drawable.bg_list_focused);
        vIcon.setBackgroundResource(R.drawable.ic_playnow);
        // focusOnView posts the scroll to the main thread instead of running it inside this call.
        focusOnView(scrollView,v); //center item on srollview

    }
    //End

    //Make Item identic with cpt counter on player mode onchange mode
    private void ChangeMusicByCpt(int Value){
        // For a value in range, the row and icon are found by the names LLSong and icSong plus the
        // number, reusing the LLSong and icSong fields. Out of range, as when cpt was increased
        // past nbrZik or decreased to 0, the first track is selected instead; with nbrZik of 20,
        // Value 21 leads to song1.
        if (Value>=1 && Value<=nbrZik) {
            int idLLElement = getResources().getIdentifier("LLSong" + Value, "id", getPackageName());
            int idImgElement = getResources().getIdentifier("icSong" + Value, "id", getPackageName());
            LLSong = findViewById(idLLElement);
            icSong = findViewById(idImgElement);
            ChangeMusicActionCase(LLSong, icSong,Value);
        }else{
            // Writes the field cpt, so the next goNextSong or goPreviousSong call starts from the
            // wrapped value.
            cpt=1;
            filename = "android.resource://" + getPackageName() + "/raw/song"+cpt;
            initListItemsColor();
            LLSong1.setBackgroundResource(R.drawable.bg_list_focused);
            icSong1.setBackgroundResource(R.drawable.ic_playnow);
            focusOnView(scrollView,LLSong1); //center item on srollview
        }
    }
    //End

    //On choose item From list View
    private void ChooseMusicActionBtn(View v, View vIcon, int numMusic) {


        // Each tap on a row counts toward the interstitial threshold in showAd before the track
        // changes.
        showAd(); //Show Ads when user choose more one song

        // The old player is released and replaced before LoadAndPlay, because LoadAndPlay builds a
        // new player only when the current one reports it is not playing, which a fresh
        // MediaPlayer does. The refresh loop is cleared first, so it stops with the old player.
        mHandler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();

        // Sets the field before the call; LoadAndPlay's parameter carries the same number.
        cpt = numMusic;
        LoadAndPlay(cpt);
        // LoadAndPlay has already highlighted this row through ChangeMusicByCpt, so repeating it
        // leaves the same row marked.
        initListItemsColor(); //make all item deframed
        v.setBackgroundResource(R.drawable.bg_list_focused); //frame current Item
        vIcon.setBackgroundResource(R.drawable.ic_playnow);

    }

    private void ChooseMusicOnListClick(){
        // Row N starts track N. All 64 rows get a listener, but rows set to GONE by
        // HideUnusedItems take no taps.
        LLSong1.setOnClickListener(v -> ChooseMusicActionBtn(LLSong1,icSong1,1));
        LLSong2.setOnClickListener(v -> ChooseMusicActionBtn(LLSong2,icSong2,2));
        LLSong3.setOnClickListener(v -> ChooseMusicActionBtn(LLSong3,icSong3,3));
        LLSong4.setOnClickListener(v -> ChooseMusicActionBtn(LLSong4,icSong4,4));
        LLSong5.setOnClickListener(v -> ChooseMusicActionBtn(LLSong5,icSong5,5));
        LLSong6.setOnClickListener(v -> ChooseMusicActionBtn(LLSong6,icSong6,6));
        LLSong7.setOnClickListener(v -> ChooseMusicActionBtn(LLSong7,icSong7,7));
        LLSong8.setOnClickListener(v -> ChooseMusicActionBtn(LLSong8,icSong8,8));

        LLSong9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong9,icSong9,9);
            }
        });

        LLSong10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong10,icSong10,10);
            }
        });

        LLSong11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong11,icSong11,11);
            }
        });

        LLSong12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong12,icSong12,12);
            }
        });

        LLSong13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong13,icSong13,13);
            }
        });

        LLSong14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong14,icSong14,14);
            }
        });

        LLSong15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong15,icSong15,15);
            }
        });

        LLSong16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong16,icSong16,16);
            }
        });

        LLSong17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong17,icSong17,17);
            }
        });

        LLSong18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong18,icSong18,18);
            }
        });

        LLSong19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong19,icSong19,19);
            }
        });

        LLSong20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong20,icSong20,20);
            }
        });

        LLSong21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong21,icSong21,21);
            }
        });

        LLSong22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong22,icSong22,22);
            }
        });

        LLSong23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong23,icSong23,23);
            }
        });

        LLSong24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong24,icSong24,24);
            }
        });

        LLSong25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong25,icSong25,25);
            }
        });

        LLSong26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong26,icSong26,26);
            }
        });

        LLSong27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong27,icSong27,27);
            }
        });

        LLSong28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong28,icSong28,28);
            }
        });

        LLSong29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong29,icSong29,29);
            }
        });

        LLSong30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong30,icSong30,30);
            }
        });

        LLSong31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong31,icSong31,31);
            }
        });

        LLSong32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong32,icSong32,32);
            }
        });

        LLSong33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong33,icSong33,33);
            }
        });

        LLSong34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong34,icSong34,34);
            }
        });

        LLSong35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong35,icSong35,35);
            }
        });

        LLSong36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong36,icSong36,36);
            }
        });

        LLSong37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong37,icSong37,37);
            }
        });

        LLSong38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong38,icSong38,38);
            }
        });

        LLSong39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong39,icSong39,39);
            }
        });

        LLSong40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong40,icSong40,40);
            }
        });

        LLSong41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong41,icSong41,41);
            }
        });

        LLSong42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong42,icSong42,42);
            }
        });

        LLSong43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong43,icSong43,43);
            }
        });

        LLSong44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong44,icSong44,44);
            }
        });

        LLSong45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong45,icSong45,45);
            }
        });

        LLSong46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong46,icSong46,46);
            }
        });

        LLSong47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong47,icSong47,47);
            }
        });

        LLSong48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong48,icSong48,48);
            }
        });

        LLSong49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong49,icSong49,49);
            }
        });

        LLSong50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong50,icSong50,50);
            }
        });

        LLSong51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong51,icSong51,51);
            }
        });

        LLSong52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong52,icSong52,52);
            }
        });

        LLSong53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong53,icSong53,53);
            }
        });

        LLSong54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong54,icSong54,54);
            }
        });

        LLSong55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong55,icSong55,55);
            }
        });

        LLSong56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong56,icSong56,56);
            }
        });

        LLSong57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong57,icSong57,57);
            }
        });

        LLSong58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong58,icSong58,58);
            }
        });

        LLSong59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong59,icSong59,59);
            }
        });

        LLSong60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong60,icSong60,60);
            }
        });

        LLSong61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong61,icSong61,61);
            }
        });

        LLSong62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong62,icSong62,62);
            }
        });

        LLSong63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong63,icSong63,63);
            }
        });

        LLSong64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMusicActionBtn(LLSong64,icSong64,64);
            }
        });
    }
//END CHOOSE

    //ADD TITRE filled Name of Song Using Strings.XML
    private void LoadTitre(){
        // For each track i the same name, titreSong plus i, is looked up twice: once as a string
        // resource for the text and once as a view id for the TextView. Both must exist for every
        // i up to nbrZik, because getIdentifier returns 0 for a missing name.
        for (int i=1; i<=nbrZik; i++){
            int RSTitreId = getResources().getIdentifier("titreSong" + i ,"string",getPackageName());
            int TVTitreId = getResources().getIdentifier("titreSong" + i ,"id",getPackageName());
            titreSong = findViewById(TVTitreId);
            titreSong.setText(getText(RSTitreId));
        }
    }//End Titre



    /**
     * Resets all 64 rows to bg_list and all row icons to ic_play, hidden rows included, so the
     * caller can then mark exactly one current track.
     */
    private void initListItemsColor(){
        LLSong1.setBackgroundResource(R.drawable.bg_list);
        LLSong2.setBackgroundResource(R.drawable.bg_list);
        LLSong3.setBackgroundResource(R.drawable.bg_list);
        LLSong4.setBackgroundResource(R.drawable.bg_list);
        LLSong5.setBackgroundResource(R.drawable.bg_list);
        LLSong6.setBackgroundResource(R.drawable.bg_list);
        LLSong7.setBackgroundResource(R.drawable.bg_list);
        LLSong8.setBackgroundResource(R.drawable.bg_list);
        LLSong9.setBackgroundResource(R.drawable.bg_list);
        LLSong10.setBackgroundResource(R.drawable.bg_list);
        LLSong11.setBackgroundResource(R.drawable.bg_list);
        LLSong12.setBackgroundResource(R.drawable.bg_list);
        LLSong13.setBackgroundResource(R.drawable.bg_list);
        LLSong14.setBackgroundResource(R.drawable.bg_list);
        LLSong15.setBackgroundResource(R.drawable.bg_list);
        LLSong16.setBackgroundResource(R.drawable.bg_list);
        LLSong17.setBackgroundResource(R.drawable.bg_list);
        LLSong18.setBackgroundResource(R.drawable.bg_list);
        LLSong19.setBackgroundResource(R.drawable.bg_list);
        LLSong20.setBackgroundResource(R.drawable.bg_list);
        LLSong21.setBackgroundResource(R.drawable.bg_list);
        LLSong22.setBackgroundResource(R.drawable.bg_list);
        LLSong23.setBackgroundResource(R.drawable.bg_list);
        LLSong24.setBackgroundResource(R.drawable.bg_list);
        LLSong25.setBackgroundResource(R.drawable.bg_list);
        LLSong26.setBackgroundResource(R.drawable.bg_list);
        LLSong27.setBackgroundResource(R.drawable.bg_list);
        LLSong28.setBackgroundResource(R.drawable.bg_list);
        LLSong29.setBackgroundResource(R.drawable.bg_list);
        LLSong30.setBackgroundResource(R.drawable.bg_list);
        LLSong31.setBackgroundResource(R.drawable.bg_list);
        LLSong32.setBackgroundResource(R.drawable.bg_list);
        LLSong33.setBackgroundResource(R.drawable.bg_list);
        LLSong34.setBackgroundResource(R.drawable.bg_list);
        LLSong35.setBackgroundResource(R.drawable.bg_list);
        LLSong36.setBackgroundResource(R.drawable.bg_list);
        LLSong37.setBackgroundResource(R.drawable.bg_list);
        LLSong38.setBackgroundResource(R.drawable.bg_list);
        LLSong39.setBackgroundResource(R.drawable.bg_list);
        LLSong40.setBackgroundResource(R.drawable.bg_list);
        LLSong41.setBackgroundResource(R.drawable.bg_list);
        LLSong42.setBackgroundResource(R.drawable.bg_list);
        LLSong43.setBackgroundResource(R.drawable.bg_list);
        LLSong44.setBackgroundResource(R.drawable.bg_list);
        LLSong45.setBackgroundResource(R.drawable.bg_list);
        LLSong46.setBackgroundResource(R.drawable.bg_list);
        LLSong47.setBackgroundResource(R.drawable.bg_list);
        LLSong48.setBackgroundResource(R.drawable.bg_list);
        LLSong49.setBackgroundResource(R.drawable.bg_list);
        LLSong50.setBackgroundResource(R.drawable.bg_list);
        LLSong51.setBackgroundResource(R.drawable.bg_list);
        LLSong52.setBackgroundResource(R.drawable.bg_list);
        LLSong53.setBackgroundResource(R.drawable.bg_list);
        LLSong54.setBackgroundResource(R.drawable.bg_list);
        LLSong55.setBackgroundResource(R.drawable.bg_list);
        LLSong56.setBackgroundResource(R.drawable.bg_list);
        LLSong57.setBackgroundResource(R.drawable.bg_list);
        LLSong58.setBackgroundResource(R.drawable.bg_list);
        LLSong59.setBackgroundResource(R.drawable.bg_list);
        LLSong60.setBackgroundResource(R.drawable.bg_list);
        LLSong61.setBackgroundResource(R.drawable.bg_list);
        LLSong62.setBackgroundResource(R.drawable.bg_list);
        LLSong63.setBackgroundResource(R.drawable.bg_list);
        LLSong64.setBackgroundResource(R.drawable.bg_list);

        icSong1.setBackgroundResource(R.drawable.ic_play);
        icSong2.setBackgroundResource(R.drawable.ic_play);
        icSong3.setBackgroundResource(R.drawable.ic_play);
        icSong4.setBackgroundResource(R.drawable.ic_play);
        icSong5.setBackgroundResource(R.drawable.ic_play);
        icSong6.setBackgroundResource(R.drawable.ic_play);
        icSong7.setBackgroundResource(R.drawable.ic_play);
        icSong8.setBackgroundResource(R.drawable.ic_play);
        icSong9.setBackgroundResource(R.drawable.ic_play);
        icSong10.setBackgroundResource(R.drawable.ic_play);
        icSong11.setBackgroundResource(R.drawable.ic_play);
        icSong12.setBackgroundResource(R.drawable.ic_play);
        icSong13.setBackgroundResource(R.drawable.ic_play);
        icSong14.setBackgroundResource(R.drawable.ic_play);
        icSong15.setBackgroundResource(R.drawable.ic_play);
        icSong16.setBackgroundResource(R.drawable.ic_play);
        icSong17.setBackgroundResource(R.drawable.ic_play);
        icSong18.setBackgroundResource(R.drawable.ic_play);
        icSong19.setBackgroundResource(R.drawable.ic_play);
        icSong20.setBackgroundResource(R.drawable.ic_play);
        icSong21.setBackgroundResource(R.drawable.ic_play);
        icSong22.setBackgroundResource(R.drawable.ic_play);
        icSong23.setBackgroundResource(R.drawable.ic_play);
        icSong24.setBackgroundResource(R.drawable.ic_play);
        icSong25.setBackgroundResource(R.drawable.ic_play);
        icSong26.setBackgroundResource(R.drawable.ic_play);
        icSong27.setBackgroundResource(R.drawable.ic_play);
        icSong28.setBackgroundResource(R.drawable.ic_play);
        icSong29.setBackgroundResource(R.drawable.ic_play);
        icSong30.setBackgroundResource(R.drawable.ic_play);
        icSong31.setBackgroundResource(R.drawable.ic_play);
        icSong32.setBackgroundResource(R.drawable.ic_play);
        icSong33.setBackgroundResource(R.drawable.ic_play);
        icSong34.setBackgroundResource(R.drawable.ic_play);
        icSong35.setBackgroundResource(R.drawable.ic_play);
        icSong36.setBackgroundResource(R.drawable.ic_play);
        icSong37.setBackgroundResource(R.drawable.ic_play);
        icSong38.setBackgroundResource(R.drawable.ic_play);
        icSong39.setBackgroundResource(R.drawable.ic_play);
        icSong40.setBackgroundResource(R.drawable.ic_play);
        icSong41.setBackgroundResource(R.drawable.ic_play);
        icSong42.setBackgroundResource(R.drawable.ic_play);
        icSong43.setBackgroundResource(R.drawable.ic_play);
        icSong44.setBackgroundResource(R.drawable.ic_play);
        icSong45.setBackgroundResource(R.drawable.ic_play);
        icSong46.setBackgroundResource(R.drawable.ic_play);
        icSong47.setBackgroundResource(R.drawable.ic_play);
        icSong48.setBackgroundResource(R.drawable.ic_play);
        icSong49.setBackgroundResource(R.drawable.ic_play);
        icSong50.setBackgroundResource(R.drawable.ic_play);
        icSong51.setBackgroundResource(R.drawable.ic_play);
        icSong52.setBackgroundResource(R.drawable.ic_play);
        icSong53.setBackgroundResource(R.drawable.ic_play);
        icSong54.setBackgroundResource(R.drawable.ic_play);
        icSong55.setBackgroundResource(R.drawable.ic_play);
        icSong56.setBackgroundResource(R.drawable.ic_play);
        icSong57.setBackgroundResource(R.drawable.ic_play);
        icSong58.setBackgroundResource(R.drawable.ic_play);
        icSong59.setBackgroundResource(R.drawable.ic_play);
        icSong60.setBackgroundResource(R.drawable.ic_play);
        icSong61.setBackgroundResource(R.drawable.ic_play);
        icSong62.setBackgroundResource(R.drawable.ic_play);
        icSong63.setBackgroundResource(R.drawable.ic_play);
        icSong64.setBackgroundResource(R.drawable.ic_play);
    }
    //end init



    //Load the song, start playback and keep the seek bar and timer updated
    private void LoadAndPlay(int cpt){

        // The parameter shadows the field cpt. ChangeMusicByCpt may reset the field to 1 and point
        // filename at song1, while fName and fPath below are still built from the number passed
        // in. The player loads filename, not fPath.
        ChangeMusicByCpt(cpt);
        fName = "ringtone" + cpt;
        fPath = "android.resource://" + getPackageName() + "/raw/song"+cpt;
        // A player that is still playing is kept. goNextSong, goPreviousSong and
        // ChooseMusicActionBtn release the old player and assign a blank one first, so this branch
        // runs on each track change. MediaPlayer.create returns a prepared player, so start can
        // follow directly.
        if (mediaPlayer != null) {

            if (!mediaPlayer.isPlaying()) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(filename));
                // checkMute applies the mute setting again, because each newly created player
                // starts at full volume.
                checkMute();
                mediaPlayer.start();
            }
        }

        // Puts the screen in its playing look: the animated equalizer, the singer image and the
        // pause button in place of play.
        equalizer.setImageResource(R.drawable.eq_on);
        singerImg.setImageResource(R.drawable.singer);
        btn_pause.setVisibility(View.VISIBLE);
        btn_play.setVisibility(View.GONE);

        // A new Handler replaces the previous one. goNextSong, goPreviousSong and
        // ChooseMusicActionBtn clear the old handler's callbacks before calling here, so their old
        // refresh loop has stopped.
        mHandler = new Handler();

        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // Runs on the main thread every 10 ms. It sets the seek bar maximum to the
                    // duration in milliseconds, moves the thumb to the current position and writes
                    // both as text; position 65000 of 200000 shows 01:05 / 03:20.
                    int mediaDuration = mediaPlayer.getDuration();
                    seekBar.setMax(mediaDuration);
                    int mMediaPos = mediaPlayer.getCurrentPosition();

                    seekBar.setProgress(mMediaPos);

                    String timer = getTimeString(mMediaPos) +" / " + getTimeString(mediaDuration);
                    textTimer.setText(timer);

                    // Both listeners are installed again on every tick, so they always refer to
                    // the player current at that moment. At completion the next track is chosen by
                    // goNextSong from playState.
                    mediaPlayer.setOnCompletionListener(mp -> goNextSong(mediaPlayer));

                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only drags by the user seek the player. The loop's own setProgress
                            // calls report fromUser false and are ignored here.
                            if (mediaPlayer != null && fromUser) {
                                mediaPlayer.seekTo(progress);
                            }
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }
                // Reschedules itself every time. The loop stops only when
                // removeCallbacksAndMessages is called on the handler it was posted to.
                mHandler.postDelayed(this, 10);
            }
        };

        // The first run happens synchronously here, and that run schedules the next tick.
        mRunnable.run();
    }
//END LOAD AND PLAY

    private void initViews(){

        // Every view is found by its fixed id. The layout must contain icFav1 to icFav64, LLSong1
        // to LLSong64 and icSong1 to icSong64 even when there are fewer tracks.
        seekBar = findViewById(R.id.seekbar);


        //ImageView From fav List
        icFav1 = findViewById(R.id.icFav1);
        icFav2 = findViewById(R.id.icFav2);
        icFav3 = findViewById(R.id.icFav3);
        icFav4 = findViewById(R.id.icFav4);
        icFav5 = findViewById(R.id.icFav5);
        icFav6 = findViewById(R.id.icFav6);
        icFav7 = findViewById(R.id.icFav7);
        icFav8 = findViewById(R.id.icFav8);
        icFav9 = findViewById(R.id.icFav9);
        icFav10 = findViewById(R.id.icFav10);
        icFav11 = findViewById(R.id.icFav11);
        icFav12 = findViewById(R.id.icFav12);
        icFav13 = findViewById(R.id.icFav13);
        icFav14 = findViewById(R.id.icFav14);
        icFav15 = findViewById(R.id.icFav15);
        icFav16 = findViewById(R.id.icFav16);
        icFav17 = findViewById(R.id.icFav17);
        icFav18 = findViewById(R.id.icFav18);
        icFav19 = findViewById(R.id.icFav19);
        icFav20 = findViewById(R.id.icFav20);
        icFav21 = findViewById(R.id.icFav21);
        icFav22 = findViewById(R.id.icFav22);
        icFav23 = findViewById(R.id.icFav23);
        icFav24 = findViewById(R.id.icFav24);
        icFav25 = findViewById(R.id.icFav25);
        icFav26 = findViewById(R.id.icFav26);
        icFav27 = findViewById(R.id.icFav27);
        icFav28 = findViewById(R.id.icFav28);
        icFav29 = findViewById(R.id.icFav29);
        icFav30 = findViewById(R.id.icFav30);
        icFav31 = findViewById(R.id.icFav31);
        icFav32 = findViewById(R.id.icFav32);
        icFav33 = findViewById(R.id.icFav33);
        icFav34 = findViewById(R.id.icFav34);
        icFav35 = findViewById(R.id.icFav35);
        icFav36 = findViewById(R.id.icFav36);
        icFav37 = findViewById(R.id.icFav37);
        icFav38 = findViewById(R.id.icFav38);
        icFav39 = findViewById(R.id.icFav39);
        icFav40 = findViewById(R.id.icFav40);
        icFav41 = findViewById(R.id.icFav41);
        icFav42 = findViewById(R.id.icFav42);
        icFav43 = findViewById(R.id.icFav43);
        icFav44 = findViewById(R.id.icFav44);
        icFav45 = findViewById(R.id.icFav45);
        icFav46 = findViewById(R.id.icFav46);
        icFav47 = findViewById(R.id.icFav47);
        icFav48 = findViewById(R.id.icFav48);
        icFav49 = findViewById(R.id.icFav49);
        icFav50 = findViewById(R.id.icFav50);
        icFav51 = findViewById(R.id.icFav51);
        icFav52 = findViewById(R.id.icFav52);
        icFav53 = findViewById(R.id.icFav53);
        icFav54 = findViewById(R.id.icFav54);
        icFav55 = findViewById(R.id.icFav55);
        icFav56 = findViewById(R.id.icFav56);
        icFav57 = findViewById(R.id.icFav57);
        icFav58 = findViewById(R.id.icFav58);
        icFav59 = findViewById(R.id.icFav59);
        icFav60 = findViewById(R.id.icFav60);
        icFav61 = findViewById(R.id.icFav61);
        icFav62 = findViewById(R.id.icFav62);
        icFav63 = findViewById(R.id.icFav63);
        icFav64 = findViewById(R.id.icFav64);
        //End


        equalizer = findViewById(R.id.equalizer);
        singerImg = findViewById(R.id.singerImg);
        btn_pause = findViewById(R.id.btn_pause);
        btn_random = findViewById(R.id.btn_random);
        btn_play = findViewById(R.id.btn_play);
        // Start state: equalizer off and pause button hidden. LoadAndPlay switches to eq_on and
        // shows pause once playback begins.
        equalizer.setImageResource(R.drawable.eq_off);
        btn_pause.setVisibility(View.GONE);
        textTimer = findViewById(R.id.textTimer);

        //Navigation Of List Viwe Item
        LLSong1 = findViewById(R.id.LLSong1);
        LLSong2 = findViewById(R.id.LLSong2);
        LLSong3 = findViewById(R.id.LLSong3);
        LLSong4 = findViewById(R.id.LLSong4);
        LLSong5 = findViewById(R.id.LLSong5);
        LLSong6 = findViewById(R.id.LLSong6);
        LLSong7 = findViewById(R.id.LLSong7);
        LLSong8 = findViewById(R.id.LLSong8);
        LLSong9 = findViewById(R.id.LLSong9);
        LLSong10 = findViewById(R.id.LLSong10);
        LLSong11 = findViewById(R.id.LLSong11);
        LLSong12 = findViewById(R.id.LLSong12);
        LLSong13 = findViewById(R.id.LLSong13);
        LLSong14 = findViewById(R.id.LLSong14);
        LLSong15 = findViewById(R.id.LLSong15);
        LLSong16 = findViewById(R.id.LLSong16);
        LLSong17 = findViewById(R.id.LLSong17);
        LLSong18 = findViewById(R.id.LLSong18);
        LLSong19 = findViewById(R.id.LLSong19);
        LLSong20 = findViewById(R.id.LLSong20);
        LLSong21 = findViewById(R.id.LLSong21);
        LLSong22 = findViewById(R.id.LLSong22);
        LLSong23 = findViewById(R.id.LLSong23);
        LLSong24 = findViewById(R.id.LLSong24);
        LLSong25 = findViewById(R.id.LLSong25);
        LLSong26 = findViewById(R.id.LLSong26);
        LLSong27 = findViewById(R.id.LLSong27);
        LLSong28 = findViewById(R.id.LLSong28);
        LLSong29 = findViewById(R.id.LLSong29);
        LLSong30 = findViewById(R.id.LLSong30);
        LLSong31 = findViewById(R.id.LLSong31);
        LLSong32 = findViewById(R.id.LLSong32);
        LLSong33 = findViewById(R.id.LLSong33);
        LLSong34 = findViewById(R.id.LLSong34);
        LLSong35 = findViewById(R.id.LLSong35);
        LLSong36 = findViewById(R.id.LLSong36);
        LLSong37 = findViewById(R.id.LLSong37);
        LLSong38 = findViewById(R.id.LLSong38);
        LLSong39 = findViewById(R.id.LLSong39);
        LLSong40 = findViewById(R.id.LLSong40);
        LLSong41 = findViewById(R.id.LLSong41);
        LLSong42 = findViewById(R.id.LLSong42);
        LLSong43 = findViewById(R.id.LLSong43);
        LLSong44 = findViewById(R.id.LLSong44);
        LLSong45 = findViewById(R.id.LLSong45);
        LLSong46 = findViewById(R.id.LLSong46);
        LLSong47 = findViewById(R.id.LLSong47);
        LLSong48 = findViewById(R.id.LLSong48);
        LLSong49 = findViewById(R.id.LLSong49);
        LLSong50 = findViewById(R.id.LLSong50);
        LLSong51 = findViewById(R.id.LLSong51);
        LLSong52 = findViewById(R.id.LLSong52);
        LLSong53 = findViewById(R.id.LLSong53);
        LLSong54 = findViewById(R.id.LLSong54);
        LLSong55 = findViewById(R.id.LLSong55);
        LLSong56 = findViewById(R.id.LLSong56);
        LLSong57 = findViewById(R.id.LLSong57);
        LLSong58 = findViewById(R.id.LLSong58);
        LLSong59 = findViewById(R.id.LLSong59);
        LLSong60 = findViewById(R.id.LLSong60);
        LLSong61 = findViewById(R.id.LLSong61);
        LLSong62 = findViewById(R.id.LLSong62);
        LLSong63 = findViewById(R.id.LLSong63);
        LLSong64 = findViewById(R.id.LLSong64);
        //End Navigation Of List Viwe Item

        //ImageView List Item
        icSong1 = findViewById(R.id.icSong1);
        icSong2 = findViewById(R.id.icSong2);
        icSong3 = findViewById(R.id.icSong3);
        icSong4 = findViewById(R.id.icSong4);
        icSong5 = findViewById(R.id.icSong5);
        icSong6 = findViewById(R.id.icSong6);
        icSong7 = findViewById(R.id.icSong7);
        icSong8 = findViewById(R.id.icSong8);
        icSong9 = findViewById(R.id.icSong9);
        icSong10 = findViewById(R.id.icSong10);
        icSong11 = findViewById(R.id.icSong11);
        icSong12 = findViewById(R.id.icSong12);
        icSong13 = findViewById(R.id.icSong13);
        icSong14 = findViewById(R.id.icSong14);
        icSong15 = findViewById(R.id.icSong15);
        icSong16 = findViewById(R.id.icSong16);
        icSong17 = findViewById(R.id.icSong17);
        icSong18 = findViewById(R.id.icSong18);
        icSong19 = findViewById(R.id.icSong19);
        icSong20 = findViewById(R.id.icSong20);
        icSong21 = findViewById(R.id.icSong21);
        icSong22 = findViewById(R.id.icSong22);
        icSong23 = findViewById(R.id.icSong23);
        icSong24 = findViewById(R.id.icSong24);
        icSong25 = findViewById(R.id.icSong25);
        icSong26 = findViewById(R.id.icSong26);
        icSong27 = findViewById(R.id.icSong27);
        icSong28 = findViewById(R.id.icSong28);
        icSong29 = findViewById(R.id.icSong29);
        icSong30 = findViewById(R.id.icSong30);
        icSong31 = findViewById(R.id.icSong31);
        icSong32 = findViewById(R.id.icSong32);
        icSong33 = findViewById(R.id.icSong33);
        icSong34 = findViewById(R.id.icSong34);
        icSong35 = findViewById(R.id.icSong35);
        icSong36 = findViewById(R.id.icSong36);
        icSong37 = findViewById(R.id.icSong37);
        icSong38 = findViewById(R.id.icSong38);
        icSong39 = findViewById(R.id.icSong39);
        icSong40 = findViewById(R.id.icSong40);
        icSong41 = findViewById(R.id.icSong41);
        icSong42 = findViewById(R.id.icSong42);
        icSong43 = findViewById(R.id.icSong43);
        icSong44 = findViewById(R.id.icSong44);
        icSong45 = findViewById(R.id.icSong45);
        icSong46 = findViewById(R.id.icSong46);
        icSong47 = findViewById(R.id.icSong47);
        icSong48 = findViewById(R.id.icSong48);
        icSong49 = findViewById(R.id.icSong49);
        icSong50 = findViewById(R.id.icSong50);
        icSong51 = findViewById(R.id.icSong51);
        icSong52 = findViewById(R.id.icSong52);
        icSong53 = findViewById(R.id.icSong53);
        icSong54 = findViewById(R.id.icSong54);
        icSong55 = findViewById(R.id.icSong55);
        icSong56 = findViewById(R.id.icSong56);
        icSong57 = findViewById(R.id.icSong57);
        icSong58 = findViewById(R.id.icSong58);
        icSong59 = findViewById(R.id.icSong59);
        icSong60 = findViewById(R.id.icSong60);
        icSong61 = findViewById(R.id.icSong61);
        icSong62 = findViewById(R.id.icSong62);
        icSong63 = findViewById(R.id.icSong63);
        icSong64 = findViewById(R.id.icSong64);
        //End Description

        //Other Item
        scrollView = findViewById(R.id.ScrollPlaylist);
    }



    /**
     * Formats milliseconds as zero-padded mm:ss for the seek bar label. The modulo drops whole
     * hours, so 125000 gives 02:05, and 3725000 (1 h 2 min 5 s) also gives 02:05.
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();
        long minutes = millis % (1000 * 60 * 60) / (1000 * 60);
        long seconds = millis % (1000 * 60) / 1000;
        buf.append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Picks the next track number from playState, then tears down the given player and reloads.
     * repeat_random picks a different track in 1 to nbrZik, off adds 1, and repeat_one keeps cpt,
     * so the same track restarts. Moving past the end wraps through ChangeMusicByCpt: with nbrZik
     * 12, cpt 12 becomes 13 and song1 plays. The refresh loop is cleared first, so it stops before
     * the player it reads is released.
     */
    public void goNextSong(MediaPlayer mp) {
        if (playState.equals("repeat_random")) {
            cpt = randomIntervalle(1, nbrZik, cpt);
        } else if (playState.equals("off")) {
            cpt++;
        } else if(playState.equals("repeat_one")){
            //dont incremented cpt but reset mediaPlayer
        }
        mHandler.removeCallbacksAndMessages(null);
        mp.stop();
        mp.reset();
        mp.release();
        mediaPlayer = new MediaPlayer();
        LoadAndPlay(cpt);
    }
    /**
     * Mirrors goNextSong for the back button. In off mode it subtracts 1, and going back from
     * track 1 gives 0, which ChangeMusicByCpt turns into track 1 rather than the last track. In
     * repeat_random, nextInt(nbrZik) + 1 spans 1 to nbrZik. repeat_one leaves cpt unchanged and
     * restarts the current track.
     */
    public void goPreviousSong( ) {
        if (playState.equals("repeat_random")){
            //Pick a random song other than the current one
            Random rand = new Random();
            while (true) {
                int randomNum = rand.nextInt(nbrZik) + 1;
                if (randomNum != cpt) {
                    cpt = randomNum;
                    break;
                }
            }

        }else if (playState.equals("off")){
            cpt--;
        }
        mHandler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        LoadAndPlay(cpt);
    }

    /**
     * Resumes the current player and reposts mRunnable, so the seek bar starts updating again
     * after pause removed the loop. mHandler must already exist, which LoadAndPlay in onCreate
     * ensures.
     */
    public void play(View v){

        btn_pause.setVisibility(View.VISIBLE);
        btn_play.setVisibility(View.GONE);
        equalizer.setImageResource(R.drawable.eq_on);
        singerImg.setImageResource(R.drawable.singer);
        mediaPlayer.start();
        mHandler.postDelayed(mRunnable, 10);
    }
    /**
     * Pauses, then clears every pending message on mHandler, which stops the 10 ms refresh loop
     * until play reposts it.
     */
    public void pause(View v){
        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        mHandler.removeCallbacksAndMessages(null);
        equalizer.setImageResource(R.drawable.eq_pause);
    }

    /**
     * Pauses and rewinds to 0 without releasing the player, so play can restart the same track
     * from its start. The refresh loop is not cleared here, so it keeps reading the paused
     * position.
     */
    public void stop(View v){

        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        equalizer.setImageResource(R.drawable.eq_off);
        seekBar.setProgress(0);
        singerImg.setImageResource(R.drawable.singer_stop);
    }

    /**
     * Does the same pause and rewind as stop. The exit dialog's home and exit actions call it
     * before leaving the screen.
     */
    public void StopAndClose(View v){

        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);

        seekBar.setProgress(0);
        equalizer.setImageResource(R.drawable.eq_off);
        singerImg.setImageResource(R.drawable.singer_stop);
    }

    /**
     * Counts toward the interstitial threshold, then advances according to playState; in
     * repeat_one this restarts the current track.
     */
    public void forward(View v){
        showAd();
        //Next song
        goNextSong(mediaPlayer);
    }

    /**
     * Counts toward the interstitial threshold, then moves back according to playState, with the
     * wrapping described in goPreviousSong.
     */
    public void backforward(View v){
        showAd();
        //Previous song
        goPreviousSong();

    }

    /**
     * Hands the finished player to goNextSong, which stops and releases that instance before
     * loading the next track.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        goNextSong(mp);
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Opens the home screen with a MAIN intent in the HOME category. FLAG_ACTIVITY_NEW_TASK lets
     * it start from this activity, and this activity with its player stays alive in the
     * background.
     */
    public void minimizeApp(View v){
        //Send the app to the background by opening the home screen
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Back does not finish the activity; it opens the exit dialog so the user chooses what happens
     * to playback.
     */
    @Override
    public void onBackPressed() {
        onExitApp();
    }

//Timer code + dialog timer layout
    void startTimer(long time){
        // Adds time to whatever is left and restarts the countdown from the sum. Because onTick
        // keeps deadline equal to the remaining time, choosing 2 minutes with 45 s left starts a
        // new 165000 ms countdown.
        deadline = deadline+time;
        // Ticks once per second. Each tick writes into TextView12 of the latest timerDialog, so
        // onPressTimer must have created that dialog before any timer starts.
        cTimer = new CountDownTimer(deadline, 1000) {
            public void onTick(long millisUntilFinished) {

                // Storing the remaining time is what lets the next startTimer call extend the
                // countdown instead of restarting it.
                deadline = millisUntilFinished;
                TextView text = timerDialog.findViewById(R.id.TextView12);
                text.setText(milliSecondsToTimer(millisUntilFinished));
            }
            public void onFinish() {
                // When the countdown ends, every activity in the task is finished, which leads to
                // onDestroy releasing the player, and the timer dialog is closed.
                finishAffinity();
                finish();
                timerDialog.cancel();
            }
        };
        cTimer.start();


    }
    /**
     * Formats the sleep-timer value as minutes and seconds, with hours prepended when present and
     * only the seconds padded. 120000 gives 2:00, 0 gives 0:00, and 3725000 gives 1:2:05.
     */
    public String milliSecondsToTimer(long milliseconds) {
        //initialize values
        String timerString = "";
        String secondsString;
        //Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0) {
            timerString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        timerString = timerString + minutes + ":" + secondsString;
        //return timer string
        return timerString;


    }
    /**
     * Builds a new timer dialog on each press and wires its options. The 2- and 5-minute options
     * start a timer when cTimer is null, or extend the running one by that amount. Cancel zeroes
     * deadline and cancels cTimer but leaves it non-null, so a later option press extends from 0,
     * with the same result as starting fresh. The icon changes to timer_colorful while a timer is
     * set and back on cancel. The two buttons only close the dialog, and the countdown keeps
     * running.
     */
    public void onPressTimer(View view) {
        ImageView icon = findViewById(R.id.imageView3);
        timerDialog = new Dialog(this);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        timerDialog.setCancelable(true);
        timerDialog.setCanceledOnTouchOutside(false);
        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timerDialog.setContentView(R.layout.activity_timer);


        TextView textView = timerDialog.findViewById(R.id.TextView12);
        textView.setText(milliSecondsToTimer(deadline));


        // 2 minutes timer
        LinearLayout timer2 = timerDialog.findViewById(R.id.linearLayout6);
        // The first-press path sets deadline before calling startTimer(0), because the sum inside
        // startTimer would otherwise start from a stale or zero value.
        timer2.setOnClickListener(v -> {
            if (cTimer == null) {
                deadline = 120000;
                startTimer(0);
                icon.setImageResource(R.drawable.timer_colorful);
            }else{
                cTimer.cancel();
                startTimer(120000);
                icon.setImageResource(R.drawable.timer_colorful);

            }
        });


        // 5 minutes timer
        LinearLayout timer5 = timerDialog.findViewById(R.id.linearLayout7);
        timer5.setOnClickListener(v -> {
            if (cTimer == null) {
                deadline = 300000;
                startTimer(0);
                icon.setImageResource(R.drawable.timer_colorful);
            }else{
                cTimer.cancel();
                startTimer(300000);
                icon.setImageResource(R.drawable.timer_colorful);

            }
        });



        // cancel timer
        LinearLayout timer0 = timerDialog.findViewById(R.id.linearLayout8);
        timer0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing deadline means the next option press adds to 0, so it behaves like a
                // first press.
                deadline  =  0;

                if (cTimer != null) {
                    cTimer.cancel();
                }
                TextView text = timerDialog.findViewById(R.id.TextView12);
                text.setText(milliSecondsToTimer(0));
                icon.setImageResource(R.drawable.ic_baseline_timer_24);

            }
        });

        // Closing the dialog through either button leaves cTimer running; its ticks keep writing
        // into this hidden dialog's TextView12.
        Button cancelButton = timerDialog.findViewById(R.id.cancle);
        cancelButton.setOnClickListener(v -> timerDialog.cancel());

        Button exitButton = timerDialog.findViewById(R.id.exit);
        exitButton.setOnClickListener(v -> timerDialog.cancel());

        timerDialog.show();
    }


    /**
     * Applies isMute to the current player through its left and right volume scalars, 0 for silent
     * or 1 for full. It must be called after each create, because a new player starts at full
     * volume.
     */
    public void checkMute(){

        if (isMute){
            mediaPlayer.setVolume(0,0);
        }else {
            mediaPlayer.setVolume(1,1);
        }

    }

    /**
     * Cycles the play mode from off to repeat_one to repeat_random and back to off, changing
     * btn_random's icon and showing a toast each time. playState is set before the toast is built,
     * so the mode still changes if the toast code throws into the empty catch. The toast styling
     * applies only up to API 29.
     */
    public void randomPlay(View v){ //Play mode
        //It will use the variable playState to describe the state of button picture

        try {
            if (playState.equals("off")) {
                btn_random.setImageResource(R.drawable.ic_repeat_one);
                playState = "repeat_one";
                Toast toast = Toast.makeText(getBaseContext(),"تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا", Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    toastView.setBackgroundResource(R.drawable.bg_toast_white);
                    TextView text = toastView.findViewById(android.R.id.message);
                    text.setShadowLayer(0, 0, 0, 0);
                    text.setTextColor(Color.parseColor("#000000"));
                    text.setGravity(Gravity.CENTER);
                }
                toast.show();

            } else if(playState.equals("repeat_one")) {
                btn_random.setImageResource(R.drawable.ic_random);
                playState = "repeat_random";
                Toast toast = Toast.makeText(getBaseContext(),"تم تفعيل وضع الإنتقال العشوائي بين الأغاني", Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    toastView.setBackgroundResource(R.drawable.bg_toast_white);
                    TextView text = toastView.findViewById(android.R.id.message);
                    text.setShadowLayer(0, 0, 0, 0);
                    text.setTextColor(Color.parseColor("#000000"));
                    text.setGravity(Gravity.CENTER);
                }
                toast.show();
            } else if(playState.equals("repeat_random")){
                btn_random.setImageResource(R.drawable.ic_repeat_all);
                playState = "off";
                Toast toast = Toast.makeText(context,"تم الرجوع إلى وضع الإنتقال العادي بين الأغاني", Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    toastView.setBackgroundResource(R.drawable.bg_toast_white);
                    TextView text = toastView.findViewById(android.R.id.message);
                    text.setShadowLayer(0, 0, 0, 0);
                    text.setTextColor(Color.parseColor("#000000"));
                    text.setGravity(Gravity.CENTER);
                }
                toast.show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Scrolls so the middle of view lines up with the middle of scrollView, using target = (top +
     * bottom - height) / 2. A row spanning 400 to 500 in a 300-pixel viewport gives (900 - 300) / 2
     * = 300, which puts the row centre at 450, that is 300 plus half of 300. The scroll is posted to
     * the main thread's queue rather than run inline.
     */
    private final void focusOnView(final ScrollView scrollView, final View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int scrollBounds = (view.getTop() + view.getBottom()) - scrollView.getHeight();
                scrollView.smoothScrollTo(0, scrollBounds / 2);
            }
        });
    } //chosen item come in middle

    //After End Of Activity
    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
        // Gives up the audio focus requested in onCreate, so the listener is not called after the
        // activity is gone.
        mAudioManager.abandonAudioFocus(this);
        // The refresh loop and the sleep timer end with the screen, so neither holds it nor closes
        // the task later.
        mHandler.removeCallbacksAndMessages(null);
        if (cTimer != null) {
            cTimer.cancel();
        }
        // Stops the player only if it is playing, then releases it and sets the field to null.
        if(mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    /**
     * Draws uniformly from Min to Max inclusive and retries until the value differs from
     * excluded, so the current track is never picked. Math.random() * (Max - Min + 1) + Min is
     * truncated to an int, so Min 1 and Max 10 give 1 to 10. The range must hold a value other
     * than excluded, which means at least two tracks.
     */
    public int randomIntervalle(int Min, int Max, int excluded){
        int chosen, candidate;

        boolean theSame = true;
        chosen = 1;
        while (theSame) {

            candidate = (int) (Math.random() * (Max - Min + 1) + Min);
            if (candidate != excluded) {
                chosen = candidate;
                theSame = false;
            }
        }
        return(chosen);
    }



    /**
     * Returns true when the package manager knows packageName. getApplicationInfo throws
     * NameNotFoundException for an unknown package, and that case returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        try {

            context.getPackageManager().getApplicationInfo(packageName, 0);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }



    /**
     * Shows the exit dialog that the back press opens, with promotion, minimise, exit, home and
     * share options. The dialog cannot be dismissed by touching outside it. Home and exit both
     * rewind playback with StopAndClose before finishing. Home also opens menuActivity with a fade
     * transition, while minimise only sends the app to the background, so playback continues.
     */
    private void onExitApp(){
        final Dialog dialog = new Dialog(playerActivity.this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout pub = dialog.findViewById(R.id.pub_btn);
        LinearLayout minimise = dialog.findViewById(R.id.btn_minimise);
        LinearLayout exit = dialog.findViewById(R.id.btn_exit);
        LinearLayout home = dialog.findViewById(R.id.btn_home);
        LinearLayout share = dialog.findViewById(R.id.btn_share);
        TextView textExit = dialog.findViewById(R.id.txt_exit);

        // The promotion button is hidden when the package named by dqPackage is already installed;
        // otherwise it opens the pub_link string with a VIEW intent.
        if(isAppInstalled(getApplicationContext(), dqPackage)){
            pub.setVisibility(View.GONE);
        }
        pub.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pub_link)))));
        // serviceState changes only the exit label. The minimise button is made visible in both
        // branches.
        if(serviceState){
            textExit.setText("خروج + إيقاف الإستماع");
            minimise.setVisibility(View.VISIBLE);
        } else {
            minimise.setVisibility(View.VISIBLE);
            textExit.setText("إغلاق التطبيق");
        }

        dialog.show();

        // The playback is rewound before the dialog closes and the menu screen opens; finish then
        // destroys this activity, and onDestroy releases the player.
        home.setOnClickListener(v -> {
            Intent intent = new Intent(playerActivity.this, menuActivity.class);
            StopAndClose(v);
            dialog.dismiss();
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            finish();
        });

        // Dismisses the dialog after the home screen is launched; this activity is not finished,
        // so audio keeps playing.
        minimise.setOnClickListener(v -> {
            minimizeApp(v);
            dialog.dismiss();
        });

        // Rewinds playback, closes the dialog and finishes only this activity, with no menu screen
        // opened.
        exit.setOnClickListener(v -> {

            StopAndClose(v);
            dialog.dismiss();
            finish();
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Share sends plain text: the shareTxt string as subject, and a body made of
                    // that string plus a store page link built from this package name, offered
                    // through a chooser.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "تطبيق "+getString(R.string.shareTxt)+"_انقر هنا:   ";
                    String shareSub = getString(R.string.shareTxt);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "http://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Focus loss codes are negative and gain is positive, so any loss, transient or permanent,
     * pauses, and any gain resumes. A gain after a pause the user chose also resumes playback,
     * because the earlier state is not recorded.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

        if(focusChange<=0){
            //Audio focus lost: pause playback
            pause(focusView);
        } else {
            //Audio focus gained: resume playback
            play(focusView);
        }

    }

    /**
     * Reads the stored session count, defaulting to 0, into the session field. The editor commits
     * with no pending changes, so the preferences file keeps its contents.
     */
    public void GetSESSION(){
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(PreferanceRate,MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        session = prefs.getInt("session", 0);
        editor.commit();

    }

}
