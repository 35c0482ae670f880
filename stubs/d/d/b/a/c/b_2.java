// Stand-in for Google Play services' ObjectWrapper (shrunk name): wraps one object.
package d.d.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
