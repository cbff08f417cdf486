/*
 * Runs the stand-in backend on 127.0.0.1 with a free port and drives it as the app does: sign in,
 * list an item and find it in search, the closet and another user's feed; likes and comments
 * change what listings report; and the rules that guard sign-in, drafts and other users' listings,
 * the turns of an offer, bundles and addresses, and a story's publication; what the start reads:
 * a visitor's feature settings by segment, and the markets of the caller's domain.
 */
package com.dravador.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    private int status;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String contentType, String body) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) builder.header("X-HTTP_AUTHORIZATION", "oauth " + token);
        if (contentType != null) builder.header("Content-Type", contentType);
        HttpResponse<String> response = http.send(builder.build(), HttpResponse.BodyHandlers.ofString());
        status = response.statusCode();
        return response.body().isEmpty() ? new JsonObject() : JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private JsonObject form(String path, String token, String body) throws Exception {
        return call("POST", path, token, "application/x-www-form-urlencoded", body);
    }

    private String signIn(String handle, String password) throws Exception {
        JsonObject session = form("/api/auth/users/access_token", null, "user_handle=" + handle + "&password=" + password);
        assertEquals(200, status);
        return session.get("access_token").getAsString();
    }

    private static boolean holds(JsonObject page, String listingId) {
        for (JsonElement item : page.getAsJsonArray("data")) {
            JsonObject o = item.getAsJsonObject();
            JsonObject listing = o.has("content") ? o.getAsJsonObject("content").getAsJsonArray("data").get(0).getAsJsonObject() : o;
            if (listingId.equals(listing.get("id").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void signedInSellerListsAnItemThatSearchClosetAndFeedShow() throws Exception {
        String token = signIn("ava@example.com", "ava-secret");
        JsonObject created = form("/api/users/u1/posts", token, "");
        String id = created.get("id").getAsString();
        call("PUT", "/api/posts/" + id, token, "application/json",
                "{\"title\":\"Emerald silk scarf\",\"description\":\"Hand-rolled edges\",\"brand\":\"Hermes\","
                        + "\"price_amount\":{\"val\":\"120.00\",\"currency_code\":\"USD\"},"
                        + "\"catalog\":{\"department\":\"Women\",\"category\":\"Accessories\"}}");
        assertEquals(200, status);
        String request = URLEncoder.encode("{\"query\":\"silk scarf\"}", StandardCharsets.UTF_8);
        assertFalse("a draft is not found", holds(call("GET", "/api/posts?request=" + request, null, null, null), id));

        JsonObject published = form("/api/posts/" + id + "/status/published", token, "");
        assertEquals("available", published.getAsJsonObject("data").getAsJsonObject("inventory").get("status").getAsString());

        JsonObject results = call("GET", "/api/posts?request=" + request, null, null, null);
        assertTrue(holds(results, id));
        JsonObject hit = results.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Emerald silk scarf", hit.get("title").getAsString());
        assertEquals("120.00", hit.getAsJsonObject("price_amount").get("val").getAsString());
        assertEquals("ava_closet", hit.get("creator_username").getAsString());
        assertTrue(holds(call("GET", "/api/users/u1/posts", null, null, null), id));
        assertTrue(holds(call("GET", "/api/users/u2/feed/personalized", null, null, null), id));
        assertFalse("sellers do not see their own listings in their feed",
                holds(call("GET", "/api/users/u1/feed/personalized", null, null, null), id));
    }

    @Test
    public void likesAndCommentsShowInListingDetailsForTheCaller() throws Exception {
        String ben = signIn("ben_threads", "ben-secret");
        call("POST", "/api/posts/l4/likes", ben, null, null);
        assertEquals(200, status);
        form("/api/posts/l4/comments", ben, "comment=" + URLEncoder.encode("Still available?", StandardCharsets.UTF_8));
        JsonObject details = call("GET", "/api/posts/l4", ben, null, null).getAsJsonObject("data");
        assertTrue(details.get("caller_has_liked").getAsBoolean());
        assertEquals(2, details.getAsJsonObject("aggregates").get("likes").getAsInt());
        JsonArray comments = details.getAsJsonArray("comments");
        assertEquals("Still available?", comments.get(comments.size() - 1).getAsJsonObject().get("comment").getAsString());
        assertTrue(holds(call("GET", "/api/users/u2/posts/liked", ben, null, null), "l4"));

        call("DELETE", "/api/posts/l4/likes", ben, null, null);
        details = call("GET", "/api/posts/l4", ben, null, null).getAsJsonObject("data");
        assertFalse(details.get("caller_has_liked").getAsBoolean());
        assertEquals(1, details.getAsJsonObject("aggregates").get("likes").getAsInt());
    }

    @Test
    public void rulesGuardSignInDraftsAndOtherSellersListings() throws Exception {
        JsonObject rejected = form("/api/auth/users/access_token", null, "user_handle=ava_closet&password=wrong");
        assertEquals(401, status);
        assertNotNull(rejected.getAsJsonObject("error").get("user_message"));

        call("POST", "/api/posts/l1/likes", null, null, null);
        assertEquals("liking needs a session", 401, status);

        String ben = signIn("ben_threads", "ben-secret");
        call("PUT", "/api/posts/l1", ben, "application/json", "{\"title\":\"Mine now\"}");
        assertEquals("only the seller edits a listing", 404, status);
        form("/api/users/u1/posts", ben, "");
        assertEquals("nobody lists in another user's closet", 401, status);
        call("GET", "/api/posts/l6", null, null, null);
        assertEquals("another user's draft is hidden", 404, status);
        assertTrue("the seller sees the draft among her drafts", holds(call("GET", "/api/users/u2/drafts", ben, null, null), "l6"));
        assertFalse("a draft is no closet listing", holds(call("GET", "/api/users/u2/posts", ben, null, null), "l6"));
        form("/api/posts/l6/status/published", ben, "");
        assertEquals(200, status);
        form("/api/posts/l6/status/published", ben, "");
        assertEquals("a listing is published once", 409, status);

        JsonObject signup = call("POST", "/api/auth/users", null, "application/x-www-form-urlencoded",
                "username=dee&email=dee%40example.com&password=dee-secret&first_name=Dee");
        assertEquals(200, status);
        assertEquals("dee", signup.getAsJsonObject("data").get("username").getAsString());
        call("POST", "/api/auth/users", null, "application/x-www-form-urlencoded",
                "username=dee&email=other%40example.com&password=dee-secret");
        assertEquals("usernames are unique", 409, status);
    }

    @Test
    public void anOfferReachesTheSellerAndTakesTurnsUntilItCloses() throws Exception {
        String ben = signIn("ben_threads", "ben-secret");
        String ava = signIn("ava_closet", "ava-secret");
        String products = URLEncoder.encode("[{\"l1\":[]}]", StandardCharsets.UTF_8);
        form("/api/users/u2/offers/new", ben, "offer_amount=" + URLEncoder.encode("{\"val\":\"50.00\",\"currency_code\":\"USD\"}", StandardCharsets.UTF_8) + "&products=" + products);
        assertEquals("an offer is below the price", 422, status);
        JsonObject made = form("/api/users/u2/offers/new", ben, "offer_amount=30&products=" + products);
        String offerId = made.getAsJsonObject("data").get("id").getAsString();
        JsonObject news = call("GET", "/api/users/u1/newsfeed/offer", ava, null, null);
        assertTrue(news.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("content").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("message").getAsString().contains("ben_threads made an offer on Blue denim jacket"));
        JsonObject sales = call("GET", "/api/users/u1/offers/sales/feed", ava, null, null);
        assertEquals(offerId, sales.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("content").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());

        form("/api/users/u2/offers/accepted/" + offerId, ben, "");
        assertEquals("the buyer does not accept their own offer", 409, status);
        form("/api/users/u1/offers/countered/" + offerId, ava, "offer_amount=50");
        assertEquals("a counter lies below the price", 422, status);
        JsonObject countered = form("/api/users/u1/offers/countered/" + offerId, ava, "offer_amount=40");
        assertEquals(200, status);
        assertEquals("40.00", countered.getAsJsonObject("data").getAsJsonObject("last_seller_offer").getAsJsonObject("offer_amount").get("val").getAsString());
        JsonObject accepted = form("/api/users/u2/offers/accepted/" + offerId, ben, "");
        assertEquals("accepted", accepted.getAsJsonObject("data").get("state").getAsString());
        assertEquals(0, accepted.getAsJsonObject("meta").getAsJsonArray("actions").size());
        form("/api/users/u2/offers/cancelled/" + offerId, ben, "");
        assertEquals("a closed offer stays closed", 409, status);
    }

    @Test
    public void bundlesTakeOnlyTheSellersListingsAndAddressesKeepOneDefault() throws Exception {
        String cora = signIn("cora_vintage", "cora-secret");
        call("POST", "/api/bundles/buyers/u3/sellers/u1/current/posts?products=" + URLEncoder.encode("[{\"id\":\"l3\"}]", StandardCharsets.UTF_8), cora, null, null);
        assertEquals("another seller's listing stays out", 422, status);
        call("POST", "/api/bundles/buyers/u3/sellers/u1/current/posts?products=" + URLEncoder.encode("[{\"id\":\"l1\"},{\"id\":\"l2\"}]", StandardCharsets.UTF_8), cora, null, null);
        assertEquals(200, status);
        JsonObject bundle = call("GET", "/api/bundles/buyers/u3/sellers/u1/current", cora, null, null).getAsJsonObject("data");
        assertEquals(2, bundle.getAsJsonArray("posts").size());
        assertEquals("105.00", bundle.getAsJsonObject("total_price_amount").get("val").getAsString());
        String ava = signIn("ava_closet", "ava-secret");
        JsonObject sales = call("GET", "/api/users/u1/bundles/sales", ava, null, null);
        assertEquals(bundle.get("id").getAsString(), sales.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("content").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());

        String address = URLEncoder.encode("{\"name\":\"Cora Lind\",\"street\":\"5  Elm St\",\"city\":\"Salem\",\"state\":\"or\",\"zip\":\"97301-1234\",\"country\":\"US\"}", StandardCharsets.UTF_8);
        String first = form("/api/users/u3/addresses", cora, "address=" + address + "&flow_type=settings").getAsJsonObject("data").get("id").getAsString();
        form("/api/users/u3/addresses", cora, "address=" + address + "&flow_type=settings");
        JsonObject mine = call("GET", "/api/users/u3/addresses", cora, null, null).getAsJsonObject("data");
        assertEquals(first, mine.get("default_shipping_address_id").getAsString());
        call("DELETE", "/api/users/u3/addresses/" + first, cora, null, null);
        assertEquals("the default goes last", 409, status);
        JsonObject check = call("GET", "/api/addresses?flow_type=settings&address=" + address, cora, null, null);
        assertEquals("partial_match_found", check.get("status").getAsString());
        assertEquals("97301", check.getAsJsonObject("address_found").get("zip").getAsString());
    }

    @Test
    public void aStoryIsSeenByOthersOnlyOnceItsMediaIsSubmitted() throws Exception {
        String ava = signIn("ava_closet", "ava-secret");
        String ben = signIn("ben_threads", "ben-secret");
        String storyId = call("POST", "/api/users/u1/stories", ava, null, null).getAsJsonObject("data").get("id").getAsString();
        String submit = "story=" + URLEncoder.encode("{\"status\":\"submitted\"}", StandardCharsets.UTF_8);
        call("PUT", "/api/stories/" + storyId, ava, "application/x-www-form-urlencoded", submit);
        assertEquals("no media, no story", 409, status);
        call("GET", "/api/stories/" + storyId, ben, null, null);
        assertEquals(404, status);
        String boundary = "b0undary";
        call("POST", "/api/stories/" + storyId + "/media", ava, "multipart/form-data; boundary=" + boundary,
                "--" + boundary + "\r\nContent-Disposition: form-data; name=\"content_type\"\r\n\r\nimage\r\n--" + boundary
                        + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file.jpeg\"\r\n\r\nJPEGDATA\r\n--" + boundary + "--\r\n");
        assertEquals(200, status);
        call("PUT", "/api/stories/" + storyId, ava, "application/x-www-form-urlencoded", submit);
        call("POST", "/api/stories/" + storyId + "/likes?actor_id=u2", ben, null, null);
        JsonObject story = call("GET", "/api/stories/" + storyId, ben, null, null).getAsJsonObject("data");
        assertEquals("published", story.get("status").getAsString());
        assertEquals(1, story.get("like_count").getAsInt());
        assertTrue(story.get("caller_has_liked").getAsBoolean());
    }

    @Test
    public void theStartGetsTheVisitorsSegmentAndTheMarketsOfItsDomain() throws Exception {
        // bytes 3 and 11 of the visitor id: 0xF0 + 0x15 = 261, 261 % 32 = 5, so segment T6
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/visitors/feature_settings"))
                .header("X-Visitor-Id", "000000f00000000000000015").build();
        JsonObject settings = JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals("T6", settings.get("visitor_segment_v2").getAsString());
        JsonObject features = settings.getAsJsonObject("feature_settings");
        assertTrue(features.getAsJsonObject("app_intro_join_create_language").getAsJsonObject("android").get("enabled").getAsBoolean());
        assertFalse(features.getAsJsonObject("app_intro_join_button_order_v2").getAsJsonObject("android").get("enabled").getAsBoolean());

        JsonArray visitorMarkets = call("GET", "/api/meta/experiences", null, null, null).getAsJsonArray("data");
        JsonObject luxury = null;
        for (JsonElement m : visitorMarkets) if ("luxury".equals(m.getAsJsonObject().get("short_name").getAsString())) luxury = m.getAsJsonObject();
        assertNotNull(luxury);
        assertFalse("members only", luxury.get("caller_authorized").getAsBoolean());
        assertTrue(call("GET", "/api/meta/experiences", signIn("ava_closet", "ava-secret"), null, null)
                .getAsJsonArray("data").get(3).getAsJsonObject().get("caller_authorized").getAsBoolean());
    }
}
