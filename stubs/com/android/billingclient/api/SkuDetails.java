// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api): a product read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The product JSON as text and parsed (the library's internal fields, read by inlined project code). */
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        // Nothing checks that productId and type are present; the library throws
        // IllegalArgumentException when either is empty.
        this.b = new JSONObject(json);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    /** The product's package name (library internal). */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
