/*
 * A single static helper the list and player screens call right after setContentView, since it
 * looks up R.id.toolbar in the current layout.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * What the list and player screens added beside the first ones share.
 */
public final class Screens {
    /**
     * No instances; only the static method is used.
     */
    private Screens() {
    }

    /** Makes the screen's toolbar its action bar, titled, whose up arrow goes back. */
    public static void showToolbar(final h activity, CharSequence title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        activity.L(toolbar);
        activity.H().m(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow acts exactly like the back key.
                activity.onBackPressed();
            }
        });
    }
}
