/*
 * Stand-in for Razorpay's custom-UI checkout (com.razorpay.Razorpay; the customui artifact is not
 * served). Razorpay's payment service cannot be had, so a submitted payment is never completed:
 * the listener is told, once the web view's queue runs, that the payment is not available, with
 * the order id of the request. An activity result that arrives while a submission is pending
 * reports it cancelled.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Razorpay {
    public static final int PAYMENT_NOT_AVAILABLE = 2;
    public static final int PAYMENT_CANCELED = 0;

    private final Activity activity;
    private final String apiKey;
    private WebView webView;
    private PaymentResultWithDataListener pending;
    private PaymentData pendingData;

    public Razorpay(Activity activity, String apiKey) {
        this.activity = activity;
        this.apiKey = apiKey;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        if (webView == null) {
            throw new IllegalStateException("setWebView must be called before submit");
        }
        PaymentData data = new PaymentData();
        data.setOrderId(payload.optString("order_id", null));
        data.setUserEmail(payload.optString("email", null));
        data.setUserContact(payload.optString("contact", null));
        pending = listener;
        pendingData = data;
        Runnable report = () -> fail(PAYMENT_NOT_AVAILABLE, "payment_not_available",
                "Razorpay payments are not available for key " + apiKey);
        if (!webView.post(report)) {
            activity.runOnUiThread(report);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            fail(PAYMENT_CANCELED, "payment_cancelled", "Payment cancelled (request " + requestCode + ")");
        }
    }

    /** Back pressed on the checkout web view: a pending submission is reported cancelled. */
    public void onBackPressed() {
        fail(PAYMENT_CANCELED, "payment_cancelled", "Payment cancelled by back press");
    }

    private void fail(int code, String reason, String description) {
        PaymentResultWithDataListener listener = pending;
        PaymentData data = pendingData;
        pending = null;
        pendingData = null;
        if (listener == null) return;
        String errorJson;
        try {
            errorJson = new JSONObject().put("error", new JSONObject()
                    .put("code", code)
                    .put("reason", reason)
                    .put("description", description)).toString();
        } catch (JSONException e) {
            errorJson = "{}";
        }
        listener.onPaymentError(code, errorJson, data);
    }
}
