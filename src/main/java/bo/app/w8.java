/*
 * Turns a held list into a JSONArray by calling forJsonPut on each element in order; the
 * constructor stores the given list itself, not a copy.
 */
package bo.app;

import com.braze.support.BrazeLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * JSON representation for a list of items that can each be serialized to JSON.
 */
public abstract class w8 implements a7 {
    public static final String b = BrazeLogger.getBrazeLogTag(w8.class);

    public final List a;

    public w8(ArrayList items) {
        this.a = items;
    }

    @Override
    public final JSONArray forJsonPut() {
        JSONArray propertyArray = new JSONArray();
        try {
            for (a7 item : (List<a7>) this.a) {
                propertyArray.put(item.forJsonPut());
            }
        } catch (Exception e) {
            // An exception stops the loop; it is logged and the partly filled array is still
            // returned.
            BrazeLogger.e(b, "Caught exception creating Json.", e);
        }
        return propertyArray;
    }
}
