/*
 * Builds a native ad view and places it in MainActivity when f receives an ad object. It finds the
 * activity's ad card and container, stores them in the cardView and containerLayout fields, shows
 * the card and inflates a new ad view. NativeAdHelper assigns the asset views, and then each
 * optional asset is either hidden when absent or made visible and filled. Last, the ad is set on
 * the view, a MainVideoListener may be registered, and the new view replaces whatever the
 * container held.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import app.nativead.NativeAdHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.e.a.j5;

public class MainNativeAdBinder implements d.d.b.a.a.y.k.a {
    public final MainActivity mainActivity;

    public MainNativeAdBinder(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void f(d.d.b.a.a.y.k nativeAd) {
        // Both views are looked up again on every call and saved in the activity's fields, which
        // the final two steps use to swap the ad in.
        this.mainActivity.cardView = this.mainActivity.findViewById(R.id.cv_native_ad);

        this.mainActivity.containerLayout = this.mainActivity.findViewById(R.id.native_ad_container);

        this.mainActivity.cardView.setVisibility(View.VISIBLE);

        // Inflated without a parent; the view joins the layout only when it is added to
        // containerLayout at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);

        // Asset views have to be assigned before anything else, since every later step reads them
        // back through adView getters such as getBodyView and getPriceView.
        NativeAdHelper.bindMediaAndTextViews(adView,
                adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(adView,
                R.id.ad_app_icon,
                R.id.ad_price,
                R.id.ad_stars,
                R.id.ad_store);
        TextView advertiser = (TextView) NativeAdHelper.bindAdvertiserView(adView, R.id.ad_advertiser);
        // Whether the body is shown depends on what bindTextAndLabel returns for the advertiser
        // view, not on b(); the body text is set from b() only when that result is non-null.
        if (NativeAdHelper.bindTextAndLabel(nativeAd, advertiser) == null) {
            // Hidden fields keep their space with INVISIBLE. Only the icon uses View.GONE and
            // collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.c());
        }

        // Requires the ad to be a j5, or this cast throws ClassCastException; when its field c is
        // set, c.b goes to setIconDrawable.
        if (((j5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelper.setIconDrawable((ImageView) adView.getIconView(),
                    ((j5) nativeAd).c.b,
                    adView, View.VISIBLE);
        }

        // Price, store, star rating and advertiser all follow the same rule: a null getter result
        // hides the view with INVISIBLE, otherwise NativeAdHelper sets it VISIBLE and fills it.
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

        // Done after every asset view has been assigned and filled, so the ad is set on a fully
        // prepared view.
        adView.setNativeAd(nativeAd);
        d.d.b.a.a.u videoController = nativeAd.h();
        if (videoController.a()) {
            // The listener is registered only when videoController.a() returns true.
            videoController.b(new MainVideoListener(mainActivity));
        }

        // Clearing first leaves a single ad in the container: a later call replaces the earlier
        // view rather than adding a second one.
        this.mainActivity.containerLayout.removeAllViews();
        this.mainActivity.containerLayout.addView(adView);
    }
}
