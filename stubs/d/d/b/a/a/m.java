// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name).
package d.d.b.a.a;

/**
 * Has no callback methods, unlike the SDK class with onAdShowedFullScreenContent and
 * onAdDismissedFullScreenContent.
 */
public abstract class m {
}
