/*
 * Shows a loaded native ad in CallerTuneMainActivity's ad card. f finds the card and its container
 * and makes the card visible. It then inflates ad_unit_admob_small and registers each asset view
 * through NativeAdHelper. Each asset is filled from the ad, or its view is hidden when the ad has
 * none. The views found are stored in the activity's cardView and linearLayout fields, and the
 * finished view replaces the container's contents.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CallerTuneMainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import app.nativead.NativeAdHelper;
import d.d.b.a.a.u;
import d.d.b.a.e.a.j5;

public class CallerTuneNativeAdListener implements d.d.b.a.a.y.k.a {

    public final CallerTuneMainActivity activity;

    public CallerTuneNativeAdListener(CallerTuneMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(d.d.b.a.a.y.k unifiedNativeAd) {
        // Both views are looked up on every callback. The current layout must contain cv_native_ad
        // and native_ad_container, or the setVisibility call two lines down fails on null.
        activity.cardView = activity.findViewById(R.id.cv_native_ad);
        activity.linearLayout = activity.findViewById(R.id.native_ad_container);
        activity.cardView.setVisibility(View.VISIBLE);
        // Inflated with a null root, so the layout root's layout_ attributes are ignored. The view
        // gets the container's default params when it is added at the end.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelper.bindMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        TextView sponsoredTextView = (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser);
        // Body, call to action, price, store, rating and advertiser all follow one pattern: a null
        // asset makes the view INVISIBLE, keeping its space, and a present one makes it VISIBLE
        // and fills it.
        if (NativeAdHelper.bindTextAndLabel(unifiedNativeAd, sponsoredTextView) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) NativeAdHelper.setBodyVisibility(adView, View.VISIBLE);
            bodyView.setText(unifiedNativeAd.b());
        }
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            Button callToActionButton = (Button) NativeAdHelper.setCallToActionVisibility(adView, View.VISIBLE);
            callToActionButton.setText(unifiedNativeAd.c());
        }
        // Only the icon is read through the j5 cast, from its field c. A null c makes the icon
        // view GONE, so unlike the other assets it gives up its space.
        final j5 nativeAdImpl = (j5) unifiedNativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView iconView = (ImageView) adView.getIconView();
            NativeAdHelper.setIconDrawable(iconView, nativeAdImpl.c.b, adView, View.VISIBLE);
        }
        if (unifiedNativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            TextView priceView = (TextView) NativeAdHelper.setPriceVisibility(adView, View.VISIBLE);
            priceView.setText(unifiedNativeAd.e());
        }
        if (unifiedNativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            TextView storeView = (TextView) NativeAdHelper.setStoreVisibility(adView, View.VISIBLE);
            storeView.setText(unifiedNativeAd.g());
        }
        if (unifiedNativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
            NativeAdHelper.setRatingAndVisibility(unifiedNativeAd, ratingBar, adView, View.VISIBLE);
        }
        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView sponsoredView = (TextView) adView.getAdvertiserView();
            NativeAdHelper.setAdvertiserText(unifiedNativeAd, sponsoredView, adView, View.VISIBLE);
        }
        // Runs after every asset view is bound and filled, so the ad is attached to a fully
        // populated view.
        adView.setNativeAd(unifiedNativeAd);
        u videoController = unifiedNativeAd.h();
        // The video listener is attached only when videoController.a() returns true.
        if (videoController.a()) {
            videoController.b(new CallerTuneVideoListener(activity));
        }
        // Clearing first keeps a single ad view in the container, even when f runs again for a
        // later ad.
        activity.linearLayout.removeAllViews();
        activity.linearLayout.addView(adView);
    }
}
