// Stand-in for the support library's LifecycleObserver (shrunk name): a type whose q-annotated methods get events.
package c.o;

public interface h {
}
