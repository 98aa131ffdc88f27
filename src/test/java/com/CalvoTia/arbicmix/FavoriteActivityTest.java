/*
 * Robolectric tests of the favorites screen. Before each test, songs 3 and 1 are made favorites by
 * tapping their hearts on the full list, so the table holds them in that order. FavoriteActivity
 * is then expected to show only those two rows, start with song 3 and step between them as 3, 1.
 * Ui supplies the view lookups, the song the player holds and the count of queued seek-bar ticks,
 * and every song reports a fixed SONG_MS length, which keeps the timings predictable.
 */
package com.CalvoTia.arbicmix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import static com.CalvoTia.arbicmix.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /** Favorites 3 then 1, added on the full list as a user would. */
    @Before
    public void addFavorites() {
        // Set before any activity is built, so every player source reports a 10-second length.
        songsLast(SONG_MS);
        playerActivity list = Robolectric.buildActivity(playerActivity.class).setup().get();
        click(list, "icFav3");
        click(list, "icFav1");
    }

    private FavoriteActivity open() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Runs the work the screen posted during setup, so assertions see its settled state.
        idle(0);
        return activity;
    }

    @Test
    public void showsOnlyTheFavoritesAndPlaysTheFirst() {
        FavoriteActivity activity = open();
        // Checks every one of the 64 row ids: only the rows for favorites 3 and 1 may be visible.
        for (int i = 1; i <= 64; i++) {
            boolean favorite = i == 3 || i == 1;
            assertEquals(favorite ? View.VISIBLE : View.GONE, view(activity, "LLSong" + i).getVisibility());
        }
        // On this screen a favorite's heart shows ic_delete rather than ic_fav.
        assertEquals(R.drawable.ic_delete, background(activity, "icFav3"));
        assertEquals(3, playingSong(activity));
        assertEquals(State.STARTED, player(activity).getState());
        assertEquals(R.drawable.ic_playnow, background(activity, "icSong3"));
    }

    @Test
    public void nextAndPreviousWrapAtBothEndsInListOrderAndARowTapPlaysIt() {
        FavoriteActivity activity = open();
        // The list order is 3, 1, so next from 3 gives 1 and then wraps back to 3, and previous
        // from 3 wraps to 1.
        click(activity, "btn_next");
        assertEquals(1, playingSong(activity));
        click(activity, "btn_next");
        assertEquals(3, playingSong(activity));
        click(activity, "btn_previous");
        assertEquals(1, playingSong(activity));

        click(activity, "LLSong3");
        idle(100);
        // Starting a song by tapping its row must leave exactly one seek-bar tick queued, not an
        // extra one.
        assertEquals(1, pendingLoops(activity));
        assertEquals(3, playingSong(activity));
        assertEquals(R.drawable.ic_playnow, background(activity, "icSong3"));
        assertEquals(R.drawable.ic_play, background(activity, "icSong1"));
    }

    @Test
    public void removingHidesTheRowAndRemovingTheLastReturnsToTheMenu() {
        FavoriteActivity activity = open();
        // Removing song 3 hides its row but keeps the screen open, because song 1 remains.
        click(activity, "icFav3");
        assertEquals(View.GONE, view(activity, "LLSong3").getVisibility());
        assertEquals(View.VISIBLE, view(activity, "LLSong1").getVisibility());
        assertFalse(activity.isFinishing());

        // Removing the last favorite is expected to start the menu, finish this screen and leave
        // the table empty.
        click(activity, "icFav1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(menuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(new TableControllerMusic(activity).getAllMusics().isEmpty());
    }

    @Test
    public void exitDialogHomeReturnsToTheMenu() {
        // The controller is kept so the screen can be destroyed after the exit dialog's home
        // button is pressed.
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();
        idle(0);
        // The timer is set first so the test can check afterwards that its countdown stops once
        // the screen is destroyed.
        TextView countdown = setSleepTimer(activity);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(menuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        destroyLeavesNothingRunning(controller, countdown);
    }

    @Test
    public void anAdWhoseReloadFailsDuringTheWaitIsStillShown() {
        FavoriteActivity activity = open();
        // Clears earlier log lines so that only ads logged from this point on are counted.
        ShadowLog.clear();
        click(activity, "btn_next");
        click(activity, "btn_next");
        click(activity, "btn_next");
        // Three next taps are track changes one to three. Going offline makes the ad reload fail,
        // yet after the fourth change one InterstitialAd log line is expected once the 3-second
        // wait has passed, and none before it.
        goOffline(activity);
        click(activity, "btn_next");
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        idle(3000);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void aSongThatCannotBeOpenedClosesTheScreen() {
        Uri song3 = Uri.parse("android.resource://com.CalvoTia.arbicmix/raw/song3");
        // The shadow player throws IOException for song3's resource URI. That song is the first
        // favorite, so opening the screen fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song3), new IOException());
        // Only create() is run, because the screen is expected to finish within onCreate and show
        // the toast checked below.
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("ملف الأغنية غير موجود حالياً", ShadowToast.getTextOfLatestToast());
    }
}
