/*
 * Builds on EditorActivity. onCreate shows set_as_bar and gives its four buttons one shared
 * behaviour: record a type number, then call save with the current title. The three overrides
 * return a new load thread, cancel listener and save handler on every call, each constructed
 * around this activity.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.ads.nativead.CutterCancelListener;
import app.ads.nativead.CutterProgressListener;
import app.ads.nativead.LoadAudioThread;
import app.ads.nativead.SaveMessageHandler;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * The cutter: loads on LoadAudioThread and saves through SaveMessageHandler and AudioSaveThread. Its set-as buttons
 * save the selection as music under the title and set it as ringtone (setAsType 1), notification (2), alarm (3) or
 * on a contact (4).
 */
public class CutterEditActivity extends EditorActivity {
    public int setAsType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.set_as_bar).setVisibility(View.VISIBLE);
        int[] buttons = {R.id.set_ringtone, R.id.set_notification, R.id.set_alarm, R.id.set_contact};
        for (int i = 0; i < buttons.length; i++) {
            // A final copy made on each loop turn lets each listener keep its own number, i + 1,
            // so the first button gives 1 and the fourth 4.
            final int type = i + 1;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before save is called, so the number is already in place while save
                    // runs; each later tap overwrites it.
                    setAsType = type;
                    save(title, 0);
                }
            });
        }
    }

    @Override
    public Thread newLoadThread() {
        return new LoadAudioThread(this, new CutterProgressListener(this));
    }

    @Override
    public DialogInterface.OnCancelListener newCancelListener() {
        return new CutterCancelListener(this);
    }

    @Override
    public Handler newSaveHandler() {
        return new SaveMessageHandler(this);
    }
}
