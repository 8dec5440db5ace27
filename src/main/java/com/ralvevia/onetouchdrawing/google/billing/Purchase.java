/*
 * Parses Play's purchase JSON, keeping productId as the SKU and the purchaseToken that consume
 * sends back; a missing key throws JSONException.
 */
package com.ralvevia.onetouchdrawing.google.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Google Play describes it in its purchase JSON.
 */
public class Purchase {
    private final String sku;
    final String token;

    public Purchase(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        sku = obj.getString("productId");
        token = obj.getString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }
}
