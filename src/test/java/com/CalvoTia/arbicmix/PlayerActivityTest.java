/*
 * Robolectric tests of the full song list, playerActivity. Each test builds a fresh screen while
 * every song reports a SONG_MS length, so playback of song 1 starts during setup. Clicks go
 * through Ui.click, which idles the main looper after each tap so that posted work has already run
 * when the assertions read the shadow MediaPlayer's state and source, drawable resource ids and
 * views found by id name. The tests cover row taps, the transport buttons, the play modes,
 * advancing after a track ends, the seek bar, favorites kept across restarts, the sleep timer, the
 * exit dialog, audio focus, and the interstitial on the fourth and eighth track change.
 */
package com.CalvoTia.arbicmix;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import static com.CalvoTia.arbicmix.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Kept so a test can tear the screen down and check that nothing is still running.
     */
    private ActivityController<playerActivity> controller;
    private playerActivity activity;

    @Before
    public void open() {
        songsLast(SONG_MS);
        controller = Robolectric.buildActivity(playerActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void fullListShowsTheSongsAndPlaysTheFirst() {
        // The count parsed from R.string.nbrzik is how many rows are expected to be visible; the
        // rest of the 64 must be GONE.
        int songs = Integer.parseInt(activity.getString(R.string.nbrzik));
        for (int i = 1; i <= 64; i++) {
            View row = view(activity, "LLSong" + i);
            assertEquals(i <= songs ? View.VISIBLE : View.GONE, row.getVisibility());
        }
        for (int i = 1; i <= songs; i++) {
            // Each visible row's title must equal the string resource titreSongN, looked up by
            // name.
            int title = activity.getResources().getIdentifier("titreSong" + i, "string", activity.getPackageName());
            assertEquals(activity.getString(title), ((TextView) view(activity, "titreSong" + i)).getText().toString());
        }
        assertEquals(1, playingSong(activity));
        assertEquals(State.STARTED, player(activity).getState());
        // Only the playing row gets bg_list_focused and ic_playnow; the other rows keep ic_play.
        assertEquals(R.drawable.bg_list_focused, background(activity, "LLSong1"));
        assertEquals(R.drawable.ic_playnow, background(activity, "icSong1"));
        assertEquals(R.drawable.ic_play, background(activity, "icSong2"));
    }

    @Test
    public void rowTapPlaysThatSongAndMovesTheMark() {
        // Two taps in quick succession must still leave a single seek-bar tick queued 100 ms
        // later, and the mark must move off row 1.
        click(activity, "LLSong2");
        click(activity, "LLSong3");
        idle(100);
        assertEquals(1, pendingLoops(activity));
        assertEquals(3, playingSong(activity));
        assertEquals(State.STARTED, player(activity).getState());
        assertEquals(R.drawable.ic_playnow, background(activity, "icSong3"));
        assertEquals(R.drawable.bg_list_focused, background(activity, "LLSong3"));
        assertEquals(R.drawable.ic_play, background(activity, "icSong1"));
        assertEquals(R.drawable.bg_list, background(activity, "LLSong1"));
    }

    @Test
    public void pausePlayAndStopDriveThePlayerAndButtons() {
        click(activity, "btn_pause");
        assertEquals(State.PAUSED, player(activity).getState());
        assertEquals(View.VISIBLE, view(activity, "btn_play").getVisibility());
        assertEquals(View.GONE, view(activity, "btn_pause").getVisibility());
        assertEquals(R.drawable.eq_pause, image(activity, "equalizer"));

        click(activity, "btn_play");
        assertEquals(State.STARTED, player(activity).getState());
        assertEquals(View.GONE, view(activity, "btn_play").getVisibility());
        assertEquals(View.VISIBLE, view(activity, "btn_pause").getVisibility());
        assertEquals(R.drawable.eq_on, image(activity, "equalizer"));

        // Playing for 2 s first makes the position non-zero, so stop's reset to 0 can be seen.
        idle(2000);
        click(activity, "btn_stop");
        idle(100);
        // After stop the player is expected to be PAUSED at position 0, with the seek bar at 0 and
        // the stopped artwork shown.
        assertEquals(State.PAUSED, player(activity).getState());
        assertEquals(0, player(activity).getCurrentPositionRaw());
        assertEquals(0, ((SeekBar) view(activity, "seekbar")).getProgress());
        assertEquals(View.VISIBLE, view(activity, "btn_play").getVisibility());
        assertEquals(R.drawable.singer_stop, image(activity, "singerImg"));
        assertEquals(R.drawable.eq_off, image(activity, "equalizer"));
    }

    @Test
    public void nextAndPreviousStepInOrderAndNextWrapsToTheFirst() {
        // The test assumes five songs: four taps on next reach song 5, and the fifth tap wraps
        // around to 1.
        for (int song = 2; song <= 5; song++) {
            click(activity, "btn_next");
            assertEquals(song, playingSong(activity));
        }
        click(activity, "btn_next");
        assertEquals(1, playingSong(activity));
        assertEquals(R.drawable.ic_playnow, background(activity, "icSong1"));
        click(activity, "LLSong3");
        // From song 3, previous gives song 2, and the player is still playing.
        click(activity, "btn_previous");
        assertEquals(2, playingSong(activity));
        assertEquals(State.STARTED, player(activity).getState());
    }

    @Test
    public void playModeButtonCyclesAndNextAndPreviousObeyIt() {
        // The first tap from the default mode selects repeat-one, where next keeps song 1. Later
        // taps select random, then repeat-all.
        click(activity, "btn_random");
        assertEquals(R.drawable.ic_repeat_one, image(activity, "btn_random"));
        click(activity, "btn_next");
        assertEquals(1, playingSong(activity));

        click(activity, "btn_random");
        assertEquals(R.drawable.ic_random, image(activity, "btn_random"));
        // In random mode, each of the 60 alternating next and previous taps must land on a song
        // other than the current one.
        for (int i = 0; i < 60; i++) {
            int before = playingSong(activity);
            click(activity, i % 2 == 0 ? "btn_next" : "btn_previous");
            assertNotEquals(before, playingSong(activity));
        }

        click(activity, "btn_random");
        assertEquals(R.drawable.ic_repeat_all, image(activity, "btn_random"));
        int before = playingSong(activity);
        click(activity, "btn_next");
        // Repeat-all steps in order and wraps: from 5, 5 % 5 + 1 = 1; from 2 it gives 3.
        assertEquals(before % 5 + 1, playingSong(activity));
    }

    @Test
    public void aFinishedTrackAdvancesToTheNext() {
        // 100 ms past the 10-second length, the end of song 1 should already have started song 2.
        idle(SONG_MS + 100);
        assertEquals(2, playingSong(activity));
        assertEquals(State.STARTED, player(activity).getState());
    }

    @Test
    public void seekBarFollowsThePlayerAndADragSeeks() {
        SeekBar seekBar = view(activity, "seekbar");
        TextView time = view(activity, "textTimer");
        // After 3 s the bar's max is the song length and its progress is close to 3000 ms. The 50
        // ms tolerance around 3050 allows for one tick past the mark, and the label reads position
        // / length as mm:ss.
        idle(3000);
        assertEquals(SONG_MS, seekBar.getMax());
        assertEquals(3050, seekBar.getProgress(), 50);
        assertEquals("00:03 / 00:10", time.getText().toString());

        long now = SystemClock.uptimeMillis();
        // A tap at three quarters of the bar's width should seek to roughly 7500 of 10000 ms, so
        // the check allows 7000 ± 1000 and requires the player to agree with the bar within 100
        // ms.
        float x = seekBar.getWidth() * 0.75f;
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
        assertEquals(seekBar.getProgress(), player(activity).getCurrentPositionRaw(), 100);
        assertEquals(7000, player(activity).getCurrentPositionRaw(), 1000);
    }

    @Test
    public void favoritesAreToggledAndKeptAcrossARestart() {
        // Two taps add song 2 and then remove it, each with its own toast, and the heart switches
        // between ic_fav and ic_unfav.
        click(activity, "icFav2");
        assertEquals("تم إضافة هذه الأغنية إلى قائمتك المفضلة ", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav, background(activity, "icFav2"));
        click(activity, "icFav2");
        assertEquals("تم حذف هذه الأغنية من قائمتك المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_unfav, background(activity, "icFav2"));
        click(activity, "icFav3");
        click(activity, "icFav1");

        // After a full teardown a new screen must rebuild the hearts from the database: 3 and 1
        // are favorites, 2 is not.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(playerActivity.class).setup().get();
        assertEquals(R.drawable.ic_fav, background(activity, "icFav3"));
        assertEquals(R.drawable.ic_fav, background(activity, "icFav1"));
        assertEquals(R.drawable.ic_unfav, background(activity, "icFav2"));
    }

    @Test
    public void sleepTimerSetsExtendsResetsAndClosesAtZero() {
        // imageView3 opens the sleep-timer dialog, whose countdown TextView12 starts at 0:00.
        click(activity, "imageView3");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView countdown = dialog.findViewById(R.id.TextView12);
        assertEquals("0:00", countdown.getText().toString());

        // linearLayout6 adds two minutes and linearLayout7 adds five (2:00 then 7:00);
        // linearLayout8 resets the count to 0:00 and restores the plain timer icon.
        dialog.findViewById(R.id.linearLayout6).performClick();
        idle(0);
        assertEquals("2:00", countdown.getText().toString());
        assertEquals(R.drawable.timer_colorful, image(activity, "imageView3"));
        dialog.findViewById(R.id.linearLayout7).performClick();
        idle(0);
        assertEquals("7:00", countdown.getText().toString());

        dialog.findViewById(R.id.linearLayout8).performClick();
        assertEquals("0:00", countdown.getText().toString());
        assertEquals(R.drawable.ic_baseline_timer_24, image(activity, "imageView3"));
        // Once the timer is reset, ten seconds of idling must not close the screen.
        idle(10_000);
        assertFalse(activity.isFinishing());

        // After the dialog is closed and reopened, five minutes are set from zero, and the screen
        // is expected to finish just after they run out.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        click(activity, "imageView3");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.linearLayout7).performClick();
        idle(0);
        assertEquals("5:00", ((TextView) dialog.findViewById(R.id.TextView12)).getText().toString());
        idle(5 * 60_000 + 1000);
        assertTrue(activity.isFinishing());
    }

    private Dialog exitDialog() {
        // Back opens the exit dialog rather than closing the screen; the latest dialog is that
        // one.
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogHomeReturnsToTheMenuAndExitCloses() {
        // Home is expected to start the menu, finish the screen and pause the player; destroying
        // the screen must then stop both the countdown and the seek-bar loop.
        TextView countdown = setSleepTimer(activity);
        exitDialog().findViewById(R.id.btn_home).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(menuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(State.PAUSED, player(activity).getState());
        destroyLeavesNothingRunning(controller, countdown);

        // On a fresh screen, the exit button finishes it without starting anything.
        activity = Robolectric.buildActivity(playerActivity.class).setup().get();
        exitDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitDialogSharesTheStoreLinkAndOpensThePromotedApp() {
        // Share is expected to start a chooser wrapping ACTION_SEND, whose text ends with this
        // package's store listing address.
        exitDialog().findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=com.CalvoTia.arbicmix"));

        Dialog dialog = exitDialog();
        // pub_btn must be visible and must open ACTION_VIEW on the R.string.pub_link address.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pub_btn).getVisibility());
        dialog.findViewById(R.id.pub_btn).performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals(activity.getString(R.string.pub_link), promo.getDataString());
    }

    @Test
    public void audioFocusLossPausesAndGainResumes() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // The shadow AudioManager keeps the last focus request, which lets the test call the
        // screen's listener directly.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient loss pauses the player and brings back the play button; a gain starts
        // playback again.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(State.PAUSED, player(activity).getState());
        assertEquals(View.VISIBLE, view(activity, "btn_play").getVisibility());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, player(activity).getState());
    }

    @Test
    public void theFourthTrackChangeShowsTheWaitingDialogThenTheInterstitial() {
        ShadowLog.clear();
        // Track changes are counted from here. LLSong2, next and previous are changes one to three
        // and show no dialog. LLSong4 is the fourth: it shows a waiting dialog, and the
        // InterstitialAd log line appears only when the 3-second wait closes that dialog.
        click(activity, "LLSong2");
        click(activity, "btn_next");
        click(activity, "btn_previous");
        assertNull(ShadowDialog.getLatestDialog());
        click(activity, "LLSong4");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        idle(3000);
        assertFalse(waiting.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Changes five to eight, with the device offline before the eighth; a second log line is
        // still expected after the wait.
        click(activity, "LLSong1");
        click(activity, "LLSong2");
        click(activity, "LLSong3");
        goOffline(activity);
        click(activity, "LLSong4");
        idle(3000);
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
