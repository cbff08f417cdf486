/*
 * Part of the stand-in backend (stubs/server): a stand-in for Braintree's gateway, as far as the app's
 * Braintree v4 SDK uses it to turn a card into a nonce. The backend's client token route hands out a
 * client token (base64 JSON: configUrl on this server, as the app reached it, and an authorization
 * fingerprint of the user); the SDK reads the configuration there (REST card tokenizing, no GraphQL,
 * no analytics URL), then posts the card, which is checked (number by Luhn, expiry not past, CVV given)
 * and answered with a nonce, its card network and last four. The nonce's card is kept so that saving
 * the payment method records them. No payment is ever taken.
 */
package com.dravador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Braintree {
    private static final String MERCHANT = "stand_in_merchant";
    /** authorization fingerprint -> user id */
    private final Map<String, String> fingerprints = new ConcurrentHashMap<>();
    /** nonce -> {user_id, card_type (the backend's network name), last4} */
    private final Map<String, JsonObject> nonces = new ConcurrentHashMap<>();

    private static String clientApi(Request r) {
        return "http://" + r.host + "/braintree/merchants/" + MERCHANT + "/client_api";
    }

    /** A client token for the user, whose configUrl is this server under the host the app used. */
    String clientToken(Request r, String userId) {
        String fingerprint = UUID.randomUUID().toString().replace("-", "");
        fingerprints.put(fingerprint, userId);
        JsonObject token = new JsonObject();
        token.addProperty("configUrl", clientApi(r) + "/v1/configuration");
        token.addProperty("authorizationFingerprint", fingerprint);
        return Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String user(Request r) {
        String fingerprint = r.param("authorizationFingerprint");
        return fingerprint == null ? null : fingerprints.get(fingerprint);
    }

    /** GET .../client_api/v1/configuration: what the SDK needs to tokenize a card over REST. */
    Api.Response configuration(Request r) {
        if (user(r) == null) return failure(401, "Authorization fingerprint is invalid");
        JsonObject config = new JsonObject();
        config.addProperty("clientApiUrl", clientApi(r));
        config.addProperty("environment", "development");
        config.addProperty("merchantId", MERCHANT);
        JsonArray challenges = new JsonArray();
        challenges.add("cvv");
        challenges.add("postal_code");
        config.add("challenges", challenges);
        JsonArray types = new JsonArray();
        for (String t : new String[]{"Visa", "MasterCard", "American Express", "Discover", "JCB"}) types.add(t);
        JsonObject cards = new JsonObject();
        cards.add("supportedCardTypes", types);
        config.add("creditCards", cards);
        config.addProperty("paypalEnabled", false);
        config.addProperty("threeDSecureEnabled", false);
        return new Api.Response(200, config);
    }

    /** POST .../client_api/v1/payment_methods/credit_cards: a checked card becomes a nonce. */
    Api.Response tokenizeCard(Request r) {
        String userId = user(r);
        if (userId == null) return failure(401, "Authorization fingerprint is invalid");
        JsonObject card = r.json.has("creditCard") ? r.json.getAsJsonObject("creditCard") : new JsonObject();
        String number = Store.string(card, "number") == null ? "" : Store.string(card, "number").replaceAll("[ -]", "");
        if (!luhn(number)) return failure(422, "Credit card number is invalid");
        YearMonth expiry;
        try {
            int year = Integer.parseInt(Store.string(card, "expirationYear"));
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(Store.string(card, "expirationMonth")));
        } catch (RuntimeException e) {
            return failure(422, "Expiration date is invalid");
        }
        if (expiry.isBefore(YearMonth.now())) return failure(422, "Expiration date is invalid");
        String cvv = Store.string(card, "cvv");
        if (cvv == null || !cvv.matches("\\d{3,4}")) return failure(422, "CVV is required");
        String[] network = network(number);
        String last4 = number.substring(number.length() - 4);
        String nonce = "bt_nonce_" + UUID.randomUUID();
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", userId);
        kept.addProperty("card_type", network[1]);
        kept.addProperty("last4", last4);
        nonces.put(nonce, kept);
        JsonObject details = new JsonObject();
        details.addProperty("cardType", network[0]);
        details.addProperty("lastTwo", last4.substring(2));
        details.addProperty("lastFour", last4);
        details.addProperty("bin", number.substring(0, 6));
        JsonObject made = new JsonObject();
        made.addProperty("type", "CreditCard");
        made.addProperty("nonce", nonce);
        made.addProperty("description", "ending in " + last4.substring(2));
        made.addProperty("default", false);
        made.add("details", details);
        JsonArray list = new JsonArray();
        list.add(made);
        JsonObject body = new JsonObject();
        body.add("creditCards", list);
        return new Api.Response(201, body);
    }

    /** The card a nonce of this user stands for (card_type, last4), or null. */
    JsonObject card(String nonce, String userId) {
        JsonObject kept = nonce == null ? null : nonces.get(nonce);
        return kept != null && userId.equals(Store.string(kept, "user_id")) ? kept : null;
    }

    /** The gateway's error shape, which the SDK turns into an error with this message. */
    private static Api.Response failure(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        body.add("fieldErrors", new JsonArray());
        return new Api.Response(status, body);
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The card's network as Braintree names it and as the backend does. */
    private static String[] network(String number) {
        if (number.startsWith("4")) return new String[]{"Visa", "VISA"};
        if (number.matches("5[1-5].*|2[2-7].*")) return new String[]{"MasterCard", "MASTERCARD"};
        if (number.matches("3[47].*")) return new String[]{"American Express", "AMEX"};
        if (number.matches("6(011|5).*")) return new String[]{"Discover", "DISCOVER"};
        if (number.startsWith("35")) return new String[]{"JCB", "JCB"};
        return new String[]{"Unknown", "UNKNOWN"};
    }
}
