/*
 * Records microphone audio to a timestamped .3gp file under external storage and then asks for a
 * name for it. onCreate shows a non-cancelable progress dialog and checks the RECORD_AUDIO and
 * WRITE_EXTERNAL_STORAGE grants. setupViews wires the toolbar, buttons, timer and animations and
 * dismisses that dialog; it runs once both grants are held, either right away or from
 * onRequestPermissionsResult. onClick creates and starts a MediaRecorder on the record button and
 * stops and releases it on the stop button, keeping it in the mediaRecorder field between the two
 * taps. onDestroy stops and releases a recorder that is still held.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.nativead.CancelDialogClickListener;
import app.ads.nativead.RecordSoundNoOpListener;
import app.ads.nativead.RenameRecordingListener;
import app.ads.nativead.StartRecordingClickListener;

import c.b.c.h;

import com.airbnb.lottie.LottieAnimationView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.a.f;
import d.d.b.a.a.g;
import d.d.b.a.a.i;
import d.d.b.a.a.q;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecordSoundMainActivity extends h
       implements View.OnClickListener {
    public MediaRecorder mediaRecorder;
    public LottieAnimationView recordAnimation;
    public LottieAnimationView stopAnimation;
    public ImageView recordButton;
    public ImageView stopButton;
    public Chronometer recordTimer;
    public FrameLayout adContainer;
    public i adView;
    public Toolbar toolbar;
    public ImageView recordingsButton;

    /**
     * Full path of the latest recording, set at each record tap before the file is written; only
     * the v == null branch of onClick reads it.
     */
    public String lastRecordingPath = null;
    /**
     * Changed only in the v == null branch of onClick, not by the record or stop taps.
     */
    public boolean isRecording = false;
    /**
     * Only recordingName has an initializer; folderPath stays null until the first record tap sets
     * it.
     */
    public String folderPath, recordingName = "";
    public ProgressDialog progressDialog;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_sound_main);
        q.l(this, new RecordSoundNoOpListener(this));
        adContainer=findViewById(R.id.ad_view_container);
        adView=new i(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(adView);
        f.a adRequestBuilder = new f.a();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        f adRequest = new f(adRequestBuilder);
        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics= new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels=outMetrics.widthPixels;
        float density=outMetrics.density;
        // Width in density-independent pixels: for example 720 px at density 2.0 gives 360.
        int adWidth=(int)(widthPixels/density);
        g adSize=g.a(this,adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        // The dialog is non-cancelable and is dismissed only at the end of setupViews, so it stays
        // up until both permissions are held.
        progressDialog.show();

        final int writePermissionCheck = c.i.c.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final int recordAudioPermissionCheck = c.i.c.a.a(this, Manifest.permission.RECORD_AUDIO);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        // Only permissions not yet granted go into the list, so the call names just what is
        // missing; 0 is the request code that onRequestPermissionsResult checks for.
        if (recordAudioPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // granted is true only when nothing was missing; otherwise setup waits for the permission
        // result.
        boolean granted = false;
        if (!listPermissionsNeeded.isEmpty()) {
            c.i.b.a.d(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    0);
        } else {
            granted = true;
        }
        if (granted) {
            setupViews();
        }


    }

    public void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        L(toolbar);

        int arrowColor = getResources().getColor(R.color.black);
        Drawable upArrow = getResources().getDrawable(R.drawable.back);
        upArrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP);
        H().o(upArrow);
        H().m(true);
        H().n(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recordTimer = findViewById(R.id.chronometerTimer);
        // The base is set to now, so the timer reads zero before any recording starts.
        recordTimer.setBase(SystemClock.elapsedRealtime());

        recordingsButton = findViewById(R.id.recordings);

        recordButton = findViewById(R.id.imageViewRecord);
        stopButton = findViewById(R.id.imageViewStop);

        // Both buttons share this activity's onClick, which tells them apart by comparing the view
        // reference.
        recordButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        recordAnimation = findViewById(R.id.animationView);
        recordAnimation.setAnimation(R.raw.lf30_editor_rqsknce6);
        recordAnimation.h_2.d_4.setRepeatCount(ValueAnimator.INFINITE);
        stopAnimation = findViewById(R.id.animation);
        stopAnimation.setAnimation(R.raw.lf30_editor_q7psvptf);
        stopAnimation.h_2.d_4.setRepeatCount(ValueAnimator.INFINITE);
        // show and dismiss run back to back on the main thread here, so the dialog closes as soon
        // as setup ends.
        progressDialog.show();

        recordingsButton.setOnClickListener(new StartRecordingClickListener(this));
        progressDialog.dismiss();


    }

    public void onBackPressed() {
            f.b();
            App.showInterstitialAd();
            finish();
    }

    @Override
    public void onClick(View v) {


        if (v == recordButton) {
            // The visible buttons swap so only stop can be tapped, and the recordings button is
            // disabled while recording.
            recordButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            recordingsButton.setEnabled(false);
            recordAnimation.g();
            stopAnimation.g();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs the source set before the output format, and the format before
            // the output file and encoder; prepare and start come last.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

            // E.g. "/storage/emulated/0" becomes "/storage/emulated/0//Caller
            // Tune/RecordingFile//REC1700000000000.3gp", named for the 3GPP container written. The
            // millisecond timestamp gives each recording its own name.
            String parentDir = Environment.getExternalStorageDirectory().getPath();
            if (!parentDir.endsWith("/")) {
                parentDir += "/";
            }
            folderPath = "/Caller Tune/RecordingFile/";
            parentDir += "" + folderPath + "";


            new File(parentDir).mkdirs();
            parentDir += "/";
            parentDir += "" + new StringBuilder().append("REC").append(System.currentTimeMillis()).append(".3gp").toString();
            lastRecordingPath = parentDir;
            mediaRecorder.setOutputFile(parentDir);
            // AMR_NB is a narrowband speech codec that fits the 3GPP container chosen above.
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            // If prepare throws IOException, start is skipped and only the trace is printed; the
            // timer below still starts.
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            recordTimer.setBase(SystemClock.elapsedRealtime());
            recordTimer.start();
        } else if (v == stopButton) {
            recordButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
            // stop() throws a RuntimeException when no audio data was written, e.g. when stopped
            // right after starting or when start never ran. The catch lets the UI reset continue,
            // and the recorder is released and the field cleared either way.
            try {
                mediaRecorder.stop();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Releasing frees the microphone, and the null field tells onDestroy there is no
            // recorder left to stop.
            mediaRecorder.release();
            mediaRecorder = null;
            recordTimer.stop();
            recordTimer.setBase(SystemClock.elapsedRealtime());
            recordAnimation.f();
            stopAnimation.f();
            // A dialog with a text field asks for a name; RenameRecordingListener receives the
            // field for Save, and CancelDialogClickListener handles Cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(RecordSoundMainActivity.this);
            builder.setTitle("Name");
            final EditText editText = new EditText(RecordSoundMainActivity.this);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(editText);
            builder.setPositiveButton("Save", new RenameRecordingListener(this,editText));
            builder.setNegativeButton("Cancel", new CancelDialogClickListener(this));
            builder.show();
            // Once recording ends, the recordings button is enabled again and given the menu icon.
            recordingsButton.setEnabled(true);
            recordingsButton.setImageResource(R.drawable.ic_menu);
        } else if (v == null) {
            // isRecording becomes true only if it was false and a recording path exists; from
            // true, or with no path yet, it becomes false.
            if (isRecording || lastRecordingPath == null) {
                isRecording = false;
            } else {

                isRecording = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still running is finished and the microphone let go.
        if (mediaRecorder != null) {
            // stop throws when nothing was recorded, and the catch lets release still run.
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // A permission granted before the request is not in the result, so each flag starts from
            // the current grant.
            boolean recordPermission = c.i.c.a.a(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED,
                    writePermission = c.i.c.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // Permissions and results are matched by index. setupViews runs only when both
            // permissions are granted.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {

                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            recordPermission = true;
                        } else {
                            // Each denied permission gets its own toast; setupViews then does not
                            // run and the progress dialog stays up.
                            Toast.makeText(getApplicationContext(), "Please allow Microphone permission", Toast.LENGTH_LONG).show();

                        }
                    } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            writePermission = true;
                        } else {
                            Toast.makeText(getApplicationContext(), "Please allow Storage permission", Toast.LENGTH_LONG).show();

                        }
                    }
                }
            }
            // With an empty result array, as when the request is interrupted, the flags keep the
            // current grant values read above.
            if (recordPermission && writePermission) {
                setupViews();
            }
        }
    }
}
