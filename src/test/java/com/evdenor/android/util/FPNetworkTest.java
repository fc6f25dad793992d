/*
 * Tests FPNetwork end to end. Each request creates a Result callback, starts download or post, and
 * blocks on a latch until a callback fires or twenty seconds pass. server() runs once for the
 * class before any test. The cases are a rankings GET, a register-then-login round trip by POST,
 * and the failures from an unknown path and from a closed port.
 */
package com.evdenor.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evdenor.android.AppHost;

/**
 * FPNetwork against the stub server: a GET and a form POST come back as JSON to the callback, and
 * an unknown call or an unreachable host ends in onDownloadFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class FPNetworkTest {

    @BeforeClass
    public static void server() {
        // Called once for the whole class before any request; its return value is not used.
        AppHost.Companion.getServer();
    }

    /** What one request ended with. */
    private static class Result implements FPNetwork.NetworkCallbackInterface {
        /**
         * A count of one means whichever callback fires first releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        JSONObject json;
        String failure;

        @Override
        public void onDownloadFinished(JSONObject result) {
            json = result;
            done.countDown();
        }

        @Override
        public void onDownloadFailed(String reason) {
            failure = reason;
            done.countDown();
        }

        /**
         * Fails with "no answer" if neither callback fires within 20 seconds, so a request that
         * never answers cannot hang the suite.
         */
        Result await() throws InterruptedException {
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Both helpers return only after an outcome is in, so callers read json or failure directly.
     */
    private static Result get(String server, String path) throws InterruptedException {
        Result r = new Result();
        new FPNetwork(server, path, r, ApplicationProvider.getApplicationContext()).download();
        return r.await();
    }

    private static Result post(String server, String path, HashMap<String, String> params) throws InterruptedException {
        Result r = new Result();
        new FPNetwork(server, path, r, ApplicationProvider.getApplicationContext()).post(params);
        return r.await();
    }

    @Test
    public void serversComeFromTheSetting() throws Exception {
        // The server address comes from the draftwizard.server system property, so P1Server must
        // begin with it.
        assertTrue(FPNetwork.P1Server.startsWith(System.getProperty("draftwizard.server")));
        Result rankings = get(FPNetwork.P1Server, "json/rankings?sport=nfl");
        assertNull(rankings.failure);
        assertTrue(rankings.json.getJSONArray("ecr").length() > 0);
    }

    @Test
    public void postSendsTheFormAndTheAnswerComesBack() throws Exception {
        // nanoTime makes the username differ on every run, so registration does not collide with
        // an account left by an earlier run.
        String name = "fpnet" + System.nanoTime();
        HashMap<String, String> register = new HashMap<>();
        register.put("username", name);
        register.put("email", name + "@example.com");
        // The space and ampersand must be encoded in the form body; a raw & would split the value
        // into another field and break the later login.
        register.put("password1", "s3cret & more");
        register.put("password2", "s3cret & more");
        Result created = post(FPNetwork.SecureServer, "api/register/", register);
        assertEquals(name + "@example.com", created.json.getString("email"));

        HashMap<String, String> login = new HashMap<>();
        login.put("username", name);
        login.put("password", "s3cret & more");
        Result loggedIn = post(FPNetwork.SecureServer, "api/login/", login);
        // Login returns the same apikey that registration issued, tying both calls to one account.
        assertEquals(created.json.getString("apikey"), loggedIn.json.getString("apikey"));

        login.put("password", "wrong");
        // A wrong password still reaches onDownloadFinished, with JSON carrying a message, rather
        // than onDownloadFailed.
        assertTrue(post(FPNetwork.SecureServer, "api/login/", login).json.has("message"));
    }

    @Test
    public void unknownCallAndDeadHostFail() throws Exception {
        Result unknown = get(FPNetwork.P1Server, "json/noSuchCall");
        assertNull(unknown.json);
        // The failure text must include the HTTP 404 code, and it also serves as the assertion
        // message.
        assertTrue(unknown.failure, unknown.failure.contains("404"));

        // Nothing is expected to listen on port 1, so the failure comes from the connection itself
        // and only needs a non-empty reason.
        Result dead = get("http://127.0.0.1:1/", "json/rankings");
        assertNull(dead.json);
        assertTrue(dead.failure != null && !dead.failure.isEmpty());
    }
}
