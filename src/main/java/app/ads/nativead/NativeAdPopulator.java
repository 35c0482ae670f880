/*
 * Native ad load callback: it inflates a small ad layout, binds the asset views and fills them
 * from the loaded ad, then places the result in the activity's ad card. For each optional asset, a
 * missing value hides its view (GONE for the icon, INVISIBLE for the rest), and a present one
 * shows and fills the view. The filled view is then given the ad, a MyCreationVideoListener is
 * attached when the controller from h() answers a() true, and the new view replaces the
 * container's contents.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import app.nativead.NativeAdHelper;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MyCreationActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.e.a.j5;

public class NativeAdPopulator implements d.d.b.a.a.y.k.a {
    public final MyCreationActivity activity;

    @Override
    public void f(d.d.b.a.a.y.k nativeAd) {
        activity.cardView = activity.findViewById(R.id.cv_native_ad);
        activity.container = activity.findViewById(R.id.native_ad_container);
        // The card is made visible before any asset is checked, so it shows even when every asset
        // view ends up hidden.
        activity.cardView.setVisibility(View.VISIBLE);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        NativeAdHelper.bindMediaAndTextViews(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline,
                R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // When bindTextAndLabel returns null, the body view is hidden. Otherwise the body view is
        // shown with the text of b().
        if (NativeAdHelper.bindTextAndLabel(nativeAd,
                (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.c());
        }
        // The cast assumes nativeAd is a j5, since its field c decides the icon; an ad of another
        // class would throw ClassCastException here.
        j5 nativeAdImpl = (j5) nativeAd;
        if (nativeAdImpl.c == null) {
            // Unlike the other assets, a missing icon uses GONE, so its view takes no layout
            // space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelper.setIconDrawable((ImageView) adView.getIconView(), nativeAdImpl.c.b, adView, View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setPriceVisibility(adView, View.VISIBLE)).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setStoreVisibility(adView, View.VISIBLE)).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.setRatingAndVisibility(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.setAdvertiserText(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        d.d.b.a.a.u videoController = nativeAd.h();
        if (videoController.a()) {
            videoController.b(new MyCreationVideoListener(activity));
        }
        // Clearing the container first means a repeated callback replaces the earlier ad view
        // instead of stacking a second one.
        activity.container.removeAllViews();
        activity.container.addView(adView);
    }

    public NativeAdPopulator(MyCreationActivity activity) {
        this.activity = activity;
    }
}
