/*
 * Shows a loaded native ad in RecordingPlayActivity's ad card. f makes the card visible, inflates
 * ad_unit_admob_small and binds its asset views via NativeAdHelper. It then fills each asset the
 * ad provides and hides the rest. The card and container land in the activity's cardView and
 * container fields, and the filled UnifiedNativeAdView replaces whatever the container held.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingPlayActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import app.nativead.NativeAdHelper;
import d.d.b.a.a.u;
import d.d.b.a.e.a.j5;

public class RecordingPlayNativeAdListener implements d.d.b.a.a.y.k.a {

    public final RecordingPlayActivity activity;

    public RecordingPlayNativeAdListener(RecordingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(d.d.b.a.a.y.k unifiedNativeAd) {
        // Fetched anew on every callback. Both ids must exist in the activity's layout, or the
        // setVisibility call two lines down throws on null.
        activity.cardView = activity.findViewById(R.id.cv_native_ad);
        activity.container = activity.findViewById(R.id.native_ad_container);
        activity.cardView.setVisibility(View.VISIBLE);
        // A null root means the root element's layout_ attributes are not applied. The container's
        // default params are used once the view is added.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelper.bindMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        TextView t = (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser);
        // When this returns null the body turns INVISIBLE and keeps its space. The call to action,
        // price, store, rating and advertiser checks below use the same rule.
        if (NativeAdHelper.bindTextAndLabel(unifiedNativeAd, t) == null) {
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
        final j5 nativeAdImpl = (j5) unifiedNativeAd;

        // Field c of the j5 cast supplies the icon. If c is null the icon view is GONE, freeing
        // its space, unlike the INVISIBLE text assets.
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
        // Called only once every asset view is registered and filled.
        adView.setNativeAd(unifiedNativeAd);
        u videoController = unifiedNativeAd.h();

        // A RecordingPlayVideoListener is attached only when videoController.a() returns true.
        if (videoController.a()) {
            videoController.b(new RecordingPlayVideoListener(activity));
        }
        // The container is emptied first so it never holds more than one ad view across repeated
        // callbacks.
        activity.container.removeAllViews();
        activity.container.addView(adView);
    }
}
