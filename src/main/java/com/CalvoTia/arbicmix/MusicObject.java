package com.CalvoTia.arbicmix;

/**
 * One favorite song as TableControllerMusic stores it: the song number N of raw/songN.
 */
public class MusicObject {
    int musicID;
}
