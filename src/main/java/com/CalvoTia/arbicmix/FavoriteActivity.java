package com.CalvoTia.arbicmix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own AudioManager focus listener, which onCreate passes to requestAudioFocus.
 * onCompletion and onBufferingUpdate satisfy the MediaPlayer listener interfaces, and the
 * completion lambda set inside mRunnable also routes to goNextSong.
 */
public class FavoriteActivity extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Sleep-timer countdown. It stays null until a time option is first chosen in the timer
     * dialog, and onPressTimer checks it to decide whether to start a fresh countdown or extend a
     * running one.
     */
    CountDownTimer cTimer = null;
    /**
     * Milliseconds left on the sleep timer. onTick overwrites it with the remaining time every
     * second, which lets startTimer add to what is left: with 45000 remaining, adding 120000
     * restarts the countdown at 165000.
     */
    long deadline = 0;

    GifImageView equalizer;
    ImageView singerImg;
    SeekBar seekBar;
    /**
     * Drives the progress loop. LoadAndPlay replaces it on every track load, and goNextSong,
     * goPreviousSong, ChooseMusicActionBtn, pause and onDestroy stop the loop by clearing its queue.
     */
    private Handler mHandler;
    /**
     * Body of the progress loop. It reposts itself every 10 ms, so it keeps running until
     * removeCallbacksAndMessages is called on the Handler it was posted to.
     */
    private Runnable mRunnable;
    private TextView textTimer;

    private String fName = "song1.mp3";
    private String fPath;
    /**
     * Resource URI of the track to load. ChangeMusicByCpt writes it and LoadAndPlay's
     * setDataSource reads it, so it must be set before the data source is given.
     */
    String filename;
    /**
     * Number of titles LoadTitre fills in, read from the nbrzik string resource.
     */
    int nbrZik ;
    ImageButton btn_play, btn_pause, btn_random;
    ScrollView scrollView;

    Context context;
    /**
     * Favorite song numbers as returned by tc_music. Their order is the order of sequential
     * playback, and playlistIndex points into this list. FavBtnAction keeps it in step with the
     * database when songs are added or removed.
     */
    ArrayList<Integer> FavoriteList;
    /**
     * Position in FavoriteList of the current track for sequential mode. goNextSong and
     * goPreviousSong wrap it around at both ends. Random mode, repeat-one mode and row taps leave
     * it unchanged.
     */
    int playlistIndex = 0;

    /**
     * Song rows 1 to 64. The number in each name is the song number used everywhere else, so row N
     * plays raw resource songN and shows title titreSongN.
     */
    LinearLayout LLSong1 , LLSong2 , LLSong3 , LLSong4 , LLSong5 , LLSong6 , LLSong7 , LLSong8 , LLSong9 , LLSong10 , LLSong11 , LLSong12 , LLSong13
  ,LLSong14 , LLSong15 , LLSong16 , LLSong17 , LLSong18 , LLSong19 , LLSong20 , LLSong21 , LLSong22 , LLSong23 , LLSong24 , LLSong25 , LLSong26
  ,LLSong27 , LLSong28 , LLSong29 , LLSong30 , LLSong31 , LLSong32 , LLSong33 , LLSong34 , LLSong35 , LLSong36 , LLSong37 , LLSong38 , LLSong39
  ,LLSong40 , LLSong41 , LLSong42 , LLSong43 , LLSong44 , LLSong45 , LLSong46 , LLSong47 , LLSong48 , LLSong49 , LLSong50 , LLSong51 , LLSong52
  ,LLSong53 , LLSong54 , LLSong55 , LLSong56 , LLSong57 , LLSong58 , LLSong59 , LLSong60 , LLSong61 , LLSong62 , LLSong63 , LLSong64;

    TextView titreSong , titreSong1 , titreSong2 , titreSong3 , titreSong4 , titreSong5 , titreSong6 , titreSong7 , titreSong8 , titreSong9 , titreSong10
    ,titreSong11 , titreSong12 , titreSong13 , titreSong14 , titreSong15 , titreSong16 , titreSong17 , titreSong18 , titreSong19 , titreSong20
    ,titreSong21 , titreSong22 , titreSong23 , titreSong24 , titreSong25 , titreSong26 , titreSong27 , titreSong28 , titreSong29 , titreSong30
    ,titreSong31 , titreSong32 , titreSong33 , titreSong34 , titreSong35 , titreSong36 , titreSong37 , titreSong38 , titreSong39 , titreSong40
    ,titreSong41 , titreSong42 , titreSong43 , titreSong44 , titreSong45 , titreSong46 , titreSong47 , titreSong48 , titreSong49 , titreSong50
    ,titreSong51 , titreSong52 , titreSong53 , titreSong54 , titreSong55 , titreSong56 , titreSong57 , titreSong58 , titreSong59 , titreSong60
    ,titreSong61 , titreSong62 , titreSong63 , titreSong64;

    /**
     * Per-row play-state icons. initListItemsColor resets all of them to ic_play, and the active
     * row then gets ic_playnow.
     */
    ImageView icSong1 , icSong2 , icSong3 , icSong4 , icSong5 , icSong6 , icSong7 , icSong8 , icSong9 , icSong10 , icSong11 , icSong12
    , icSong13 , icSong14 , icSong15 , icSong16 , icSong17 , icSong18 , icSong19 , icSong20 , icSong21 , icSong22 , icSong23 , icSong24
    , icSong25 , icSong26 , icSong27 , icSong28 , icSong29 , icSong30 , icSong31 , icSong32 , icSong33 , icSong34 , icSong35 , icSong36
    , icSong37 , icSong38 , icSong39 , icSong40 , icSong41 , icSong42 , icSong43 , icSong44 , icSong45 , icSong46 , icSong47 , icSong48
    , icSong49 , icSong50 , icSong51 , icSong52 , icSong53 , icSong54 , icSong55 , icSong56 , icSong57 , icSong58 , icSong59 , icSong60
    , icSong61 , icSong62 , icSong63 , icSong64;

    /**
     * Per-row favorite toggles. DBWorkingAction wires each one to FavBtnAction with the matching
     * song number.
     */
    ImageView icFav1 , icFav2 , icFav3 , icFav4 , icFav5 , icFav6 , icFav7 , icFav8 , icFav9 , icFav10 , icFav11 , icFav12 , icFav13
   , icFav14 , icFav15 , icFav16 , icFav17 , icFav18 , icFav19 , icFav20 , icFav21 , icFav22 , icFav23 , icFav24 , icFav25 , icFav26
   , icFav27 , icFav28 , icFav29 , icFav30 , icFav31 , icFav32 , icFav33 , icFav34 , icFav35 , icFav36 , icFav37 , icFav38 , icFav39
   , icFav40 , icFav41 , icFav42 , icFav43 , icFav44 , icFav45 , icFav46 , icFav47 , icFav48 , icFav49 , icFav50 , icFav51 , icFav52
   , icFav53 , icFav54 , icFav55 , icFav56 , icFav57 , icFav58 , icFav59 , icFav60 , icFav61 , icFav62 , icFav63 , icFav64;

    /**
     * Passed as the View argument where no real view is at hand, from onAudioFocusChange and
     * FavBtnAction. play, pause and StopAndClose do not read their View parameter.
     */
    View anchorView;
    MusicObject musicObject;
    TableControllerMusic tc_music;

    /**
     * Song number of the current track, 1 to 64. ChangeMusicByCpt resets it to 1 for any value
     * outside that range.
     */
    int cpt;
    /**
     * Playback order mode: one of off, repeat_one and repeat_random. randomPlay cycles it, and
     * goNextSong and goPreviousSong read it. Any other string leaves cpt unchanged in those
     * methods, the same as repeat_one.
     */
    String playState = "off";
    boolean serviceState = false;
    boolean isActivityVisible = true;
    String dqPackage ;

    boolean isShow = false;
    /**
     * Counts user track changes between interstitials. showAd shows an ad and resets it to 0 once
     * it exceeds 2.
     */
    private int count = 0;
    private AdView mAdView;
    /**
     * Most recently loaded interstitial. It is null until a load succeeds and is set back to null
     * when a load fails, and showAd shows an ad only when it is not null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * One request object reused for every interstitial load in LoadInterstitialAds and for one
     * banner load in onCreate.
     */
    AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Static, so a single player is shared across instances of this activity. Each track change
     * releases it and assigns a new MediaPlayer, and onDestroy releases it and sets it to null.
     */
    private static MediaPlayer mediaPlayer;
    private AudioManager mAudioManager;
    /**
     * Sleep-timer dialog created by the latest onPressTimer call. The countdown's onTick and
     * onFinish use whichever dialog this field holds at that moment, so a reopened dialog receives
     * the ticks.
     */
    Dialog timerDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_player);

        // Integer.parseInt throws NumberFormatException if the nbrzik resource is not a plain
        // integer, which would abort creation of the screen.
        nbrZik=Integer.parseInt(getString(R.string.nbrzik));
        // A fresh player is needed before LoadAndPlay, which calls setDataSource on whatever
        // mediaPlayer holds.
        mediaPlayer = new MediaPlayer();
        context = this;
        musicObject = new MusicObject();
        tc_music = new TableControllerMusic(context);
        FavoriteList = new ArrayList<>();
        // Replaces the empty list from the line above with the saved favorites. Both
        // initFavoritItems and the cpt lookup below read it.
        FavoriteList = tc_music.getAllMusics();
        dqPackage = getString(R.string.pub_package);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Requests lasting focus on the music stream with this activity as the listener. Later
        // focus gains and losses then reach onAudioFocusChange, which plays or pauses. The focus
        // is given back in onDestroy.
        mAudioManager.requestAudioFocus(FavoriteActivity.this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Order matters here: initViews fills every view field that initFavoritItems, LoadAndPlay
        // and the click wiring below dereference.
        initViews();
        initFavoritItems();
        // Playback starts from the first favorite. This needs at least one favorite, because on an
        // empty list get(0) throws IndexOutOfBoundsException.
        cpt = FavoriteList.get(playlistIndex);
        LoadTitre();
        // Loads and prepares that song without blocking. Playback begins in the prepared listener,
        // after onCreate has returned.
        LoadAndPlay(cpt);
        ChooseMusicOnListClick();
        // Wires the favorite toggles after initFavoritItems has set their icons and the visibility
        // of their rows.
        DBWorkingAction();

        // Banner loads go to the layout's adView. The AdView built a few lines down is not
        // attached to the layout.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // Besides loading the banner, this starts the first interstitial load, so mInterstitialAd
        // can be ready by the time showAd counts past 2.
        loadAdBanner();

        mAdView.loadAd(adRequest);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Hides all 64 rows. initFavoritItems calls it first, so rows for songs no longer in
     * FavoriteList end up gone.
     */
    public void HideAllitems(){
    LLSong1.setVisibility(View.GONE);
    LLSong2.setVisibility(View.GONE);
    LLSong3.setVisibility(View.GONE);
    LLSong4.setVisibility(View.GONE);
    LLSong5.setVisibility(View.GONE);
    LLSong6.setVisibility(View.GONE);
    LLSong7.setVisibility(View.GONE);
    LLSong8.setVisibility(View.GONE);
    LLSong9.setVisibility(View.GONE);
    LLSong10.setVisibility(View.GONE);
    LLSong11.setVisibility(View.GONE);
    LLSong12.setVisibility(View.GONE);
    LLSong13.setVisibility(View.GONE);
    LLSong14.setVisibility(View.GONE);
    LLSong15.setVisibility(View.GONE);
    LLSong16.setVisibility(View.GONE);
    LLSong17.setVisibility(View.GONE);
    LLSong18.setVisibility(View.GONE);
    LLSong19.setVisibility(View.GONE);
    LLSong20.setVisibility(View.GONE);
    LLSong21.setVisibility(View.GONE);
    LLSong22.setVisibility(View.GONE);
    LLSong23.setVisibility(View.GONE);
    LLSong24.setVisibility(View.GONE);
    LLSong25.setVisibility(View.GONE);
    LLSong26.setVisibility(View.GONE);
    LLSong27.setVisibility(View.GONE);
    LLSong28.setVisibility(View.GONE);
    LLSong29.setVisibility(View.GONE);
    LLSong30.setVisibility(View.GONE);
    LLSong31.setVisibility(View.GONE);
    LLSong32.setVisibility(View.GONE);
    LLSong33.setVisibility(View.GONE);
    LLSong34.setVisibility(View.GONE);
    LLSong35.setVisibility(View.GONE);
    LLSong36.setVisibility(View.GONE);
    LLSong37.setVisibility(View.GONE);
    LLSong38.setVisibility(View.GONE);
    LLSong39.setVisibility(View.GONE);
    LLSong40.setVisibility(View.GONE);
    LLSong41.setVisibility(View.GONE);
    LLSong42.setVisibility(View.GONE);
    LLSong43.setVisibility(View.GONE);
    LLSong44.setVisibility(View.GONE);
    LLSong45.setVisibility(View.GONE);
    LLSong46.setVisibility(View.GONE);
    LLSong47.setVisibility(View.GONE);
    LLSong48.setVisibility(View.GONE);
    LLSong49.setVisibility(View.GONE);
    LLSong50.setVisibility(View.GONE);
    LLSong51.setVisibility(View.GONE);
    LLSong52.setVisibility(View.GONE);
    LLSong53.setVisibility(View.GONE);
    LLSong54.setVisibility(View.GONE);
    LLSong55.setVisibility(View.GONE);
    LLSong56.setVisibility(View.GONE);
    LLSong57.setVisibility(View.GONE);
    LLSong58.setVisibility(View.GONE);
    LLSong59.setVisibility(View.GONE);
    LLSong60.setVisibility(View.GONE);
    LLSong61.setVisibility(View.GONE);
    LLSong62.setVisibility(View.GONE);
    LLSong63.setVisibility(View.GONE);
    LLSong64.setVisibility(View.GONE);
    }

    /**
     * Rebuilds row visibility from FavoriteList. Every row is hidden first, then each listed song
     * number makes its row visible and sets its toggle to ic_delete. For FavoriteList [3, 7], only
     * LLSong3 and LLSong7 stay on screen.
     */
    public void initFavoritItems(){
        HideAllitems();
        for (int i=0;i< FavoriteList.size();i++) {
            // Numbers outside 1 to 64 match no case and are skipped. A repeated number repeats the
            // same two calls and has no other effect.
            switch (FavoriteList.get(i)) {
                case 1:
                    icFav1.setBackgroundResource(R.drawable.ic_delete);
                    LLSong1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    icFav2.setBackgroundResource(R.drawable.ic_delete);
                    LLSong2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    icFav3.setBackgroundResource(R.drawable.ic_delete);
                    LLSong3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    icFav4.setBackgroundResource(R.drawable.ic_delete);
                    LLSong4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    icFav5.setBackgroundResource(R.drawable.ic_delete);
                    LLSong5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    icFav6.setBackgroundResource(R.drawable.ic_delete);
                    LLSong6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    icFav7.setBackgroundResource(R.drawable.ic_delete);
                    LLSong7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    icFav8.setBackgroundResource(R.drawable.ic_delete);
                    LLSong8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    icFav9.setBackgroundResource(R.drawable.ic_delete);
                    LLSong9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    icFav10.setBackgroundResource(R.drawable.ic_delete);
                    LLSong10.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    icFav11.setBackgroundResource(R.drawable.ic_delete);
                    LLSong11.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    icFav12.setBackgroundResource(R.drawable.ic_delete);
                    LLSong12.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    icFav13.setBackgroundResource(R.drawable.ic_delete);
                    LLSong13.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    icFav14.setBackgroundResource(R.drawable.ic_delete);
                    LLSong14.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    icFav15.setBackgroundResource(R.drawable.ic_delete);
                    LLSong15.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    icFav16.setBackgroundResource(R.drawable.ic_delete);
                    LLSong16.setVisibility(View.VISIBLE);
                    break;
                case 17:
                    icFav17.setBackgroundResource(R.drawable.ic_delete);
                    LLSong17.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    icFav18.setBackgroundResource(R.drawable.ic_delete);
                    LLSong18.setVisibility(View.VISIBLE);
                    break;
                case 19:
                    icFav19.setBackgroundResource(R.drawable.ic_delete);
                    LLSong19.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    icFav20.setBackgroundResource(R.drawable.ic_delete);
                    LLSong20.setVisibility(View.VISIBLE);
                    break;
               case 21:
                    icFav21.setBackgroundResource(R.drawable.ic_delete);
                    LLSong21.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    icFav22.setBackgroundResource(R.drawable.ic_delete);
                    LLSong22.setVisibility(View.VISIBLE);
                    break;
                case 23:
                    icFav23.setBackgroundResource(R.drawable.ic_delete);
                    LLSong23.setVisibility(View.VISIBLE);
                    break;
                case 24:
                    icFav24.setBackgroundResource(R.drawable.ic_delete);
                    LLSong24.setVisibility(View.VISIBLE);
                    break;
                case 25:
                    icFav25.setBackgroundResource(R.drawable.ic_delete);
                    LLSong25.setVisibility(View.VISIBLE);
                    break;
                case 26:
                    icFav26.setBackgroundResource(R.drawable.ic_delete);
                    LLSong26.setVisibility(View.VISIBLE);
                    break;
                case 27:
                    icFav27.setBackgroundResource(R.drawable.ic_delete);
                    LLSong27.setVisibility(View.VISIBLE);
                    break;
                case 28:
                    icFav28.setBackgroundResource(R.drawable.ic_delete);
                    LLSong28.setVisibility(View.VISIBLE);
                    break;
                case 29:
                    icFav29.setBackgroundResource(R.drawable.ic_delete);
                    LLSong29.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    icFav30.setBackgroundResource(R.drawable.ic_delete);
                    LLSong30.setVisibility(View.VISIBLE);
                    break;
                case 31:
                    icFav31.setBackgroundResource(R.drawable.ic_delete);
                    LLSong31.setVisibility(View.VISIBLE);
                    break;
               case 32:
                    icFav32.setBackgroundResource(R.drawable.ic_delete);
                    LLSong32.setVisibility(View.VISIBLE);
                    break;
                case 33:
                    icFav33.setBackgroundResource(R.drawable.ic_delete);
                    LLSong33.setVisibility(View.VISIBLE);
                    break;
                case 34:
                    icFav34.setBackgroundResource(R.drawable.ic_delete);
                    LLSong34.setVisibility(View.VISIBLE);
                    break;
                case 35:
                    icFav35.setBackgroundResource(R.drawable.ic_delete);
                    LLSong35.setVisibility(View.VISIBLE);
                    break;
                case 36:
                    icFav36.setBackgroundResource(R.drawable.ic_delete);
                    LLSong36.setVisibility(View.VISIBLE);
                    break;
                case 37:
                    icFav37.setBackgroundResource(R.drawable.ic_delete);
                    LLSong37.setVisibility(View.VISIBLE);
                    break;
                case 38:
                    icFav38.setBackgroundResource(R.drawable.ic_delete);
                    LLSong38.setVisibility(View.VISIBLE);
                    break;
                case 39:
                    icFav39.setBackgroundResource(R.drawable.ic_delete);
                    LLSong39.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    icFav40.setBackgroundResource(R.drawable.ic_delete);
                    LLSong40.setVisibility(View.VISIBLE);
                    break;
                case 41:
                    icFav41.setBackgroundResource(R.drawable.ic_delete);
                    LLSong41.setVisibility(View.VISIBLE);
                    break;
               case 42:
                    icFav42.setBackgroundResource(R.drawable.ic_delete);
                    LLSong42.setVisibility(View.VISIBLE);
                    break;
                case 43:
                    icFav43.setBackgroundResource(R.drawable.ic_delete);
                    LLSong43.setVisibility(View.VISIBLE);
                    break;
                case 44:
                    icFav44.setBackgroundResource(R.drawable.ic_delete);
                    LLSong44.setVisibility(View.VISIBLE);
                    break;
                case 45:
                    icFav45.setBackgroundResource(R.drawable.ic_delete);
                    LLSong45.setVisibility(View.VISIBLE);
                    break;
                case 46:
                    icFav46.setBackgroundResource(R.drawable.ic_delete);
                    LLSong46.setVisibility(View.VISIBLE);
                    break;
                case 47:
                    icFav47.setBackgroundResource(R.drawable.ic_delete);
                    LLSong47.setVisibility(View.VISIBLE);
                    break;
                case 48:
                    icFav48.setBackgroundResource(R.drawable.ic_delete);
                    LLSong48.setVisibility(View.VISIBLE);
                    break;
                case 49:
                    icFav49.setBackgroundResource(R.drawable.ic_delete);
                    LLSong49.setVisibility(View.VISIBLE);
                    break;
                case 50:
                    icFav50.setBackgroundResource(R.drawable.ic_delete);
                    LLSong50.setVisibility(View.VISIBLE);
                    break;
                case 51:
                    icFav51.setBackgroundResource(R.drawable.ic_delete);
                    LLSong51.setVisibility(View.VISIBLE);
                    break;
               case 52:
                    icFav52.setBackgroundResource(R.drawable.ic_delete);
                    LLSong52.setVisibility(View.VISIBLE);
                    break;
                case 53:
                    icFav53.setBackgroundResource(R.drawable.ic_delete);
                    LLSong53.setVisibility(View.VISIBLE);
                    break;
                case 54:
                    icFav54.setBackgroundResource(R.drawable.ic_delete);
                    LLSong54.setVisibility(View.VISIBLE);
                    break;
                case 55:
                    icFav55.setBackgroundResource(R.drawable.ic_delete);
                    LLSong55.setVisibility(View.VISIBLE);
                    break;
                case 56:
                    icFav56.setBackgroundResource(R.drawable.ic_delete);
                    LLSong56.setVisibility(View.VISIBLE);
                    break;
                case 57:
                    icFav57.setBackgroundResource(R.drawable.ic_delete);
                    LLSong57.setVisibility(View.VISIBLE);
                    break;
                case 58:
                    icFav58.setBackgroundResource(R.drawable.ic_delete);
                    LLSong58.setVisibility(View.VISIBLE);
                    break;
                case 59:
                    icFav59.setBackgroundResource(R.drawable.ic_delete);
                    LLSong59.setVisibility(View.VISIBLE);
                    break;
                case 60:
                    icFav60.setBackgroundResource(R.drawable.ic_delete);
                    LLSong60.setVisibility(View.VISIBLE);
                    break;
                case 61:
                    icFav61.setBackgroundResource(R.drawable.ic_delete);
                    LLSong61.setVisibility(View.VISIBLE);
                    break;
                case 62:
                    icFav62.setBackgroundResource(R.drawable.ic_delete);
                    LLSong62.setVisibility(View.VISIBLE);
                    break;
               case 63:
                    icFav63.setBackgroundResource(R.drawable.ic_delete);
                   LLSong63.setVisibility(View.VISIBLE);
                    break;
                case 64:
                    icFav64.setBackgroundResource(R.drawable.ic_delete);
                    LLSong64.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
    /**
     * Toggles musicID in the favorites table, asking the database rather than FavoriteList which
     * way to go. Adding creates a table row through musicObject and appends the number to
     * FavoriteList. Removing deletes the row, drops the number from FavoriteList and rebuilds row
     * visibility. A failed create or delete shows a plain toast and changes nothing else. When a
     * removal empties the list, playback is stopped and the screen gives way to menuActivity.
     */
    public void FavBtnAction(View view, int musicID){

        // Every row shown on this screen comes from the saved favorites, so a tap normally takes
        // the delete branch. The add branch runs only if the song is not found in the table.
        if(!tc_music.MusicExiste(musicID)){
            // musicObject is one instance shared by all calls, and its musicID is overwritten
            // before each create.
            musicObject.musicID = musicID;

            String msg;

            // create is treated as reporting success. Only when it succeeds are FavoriteList, the
            // icon and the green toast updated.
            if(tc_music.create(musicObject)){
                msg = "تم إضافة هذه الأغنية إلى قائمتك المفضلة ";
                // Appending puts the new song last in sequential order. Its row is not made
                // visible here, because initFavoritItems is not called on this path.
                FavoriteList.add(musicID);
                view.setBackgroundResource(R.drawable.ic_fav);
                Toast toast=Toast.makeText(context,msg, Toast.LENGTH_SHORT);
                View view_toast = toast.getView();
                // Styling needs the toast's own view, which Toast.getView() may not return on
                // Android 11 and later. For that reason the custom background and the centered
                // white text are applied only up to Android 10.
                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {

                    view_toast.setBackgroundResource(R.drawable.bg_toast_green);
                    TextView text = view_toast.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    text.setGravity(Gravity.CENTER);
                }
                toast.show();

            }else{
                msg = "حدث مشكل أثناء إضافة هذه الأغنية ";
                Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
            }

        }else {
            String msg;
            // Only a successful delete changes FavoriteList and the screen. On failure the row
            // stays and a plain toast is shown.
            if(tc_music.delete(musicID)){

                // The icon changes right away, although initFavoritItems below hides this row
                // anyway.
                view.setBackgroundResource(R.drawable.ic_unfav);

                // Removes by position: i is an int, so Java picks remove(int) rather than
                // remove(Object). For FavoriteList [3, 7, 12] and musicID 7, index 1 is removed,
                // which leaves [3, 12].
                for (int i=0;i <FavoriteList.size();i++) {
                    // The Integer element is unboxed for ==, so this compares values, not object
                    // identity, for every song number.
                    if (FavoriteList.get(i) == musicID) {
                        FavoriteList.remove(i);
                    }
                }
                // Hides the removed row. The track that is playing keeps playing, even if it is
                // the one just removed.
                initFavoritItems();
                msg = "تم حذف هذه الأغنية من قائمتك المفضلة";
                Toast toast=Toast.makeText(context,msg, Toast.LENGTH_SHORT);
                View view_toast = toast.getView();
                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {

                    view_toast.setBackgroundResource(R.drawable.bg_toast_red);
                    TextView text = view_toast.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    text.setGravity(Gravity.CENTER);
                }

                toast.show();

                // With no favorites left the screen has nothing to list. Playback is stopped,
                // menuActivity is started with a fade, and this activity finishes.
                if (FavoriteList.size()==0){

                    Intent intent = new Intent(this, menuActivity.class);
                    // StopAndClose pauses and rewinds but does not release the player. The release
                    // happens in onDestroy after finish.
                    StopAndClose(anchorView);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    finish();
                }

            }else{
                msg = "حدث مشكل أثناء حذف هذه الأغنية ";
                Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each toggle passes its own fixed song number, so toggle N acts on song N whatever the list
     * order is. The lambda ignores its view argument and passes the field instead, which is the
     * same object.
     */
    public void DBWorkingAction() {
        icFav1.setOnClickListener(view -> FavBtnAction(icFav1 ,1));
        icFav2.setOnClickListener(view -> FavBtnAction(icFav2 ,2));
        icFav3.setOnClickListener(view -> FavBtnAction(icFav3 ,3));
        icFav4.setOnClickListener(view -> FavBtnAction(icFav4 ,4));
        icFav5.setOnClickListener(view -> FavBtnAction(icFav5 ,5));
        icFav6.setOnClickListener(view -> FavBtnAction(icFav6 ,6));
        icFav7.setOnClickListener(view -> FavBtnAction(icFav7 ,7));
        icFav8.setOnClickListener(view -> FavBtnAction(icFav8 ,8));
        icFav9.setOnClickListener(view -> FavBtnAction(icFav9 ,9));
        icFav10.setOnClickListener(view -> FavBtnAction(icFav10 ,10));
        icFav11.setOnClickListener(view -> FavBtnAction(icFav11 ,11));
        icFav12.setOnClickListener(view -> FavBtnAction(icFav12 ,12));
        icFav13.setOnClickListener(view -> FavBtnAction(icFav13 ,13));
        icFav14.setOnClickListener(view -> FavBtnAction(icFav14 ,14));
        icFav15.setOnClickListener(view -> FavBtnAction(icFav15 ,15));
        icFav16.setOnClickListener(view -> FavBtnAction(icFav16 ,16));
        icFav17.setOnClickListener(view -> FavBtnAction(icFav17 ,17));
        icFav18.setOnClickListener(view -> FavBtnAction(icFav18 ,18));
        icFav19.setOnClickListener(view -> FavBtnAction(icFav19 ,19));
        icFav20.setOnClickListener(view -> FavBtnAction(icFav20 ,20));
        icFav21.setOnClickListener(view -> FavBtnAction(icFav21 ,21));
        icFav22.setOnClickListener(view -> FavBtnAction(icFav22 ,22));
        icFav23.setOnClickListener(view -> FavBtnAction(icFav23 ,23));
        icFav24.setOnClickListener(view -> FavBtnAction(icFav24 ,24));
        icFav25.setOnClickListener(view -> FavBtnAction(icFav25 ,25));
        icFav26.setOnClickListener(view -> FavBtnAction(icFav26 ,26));
        icFav27.setOnClickListener(view -> FavBtnAction(icFav27 ,27));
        icFav28.setOnClickListener(view -> FavBtnAction(icFav28 ,28));
        icFav29.setOnClickListener(view -> FavBtnAction(icFav29 ,29));
        icFav30.setOnClickListener(view -> FavBtnAction(icFav30 ,30));
        icFav31.setOnClickListener(view -> FavBtnAction(icFav31 ,31));
        icFav32.setOnClickListener(view -> FavBtnAction(icFav32 ,32));
        icFav33.setOnClickListener(view -> FavBtnAction(icFav33 ,33));
        icFav34.setOnClickListener(view -> FavBtnAction(icFav34 ,34));
        icFav35.setOnClickListener(view -> FavBtnAction(icFav35 ,35));
        icFav36.setOnClickListener(view -> FavBtnAction(icFav36 ,36));
        icFav37.setOnClickListener(view -> FavBtnAction(icFav37 ,37));
        icFav38.setOnClickListener(view -> FavBtnAction(icFav38 ,38));
        icFav39.setOnClickListener(view -> FavBtnAction(icFav39 ,39));
        icFav40.setOnClickListener(view -> FavBtnAction(icFav40 ,40));
        icFav41.setOnClickListener(view -> FavBtnAction(icFav41 ,41));
        icFav42.setOnClickListener(view -> FavBtnAction(icFav42 ,42));
        icFav43.setOnClickListener(view -> FavBtnAction(icFav43 ,43));
        icFav44.setOnClickListener(view -> FavBtnAction(icFav44 ,44));
        icFav45.setOnClickListener(view -> FavBtnAction(icFav45 ,45));
        icFav46.setOnClickListener(view -> FavBtnAction(icFav46 ,46));
        icFav47.setOnClickListener(view -> FavBtnAction(icFav47 ,47));
        icFav48.setOnClickListener(view -> FavBtnAction(icFav48 ,48));
        icFav49.setOnClickListener(view -> FavBtnAction(icFav49 ,49));
        icFav50.setOnClickListener(view -> FavBtnAction(icFav50 ,50));
        // Toggles 51 to 64 use anonymous classes instead of lambdas, with identical behavior.
        icFav51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav51 ,51);
            }
        });
        icFav52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav52 ,52);
            }
        });
        icFav53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav53 ,53);
            }
        });
        icFav54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav54 ,54);
            }
        });
        icFav55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav55 ,55);
            }
        });
        icFav56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav56 ,56);
            }
        });
        icFav57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav57 ,57);
            }
        });
        icFav58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav58 ,58);
            }
        });
        icFav59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav59 ,59);
            }
        });
        icFav60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav60 ,60);
            }
        });
        icFav61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav61 ,61);
            }
        });
        icFav62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav62 ,62);
            }
        });
        icFav63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav63 ,63);
            }
        });
        icFav64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavBtnAction(icFav64 ,64);
            }
        });
    }

    /**
     * While isActivityVisible is true, this counts user-triggered track changes and shows an
     * interstitial on every fourth one. Calls 1 to 3 raise count to 3, and call 4 sees count > 2,
     * shows the ad and resets count to 0. Whether or not an ad is shown, every call starts a new
     * interstitial load.
     */
    public void showAd() {
        if (isActivityVisible) {
            if (this.count > 2) {
                isShow = true;
                // Show the interstitial ad if it was loaded.
                if (mInterstitialAd != null) {
                    // Show a waiting dialog, then the ad.
                    Dialog dialogAds = new Dialog(FavoriteActivity.this);
                    // A non-cancelable waiting dialog covers the screen for 3000 ms before the ad
                    // appears. It is dismissed just before show is called.
                    dialogAds.setContentView(R.layout.waiting_int);
                    dialogAds.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogAds.setCanceledOnTouchOutside(false);
                    dialogAds.setCancelable(false);
                    dialogAds.show();
                    // The ad checked above is kept, since the reload below may clear the field
                    // before the delay ends.
                    InterstitialAd ad = mInterstitialAd;
                    new Handler().postDelayed(() -> {
                        dialogAds.dismiss();
                        ad.show(FavoriteActivity.this);
                    }, 3000);


                } else {

                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // count is reset even when no ad was loaded, so the next chance comes four calls
                // later.
                this.count = 0;
            } else {
                this.count++;
            }
        }
        // When this load completes, it replaces mInterstitialAd, so the next eligible call may
        // have a fresh ad.
        LoadInterstitialAds();
    }
    /**
     * Initializes the Mobile Ads SDK, loads a banner into the layout's adView, and starts the
     * first interstitial load.
     */
    private void loadAdBanner() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);


        LoadInterstitialAds();
    }

    /**
     * Asynchronous: it returns at once, and the callback later fills or clears mInterstitialAd
     * depending on success or failure. The interstitial_id resource supplies the ad unit.
     */
    private void LoadInterstitialAds() {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Switches to the song that a row tap picked. It counts toward an interstitial, discards the
     * old player and loads cpt on a new one, then highlights the tapped row. A released
     * MediaPlayer cannot be reused, hence the new instance before LoadAndPlay. playlistIndex is
     * not changed, so the next sequential step still moves from the previous list position.
     */
    private void ChooseMusicActionBtn(View view, View vIcon, int cpt){

        showAd();
        // The old progress loop is cleared first, as goNextSong does, so it stops before the
        // player it polls is released.
        mHandler.removeCallbacksAndMessages(null);
        // stop, reset and release, in that order, end playback, clear the data source and free
        // native resources. Calling methods on the released object after this throws
        // IllegalStateException.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();

        // Stores the choice, so repeat_one mode in goNextSong replays this song.
        this.cpt = cpt;
        LoadAndPlay(cpt);
        initListItemsColor();
        view.setBackgroundResource(R.drawable.bg_list_focused);

        vIcon.setBackgroundResource(R.drawable.ic_playnow);
    }

    /**
     * Connects each row to ChooseMusicActionBtn with its own row, icon and song number. Hidden
     * rows keep their listeners but cannot be tapped while they are GONE.
     */
    private void ChooseMusicOnListClick(){

        LLSong1.setOnClickListener(view -> ChooseMusicActionBtn(LLSong1 , icSong1 , 1));
        LLSong2.setOnClickListener(view -> ChooseMusicActionBtn(LLSong2 , icSong2 , 2));
        LLSong3.setOnClickListener(view -> ChooseMusicActionBtn(LLSong3 , icSong3 , 3));
        LLSong4.setOnClickListener(view -> ChooseMusicActionBtn(LLSong4 , icSong4 , 4));
        LLSong5.setOnClickListener(view -> ChooseMusicActionBtn(LLSong5 , icSong5 , 5));
        LLSong6.setOnClickListener(view -> ChooseMusicActionBtn(LLSong6 , icSong6 , 6));
        LLSong7.setOnClickListener(view -> ChooseMusicActionBtn(LLSong7 , icSong7 , 7));
        LLSong8.setOnClickListener(view -> ChooseMusicActionBtn(LLSong8 , icSong8 , 8));
        LLSong9.setOnClickListener(view -> ChooseMusicActionBtn(LLSong9 , icSong9 , 9));
        LLSong10.setOnClickListener(view -> ChooseMusicActionBtn(LLSong10 , icSong10 , 10));
        LLSong11.setOnClickListener(view -> ChooseMusicActionBtn(LLSong11 , icSong11 , 11));
        LLSong12.setOnClickListener(view -> ChooseMusicActionBtn(LLSong12 , icSong12 , 12));
        LLSong13.setOnClickListener(view -> ChooseMusicActionBtn(LLSong13 , icSong13 , 13));
        LLSong14.setOnClickListener(view -> ChooseMusicActionBtn(LLSong14 , icSong14 , 14));
        LLSong15.setOnClickListener(view -> ChooseMusicActionBtn(LLSong15 , icSong15 , 15));
        LLSong16.setOnClickListener(view -> ChooseMusicActionBtn(LLSong16 , icSong16 , 16));
        LLSong17.setOnClickListener(view -> ChooseMusicActionBtn(LLSong17 , icSong17 , 17));
        LLSong18.setOnClickListener(view -> ChooseMusicActionBtn(LLSong18 , icSong18 , 18));
        LLSong19.setOnClickListener(view -> ChooseMusicActionBtn(LLSong19 , icSong19 , 19));
        LLSong20.setOnClickListener(view -> ChooseMusicActionBtn(LLSong20 , icSong20 , 20));
        LLSong21.setOnClickListener(view -> ChooseMusicActionBtn(LLSong21 , icSong21 , 21));
        LLSong22.setOnClickListener(view -> ChooseMusicActionBtn(LLSong22 , icSong22 , 22));
        LLSong23.setOnClickListener(view -> ChooseMusicActionBtn(LLSong23 , icSong23 , 23));
        LLSong24.setOnClickListener(view -> ChooseMusicActionBtn(LLSong24 , icSong24 , 24));
        LLSong25.setOnClickListener(view -> ChooseMusicActionBtn(LLSong25 , icSong25 , 25));
        LLSong26.setOnClickListener(view -> ChooseMusicActionBtn(LLSong26 , icSong26 , 26));
        LLSong27.setOnClickListener(view -> ChooseMusicActionBtn(LLSong27 , icSong27 , 27));
        LLSong28.setOnClickListener(view -> ChooseMusicActionBtn(LLSong28 , icSong28 , 28));
        LLSong29.setOnClickListener(view -> ChooseMusicActionBtn(LLSong29 , icSong29 , 29));
        LLSong30.setOnClickListener(view -> ChooseMusicActionBtn(LLSong30 , icSong30 , 30));
        LLSong31.setOnClickListener(view -> ChooseMusicActionBtn(LLSong31 , icSong31 , 31));
        LLSong32.setOnClickListener(view -> ChooseMusicActionBtn(LLSong32 , icSong32 , 32));
        LLSong33.setOnClickListener(view -> ChooseMusicActionBtn(LLSong33 , icSong33 , 33));
        LLSong34.setOnClickListener(view -> ChooseMusicActionBtn(LLSong34 , icSong34 , 34));
        LLSong35.setOnClickListener(view -> ChooseMusicActionBtn(LLSong35 , icSong35 , 35));
        LLSong36.setOnClickListener(view -> ChooseMusicActionBtn(LLSong36 , icSong36 , 36));
        LLSong37.setOnClickListener(view -> ChooseMusicActionBtn(LLSong37 , icSong37 , 37));
        LLSong38.setOnClickListener(view -> ChooseMusicActionBtn(LLSong38 , icSong38 , 38));
        LLSong39.setOnClickListener(view -> ChooseMusicActionBtn(LLSong39 , icSong39 , 39));
        LLSong40.setOnClickListener(view -> ChooseMusicActionBtn(LLSong40 , icSong40 , 40));
        LLSong41.setOnClickListener(view -> ChooseMusicActionBtn(LLSong41 , icSong41 , 41));
        LLSong42.setOnClickListener(view -> ChooseMusicActionBtn(LLSong42 , icSong42 , 42));
        LLSong43.setOnClickListener(view -> ChooseMusicActionBtn(LLSong43 , icSong43 , 43));
        LLSong44.setOnClickListener(view -> ChooseMusicActionBtn(LLSong44 , icSong44 , 44));
        LLSong45.setOnClickListener(view -> ChooseMusicActionBtn(LLSong45 , icSong45 , 45));
        LLSong46.setOnClickListener(view -> ChooseMusicActionBtn(LLSong46 , icSong46 , 46));
        LLSong47.setOnClickListener(view -> ChooseMusicActionBtn(LLSong47 , icSong47 , 47));
        LLSong48.setOnClickListener(view -> ChooseMusicActionBtn(LLSong48 , icSong48 , 48));
        LLSong49.setOnClickListener(view -> ChooseMusicActionBtn(LLSong49 , icSong49 , 49));
        LLSong50.setOnClickListener(view -> ChooseMusicActionBtn(LLSong50 , icSong50 , 50));
        LLSong51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong51 , icSong51 , 51);
            }
        });
        LLSong52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong52 , icSong52 , 52);
            }
        });
        LLSong53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong53 , icSong53 , 53);
            }
        });
        LLSong54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong54 , icSong54 , 54);
            }
        });
        LLSong55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong55 , icSong55 , 55);
            }
        });
        LLSong56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong56 , icSong56 , 56);
            }
        });
        LLSong57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong57 , icSong57 , 57);
            }
        });
        LLSong58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong58 , icSong58 , 58);
            }
        });
        LLSong59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong59 , icSong59 , 59);
            }
        });
        LLSong60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong60 , icSong60 , 60);
            }
        });
        LLSong61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong61 , icSong61 , 61);
            }
        });
        LLSong62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong62 , icSong62 , 62);
            }
        });
        LLSong63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong63 , icSong63 , 63);
            }
        });
        LLSong64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseMusicActionBtn(LLSong64 , icSong64 , 64);
            }
        });
    }

    /**
     * Sets each title by looking up, by name, the string and the view called titreSong1 to
     * titreSongN, where N is nbrZik. getIdentifier returns 0 for a missing name, so every title
     * string and view id up to nbrZik must exist, or getText throws Resources.NotFoundException.
     * The titreSong field serves as the loop cursor and ends up holding the last title view.
     */
    private void LoadTitre(){
        int RSTitreId;
        for (int i = 1; i <=nbrZik; i++){
            RSTitreId = getResources().getIdentifier("titreSong" + i, "string", getPackageName());
            titreSong = findViewById(getResources().getIdentifier("titreSong" + i, "id", getPackageName()));
            titreSong.setText(getText(RSTitreId));
        }
    }

    /**
     * Resets every row to bg_list and every icon to ic_play. After the caller highlights one row,
     * only that row looks active.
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

    /**
     * Points filename at raw resource songN, resets all highlights, marks this row and icon as
     * playing, and scrolls the row to the middle of the list. For cpt 7 the URI ends in
     * /raw/song7.
     */
    private void ChangeMusicActionCase(View view, View vIcon, int cpt){

        filename = "android.resource://"+getPackageName()+"/raw/song" + cpt;
        initListItemsColor();
        view.setBackgroundResource(R.drawable.bg_list_focused);
        vIcon.setBackgroundResource(R.drawable.ic_playnow);
        focusOnView(scrollView, view);
    }
    /**
     * Maps a song number to its row and icon fields. The cases differ only in which fields they
     * pass.
     */
    private void ChangeMusicByCpt(int cpt){

        switch (cpt) {
            case 1: ChangeMusicActionCase(LLSong1, icSong1, cpt);
            break;
            case 2: ChangeMusicActionCase(LLSong2, icSong2, cpt);
            break;
            case 3: ChangeMusicActionCase(LLSong3, icSong3, cpt);
            break;
            case 4: ChangeMusicActionCase(LLSong4, icSong4, cpt);
            break;
            case 5: ChangeMusicActionCase(LLSong5, icSong5, cpt);
            break;
            case 6: ChangeMusicActionCase(LLSong6, icSong6, cpt);
            break;
            case 7: ChangeMusicActionCase(LLSong7, icSong7, cpt);
            break;
            case 8: ChangeMusicActionCase(LLSong8, icSong8, cpt);
            break;
            case 9: ChangeMusicActionCase(LLSong9, icSong9, cpt);
            break;
            case 10: ChangeMusicActionCase(LLSong10, icSong10, cpt);
            break;
            case 11: ChangeMusicActionCase(LLSong11, icSong11, cpt);
            break;
            case 12: ChangeMusicActionCase(LLSong12, icSong12, cpt);
            break;
            case 13: ChangeMusicActionCase(LLSong13, icSong13, cpt);
            break;
            case 14: ChangeMusicActionCase(LLSong14, icSong14, cpt);
            break;
            case 15: ChangeMusicActionCase(LLSong15, icSong15, cpt);
            break;
            case 16: ChangeMusicActionCase(LLSong16, icSong16, cpt);
            break;
            case 17: ChangeMusicActionCase(LLSong17, icSong17, cpt);
            break;
            case 18: ChangeMusicActionCase(LLSong18, icSong18, cpt);
            break;
            case 19: ChangeMusicActionCase(LLSong19, icSong19, cpt);
            break;
            case 20: ChangeMusicActionCase(LLSong20, icSong20, cpt);
            break;
            case 21: ChangeMusicActionCase(LLSong21, icSong21, cpt);
            break;
            case 22: ChangeMusicActionCase(LLSong22, icSong22, cpt);
            break;
            case 23: ChangeMusicActionCase(LLSong23, icSong23, cpt);
            break;
            case 24: ChangeMusicActionCase(LLSong24, icSong24, cpt);
            break;
            case 25: ChangeMusicActionCase(LLSong25, icSong25, cpt);
            break;
            case 26: ChangeMusicActionCase(LLSong26, icSong26, cpt);
            break;
            case 27: ChangeMusicActionCase(LLSong27, icSong27, cpt);
            break;
            case 28: ChangeMusicActionCase(LLSong28, icSong28, cpt);
            break;
            case 29: ChangeMusicActionCase(LLSong29, icSong29, cpt);
            break;
            case 30: ChangeMusicActionCase(LLSong30, icSong30, cpt);
            break;
            case 31: ChangeMusicActionCase(LLSong31, icSong31, cpt);
            break;
            case 32: ChangeMusicActionCase(LLSong32, icSong32, cpt);
            break;
            case 33: ChangeMusicActionCase(LLSong33, icSong33, cpt);
            break;
            case 34: ChangeMusicActionCase(LLSong34, icSong34, cpt);
            break;
            case 35: ChangeMusicActionCase(LLSong35, icSong35, cpt);
            break;
            case 36: ChangeMusicActionCase(LLSong36, icSong36, cpt);
            break;
            case 37: ChangeMusicActionCase(LLSong37, icSong37, cpt);
            break;
            case 38: ChangeMusicActionCase(LLSong38, icSong38, cpt);
            break;
            case 39: ChangeMusicActionCase(LLSong39, icSong39, cpt);
            break;
            case 40: ChangeMusicActionCase(LLSong40, icSong40, cpt);
            break;
            case 41: ChangeMusicActionCase(LLSong41, icSong41, cpt);
            break;
            case 42: ChangeMusicActionCase(LLSong42, icSong42, cpt);
            break;
            case 43: ChangeMusicActionCase(LLSong43, icSong43, cpt);
            break;
            case 44: ChangeMusicActionCase(LLSong44, icSong44, cpt);
            break;
            case 45: ChangeMusicActionCase(LLSong45, icSong45, cpt);
            break;
            case 46: ChangeMusicActionCase(LLSong46, icSong46, cpt);
            break;
            case 47: ChangeMusicActionCase(LLSong47, icSong47, cpt);
            break;
            case 48: ChangeMusicActionCase(LLSong48, icSong48, cpt);
            break;
            case 49: ChangeMusicActionCase(LLSong49, icSong49, cpt);
            break;
            case 50: ChangeMusicActionCase(LLSong50, icSong50, cpt);
            break;
            case 51: ChangeMusicActionCase(LLSong51, icSong51, cpt);
            break;
            case 52: ChangeMusicActionCase(LLSong52, icSong52, cpt);
            break;
            case 53: ChangeMusicActionCase(LLSong53, icSong53, cpt);
            break;
            case 54: ChangeMusicActionCase(LLSong54, icSong54, cpt);
            break;
            case 55: ChangeMusicActionCase(LLSong55, icSong55, cpt);
            break;
            case 56: ChangeMusicActionCase(LLSong56, icSong56, cpt);
            break;
            case 57: ChangeMusicActionCase(LLSong57, icSong57, cpt);
            break;
            case 58: ChangeMusicActionCase(LLSong58, icSong58, cpt);
            break;
            case 59: ChangeMusicActionCase(LLSong59, icSong59, cpt);
            break;
            case 60: ChangeMusicActionCase(LLSong60, icSong60, cpt);
            break;
            case 61: ChangeMusicActionCase(LLSong61, icSong61, cpt);
            break;
            case 62: ChangeMusicActionCase(LLSong62, icSong62, cpt);
            break;
            case 63: ChangeMusicActionCase(LLSong63, icSong63, cpt);
            break;
            case 64: ChangeMusicActionCase(LLSong64, icSong64, cpt);
            break;
            // Any number outside 1 to 64, such as 0 or 65, falls back to song 1. this.cpt becomes
            // 1 and row 1 is highlighted, while LoadAndPlay's fName and fPath still use the
            // original number.
            default:
                this.cpt = 1;
                filename = "android.resource://"+getPackageName()+"/raw/song" + this.cpt;
                initListItemsColor();
                LLSong1.setBackgroundResource(R.drawable.bg_list_focused);
                icSong1.setBackgroundResource(R.drawable.ic_playnow);
                focusOnView(scrollView, LLSong1);
            }

    }

    /**
     * Loads song cpt into the current mediaPlayer and prepares it without blocking. When
     * preparation ends, the listener starts playback, updates the controls and starts the progress
     * loop. The player must be fresh or reset, because setDataSource on a player that already has
     * a source throws IllegalStateException. Every call also builds a new mHandler and mRunnable.
     */
    private void LoadAndPlay(int cpt){

        fName = "ringtone" + cpt;
        fPath = "android.resource://"+getPackageName()+"/raw/song" + cpt;
        // Must run before setDataSource, because it sets the filename that is read next.
        ChangeMusicByCpt(cpt);

        try {
            // The Context overload of setDataSource resolves the android.resource URI to the
            // packaged raw file.
            mediaPlayer.setDataSource(this, Uri.parse(filename));
            // prepareAsync returns at once, so nothing may call start until the prepared listener
            // has run.
            mediaPlayer.prepareAsync();


            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading ...");
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.show();
            progressDialog.dismiss();

            // The listener reads mRunnable, which is assigned only further down. This works
            // because the prepared callback is delivered through the main thread's looper and
            // cannot run before this method returns, by which time the listener, set after
            // prepareAsync, is in place.
            mediaPlayer.setOnPreparedListener(player -> {
                player.start();

                equalizer.setImageResource(R.drawable.eq_on);
                singerImg.setImageResource(R.drawable.singer);
                btn_pause.setVisibility(View.VISIBLE);
                btn_play.setVisibility(View.GONE);
                // Update the progress at the interval of 10 milliseconds
                seekBar = findViewById(R.id.seekbar);
                // seekBar gets its value on the line above, on the first prepare. run() draws the
                // first update now and then keeps reposting itself.
                mRunnable.run();
                progressDialog.dismiss();
            });
        } catch (IOException e) {
            // If the resource cannot be opened, the activity finishes and a toast reports the
            // missing file.
            finish();
            Toast.makeText(this,"ملف الأغنية غير موجود حالياً", Toast.LENGTH_SHORT).show();
        }

        // A new Handler and Runnable are created on each call. pause and the track-change methods
        // clear only the Handler held at the time they run.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {

                if (mediaPlayer!=null){
                    // Get total time for mediaPlayer and set it to the seekbar as max value
                    int totalTime = mediaPlayer.getDuration();
                    // Max and progress are both in milliseconds, so one seek bar unit is one
                    // millisecond of the track.
                    seekBar.setMax(totalTime);
                    // Get current time and set it to seekBar as progress
                    int currentTime = mediaPlayer.getCurrentPosition();
                    seekBar.setProgress(currentTime);
                    // Get track time and set it to the text view as a formatted text
                    textTimer.setText(getTimeString(currentTime) + " / " + getTimeString(totalTime));

                    // Set Completion Listener for mediaPlayer to
                    // go to the next song if available
                    mediaPlayer.setOnCompletionListener(player -> goNextSong(mediaPlayer));

                    // Add Listener to the SeekBar
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        // The fromUser flag keeps the loop's own setProgress calls from seeking.
                        // Only a drag by the user moves the player, with progress in milliseconds.
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // If the change occurred by user
                            // the update the position of media player
                            if (mediaPlayer!=null && fromUser)
                                mediaPlayer.seekTo(progress);
                        }

                        @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                        @Override public void onStopTrackingTouch(SeekBar seekBar) {}

                    });
                }
                // Reposts unconditionally, even after mediaPlayer becomes null, until the
                // Handler's queue is cleared.
                mHandler.postDelayed(this, 10);

            }
        };
    }

    /**
     * Binds every view field from activity_player. It must run right after setContentView and
     * before anything touches a row, icon, title or control. The pause button starts hidden, and
     * the equalizer shows eq_off until playback begins.
     */
    private void initViews() {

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

        equalizer = findViewById(R.id.equalizer);
        singerImg = findViewById(R.id.singerImg);
        btn_pause = findViewById(R.id.btn_pause);
        btn_random = findViewById(R.id.btn_random);
        btn_play = findViewById(R.id.btn_play);
        textTimer = findViewById(R.id.textTimer);
        equalizer.setImageResource(R.drawable.eq_off);
        btn_pause.setVisibility(View.GONE);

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

        titreSong1 = findViewById(R.id.titreSong1);
        titreSong2 = findViewById(R.id.titreSong2);
        titreSong3 = findViewById(R.id.titreSong3);
        titreSong4 = findViewById(R.id.titreSong4);
        titreSong5 = findViewById(R.id.titreSong5);
        titreSong6 = findViewById(R.id.titreSong6);
        titreSong7 = findViewById(R.id.titreSong7);
        titreSong8 = findViewById(R.id.titreSong8);
        titreSong9 = findViewById(R.id.titreSong9);
        titreSong10 = findViewById(R.id.titreSong10);
        titreSong11 = findViewById(R.id.titreSong11);
        titreSong12 = findViewById(R.id.titreSong12);
        titreSong13 = findViewById(R.id.titreSong13);
        titreSong14 = findViewById(R.id.titreSong14);
        titreSong15 = findViewById(R.id.titreSong15);
        titreSong16 = findViewById(R.id.titreSong16);
        titreSong17 = findViewById(R.id.titreSong17);
        titreSong18 = findViewById(R.id.titreSong18);
        titreSong19 = findViewById(R.id.titreSong19);
        titreSong20 = findViewById(R.id.titreSong20);
        titreSong21 = findViewById(R.id.titreSong21);
        titreSong22 = findViewById(R.id.titreSong22);
        titreSong23 = findViewById(R.id.titreSong23);
        titreSong24 = findViewById(R.id.titreSong24);
        titreSong25 = findViewById(R.id.titreSong25);
        titreSong26 = findViewById(R.id.titreSong26);
        titreSong27 = findViewById(R.id.titreSong27);
        titreSong28 = findViewById(R.id.titreSong28);
        titreSong29 = findViewById(R.id.titreSong29);
        titreSong30 = findViewById(R.id.titreSong30);
        titreSong31 = findViewById(R.id.titreSong31);
        titreSong32 = findViewById(R.id.titreSong32);
        titreSong33 = findViewById(R.id.titreSong33);
        titreSong34 = findViewById(R.id.titreSong34);
        titreSong35 = findViewById(R.id.titreSong35);
        titreSong36 = findViewById(R.id.titreSong36);
        titreSong37 = findViewById(R.id.titreSong37);
        titreSong38 = findViewById(R.id.titreSong38);
        titreSong39 = findViewById(R.id.titreSong39);
        titreSong40 = findViewById(R.id.titreSong40);
        titreSong41 = findViewById(R.id.titreSong41);
        titreSong42 = findViewById(R.id.titreSong42);
        titreSong43 = findViewById(R.id.titreSong43);
        titreSong44 = findViewById(R.id.titreSong44);
        titreSong45 = findViewById(R.id.titreSong45);
        titreSong46 = findViewById(R.id.titreSong46);
        titreSong47 = findViewById(R.id.titreSong47);
        titreSong48 = findViewById(R.id.titreSong48);
        titreSong49 = findViewById(R.id.titreSong49);
        titreSong50 = findViewById(R.id.titreSong50);
        titreSong51 = findViewById(R.id.titreSong51);
        titreSong52 = findViewById(R.id.titreSong52);
        titreSong53 = findViewById(R.id.titreSong53);
        titreSong54 = findViewById(R.id.titreSong54);
        titreSong55 = findViewById(R.id.titreSong55);
        titreSong56 = findViewById(R.id.titreSong56);
        titreSong57 = findViewById(R.id.titreSong57);
        titreSong58 = findViewById(R.id.titreSong58);
        titreSong59 = findViewById(R.id.titreSong59);
        titreSong60 = findViewById(R.id.titreSong60);
        titreSong61 = findViewById(R.id.titreSong61);
        titreSong62 = findViewById(R.id.titreSong62);
        titreSong63 = findViewById(R.id.titreSong63);
        titreSong64 = findViewById(R.id.titreSong64);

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

        // ScrollPlaylist is the list container that focusOnView scrolls.
        scrollView = findViewById(R.id.ScrollPlaylist);
    }

    /**
     * Method to return the time in a string format given a time input in miliseconds
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        // The modulo drops hours, leaving mm:ss. 125000 ms gives minutes 2 and seconds 5, so
        // 02:05, and 3725000 ms (1 h 2 min 5 s) also gives 02:05.
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);
        buf
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }

    /**
     * Method to handle the transition to the next item in the list
     * using the next and previous buttons
     */

    public void goNextSong(MediaPlayer player) {

        // Advances according to playState: off steps playlistIndex forward with wrap-around,
        // repeat_random picks any favorite, and repeat_one keeps cpt. It then stops the progress
        // loop, discards the given player and loads cpt on a new one. On an empty list it only
        // shows a toast and leaves the player as it is.
        if (FavoriteList.size()==0){
            Toast.makeText(context, "القائمة المفضلة فارغة", Toast.LENGTH_LONG).show();
            return;
        }
        // Handle for looping media player
        if (playState.equals("repeat_random")) {
            Random rand = new Random();
            // nextInt(size) yields 0 to size - 1, and the empty check above guarantees size is at
            // least 1. The same song can come up twice in a row, and playlistIndex stays where it
            // is.
            cpt =FavoriteList.get(rand.nextInt((FavoriteList.size())));
        } else if (playState.equals("off")) {
            // Wraps from the last entry to the first: with FavoriteList [3, 7, 12] and
            // playlistIndex 2, the index becomes 0 and song 3 plays.
            if (playlistIndex < FavoriteList.size()-1) playlistIndex++;
            else playlistIndex = 0;
            cpt = FavoriteList.get(playlistIndex);
        } else if (playState.equals("repeat_one")){
            // keep the current song
        }

        // Clears the progress loop on the current Handler before the player it polls is released.
        // LoadAndPlay then builds a new Handler.
        mHandler.removeCallbacksAndMessages(null);
        // Just reset the player and start again
        player.stop();
        // reset clears the old data source before release frees the player, matching the teardown
        // in ChooseMusicActionBtn.
        player.reset();
        player.release();
        // The released player cannot be reused, so the static field gets a fresh one for
        // LoadAndPlay to fill.
        mediaPlayer = new MediaPlayer();
        LoadAndPlay(cpt);

    }

    /**
     * Mirror of goNextSong that steps backward in off mode. repeat_random still picks any favorite
     * and repeat_one keeps cpt.
     */
    public void goPreviousSong(MediaPlayer player) {

        if (FavoriteList.size()==0){
            Toast.makeText(context, "القائمة المفضلة فارغة", Toast.LENGTH_LONG).show();
            return;
        }

        // Handle for looping media player
        if (playState.equals("repeat_random")) {
            Random rand = new Random();
            cpt =FavoriteList.get(rand.nextInt((FavoriteList.size())));
        } else if (playState.equals("off")) {
            // Wraps from the first entry to the last: with [3, 7, 12] and playlistIndex 0, the
            // index becomes 2 and song 12 plays.
            if (playlistIndex > 0) playlistIndex--;
            else playlistIndex = FavoriteList.size()-1;
            cpt = FavoriteList.get(playlistIndex);
        } else if (playState.equals("repeat_one")){
            // keep the current song
        }

        mHandler.removeCallbacksAndMessages(null);
        // Just reset the player and start again
        player.stop();
        player.reset();
        player.release();
        mediaPlayer = new MediaPlayer();
        LoadAndPlay(cpt);

    }

    /**
     * Resumes the current player and restarts the progress loop after 10 ms. onAudioFocusChange
     * also calls it when focus is gained.
     */
    public void play(View view) {
        btn_pause.setVisibility(View.VISIBLE);
        btn_play.setVisibility(View.GONE);
        equalizer.setImageResource(R.drawable.eq_on);
        singerImg.setImageResource(R.drawable.singer);
        mediaPlayer.start();
        mHandler.postDelayed(mRunnable, 10);
    }

    public void pause(View view) {
        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        // Stops the progress loop by clearing everything queued on mHandler. play posts the loop
        // again.
        mHandler.removeCallbacksAndMessages(null);
        equalizer.setImageResource(R.drawable.eq_pause);

    }

    /**
     * Pauses and rewinds to 0 instead of calling MediaPlayer.stop. The prepared track can
     * therefore resume with play without being prepared again.
     */
    public void stop(View view) {
        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        equalizer.setImageResource(R.drawable.eq_off);
        seekBar.setProgress(0);
        singerImg.setImageResource(R.drawable.singer_stop);
    }

    /**
     * Same effect as stop. The exit and empty-list paths use it before leaving the screen, and the
     * player is released later in onDestroy.
     */
    public void StopAndClose(View view) {
        btn_play.setVisibility(View.VISIBLE);
        btn_pause.setVisibility(View.GONE);
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        seekBar.setProgress(0);
        equalizer.setImageResource(R.drawable.eq_off);
        singerImg.setImageResource(R.drawable.singer_stop);
    }

    /**
     * Counts toward an interstitial, then moves to the next track according to playState.
     */
    public void forward(View view) {
        showAd();
        goNextSong(mediaPlayer);
    }

    /**
     * Counts toward an interstitial, then moves to the previous track according to playState.
     */
    public void backforward(View view) {
        showAd();
        goPreviousSong(mediaPlayer);

    }

    /**
     * Forwards to goNextSong with the finished player, which goNextSong releases before loading
     * the next song.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        goNextSong(mp);
    }

    /**
     * Required by the implemented interface. Buffering progress is not shown.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Brings the home screen to the front. This activity stays alive and nothing here pauses the
     * player, so audio keeps playing.
     */
    public void minimizeApp(View view) {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Back opens the exit dialog instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        onExitApp();
    }


    /**
     * Adds time to what is left and starts a new countdown that ticks once per second. The caller
     * must cancel any running cTimer first, as onPressTimer does, or two countdowns run at once.
     */
    void startTimer(long time) {

        deadline += time;

        cTimer = new CountDownTimer(deadline, 1000) {
            public void onTick(long millisUntilFinished) {
                // Keeping deadline current is what lets an extension add to the remaining time
                // instead of to the original amount.
                deadline = millisUntilFinished;
                // timerDialog must already exist. onPressTimer creates it before any timer can be
                // started.
                TextView textView = timerDialog.findViewById(R.id.TextView12);
                textView.setText(milliSecondsToTimer(millisUntilFinished));
            }

            public void onFinish() {
                // At zero the app closes: finishAffinity finishes this activity and the activities
                // below it in the task that share its affinity, then the dialog is cancelled.
                finishAffinity();
                finish();
                timerDialog.cancel();
            }
        };
        cTimer.start();

    }

    /**
     * Formats as h:m:ss, with the hour part present only when it is non-zero; minutes are not
     * zero-padded. 120000 gives 2:00, 65000 gives 1:05, and 3725000 gives 1:2:05.
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Only seconds get a leading zero, so 5 seconds shows as 05.
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Builds and shows the sleep-timer dialog with three options: 2 minutes, 5 minutes and off.
     * When no timer exists yet, a choice sets deadline to that amount. Once a timer has been made,
     * a choice cancels it and adds the amount to what is left. imageView3 in the activity layout
     * shows timer_colorful while a time is set and the plain timer icon after off.
     */
    public void onPressTimer(View v) {
        final ImageView icon = findViewById(R.id.imageView3);
        timerDialog = new Dialog(FavoriteActivity.this);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setCancelable(true);
        // Back can dismiss the dialog but a tap outside cannot. A running countdown continues
        // after the dialog closes.
        timerDialog.setCanceledOnTouchOutside(false);

        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timerDialog.setContentView(R.layout.activity_timer);
        TextView textView = timerDialog.findViewById(R.id.TextView12);
        // Shows the time left, or 0:00 when no timer has been set or it was switched off.
        textView.setText(milliSecondsToTimer(deadline));

        LinearLayout timer2 = timerDialog.findViewById(R.id.linearLayout6);
        timer2.setOnClickListener(v1 -> {
            if (cTimer == null) {
                // First use: deadline is set outright and startTimer(0) adds nothing, giving a
                // 120000 ms countdown shown as 2:00.
                deadline = 120000;
                startTimer(0);
                icon.setImageResource(R.drawable.timer_colorful);
            } else {
                // Later uses extend: with 30000 ms left, cancel followed by startTimer(120000)
                // restarts at 150000 ms, shown as 2:30. Off does not clear cTimer, so after off
                // this branch runs with deadline 0 and gives exactly 120000.
                cTimer.cancel();
                startTimer(120000);
                icon.setImageResource(R.drawable.timer_colorful);

            }
        });


        LinearLayout timer5 = timerDialog.findViewById(R.id.linearLayout7);
        timer5.setOnClickListener(v12 -> {
            if (cTimer == null) {
                // Same as the first option, with 300000 ms, shown as 5:00.
                deadline = 300000;
                startTimer(0);
                icon.setImageResource(R.drawable.timer_colorful);
            } else {
                // Extends by five minutes: with 60000 ms left, the new countdown starts at 360000
                // ms, shown as 6:00.
                cTimer.cancel();
                startTimer(300000);
                icon.setImageResource(R.drawable.timer_colorful);
            }
        });

        LinearLayout timer0 = timerDialog.findViewById(R.id.linearLayout8);
        timer0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Off sets deadline to 0 and cancels any countdown, so onFinish will not close the
                // app.
                deadline = 0;
                if (cTimer != null) {
                    cTimer.cancel();
                }
                TextView textView = timerDialog.findViewById(R.id.TextView12);
                textView.setText(milliSecondsToTimer(0));
                icon.setImageResource(R.drawable.ic_baseline_timer_24);
            }
        });

        // Both buttons only dismiss the dialog. Neither one changes the timer.
        Button cancelButton = timerDialog.findViewById(R.id.cancle);
        cancelButton.setOnClickListener(v13 -> timerDialog.cancel());

        Button exitButton = timerDialog.findViewById(R.id.exit);
        exitButton.setOnClickListener(v14 -> timerDialog.cancel());

        timerDialog.show();

    }


    /**
     * Cycles playState from off to repeat_one, to repeat_random and back to off, changing the
     * button icon and showing a toast each time. It only affects which song goNextSong and
     * goPreviousSong pick next; the current track carries on.
     */
    public void randomPlay(View view) {

        if (playState.equals("off")){
            btn_random.setImageResource(R.drawable.ic_repeat_one);
            playState = "repeat_one";
            Toast toast=Toast.makeText(getBaseContext(),"تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا",Toast.LENGTH_SHORT);
            View view_toast = toast.getView();
            // Same Android 10 limit as in FavBtnAction. The shadow is removed and the text is
            // drawn black on the white toast background.
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {

                view_toast.setBackgroundResource(R.drawable.bg_toast_white);
                TextView text = view_toast.findViewById(android.R.id.message);
                text.setShadowLayer(0, 0, 0, 0);
                text.setTextColor(Color.parseColor("#000000"));
                text.setGravity(Gravity.CENTER);
            }
            toast.show();
        }else if (playState.equals("repeat_one")){
            btn_random.setImageResource(R.drawable.ic_random);
            playState = "repeat_random";
            Toast toast=Toast.makeText(getBaseContext(),"تم تفعيل وضع الإنتقال العشوائي بين الأغاني",Toast.LENGTH_SHORT);
            View view_toast = toast.getView();
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {

                view_toast.setBackgroundResource(R.drawable.bg_toast_white);
                TextView text = view_toast.findViewById(android.R.id.message);
                text.setShadowLayer(0, 0, 0, 0);
                text.setTextColor(Color.parseColor("#000000"));
                text.setGravity(Gravity.CENTER);
            }
            toast.show();
        }else if (playState.equals("repeat_random")){
            btn_random.setImageResource(R.drawable.ic_repeat_all);
            playState = "off";
            Toast toast=Toast.makeText(context,"تم الرجوع إلى وضع الإنتقال العادي بين الأغاني",Toast.LENGTH_SHORT);
            View view_toast = toast.getView();
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {

                view_toast.setBackgroundResource(R.drawable.bg_toast_white);
                TextView text = view_toast.findViewById(android.R.id.message);
                text.setShadowLayer(0, 0, 0, 0);
                text.setTextColor(Color.parseColor("#000000"));
                text.setGravity(Gravity.CENTER);
            }
            toast.show();
        }
    }

    /**
     * Scrolls so that the row's center lines up with the center of the scroll view. Posting to a
     * Handler runs the measurement later on the main thread, rather than during the click or load
     * that called it.
     */
    private final void focusOnView(final ScrollView scrollView, final View view){
        new Handler().post(() -> {
            // top + bottom is twice the row's center. For top 400, bottom 500 and a scroll view
            // 600 pixels high, (900 - 600) / 2 = 150, so the visible window spans 150 to 750 with
            // the row's center, 450, in the middle. smoothScrollTo clamps targets below 0 for rows
            // near the top.
            int twiceCenter = view.getTop() + view.getBottom();
            scrollView.smoothScrollTo(0, (twiceCenter - scrollView.getHeight()) / 2);
        });
    }

    /**
     * Gives up audio focus, stops the progress loop and the sleep timer, then releases the shared
     * static player and sets it to null so later code can test for it. Finally it unmutes the
     * music stream.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAudioManager.abandonAudioFocus(this);
        mHandler.removeCallbacksAndMessages(null);
        if (cTimer != null) cTimer.cancel();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Reports whether packageName is installed by asking PackageManager for its info, where
     * NameNotFoundException means no. On Android 11 and later only packages visible to this app
     * can be found, so an invisible package also returns false.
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
     * Exit dialog with home, minimise, close, share and promotion actions, which a tap outside
     * cannot dismiss. Home and close stop playback and finish this activity, minimise only moves
     * the app to the background, and share opens a chooser.
     */
    private void onExitApp() {

        final Dialog dialog = new Dialog(FavoriteActivity.this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout minimiseLayout = dialog.findViewById(R.id.btn_minimise);
        LinearLayout pubLayout = dialog.findViewById(R.id.pub_btn);
        LinearLayout closeLayout = dialog.findViewById(R.id.btn_exit);
        LinearLayout mainLayout = dialog.findViewById(R.id.btn_home);
        LinearLayout shareLayout = dialog.findViewById(R.id.btn_share);
        TextView txt = dialog.findViewById(R.id.txt_exit);

        // The promotion button is hidden when the dqPackage app is already installed. Otherwise a
        // tap opens the pub_link resource.
        if (isAppInstalled( getApplicationContext(),dqPackage)) {
            pubLayout.setVisibility(View.GONE);
        }
        pubLayout.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pub_link)))));


        // Both branches show the minimise option. serviceState only picks the label text.
        if (serviceState) {
            txt.setText("خروج + إيقاف الإستماع");
            minimiseLayout.setVisibility(View.VISIBLE);
        } else {
            minimiseLayout.setVisibility(View.VISIBLE);
            txt.setText("إغلاق التطبيق");
        }

        dialog.show();

        // Listeners are attached after show, which works because taps can arrive only later on the
        // main thread.
        mainLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, menuActivity.class);
            // Playback stops before moving to menuActivity, because the player is otherwise
            // released only in onDestroy.
            StopAndClose(view);
            dialog.dismiss();
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            finish();
        });

        minimiseLayout.setOnClickListener(view -> { minimizeApp(view); dialog.dismiss(); });
        // Close pauses and rewinds, dismisses the dialog and finishes. onDestroy then releases the
        // player and gives up audio focus.
        closeLayout.setOnClickListener(view -> { StopAndClose(view); dialog.dismiss(); finish();});

        // Shares a text with the shareTxt name and a store page link built from getPackageName().
        // Any exception, such as having no share target, is swallowed.
        shareLayout.setOnClickListener(view -> {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shareTxt));
                String text = "تطبيق " + getString(R.string.shareTxt) + "_انقر هنا:   ";
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception ignored) {}
        });

    }

    /**
     * AudioManager reports gains as positive and losses as negative. A gain therefore resumes
     * playback, and any loss, including a transient one, pauses it.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange>0) play(anchorView);
        else pause(anchorView);
    }
}
