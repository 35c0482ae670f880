/*
 * Requests an app-open ad and shows it when the ON_START event arrives. The constructor registers
 * for activity callbacks, which keep currentActivity on the latest started or resumed activity,
 * and adds itself as an observer through r.j.g. onStart shows the held appOpenAd on
 * currentActivity, with an AppManagerListener as its callback. When no ad is held or isShowingAd
 * is set, it calls loadAd instead. loadAd's callback stores the loaded ad in appOpenAd for a later
 * onStart.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c.o.r;

import d.d.b.a.a.q;
import d.d.b.a.a.w.a;
import d.d.b.a.b.k.d_2;
import d.d.b.a.c.b_2;
import d.d.b.a.e.a.el2;
import d.d.b.a.e.a.em2;
import d.d.b.a.e.a.fb;
import d.d.b.a.e.a.gh2;
import d.d.b.a.e.a.gl2;
import d.d.b.a.e.a.ih2;
import d.d.b.a.e.a.mo2;
import d.d.b.a.e.a.po2;
import d.d.b.a.e.a.ql2;
import d.d.b.a.e.a.rl2;
import d.d.b.a.e.a.vl2;
import d.d.b.a.e.a.wm2;
import app.listeners.AppManagerListener;

public class AppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Null until a load finishes. While it is non-null, loadAd returns at once.
     */
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public final Application application;
    /**
     * Set on every start or resume, and cleared when any activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Static, so every instance reads the same flag. While it is true, onStart loads instead of
     * showing.
     */
    public static boolean isShowingAd = false;
    public AppManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        r.j.g.a(this);
    }

    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        this.loadCallback = new a.a_2() {
            // The loaded ad is held for the next onStart to show.
            @Override
            public void a(a ad) {
                appOpenAd = ad;
            }
        };

        po2 requestBuilder = new po2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        mo2 adRequest = new mo2(requestBuilder);
        String adUnitId = application.getString(R.string.open_beta);
        q.g(application, "Context cannot be null.");
        q.g(adUnitId, "adUnitId cannot be null.");
        fb adapterCreator = new fb();
        try {

            gl2 sizeParcel = gl2.k();
            rl2 client = em2.j.b;

            // The load runs in steps on this loader inside one try. A RemoteException at any step
            // is logged and appOpenAd stays null, so the next onStart tries again.
            wm2 loader = (wm2) new vl2(client, application, sizeParcel, adUnitId, adapterCreator).b(application, false);
            loader.h3(new ql2(1));
            loader.S1(new gh2(this.loadCallback, adUnitId));
            loader.m3(el2.a(application, adRequest));
        } catch (RemoteException e) {
            d_2.l1("#007 Could not call remote method.", e);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isShowingAd || appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            AppManagerListener fullScreenContentCallback = new AppManagerListener(this);
            // currentActivity can be null once the last activity was destroyed. The show still goes
            // ahead, with only a log line.
            ih2 ad = (ih2) this.appOpenAd;
            // ad.b is passed into Z1, so the listener must be set on it before that call.
            ad.b.b = fullScreenContentCallback;
            if (currentActivity == null) {
                d_2.r1("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                ad.a.Z1(new b_2<>(currentActivity), ad.b);
            } catch (RemoteException e) {
                d_2.l1("#007 Could not call remote method.", e);
            }
        }
        Log.d("AppOpenManager", "onStart");
    }


    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed set the field, so it follows the activity most recently brought
        // forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }


}
