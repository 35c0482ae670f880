/*
 * A subclass of m that keeps the AppManager passed in and overrides nothing itself.
 */
package app.listeners;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.AppManager;

import d.d.b.a.a.m;

public class AppManagerListener extends m {

    public final AppManager appManager;

    public AppManagerListener(AppManager appManager) {
        this.appManager = appManager;
    }
}
