// Stand-in for the support library's DefaultItemAnimator (shrunk name); the stand-in list does not animate rows.
package c.r.b;

public class k {
}
