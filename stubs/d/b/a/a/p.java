// Stand-in under the short name the code calls: Play Billing's BillingResult constants.
package d.b.a.a;

public final class p {
    /** feature not supported: acknowledge */
    public static final g_2 b = result(-2, "Client does not support acknowledging purchases.");
    /** developer error: bad sku type */
    public static final g_2 f = result(5, "Invalid SKU type.");
    /** feature not supported: extra params */
    public static final g_2 g = result(-2, "Client does not support extra params.");
    /** feature not supported: offer tokens */
    public static final g_2 h = result(-2, "Client does not support offer tokens.");
    /** developer error: bad purchase token */
    public static final g_2 i = result(5, "Invalid purchase token.");
    /** OK */
    public static final g_2 k = result(0, "");
    /** service disconnected */
    public static final g_2 l = result(-1, "Service connection is disconnected.");
    /** service timeout */
    public static final g_2 m = result(-3, "Timeout communicating with service.");
    /** feature not supported: subscriptions */
    public static final g_2 n = result(-2, "Client does not support subscriptions.");
    /** feature not supported: multi-item purchases */
    public static final g_2 o = result(-2, "Client does not support multi-item purchases.");

    private p() {
    }

    private static g_2 result(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
