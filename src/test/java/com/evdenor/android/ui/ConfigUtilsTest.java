/*
 * Each test writes a user session through login, then checks ConfigUtils.isPremium and hasAccessTo
 * against it, plus the API key and user ID that LogInService returns. Every login call replaces
 * the stored session. That lets a test switch users partway through, as the last test does before
 * logging out.
 */
package com.evdenor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.util.LogInService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The access gates read the session LogInService stores: a level grants itself and every level
 * below it, a product grants itself, and logging out takes everything back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Builds the JSON user in the shape saveUserInformation reads: level becomes
     * subscription_level and products becomes the products array, which is empty when no products
     * are passed.
     */
    private void login(String level, String... products) throws Exception {
        JSONObject user = new JSONObject()
                .put("email", "sam@example.org").put("uuid", "u-1").put("apikey", "k-1")
                .put("id", 7).put("username", "sam").put("subscription_level", level)
                .put("products", new JSONArray(products));
        LogInService.saveUserInformation(user, context);
    }

    @Test
    public void levelGrantsItselfAndTheLevelsBelow() throws Exception {
        login("MVP");
        assertTrue(ConfigUtils.isPremium(context));
        assertTrue(ConfigUtils.hasAccessTo(context, "sub-pro"));
        assertTrue(ConfigUtils.hasAccessTo(context, "sub-mvp"));
        assertFalse(ConfigUtils.hasAccessTo(context, "sub-hof"));
        assertFalse(ConfigUtils.hasAccessTo(context, "sub-goat"));
        assertEquals("k-1", LogInService.getApiKey(context));
        // The numeric id 7 comes back as the string "7".
        assertEquals("7", LogInService.getUserId(context));
    }

    @Test
    public void productsDecideWhenNoLevelIsStored() throws Exception {
        // With no level and only sub-hof owned, access covers sub-mvp below it and sub-hof itself,
        // but not sub-goat above it or an unknown name.
        login("", "sub-hof");
        assertTrue(ConfigUtils.hasAccessTo(context, "sub-mvp"));
        assertTrue(ConfigUtils.hasAccessTo(context, "sub-hof"));
        assertFalse(ConfigUtils.hasAccessTo(context, "sub-goat"));
        assertFalse(ConfigUtils.hasAccessTo(context, "something-else"));
    }

    @Test
    public void basicUserAndLoggedOutUserGetNothing() throws Exception {
        login("");
        assertFalse(ConfigUtils.isPremium(context));

        // Granting GOAT first shows that logOut removes a real grant rather than one that was
        // never given.
        login("GOAT");
        assertTrue(ConfigUtils.hasAccessTo(context, "sub-goat"));
        LogInService.logOut(context);
        assertFalse(ConfigUtils.isPremium(context));
        assertEquals("", LogInService.getApiKey(context));
    }
}
