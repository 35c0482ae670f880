package app.ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.nativead.NativeAdHelper;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.e.a.j5;

/**
 * Fills ContactActivity's native ad card. It follows the same steps as MainNativeAdBinder.
 */
public class ContactNativeAdBinder implements d.d.b.a.a.y.k.a {
    public final ContactActivity contactActivity;

    public ContactNativeAdBinder(ContactActivity contactActivity2) {
        this.contactActivity = contactActivity2;
    }

    @Override
    public void f(d.d.b.a.a.y.k nativeAd) {
        this.contactActivity.cardView = (CardView) this.contactActivity.findViewById(R.id.cv_native_ad);
        this.contactActivity.linearLayout = (LinearLayout) this.contactActivity.findViewById(R.id.native_ad_container);
        // The card is shown before the ad view is built and added at the end.
        this.contactActivity.cardView.setVisibility(View.VISIBLE);
        ContactActivity contactActivity = this.contactActivity;
        // It is inflated with no parent, so it joins the layout only through addView below.
        UnifiedNativeAdView inflate = (UnifiedNativeAdView) contactActivity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);

        NativeAdHelper.bindMediaAndTextViews(inflate,
                (MediaView) inflate.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(inflate,
                R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        TextView advertiser = (TextView) NativeAdHelper.bindAdvertiserView(inflate, R.id.ad_advertiser);
        if (NativeAdHelper.bindTextAndLabel(nativeAd, advertiser) == null) {
            // INVISIBLE keeps the view's space. The icon below uses 8 (View.GONE), which collapses
            // its space.
            inflate.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setBodyVisibility(inflate, View.VISIBLE)).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            inflate.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.setCallToActionVisibility(inflate, View.VISIBLE)).setText(nativeAd.c());
        }
        // The cast means every ad passed here must be a j5, or a ClassCastException is thrown.
        if (((j5) nativeAd).c == null) {
            inflate.getIconView().setVisibility(8);
        } else {
            NativeAdHelper.setIconDrawable((ImageView) inflate.getIconView(),
                    ((j5) nativeAd).c.b,
                    inflate, View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            inflate.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setPriceVisibility(inflate, View.VISIBLE)).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            inflate.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setStoreVisibility(inflate, View.VISIBLE)).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            inflate.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.setRatingAndVisibility(nativeAd,
                    (RatingBar) inflate.getStarRatingView(),
                    inflate, View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            inflate.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.setAdvertiserText(nativeAd,
                    (TextView) inflate.getAdvertiserView(),
                    inflate, View.VISIBLE);
        }
        // setNativeAd comes after every asset view is registered and filled.
        inflate.setNativeAd(nativeAd);
        d.d.b.a.a.u h = nativeAd.h();
        if (h.a()) {
            // A listener is set only when h.a() returns true.
            h.b(new ContactAdListener(contactActivity));
        }

        // Clearing first makes a later load replace the old ad view instead of stacking a second
        // one.
        this.contactActivity.linearLayout.removeAllViews();
        this.contactActivity.linearLayout.addView(inflate);
    }
}
