/*
 * Calls ApiService's Retrofit services at API plus a path, with the LocalApiServer started once
 * for the class expected to answer them, and checks the parsed JsonObject bodies.
 */
package com.brilevia.gallery.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import example.api.LocalApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** ApiService's calls to the code's own api.example URLs, answered by the local server through the JVM setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private static final String API = "https://api.example/fullvideoplayer/api/video_player/club/";

    @BeforeClass
    public static void startServer() throws Exception {
        // The server handle is not kept; one start serves both tests.
        LocalApiServer.start();
    }

    @Test
    public void privacyPolicyIsFetchedFromTheApiExampleUrl() throws Exception {
        Response<JsonObject> response = ApiService.createService(API + "policy/").getData().execute();
        assertTrue(response.isSuccessful());
        // The body is walked as the data array, then its first element, then the content string; a
        // key missing along the way ends in an exception, not an assertion failure.
        String content = response.body().getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString();
        // content doubles as the failure message, so a mismatch shows the text that was received.
        assertTrue(content, content.contains("Privacy Policy"));
    }

    @Test
    public void versionRequestWithoutCodeIsAnsweredWithAStatusThatIsNotOneAndNoAdConfiguration() throws Exception {
        Response<JsonObject> response = ApiService.createService(API + "version/").postData(new JsonObject()).execute();
        assertTrue(response.isSuccessful());
        assertEquals(0, response.body().get("status").getAsInt());
        assertFalse(response.body().has("data"));
    }
}
