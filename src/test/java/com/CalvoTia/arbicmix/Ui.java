package com.CalvoTia.arbicmix;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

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

    /** The song number whose raw resource the current player holds. */
    static int playingSong(Activity activity) {
        String uri = player(activity).getSourceUri().toString();
        return Integer.parseInt(uri.substring(uri.lastIndexOf("/raw/song") + 9));
    }
}
