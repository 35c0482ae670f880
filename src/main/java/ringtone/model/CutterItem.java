/*
 * Plain mutable holder with no logic; every field starts null.
 */
package ringtone.model;

import android.net.Uri;

/**
 * One song the cutter can open: its title, artist and file.
 */
public class CutterItem {
    public String title;
    public String artist;
    public Uri uri;
}
