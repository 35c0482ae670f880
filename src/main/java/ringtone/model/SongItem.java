/*
 * Same fields as CutterItem, kept as a separate plain holder.
 */
package ringtone.model;

import android.net.Uri;

/**
 * One song of the song list: its title, artist and file.
 */
public class SongItem {
    public String title;
    public String artist;
    public Uri uri;
}
