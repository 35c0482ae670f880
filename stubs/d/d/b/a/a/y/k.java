// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk name): a() advertiser, b() body, c() call to action,
// d() headline, e() price, f() star rating, g() store, h() video controller; a is the loaded-ad listener.
package d.d.b.a.a.y;

import d.d.b.a.a.u;

public abstract class k {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract u h();

    public interface a {
        void f(k nativeAd);
    }
}
