/*
 * Builds a native ad view and shows it inside ContactActivity when f receives an ad object. It
 * looks up the activity's ad card and container, stores them in the activity's cardView and
 * linearLayout fields, makes the card visible and inflates a fresh ad view. NativeAdHelper assigns
 * each asset view, then each optional asset is checked in turn: a missing one is hidden and a
 * present one is made visible and filled. Finally the ad is set on the view, a
 * ContactVideoListener may be registered, and the container's children are replaced by the new
 * view.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import app.nativead.NativeAdHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.e.a.j5;

public class ContactNativeAdBinder implements d.d.b.a.a.y.k.a {
    public final ContactActivity contactActivity;

    public ContactNativeAdBinder(ContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void f(d.d.b.a.a.y.k nativeAd) {
        // The card and container are looked up again on each call and written into the activity's
        // fields, which the last two steps use to swap the ad in.
        this.contactActivity.cardView = this.contactActivity.findViewById(R.id.cv_native_ad);
        this.contactActivity.linearLayout = this.contactActivity.findViewById(R.id.native_ad_container);
        this.contactActivity.cardView.setVisibility(View.VISIBLE);
        // Inflated with no parent; the view joins the layout only when it is added to the
        // container at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) contactActivity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);

        // Asset views must be assigned here first, because each later step reads them back through
        // adView's getters such as getBodyView and getIconView.
        NativeAdHelper.bindMediaAndTextViews(adView,
                adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView,
                R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        TextView advertiser = (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser);
        // Body visibility follows the result of bindTextAndLabel with the advertiser view, not the
        // value of b(); only a non-null result leads to the body text being set from b().
        if (NativeAdHelper.bindTextAndLabel(nativeAd, advertiser) == null) {
            // INVISIBLE keeps the view's space. The icon below uses View.GONE, which collapses
            // its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.c());
        }
        // The ad must be a j5 here, or this cast throws ClassCastException; when its field c is
        // present, c.b is handed to setIconDrawable.
        if (((j5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelper.setIconDrawable((ImageView) adView.getIconView(),
                    ((j5) nativeAd).c.b,
                    adView, View.VISIBLE);
        }
        // Price, store, star rating and advertiser share one pattern: a null getter result hides
        // the view with INVISIBLE, otherwise NativeAdHelper makes the view VISIBLE and fills it.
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
            NativeAdHelper.setRatingAndVisibility(nativeAd,
                    (RatingBar) adView.getStarRatingView(),
                    adView, View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.setAdvertiserText(nativeAd,
                    (TextView) adView.getAdvertiserView(),
                    adView, View.VISIBLE);
        }
        // Set after every asset view is assigned and filled, so the ad goes onto a fully prepared
        // view.
        adView.setNativeAd(nativeAd);
        d.d.b.a.a.u videoController = nativeAd.h();
        if (videoController.a()) {
            // A listener is set only when videoController.a() returns true.
            videoController.b(new ContactVideoListener(contactActivity));
        }

        // Clearing first keeps one ad in the container: a second call replaces the earlier view
        // instead of stacking a new one beside it.
        this.contactActivity.linearLayout.removeAllViews();
        this.contactActivity.linearLayout.addView(adView);
    }
}
