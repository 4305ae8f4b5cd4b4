// Stand-in for Play Billing's Purchase (com.android.billingclient.api): a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** The purchase JSON (the library's internal field, read by the inlined project code). */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        // The signature is dropped; the library's Purchase keeps it and returns it from
        // getSignature.
        this.c = new JSONObject(json);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }
}
