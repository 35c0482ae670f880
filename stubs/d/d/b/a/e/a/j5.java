// Stand-in for Google Mobile Ads' loaded native ad (shrunk name): an ad with no assets; c is its icon.
package d.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import d.d.b.a.a.u;
import d.d.b.a.a.y.k;

public class j5 extends k {
    public Icon c;
    public final u videoController = new u();

    public static class Icon {
        public Drawable b;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public u h() {
        return videoController;
    }
}
