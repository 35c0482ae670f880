/*
 * Supplies EditorActivity's three hooks, each built around this activity, and adds nothing else.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.content.DialogInterface;
import android.os.Handler;

import app.ads.nativead.LoadSoundFileThread;
import app.ads.nativead.RingdroidCancelListener;
import app.ads.nativead.RingdroidProgressListener;
import app.ads.nativead.SaveHandler;

/**
 * The song list's editor: loads on LoadSoundFileThread and saves through SaveHandler and SaveRingtoneThread.
 */
public class RingdroidEditActivity extends EditorActivity {
    @Override
    public Thread newLoadThread() {
        // A new thread per call, paired with its progress listener; EditorActivity calls this once
        // in onCreate and starts it from the main handler.
        return new LoadSoundFileThread(this, new RingdroidProgressListener(this));
    }

    @Override
    public DialogInterface.OnCancelListener newCancelListener() {
        return new RingdroidCancelListener(this);
    }

    @Override
    public Handler newSaveHandler() {
        return new SaveHandler(this);
    }
}
