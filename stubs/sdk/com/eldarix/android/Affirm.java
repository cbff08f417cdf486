/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the entry points the app calls. No BNPL service can be reached from here, so a promotion
 * request always fails (the app then shows its fallback message) and a started checkout always
 * comes back cancelled: the stand-in never approves a payment.
 */
package com.eldarix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.eldarix.android.exception.AffirmException;
import com.eldarix.android.model.Checkout;
import com.eldarix.android.model.PromoPageType;
import java.math.BigDecimal;

public final class Affirm {

  public static final int CHECKOUT_REQUEST = 8076;

  private static final String TAG = "Affirm";

  private static Checkout pendingCheckout;

  private Affirm() {
  }

  /** Receives the outcome of a checkout through handleCheckoutData. */
  public interface CheckoutCallbacks {
    void onAffirmCheckoutSuccess(String token);

    void onAffirmCheckoutCancelled();

    void onAffirmCheckoutError(String message);
  }

  /** A promotion request; create() sends it and answers the callback. */
  public static final class PromotionRequest {
    private final PromoRequestData data;
    private final PromotionCallback callback;

    PromotionRequest(PromoRequestData data, PromotionCallback callback) {
      this.data = data;
      this.callback = callback;
    }

    public void create() {
      callback.onFailure(new AffirmException(
          "No promotion service is reachable for " + data.getPageType() + " " + data.getAmount()));
    }
  }

  /** What a promotion request asks for: the amount, the page kind and how to show the name. */
  public static final class PromoRequestData {
    private final BigDecimal amount;
    private final boolean showCta;
    private final PromoPageType pageType;
    private final AffirmLogoType logoType;

    PromoRequestData(BigDecimal amount, boolean showCta, PromoPageType pageType, AffirmLogoType logoType) {
      this.amount = amount;
      this.showCta = showCta;
      this.pageType = pageType;
      this.logoType = logoType;
    }

    public BigDecimal getAmount() {
      return amount;
    }

    public boolean showCta() {
      return showCta;
    }

    public PromoPageType getPageType() {
      return pageType;
    }

    public AffirmLogoType getAffirmLogoType() {
      return logoType;
    }

    public static final class Builder {
      private final BigDecimal amount;
      private final boolean showCta;
      private PromoPageType pageType;
      private AffirmLogoType logoType = AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO;

      public Builder(BigDecimal amount, boolean showCta) {
        this.amount = amount;
        this.showCta = showCta;
      }

      public Builder setPageType(PromoPageType pageType) {
        this.pageType = pageType;
        return this;
      }

      public Builder setAffirmLogoType(AffirmLogoType logoType) {
        this.logoType = logoType;
        return this;
      }

      public PromoRequestData build() {
        return new PromoRequestData(amount, showCta, pageType, logoType);
      }
    }
  }

  private static String publicKey;

  /** Keeps the merchant's public key that checkouts and promotions are made under. */
  public static void initialize(String merchantPublicKey) {
    publicKey = merchantPublicKey;
  }

  /** Records the checkout; its outcome is delivered by handleCheckoutData for CHECKOUT_REQUEST. */
  public static void startCheckout(Activity activity, Checkout checkout, boolean useVcn) {
    if (checkout == null) {
      throw new IllegalArgumentException("checkout == null");
    }
    pendingCheckout = checkout;
    Log.i(TAG, "checkout started for order " + checkout.orderId() + ", total " + checkout.total());
  }

  /**
   * Answers the callbacks for a checkout result and returns true, or returns false when the
   * request code is not a checkout's. A pending checkout is reported cancelled; a result with no
   * checkout started is an error.
   */
  public static boolean handleCheckoutData(CheckoutCallbacks callbacks, int requestCode, int resultCode, Intent data) {
    if (requestCode != CHECKOUT_REQUEST) {
      return false;
    }
    if (pendingCheckout == null) {
      callbacks.onAffirmCheckoutError("No checkout was started");
    } else {
      pendingCheckout = null;
      callbacks.onAffirmCheckoutCancelled();
    }
    return true;
  }

  public static PromotionRequest fetchPromotion(PromoRequestData data, float textSize, Context context,
      PromotionCallback callback) {
    return new PromotionRequest(data, callback);
  }

  /** The learn-more page of the service cannot be shown here; the request is only logged. */
  public static void onPromotionClick(Activity activity, PromoRequestData data, boolean showCta) {
    Log.i(TAG, "promotion page asked for " + data.getPageType() + " " + data.getAmount());
  }
}
