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
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.e.a.j5;

/**
 * Fills MainActivity's native ad card with the same steps as ContactNativeAdBinder.
 */
public class MainNativeAdBinder implements d.d.b.a.a.y.k.a {
    public final MainActivity mainActivity;

    public MainNativeAdBinder(MainActivity mainActivity2) {
        this.mainActivity = mainActivity2;
    }

    @Override
    public void f(d.d.b.a.a.y.k nativeAd) {
        this.mainActivity.cardView = (CardView) this.mainActivity.findViewById(R.id.cv_native_ad);

        this.mainActivity.containerLayout = (LinearLayout) this.mainActivity.findViewById(R.id.native_ad_container);

        // The card becomes visible before its content is built.
        this.mainActivity.cardView.setVisibility(View.VISIBLE);

        MainActivity mainActivity = this.mainActivity;
        // It has no parent until addView at the end, so the old ad stays in place while this one
        // is filled.
        UnifiedNativeAdView inflate = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);

        NativeAdHelper.bindMediaAndTextViews(inflate,
                (MediaView) inflate.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelper.bindIconPriceStarStore(inflate,
                R.id.ad_app_icon,
                R.id.ad_price,
                R.id.ad_stars,
                R.id.ad_store);
        TextView advertiser = (TextView) NativeAdHelper.bindAdvertiserView(inflate, R.id.ad_advertiser);
        if (NativeAdHelper.bindTextAndLabel(nativeAd, advertiser) == null) {
            // Hidden fields keep their space with INVISIBLE. Only the icon uses 8 (View.GONE) and
            // collapses.
            inflate.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.setBodyVisibility(inflate, View.VISIBLE)).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            inflate.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.setCallToActionVisibility(inflate, View.VISIBLE)).setText(nativeAd.c());
        }

        // Every ad reaching here must be a j5, or this cast throws a ClassCastException.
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

        // The ad is attached only after all asset views have been set.
        inflate.setNativeAd(nativeAd);
        d.d.b.a.a.u h = nativeAd.h();
        if (h.a()) {
            // The listener is registered only when h.a() returns true.
            h.b(new MainAdListener(mainActivity));
        }

        // removeAllViews ensures a repeated load leaves a single ad view in the container.
        this.mainActivity.containerLayout.removeAllViews();
        this.mainActivity.containerLayout.addView(inflate);
    }
}
