// Stand-in under the short name the code calls: Mobile Ads LoadAdError (the placeholder ads never fail to load).
package d.e.b.b.a;

/**
 * Unlike LoadAdError, it carries no code, message or domain.
 */
public class k {
}
