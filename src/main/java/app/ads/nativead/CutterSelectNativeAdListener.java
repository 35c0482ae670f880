/*
 * Shows a loaded native ad in CutterSelectActivity's ad card. f shows the card, inflates
 * ad_unit_admob_small and registers its asset views through NativeAdHelper. Each asset is then set
 * from the ad or hidden when the ad lacks it. The card and container are stored in the activity's
 * cardView and layout fields, and the filled UnifiedNativeAdView becomes the container's only
 * child.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import app.nativead.NativeAdHelper;
import d.d.b.a.a.u;
import d.d.b.a.e.a.j5;

public class CutterSelectNativeAdListener implements d.d.b.a.a.y.k.a {
    public final CutterSelectActivity activity;

    public CutterSelectNativeAdListener(CutterSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(d.d.b.a.a.y.k unifiedNativeAd) {
        // Looked up again on each callback. If the activity's layout lacks cv_native_ad or
        // native_ad_container, these are null and setVisibility below fails.
        activity.cardView = activity.findViewById(R.id.cv_native_ad);
        activity.layout = activity.findViewById(R.id.native_ad_container);
        activity.cardView.setVisibility(View.VISIBLE);
        // With a null root, the inflated root's layout_ attributes are dropped. addView at the end
        // gives it the container's default params.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelper.bindMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        TextView sponsoredTextView = (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser);
        // A null result hides the body with INVISIBLE, which keeps its space. Call to action,
        // price, store, rating and advertiser are handled the same way below.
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
        final j5 nativeAdImpl = (j5) unifiedNativeAd;

        // The icon comes from field c of the j5 cast. When c is null the view is GONE rather than
        // INVISIBLE, so the layout closes the gap.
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
        // Placed after all assets are set, so the ad is attached to a view that is already
        // complete.
        adView.setNativeAd(unifiedNativeAd);
        u videoController = unifiedNativeAd.h();

        // Adds the video listener only when videoController.a() is true.
        if (videoController.a()) {
            videoController.b(new CutterSelectVideoListener(activity));
        }
        // Removing old children first means a later callback replaces the previous ad instead of
        // stacking a second one.
        activity.layout.removeAllViews();
        activity.layout.addView(adView);
    }
}
