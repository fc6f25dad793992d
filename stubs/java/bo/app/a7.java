// Stand-in for an internal interface of the Braze SDK (com.braze:android-sdk-base; no served
// version has bo.app.a7): a thing that can be put into a JSON payload.
package bo.app;

public interface a7 {
    /** This object as a JSON value (a JSONObject, JSONArray, String or number). */
    Object forJsonPut();
}
