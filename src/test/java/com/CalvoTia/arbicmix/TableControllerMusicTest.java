/*
 * One test drives the favorites table through its public methods on Robolectric's SQLite. It
 * checks existence, a delete of a song never stored, a delete of one that is stored, and that a
 * song added again after deletion comes last.
 */
package com.CalvoTia.arbicmix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TableControllerMusicTest {

    /**
     * Builds a MusicObject holding only the song number, which is all create stores.
     */
    private static MusicObject song(int number) {
        MusicObject music = new MusicObject();
        music.musicID = number;
        return music;
    }

    @Test
    public void keepsSongsInTheOrderAddedAndDeletesOnlyStoredOnes() {
        TableControllerMusic table = new TableControllerMusic(RuntimeEnvironment.getApplication());
        assertFalse(table.MusicExiste(4));
        // Deleting a song that was never stored reports false.
        assertFalse(table.delete(4));
        assertTrue(table.create(song(4)));
        assertTrue(table.create(song(2)));
        assertTrue(table.create(song(5)));
        assertTrue(table.MusicExiste(4));
        assertTrue(table.delete(4));
        assertFalse(table.MusicExiste(4));
        assertTrue(table.create(song(4)));
        // A second helper on the same file reads what the first wrote; 4 comes last because its
        // new row has the highest id.
        assertEquals(Arrays.asList(2, 5, 4), new TableControllerMusic(RuntimeEnvironment.getApplication()).getAllMusics());
    }
}
