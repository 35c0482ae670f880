/*
 * Builds the recordings list once in onCreate: reads the recording folder, sorts it newest first,
 * turns each file into a RecordingItem and hands the list to RecordingAdapter; files made later
 * appear only when the screen is created again.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.RecordingNoOpListener;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.a.q;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import ringtone.list.RecordingAdapter;
import ringtone.model.RecordingItem;

/**
 * Lists the recordings in "Caller Tune/RecordingFile", newest first, each with its date and a play button.
 */
public class RecordingActivity extends h {
    public RecyclerView recordingList;
    public ArrayList<RecordingItem> recordings;
    public RecordingAdapter recordingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        q.l(this, new RecordingNoOpListener(this));
        Screens.showToolbar(this, getString(R.string.recorder));
        recordings = new ArrayList<>();
        // A missing or unreadable folder gives null from listFiles, and the list stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/Caller Tune/RecordingFile").listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File first, File second) {
                    // Arguments swapped for descending order: for files changed at 100 and 200 ms,
                    // compare(100-file, 200-file) returns 1, so the newer file comes first.
                    return Long.compare(second.lastModified(), first.lastModified());
                }
            });
            for (File file : files) {
                RecordingItem item = new RecordingItem();
                // The full file name, extension included, is the title.
                item.title = file.getName();
                // Day-month-year with a 24-hour clock, from the same lastModified value the sort
                // used.
                item.date = DateFormat.format("dd-MM-yyyy HH:mm", file.lastModified()).toString();
                item.path = file.getAbsolutePath();
                recordings.add(item);
            }
        }
        recordingList = findViewById(R.id.recording_list);
        recordingList.setLayoutManager(new LinearLayoutManager(1, false));
        recordingAdapter = new RecordingAdapter(this, recordings);
        recordingList.setAdapter(recordingAdapter);
    }
}
