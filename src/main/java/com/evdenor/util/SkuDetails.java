/*
 * Turns one product-listing JSON string into plain fields read back through getters, keeping the
 * raw string for toString. The two-argument constructor does all the parsing, and the one-argument
 * form passes "inapp" as the item type. Each field is read with optString, so an absent key
 * becomes an empty string rather than an error. Text that is not a JSON object makes the
 * constructor throw JSONException.
 */
package com.evdenor.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
    String mItemType;
    String mSku;
    String mType;
    String mPrice;
    String mTitle;
    String mDescription;
    Double mPriceMicros;
    String mJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this("inapp", jsonSkuDetails);
    }
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
        String price_string = o.optString("price_amount_micros");
        // optString yields "" for a missing key; the decimal point goes six digits from the end
        if (price_string != null && price_string.length() >= 6){
            // Example: "1990000" becomes "1.990000", giving 1.99. A string shorter than six
            // characters leaves mPriceMicros null.
            mPriceMicros = Double.parseDouble(new StringBuilder(price_string).insert(price_string.length() - 6, ".").toString());
        }
    }

    public String getSku() { return mSku; }
    public String getType() { return mType; }
    public String getPrice() { return mPrice; }
    public String getTitle() { return mTitle; }
    public String getDescription() { return mDescription; }
    public Double getPriceMicros() { return mPriceMicros; }
    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
