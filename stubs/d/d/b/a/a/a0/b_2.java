// Stand-in for Google Mobile Ads' InitializationStatus (shrunk name): the status handed to c_2 when initialization completes.
package d.d.b.a.a.a0;

/**
 * Empty: it carries no adapter statuses, unlike the SDK's InitializationStatus with its adapter
 * status map.
 */
public class b_2 {
}
