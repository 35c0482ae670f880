/*
 * Drives one editing session for a subclass that supplies three collaborators: the load thread,
 * the load dialog's cancel listener and the save handler. onCreate reads the extras, wires Play
 * and Save, shows the progress dialog and queues the load thread. The load code then fills
 * soundFile and reports through onSoundFileLoaded, which either finishes the activity or hands the
 * file to the waveform. Marker moves keep startPos and endPos current, and both playback and
 * saving read them. The public fields are shared with those outside load and save classes, so
 * their meanings must stay in step with that code.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.WaveformView;
import app.ads.audio.soundfile.SoundFile;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.io.File;

/**
 * What both audio editors share: the file of extra "data" (titled "title") is loaded behind a cancelable progress
 * dialog and shown as a waveform whose start and end markers (startPos, endPos, in pixels) choose the selection;
 * Play plays the selection, Save asks a name and a kind (0 music, 1 alarm, 2 notification, 3 ringtone) and sends
 * them to the editor's save handler. Saved files go to SAVE_DIRECTORY under external storage.
 */
public abstract class EditorActivity extends h implements WaveformView.MarkerListener {
    /**
     * Relative to the external storage root; MyCreationActivity lists the same folder, so a change
     * here moves both the saved files and that list.
     */
    public static final String SAVE_DIRECTORY = "/Caller Tune/MyCreation/";
    public final String saveDirectory = SAVE_DIRECTORY;
    public Handler handler;
    public File audioFile;
    public String title;
    public SoundFile soundFile;
    public SoundFileHolder soundFileHolder;
    public WaveformView waveformView;
    public TextView selectionView;
    public ProgressDialog progressDialog;
    public Thread loadThread;
    public Thread saveThread;
    public String outputPath;
    public int newFileKind;
    /**
     * startPos and endPos are waveform pixels, not time; they change only through markersMoved,
     * and the waveform converts them when they are used.
     */
    public int startPos;
    public int endPos;
    public boolean openWhenLoaded;
    public boolean finishActivity;
    public boolean finishOnSave;
    public boolean keepLoading;
    public boolean loadingKeepGoing;
    public boolean loadCancelled;
    public double loadProgress;
    public long lastProgressTime;

    public abstract Thread newLoadThread();

    public abstract DialogInterface.OnCancelListener newCancelListener();

    public abstract Handler newSaveHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        handler = new Handler();
        title = getIntent().getStringExtra("title");
        audioFile = new File(String.valueOf(getIntent().getStringExtra("data")));
        // Started for a result, the editor hands the saved file back and closes.
        finishOnSave = getCallingActivity() != null;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        L(toolbar);
        waveformView = findViewById(R.id.waveform);
        waveformView.listener = this;
        selectionView = findViewById(R.id.selection);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSelection();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDialog();
            }
        });
        keepLoading = true;
        loadingKeepGoing = true;
        openWhenLoaded = true;
        progressDialog = new ProgressDialog(this) {
            @Override
            public void show() {
                // The load thread's progress listener shows the dialog too; that runs on the UI thread.
                runOnUiThread(() -> super.show());
            }
        };
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(newCancelListener());
        progressDialog.show();
        loadThread = newLoadThread();
        // Posting the start to the main looper lets onCreate return before the thread begins, so
        // the dialog and every field above are already set.
        handler.post(loadThread::start);
    }

    /** Shows the loaded file, or leaves the editor when its load was cancelled. */
    public static void onSoundFileLoaded(EditorActivity activity) {
        // The cancel flag wins even if soundFile was filled, so a cancelled load never reaches the
        // waveform.
        if (activity.loadCancelled) {
            activity.finish();
            return;
        }
        activity.waveformView.setSoundFile(activity.soundFile);
    }

    @Override
    public void markersMoved(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
        // Seconds with two decimals: if the waveform maps the markers to 1.5 and 3.25 seconds, the
        // label reads "1.50 s - 3.25 s"; the default locale picks the decimal mark.
        selectionView.setText(String.format("%.2f s - %.2f s", waveformView.pixelsToTime(startPos),
                waveformView.pixelsToTime(endPos)));
    }

    public void playSelection() {
        // Play does nothing while no holder has been set.
        if (soundFileHolder == null) {
            return;
        }
        if (soundFileHolder.isPlaying()) {
            soundFileHolder.stop();
        } else {
            // Pixel positions go through seconds to frames, the unit the holder's play takes, so a
            // second press of the same button stops rather than restarts.
            soundFileHolder.play(waveformView.timeToFrames(waveformView.pixelsToTime(startPos)),
                    waveformView.timeToFrames(waveformView.pixelsToTime(endPos)));
        }
    }

    public void showSaveDialog() {
        View form = getLayoutInflater().inflate(R.layout.save_dialog, null);
        final EditText name = form.findViewById(R.id.filename);
        final Spinner kind = form.findViewById(R.id.kind);
        name.setText(title);
        kind.setSelection(3);
        new AlertDialog.Builder(this).setTitle(R.string.save_as).setView(form)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinner position is passed as the kind number itself, so its entries
                        // must stay in the order 0 music to 3 ringtone, with 3 the preselected
                        // default.
                        save(name.getText().toString(), kind.getSelectedItemPosition());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Sends the name (obj) and kind (arg1) to the save handler. */
    public void save(CharSequence name, int kind) {
        // A fresh handler per save; Message.obtain makes it the target, so sendToTarget delivers
        // the message to that handler.
        Message message = Message.obtain(newSaveHandler());
        message.obj = name;
        message.arg1 = kind;
        message.sendToTarget();
    }

    /** Notes when the loader last reported progress. */
    public void refreshProgress() {
        lastProgressTime = getCurrentTime();
    }

    public long getCurrentTime() {
        // Monotonic milliseconds, unaffected by wall-clock changes: 5,000,000,000 ns gives 5000.
        return System.nanoTime() / 1000000;
    }

    /** Alerts with the failure's message; OK closes the editor. */
    public void showFinalAlert(Exception e, CharSequence message) {
        // Not cancelable, so back cannot dismiss it and OK, which finishes, is the only way out.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void showErrorAlert(EditorActivity activity, Exception e, int messageId) {
        activity.showFinalAlert(e, activity.getResources().getText(messageId));
    }

    /**
     * A free path in the save folder for the title (letters, digits, spaces, '-' and '_' kept) and extension, or
     * null when 100 names are taken.
     */
    public String makeRingtoneFilename(CharSequence title, String extension) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + saveDirectory);
        // Creates the folder, with any missing parents, before names are tried; an existing folder
        // is left as is.
        folder.mkdirs();
        // Keeps Unicode letters and digits, spaces, '_' and '-': "My Song! (v2)" becomes "My Song
        // v2".
        String name = title.toString().replaceAll("[^\\p{L}\\p{N} _-]", "").trim();
        if (name.isEmpty()) {
            // A title with nothing left after filtering still gets a usable base name.
            name = "ringtone";
        }
        for (int i = 0; i < 100; i++) {
            // Counters are appended with no separator: with extension ".mp3" the tries run "My
            // Song v2.mp3", "My Song v21.mp3", "My Song v22.mp3" and so on up to suffix 99.
            File file = new File(folder, name + (i == 0 ? "" : String.valueOf(i)) + extension);
            if (!file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public static String makeOutputFilename(EditorActivity activity, CharSequence title, String extension) {
        return activity.makeRingtoneFilename(title, extension);
    }

    @Override
    public void onDestroy() {
        // Stops the holder so it is not left playing after the screen is gone.
        if (soundFileHolder != null) {
            soundFileHolder.stop();
        }
        super.onDestroy();
    }
}
