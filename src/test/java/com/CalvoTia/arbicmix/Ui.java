package com.CalvoTia.arbicmix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests read off the screens: views by id name, drawables, the playing song. */
final class Ui {
    static final int SONG_MS = 10000;

    private Ui() {
    }

    /** The host's MediaPlayer plays nothing: it is told each song's length. */
    static void songsLast(int ms) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return (T) activity.findViewById(id);
    }

    static void click(Activity activity, String idName) {
        view(activity, idName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int background(Activity activity, String idName) {
        return shadowOf(view(activity, idName).getBackground()).getCreatedFromResId();
    }

    static int image(Activity activity, String idName) {
        return shadowOf(((ImageView) view(activity, idName)).getDrawable()).getCreatedFromResId();
    }

    static ShadowMediaPlayer player(Activity activity) {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        return shadowOf(player);
    }

    /** How many ticks of the screen's seek-bar loop wait in the main queue: one while it plays. */
    static int pendingLoops(Activity activity) {
        Class<?> loop = ReflectionHelpers.getField(activity, "mRunnable").getClass();
        int ticks = 0;
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() != null && message.getCallback().getClass() == loop) ticks++;
        }
        return ticks;
    }

    /** Sets a 2-minute sleep timer and closes its dialog; returns the dialog's countdown. */
    static TextView setSleepTimer(Activity activity) {
        click(activity, "imageView3");
        Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.linearLayout6).performClick();
        idle(0);
        timer.findViewById(R.id.cancle).performClick();
        return timer.findViewById(R.id.TextView12);
    }

    /** Destroys the screen: neither its sleep timer nor its seek-bar loop may go on after. */
    static void destroyLeavesNothingRunning(ActivityController<? extends Activity> controller, TextView countdown) {
        controller.pause().stop().destroy();
        String left = countdown.getText().toString();
        idle(10_000);
        assertEquals(left, countdown.getText().toString());
        assertEquals(0, pendingLoops(controller.get()));
    }

    static void goOffline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The song number whose raw resource the current player holds. */
    static int playingSong(Activity activity) {
        String uri = player(activity).getSourceUri().toString();
        return Integer.parseInt(uri.substring(uri.lastIndexOf("/raw/song") + 9));
    }
}
