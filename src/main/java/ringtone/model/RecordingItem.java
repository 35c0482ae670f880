/*
 * Plain holder; date is display text, not a parsable time value.
 */
package ringtone.model;

/**
 * One recording: its title, the date it was last changed and its file path.
 */
public class RecordingItem {
    public String title;
    public String date;
    public String path;
}
