// Stand-in for Google Mobile Ads' AdView (shrunk name): a banner that loads nothing and shows nothing.
package d.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    public String adUnitId;
    public g adSize;
    public f request;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void a(f request) {
        // Only stores the request; the SDK's loadAd fetches and shows a banner.
        this.request = request;
    }
}
