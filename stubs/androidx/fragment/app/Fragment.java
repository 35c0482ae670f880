// Stand-in for the support library's Fragment: only its type is named.
package androidx.fragment.app;

public class Fragment {
}
