/*
 * One Robolectric test walks through the launcher screen. The all-songs button starts
 * playerActivity. With an empty table, the favorites button shows the toast menuActivity uses for
 * that case and starts nothing. Once a heart tap on the full list stores song 2, the same button
 * starts FavoriteActivity, because menuActivity reads the table again on every tap.
 */
package com.CalvoTia.arbicmix;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.CalvoTia.arbicmix.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void songs() {
        songsLast(SONG_MS);
    }

    @Test
    public void buttonsOpenTheFullListAndTheFavoritesOnceThereIsOne() {
        menuActivity menu = Robolectric.buildActivity(menuActivity.class).setup().get();
        click(menu, "btn_all_songs");
        Intent player = shadowOf(menu).getNextStartedActivity();
        assertEquals(playerActivity.class.getName(), player.getComponent().getClassName());

        click(menu, "btn_favorites");
        assertEquals("القائمة المفضلة فارغة", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent it returns, so null here means the favorites
        // tap started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // The list is built from the intent the menu just started, the same way a user would
        // arrive at it.
        playerActivity list = Robolectric.buildActivity(playerActivity.class, player).setup().get();
        click(list, "icFav2");
        click(menu, "btn_favorites");
        Intent favorites = shadowOf(menu).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favorites.getComponent().getClassName());
    }
}
