/*
 * Stand-in for the app's backend, which cannot be had: an HTTP server on this machine (127.0.0.1)
 * that routes the app's API calls under /api to the handlers in Api, Commerce, Social and Meta (and the Braintree SDK's
 * calls under /braintree to the gateway stand-in, Braintree), over the in-memory Store
 * seeded from seed.json, and serves uploaded media under /media. The app's base URLs point here
 * (http://127.0.0.1:PORT/ and .../api/). Run: java com.dravador.stubs.server.StubServer [port];
 * port 0 takes a free port.
 */
package com.dravador.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private interface Handler {
        Api.Response handle(Request request, String baseUrl);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last))).append("/?");
            pattern = Pattern.compile(regex.toString());
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Meta meta;
    private final Api api;
    private final Store store;

    private StubServer(int port, Store store) throws IOException {
        Api api = new Api(store);
        // listing and seller pages (jobs 19-44); before the routes whose {listingId} would take their last segment
        route("GET", "/api/users/{userId}/posts/viewed", api::viewed);
        route("GET", "/api/users/{userId}/drafts", api::drafts);
        route("GET", "/api/users/{userId}/posts/filtered", api::closet);
        // bulk price change (job 38): the closet's listings that the change would apply to, with their facets
        route("GET", "/api/users/{userId}/posts/filtered/potential_earnings", api::potentialEarnings);
        route("GET", "/api/users/{userId}/posts/liked/filtered", api::liked);
        route("GET", "/api/users/{userId}/posts/liked/users/{sellerId}/filtered", api::liked);
        route("GET", "/api/posts/{listingId}/related/posts", api::similar);
        route("GET", "/api/users/{userId}/posts/suggested/just_in", api::justPicked);
        route("POST", "/api/users/{userId}/reported/posts/{listingId}", (r, b) -> api.reportListing(r));
        route("PUT", "/api/users/{userId}/reported/posts/{postId}/comments/{commentId}", (r, b) -> api.reportComment(r));
        route("GET", "/api/users/{userId}/moderation/post", api::moderationNext);
        route("PUT", "/api/posts/{listingId}/moderation_votes/{moderation}/{decision}", (r, b) -> api.moderationVote(r));
        route("GET", "/api/posts/price_suggestions", api::priceSuggestions);
        route("GET", "/api/users/{userId}/seller_earnings/{objectType}", (r, b) -> api.sellerEarnings(r));
        route("GET", "/api/users/{userId}/seller_shipping_discounts/{objectType}", (r, b) -> api.shippingDiscounts(r));
        route("GET", "/api/users/{userId}/milestones/{milestoneType}", api::milestone);
        route("GET", "/api/users/{userId}/seller_inventory_metrics/seller_inventory_current_stats", (r, b) -> api.inventoryStats(r));
        route("GET", "/api/users/{userId}/seller_inventory_metrics/seller_inventory_summary", (r, b) -> api.inventorySummary(r));
        route("GET", "/api/users/{userId}/seller_order_metrics/seller_order_summary", (r, b) -> api.salesSummary(r));
        route("GET", "/api/users/{userId}/closet_stats", (r, b) -> api.closetStats(r));
        route("POST", "/api/users/{userId}/profile_v2", api::saveProfile);
        route("GET", "/api/users/{userId}/relationships", (r, b) -> api.relationships(r));
        route("GET", "/api/users/{userId}/relationships/facets", (r, b) -> api.relationshipFacets(r));
        // a bundle offer to shoppers (job 43): the seller's bundles asked for, with what the offer would earn
        route("GET", "/api/users/{userId}/bundles/potential_earnings", api::bundlePotentialEarnings);
        route("POST", "/api/auth/users/access_token", (r, b) -> api.login(r));
        route("POST", "/api/auth/users", (r, b) -> api.signup(r));
        route("POST", "/api/usernames/suggestions", (r, b) -> api.usernameSuggestions(r));
        route("POST", "/api/users/validations", (r, b) -> api.validateSignup(r));
        route("DELETE", "/api/auth/sessions/{sessionId}", (r, b) -> api.logout(r));
        // discover, search and people (jobs 6-10, 13-18); before the /api/users/{userId} routes that would take their segments
        Social people = new Social(store);
        route("GET", "/api/users/suggested", (r, b) -> people.suggestedUsers(r));
        route("GET", "/api/users", (r, b) -> people.searchUsers(r));
        route("GET", "/api/users/{userId}/users/suggested/newly_opened", (r, b) -> people.newUsers(r));
        route("GET", "/api/users/{userId}/users/suggested/newly_joined", (r, b) -> people.newUsers(r));
        route("PUT", "/api/users/{followeeId}/followers/{userId}", (r, b) -> people.follow(r, true));
        route("DELETE", "/api/users/{followeeId}/followers/{userId}", (r, b) -> people.follow(r, false));
        route("POST", "/api/users/{userId}/reported_users/{reportedUserId}", (r, b) -> people.reportUser(r));
        route("POST", "/api/users/{userId}/blocked_users/{blockedUserId}", (r, b) -> people.blockUser(r));
        route("DELETE", "/api/users/{userId}/blocked_users/{blockedUserId}", (r, b) -> people.unblockUser(r));
        // the same three on the old closet's paths (http/api/v2 UserService)
        route("POST", "/api/users/{userId}/reported/users/{reportedUserId}", (r, b) -> people.reportUser(r));
        route("POST", "/api/users/{userId}/blocked/users/{blockedUserId}", (r, b) -> people.blockUser(r));
        route("DELETE", "/api/users/{userId}/blocked/users/{blockedUserId}", (r, b) -> people.unblockUser(r));
        route("GET", "/api/users/{userId}/followers", (r, b) -> people.connections(r, "followers"));
        route("GET", "/api/users/{userId}/following", (r, b) -> people.connections(r, "following"));
        route("GET", "/api/users/{userId}/shared_users", (r, b) -> people.sharedUsers(r));
        route("GET", "/api/users/{userId}/love_notes/{type}", people::loveNotes);
        route("GET", "/api/users/{userId}/newsfeed", people::newsFeed);
        route("GET", "/api/users/{userId}/shop/feed", api::shopFeed);
        route("GET", "/api/users/{userId}/search/feed", api::preSearchFeed);
        // runtime: the account tab's feed
        route("GET", "/api/users/{userId}/account/feed", api::accountFeed);
        route("GET", "/api/searches/suggested", (r, b) -> api.suggestedSearches(r));
        route("GET", "/api/channel_groups/{channelGroup}/channels/{channelType}", (r, b) -> api.channel(r));
        route("GET", "/api/channel_groups/{channelGroup}/channels/{channelType}/collections/post", api::channelListings);
        route("GET", "/api/channel_groups/{channelGroup}/channels/{channelType}/collections/user", (r, b) -> api.channelUsers(r));
        route("GET", "/api/events", api::parties);
        route("GET", "/api/events/{eventId}", api::partyDetails);
        route("GET", "/api/events/{eventId}/posts", api::partyListings);
        route("GET", "/api/users/{userId}/events_and_reminders", api::eventsAndReminders);
        route("POST", "/api/users/{userId}/searches/explicit", (r, b) -> api.saveExplicitSearch(r));
        route("GET", "/api/users/{userId}/searches/explicit", (r, b) -> api.explicitSearchList(r));
        route("DELETE", "/api/users/{userId}/searches/explicit/{searchId}", (r, b) -> api.deleteExplicitSearch(r));
        route("GET", "/api/users/{userId}/searches/implicit", (r, b) -> api.implicitSearches(r));
        route("DELETE", "/api/users/{userId}/searches/implicit/{serverId}", (r, b) -> api.deleteImplicitSearch(r));
        route("POST", "/api/posts/image_search", api::imageSearch);
        route("GET", "/api/brands/popular", (r, b) -> api.popularBrands(r));
        route("GET", "/api/users/{userId}/brands/suggested", (r, b) -> api.suggestedBrands(r));
        route("GET", "/api/searches/brands/suggested", (r, b) -> api.suggestedBrands(r));
        route("GET", "/api/users/{userId}/brands/following", (r, b) -> api.followingBrands(r));
        route("POST", "/api/brands/{brandName}/followers", (r, b) -> api.followBrand(r, true));
        route("DELETE", "/api/brands/{brandName}/followers", (r, b) -> api.followBrand(r, false));
        route("PUT", "/api/brands/{brandName}/followers/{followerId}", (r, b) -> api.followBrand(r, true));
        route("DELETE", "/api/brands/{brandName}/followers/{followerId}", (r, b) -> api.followBrand(r, false));
        route("GET", "/api/meta/catalog", (r, b) -> new Meta(store).catalog());
        route("GET", "/api/users/{userId}", (r, b) -> api.profile(r));
        route("GET", "/api/users/{userId}/feed/personalized", api::feed);
        // developer tools' test feed (job 74): the same units as the feed
        route("GET", "/api/users/{userId}/feed/test", api::feed);
        route("GET", "/api/users/{userId}/posts", api::closet);
        route("POST", "/api/users/{userId}/posts", api::createListing);
        route("GET", "/api/users/{userId}/posts/liked", api::liked);
        route("GET", "/api/users/{userId}/posts/purchased", api::purchased);
        route("GET", "/api/posts", api::search);
        route("GET", "/api/posts/{listingId}", api::details);
        route("GET", "/api/posts/{listingId}/draft", api::draft);
        route("POST", "/api/posts/{listingId}/draft", api::saveDraft);
        route("PUT", "/api/posts/{listingId}", api::updateListing);
        route("DELETE", "/api/posts/{listingId}", (r, b) -> api.deleteListing(r));
        route("POST", "/api/posts/{listingId}/media", api::uploadImage);
        route("POST", "/api/posts/{listingId}/status/published", api::publish);
        route("POST", "/api/posts/{listingId}/likes", (r, b) -> api.like(r, true));
        route("DELETE", "/api/posts/{listingId}/likes", (r, b) -> api.like(r, false));
        route("POST", "/api/posts/{listingId}/comments", (r, b) -> api.comment(r));
        route("DELETE", "/api/posts/{listingId}/comments/{commentId}", (r, b) -> api.deleteComment(r));
        Commerce commerce = new Commerce(store);
        route("GET", "/api/users/{userId}/addresses", (r, b) -> commerce.addresses(r));
        route("POST", "/api/users/{userId}/addresses", (r, b) -> commerce.addAddress(r));
        route("POST", "/api/users/{userId}/addresses/{addressId}", (r, b) -> commerce.updateAddress(r));
        route("DELETE", "/api/users/{userId}/addresses/{addressId}", (r, b) -> commerce.deleteAddress(r));
        route("PUT", "/api/users/{userId}/addresses/{addressId}/default", (r, b) -> commerce.setDefaultAddress(r));
        route("GET", "/api/addresses", (r, b) -> commerce.checkAddress(r));
        route("GET", "/api/users/{userId}/payment_methods", (r, b) -> commerce.paymentMethods(r));
        route("POST", "/api/users/{userId}/payment_methods", (r, b) -> commerce.savePaymentMethod(r));
        route("PUT", "/api/users/{userId}/payment_methods/{paymentInfoId}", (r, b) -> commerce.savePaymentMethod(r));
        route("DELETE", "/api/users/{userId}/payment_methods/{paymentInfoId}", (r, b) -> commerce.deletePaymentMethod(r));
        route("GET", "/api/users/{userId}/shipping_payment_info", (r, b) -> commerce.shippingPaymentInfo(r));
        route("GET", "/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current", commerce::currentBundle);
        route("POST", "/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/posts", (r, b) -> commerce.addToBundle(r));
        route("GET", "/api/bundles/{bundleId}", commerce::bundle);
        route("POST", "/api/bundles/{bundleId}/posts", (r, b) -> commerce.addToBundle(r));
        route("DELETE", "/api/bundles/{bundleId}/posts/{listingId}", (r, b) -> commerce.removeFromBundle(r));
        route("POST", "/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/likes", (r, b) -> commerce.addLikesToBundle(r));
        route("POST", "/api/bundles/{bundleId}/comments", (r, b) -> commerce.commentOnBundle(r));
        route("GET", "/api/users/{userId}/bundles/purchases", (r, b) -> commerce.bundles(r, b, true));
        route("GET", "/api/users/{userId}/bundles/sales", (r, b) -> commerce.bundles(r, b, false));
        route("POST", "/api/users/{userId}/offers/new", commerce::makeOffer);
        route("GET", "/api/offers/{offerId}", commerce::offer);
        for (String answer : new String[]{"accepted", "declined", "countered", "cancelled"}) {
            route("POST", "/api/users/{userId}/offers/" + answer + "/{offerId}", (r, b) -> commerce.answerOffer(r, b, answer));
        }
        route("GET", "/api/users/{userId}/offers/feed", (r, b) -> commerce.offers(r, b, null));
        route("GET", "/api/users/{userId}/offers/purchases/feed", (r, b) -> commerce.offers(r, b, "purchases"));
        route("GET", "/api/users/{userId}/offers/sales/feed", (r, b) -> commerce.offers(r, b, "sales"));
        route("GET", "/api/users/{userId}/orders/purchases", (r, b) -> commerce.orders(r, b, true));
        route("GET", "/api/users/{userId}/orders/sales", (r, b) -> commerce.orders(r, b, false));
        route("POST", "/api/users/{userId}/orders/inventory_units/seller_shipped", (r, b) -> commerce.markShipped(r));
        route("POST", "/api/users/{userId}/orders", commerce::createOrder);
        route("POST", "/api/bundles/{bundleId}/orders", commerce::createBundleOrder);
        route("GET", "/api/users/{userId}/orders/{orderId}", (r, b) -> commerce.checkout(r, b, "orders", "orderId"));
        route("PUT", "/api/users/{userId}/orders/{orderId}", (r, b) -> commerce.submitCheckout(r, "orders", "orderId"));
        route("DELETE", "/api/users/{userId}/orders/{orderId}", (r, b) -> commerce.releaseCheckout(r));
        route("POST", "/api/users/{userId}/orders/{orderId}/shipping_address", (r, b) -> commerce.checkoutAddress(r, b, "orders", "orderId"));
        route("PUT", "/api/users/{userId}/orders/{orderId}/shipping_address", (r, b) -> commerce.checkoutAddress(r, b, "orders", "orderId"));
        route("POST", "/api/users/{userId}/offers", commerce::createOffer);
        route("GET", "/api/users/{userId}/offers/{offerId}", (r, b) -> commerce.checkout(r, b, "offers", "offerId"));
        route("PUT", "/api/users/{userId}/offers/{offerId}", (r, b) -> commerce.submitCheckout(r, "offers", "offerId"));
        route("POST", "/api/users/{userId}/offers/{offerId}/shipping_address", (r, b) -> commerce.checkoutAddress(r, b, "offers", "offerId"));
        route("PUT", "/api/users/{userId}/offers/{offerId}/shipping_address", (r, b) -> commerce.checkoutAddress(r, b, "offers", "offerId"));
        route("POST", "/api/posts/{listingId}/offers/likers", (r, b) -> commerce.offerToLikers(r));
        route("POST", "/api/bundles/{bundleId}/offers/seller", (r, b) -> commerce.sellerBundleOffer(r));
        route("POST", "/api/bundles/{bundleId}/seller_offers", (r, b) -> commerce.sellerBundleOffer(r));
        route("POST", "/api/bundles/{bundleId}/offers", commerce::createBundleOffer);
        route("GET", "/api/payments/net_banking/banks", (r, b) -> commerce.banks());
        route("GET", "/api/users/{userId}/payment_providers/client_tokens", (r, b) -> commerce.clientTokens(r));
        // the Braintree gateway stand-in (Braintree.java): the SDK's configuration and card tokenizing
        route("GET", "/braintree/merchants/{merchantId}/client_api/v1/configuration", (r, b) -> commerce.braintree.configuration(r));
        route("POST", "/braintree/merchants/{merchantId}/client_api/v1/payment_methods/credit_cards", (r, b) -> commerce.braintree.tokenizeCard(r));
        route("POST", "/api/orders/{orderId}/payment_provider_data", (r, b) -> commerce.providerData(r, "orders", "orderId"));
        route("POST", "/api/offers/{offerId}/payment_provider_data", (r, b) -> commerce.providerData(r, "offers", "offerId"));
        route("GET", "/api/users/{sellerId}/styling_requests/buyers/{buyerId}", (r, b) -> commerce.stylingThemes(r));
        route("POST", "/api/users/{sellerId}/styling_requests/buyers/{buyerId}", (r, b) -> commerce.requestStyling(r));
        Social social = new Social(store);
        route("POST", "/api/users/{userId}/stories", (r, b) -> social.createStory(r));
        route("GET", "/api/users/{userId}/stories", social::userStories);
        route("GET", "/api/users/{userId}/stories/statuses", (r, b) -> social.storyStatuses(r));
        route("POST", "/api/users/{userId}/stories/{storyId}/shares", (r, b) -> social.shareStory(r));
        route("GET", "/api/stories/{storyId}", social::story);
        route("PUT", "/api/stories/{storyId}", (r, b) -> social.updateStory(r));
        route("DELETE", "/api/stories/{storyId}", (r, b) -> social.deleteStory(r));
        route("POST", "/api/stories/{storyId}/media", (r, b) -> social.uploadStoryFile(r, "media"));
        route("POST", "/api/stories/{storyId}/overlay", (r, b) -> social.uploadStoryFile(r, "overlay"));
        route("POST", "/api/stories/{storyId}/views", (r, b) -> social.viewStory(r));
        route("POST", "/api/stories/{storyId}/likes", (r, b) -> social.likeStory(r, true));
        route("DELETE", "/api/stories/{storyId}/likes", (r, b) -> social.likeStory(r, false));
        route("POST", "/api/stories/{storyId}/reports", (r, b) -> social.reportStory(r));
        route("GET", "/api/stories/{storyId}/posts", social::storyListings);
        route("GET", "/api/users/{userId}/shows/feed", (r, b) -> social.shows(r, b, null));
        route("GET", "/api/shows/tags/{tag}", (r, b) -> social.shows(r, b, r.path("tag")));
        route("GET", "/api/shows", social::allShows);
        route("GET", "/api/shows/browsing", social::allShows);
        route("GET", "/api/shows/{showId}", social::showDetails);
        route("PUT", "/api/shows/{showId}", (r, b) -> social.updateShow(r));
        route("DELETE", "/api/shows/{showId}", (r, b) -> social.deleteShow(r));
        route("GET", "/api/users/{userId}/shows", social::userShows);
        route("POST", "/api/users/{userId}/shows", (r, b) -> social.createShow(r));
        route("GET", "/api/shows/{showId}/tagged_posts", social::taggedPosts);
        route("POST", "/api/shows/{showId}/tagged_posts", (r, b) -> social.tagListing(r));
        route("PUT", "/api/shows/{showId}/featured_posts", social::featurePosts);
        route("POST", "/api/shows/{showId}/status/in_progress", (r, b) -> social.showStatus(r, "in_progress"));
        route("POST", "/api/shows/{showId}/status/completed", (r, b) -> social.showStatus(r, "completed"));
        route("GET", "/api/shows/{showId}/chat_token", (r, b) -> social.chatToken(r));
        route("GET", "/api/shows/{showId}/stream_token", (r, b) -> social.chatToken(r));
        route("POST", "/api/users/{userId}/bookmarked_shows/{showId}", (r, b) -> social.bookmark(r, true));
        route("DELETE", "/api/users/{userId}/bookmarked_shows/{showId}", (r, b) -> social.bookmark(r, false));
        route("GET", "/api/users/{userId}/bookmarked_shows", social::savedShows);
        route("POST", "/api/users/{userId}/shows/{showId}/auctions", (r, b) -> social.createAuction(r));
        route("POST", "/api/users/{userId}/auctions/{auctionId}/bids", (r, b) -> social.placeBid(r));
        route("PUT", "/api/users/{userId}/show_host_certification", (r, b) -> social.certifyHost(r));
        route("PUT", "/api/users/{userId}/shared_posts/{listingId}", (r, b) -> social.shareListing(r));
        route("GET", "/api/users/{userId}/shared_posts", social::sharedListings);
        route("GET", "/api/users/{userId}/referral_codes/join", social::referralCode);
        route("PUT", "/api/users/{userId}/external_shares/{listingId}", (r, b) -> social.externalShare(r, "listing"));
        for (String kind : new String[]{"milestones/{milestoneType}", "channel_groups/{channelGroup}/channels/{channelType}",
                "invites/join", "events/{eventId}", "shows/{showId}", "users/{otherUserId}"}) {
            route("PUT", "/api/users/{userId}/external_shares/" + kind, (r, b) -> social.externalShare(r, kind.split("/")[0]));
        }
        // share content of the share sheets, old and new (jobs 60, 61): each service's message, link and picture
        route("GET", "/api/posts/{listingId}/ext_share_content", (r, b) -> social.shareContent(r, b, "listing"));
        route("GET", "/api/users/{userId}/ext_share_content", (r, b) -> social.shareContent(r, b, "closet"));
        route("GET", "/api/users/{userId}/referral_invite_content", (r, b) -> social.shareContent(r, b, "referral"));
        route("GET", "/api/events/{eventId}/ext_share_content", (r, b) -> social.shareContent(r, b, "party"));
        route("GET", "/api/channel_groups/{channelGroup}/channels/{channelType}/ext_share_content", (r, b) -> social.shareContent(r, b, "channel"));
        route("POST", "/api/tracking/external_shares", (r, b) -> social.trackExternalShare(r));
        route("GET", "/api/users/{userId}/external_services", (r, b) -> social.externalConnections(r));
        route("POST", "/api/users/{userId}/external_services", (r, b) -> social.linkExternal(r));
        route("DELETE", "/api/users/{userId}/external_services/{externalServiceId}", (r, b) -> social.unlinkExternal(r));
        route("GET", "/api/users/{userId}/newsfeed/{filter}", social::newsFeed);
        route("PUT", "/api/users/{userId}/last_viewed_notification/{notificationId}", (r, b) -> social.markNewsRead(r));
        route("GET", "/media/{mediaId}", (r, b) -> api.media(r));
        // account settings and privacy (jobs 63, 64), style tags (job 77)
        route("GET", "/api/users/{userId}/account", (r, b) -> api.account(r));
        route("POST", "/api/users/{userId}/settings", (r, b) -> api.updateSettings(r));
        route("POST", "/api/data_control_requests", (r, b) -> api.dataControlRequest(r));
        route("GET", "/api/meta/style_tags/top", (r, b) -> api.topStyleTags());
        route("GET", "/api/searches/style_tags/suggested", (r, b) -> api.suggestedStyleTags(r));
        route("PUT", "/api/style_tags/{tagName}/followers/{followerId}", (r, b) -> api.followStyleTag(r, true));
        route("DELETE", "/api/style_tags/{tagName}/followers/{followerId}", (r, b) -> api.followStyleTag(r, false));
        Meta meta = new Meta(store);
        route("GET", "/api/meta/domains", (r, b) -> meta.domains(r));
        route("GET", "/api/meta/i18n", (r, b) -> meta.i18n(r));
        route("GET", "/api/meta/experiences", (r, b) -> meta.markets(r));
        route("GET", "/api/visitors/feature_settings", (r, b) -> meta.visitorFeatures(r));
        route("POST", "/api/devices/{deviceId}/attestation_nonces", (r, b) -> meta.attestationNonce(r));
        // the app's start (jobs 1, 72): a device's activations, the user's state summary that starts the sync
        route("GET", "/api/users/{userId}/state/summary", (r, b) -> meta.summary(r));
        route("PUT", "/api/devices/{deviceId}/apps/events/became_active", (r, b) -> meta.becameActive(r));
        // listings, sizes and charts (jobs 19, 23, 27): how each domain shows the catalog; listing videos (job 30)
        route("GET", "/api/meta/catalog/display", (r, b) -> meta.catalogDisplay());
        route("POST", "/api/posts/{listingId}/videos", (r, b) -> api.newVideo(r));
        route("POST", "/api/posts/{listingId}/videos/{videoId}/media", (r, b) -> api.uploadVideoFile(r, b, "media"));
        route("POST", "/api/posts/{listingId}/videos/{videoId}/overlay", (r, b) -> api.uploadVideoFile(r, b, "overlay"));
        route("POST", "/api/posts/{listingId}/videos/{videoId}", (r, b) -> api.submitVideo(r, b));
        route("DELETE", "/api/posts/{listingId}/videos/{videoId}", (r, b) -> api.deleteVideo(r));
        this.meta = meta;
        // signed-in start (jobs 1, 72): device registration, the user's feature settings, direct-share people;
        // phone number by SMS code (job 3)
        route("POST", "/api/devices", (r, b) -> meta.registerDevice(r));
        route("GET", "/api/users/{userId}/feature_settings", meta::userFeatures);
        route("GET", "/api/users/{userId}/interactions/users", (r, b) -> meta.interactions(r));
        route("POST", "/api/users/{userId}/account/phone_number/verification_requests", (r, b) -> api.requestPhoneCode(r));
        route("POST", "/api/users/{userId}/account/phone_number", (r, b) -> api.verifyPhone(r));
        route("DELETE", "/api/users/{userId}/account/phone_number", (r, b) -> api.deletePhone(r));
        route("POST", "/api/users/{userId}/account/phone_number/change_requests", (r, b) -> api.requestPhoneChange(r));
        route("POST", "/api/users/{userId}/messaging_phone_numbers", (r, b) -> api.addMessagingPhone(r));
        route("POST", "/api/users/{userId}/mf_token", (r, b) -> api.mfToken(r));
        route("POST", "/api/users/{userId}/account/email", (r, b) -> api.changeEmail(r, false));
        route("POST", "/api/users/{userId}/account/email/change_requests", (r, b) -> api.changeEmail(r, true));
        route("POST", "/api/users/{userId}/account/password", (r, b) -> api.changePassword(r));
        // my size (job 36): the user's saved sizes per category
        route("GET", "/api/users/{userId}/sizes", (r, b) -> api.mySizes(r));
        route("POST", "/api/users/{userId}/sizes", (r, b) -> api.saveMySizes(r));
        // closet QR code (job 37): the user's code picture
        route("GET", "/api/users/{userId}/qr_code", api::qrCode);
        // on-ramp of a new user (job 4): the brands to follow first
        route("GET", "/api/users/{userId}/suggested_brands", (r, b) -> api.suggestedBrands(r));
        this.api = api;
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::dispatch);
    }

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** Starts a server on 127.0.0.1 with a fresh copy of the seed state. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port, Store.fromSeed());
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's root URL; the app's API base URL is this plus "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** What the server holds of a device: its last activation (user_id, source, gaid, activations), or null. */
    public com.google.gson.JsonObject device(String deviceId) {
        return meta.device(deviceId);
    }

    /** A copy of what the server holds of a user (by id, username or email), or null. */
    public com.google.gson.JsonObject user(String handle) {
        synchronized (store) {
            com.google.gson.JsonObject user = api.user(handle);
            return user == null ? null : user.deepCopy();
        }
    }

    /** A copy of what the server holds of a story (with its reports), or null. */
    public com.google.gson.JsonObject story(String storyId) {
        com.google.gson.JsonObject story = store.get("stories", storyId);
        return story == null ? null : story.deepCopy();
    }

    /** The last text message the server sent to the phone number (its verification code), or null. */
    public String lastSms(String phoneNumber) {
        return api.lastSms(phoneNumber);
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Api.Response response;
        try {
            response = respond(exchange);
        } catch (RuntimeException e) {
            response = Api.error(500, "ServerError", String.valueOf(e.getMessage()));
        }
        if (response.status >= 400) {
            System.err.println("stub: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + response.status + " " + response.body);
        }
        byte[] bytes = response.bytes != null ? response.bytes
                : response.body == null ? new byte[0] : GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.bytes != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, response.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes.length > 0 && response.status != 204) out.write(bytes);
        }
    }

    private Api.Response respond(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), m.group(i + 1));
            return route.handler.handle(new Request(exchange, params), baseUrl());
        }
        return pathKnown ? Api.error(405, "MethodNotAllowed", exchange.getRequestMethod() + " " + path)
                : Api.error(404, "NotFoundError", "No endpoint " + path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port);
        System.out.println("Stand-in backend listening on " + stub.baseUrl() + " (API base " + stub.baseUrl() + "/api/)");
    }
}
