/*
 * Starts the stub server once for the class and talks to it over plain HTTP, parsing every answer
 * as a JSON object. The one test registers a user and checks that a wrong password is answered
 * with a message. It then logs in for the api key and an empty product list, saves one cheat sheet
 * under that key and reads it back. The static base set in startServer is what every call appends
 * its path to and what stopServer hands back.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stub server keeps who registered and the cheat sheets they save. */
public class StubServerTest {

    /**
     * Set once before any test runs; call depends on it, so call cannot be used before
     * startServer.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        // The port given is 0, and the string that comes back is used as the URL prefix for every
        // request.
        base = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop(base);
    }

    /**
     * With a null form this is a GET; otherwise it is a UTF-8 form POST. A status other than 200
     * fails the test here, before getInputStream would throw for it. The whole body is read,
     * decoded as UTF-8 and must be a JSON object.
     */
    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (form != null) {
            // With output enabled, HttpURLConnection sends the request as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        }
    }

    /**
     * Encodes a value for a query string or form field, so "[" becomes "%5B" and the sheet's JSON
     * stays one parameter.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void logsInRegisteredUserAndKeepsTheirCheatSheet() throws Exception {
        // The reply is not checked here; the successful log in below shows the registration was
        // stored.
        call("/secure/api/register/", "username=sam&email=sam%40example.com&password1=secret1&password2=secret1");
        // A wrong password still answers 200, since call asserts that, but the body carries a
        // "message" field.
        assertTrue(call("/secure/api/login/", "username=sam&password=wrong1").has("message"));
        JsonObject user = call("/secure/api/login/", "username=sam&password=secret1");
        assertFalse(user.has("message"));
        String key = user.get("apikey").getAsString();
        // A user who has just registered starts with no products.
        assertEquals(0, user.getAsJsonArray("products").size());

        // the app's own form of a sheet, with the trailing "]}" its writer appends
        String sheet = "{\"title\":\"Keepers\",\"key\":\"cs-1\",\"sport\":\"nfl\",\"rankings\":[{\"position\":\"Overall\","
                + "\"title\":\"Overall\",\"key\":\"k\",\"players\":[9007,9607,9598]}],\"comments\":{}}]}";
        // The single sheet is wrapped in "[...]" so the field holds a JSON array, and forceKey
        // picks the user by api key.
        call("/p1/json/saveUserCheatSheets?forceKey=" + enc(key) + "&sport=nfl", "cheatSheets=" + enc("[" + sheet + "]"));

        JsonArray sheets = call("/p1/json/userCheatSheets?sport=nfl&forceKey=" + enc(key), null).getAsJsonArray("cheatSheets");
        assertEquals(1, sheets.size());
        JsonObject saved = sheets.get(0).getAsJsonObject();
        assertEquals("Keepers", saved.get("title").getAsString());
        // The sent sheet had no scoring field, so the stored one was given "STD".
        assertEquals("STD", saved.get("scoring").getAsString());
        JsonObject overall = saved.getAsJsonArray("rankings").get(0).getAsJsonObject();
        // The server adds a count, here 3 for the three ids sent, and the ids keep their order.
        assertEquals(3, overall.get("count").getAsInt());
        assertEquals(9607, overall.getAsJsonArray("players").get(1).getAsInt());
    }
}
