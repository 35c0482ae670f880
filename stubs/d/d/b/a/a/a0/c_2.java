// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (shrunk name).
package d.d.b.a.a.a0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
