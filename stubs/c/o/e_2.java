// Stand-in for the support library's Lifecycle (shrunk name); a is its Event.
package c.o;

public class e_2 {
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
