/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * virtual card details returned by a card checkout.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CardDetails implements Parcelable {

  public static Builder builder() {
    return new $$AutoValue_CardDetails.Builder();
  }

  public static TypeAdapter<CardDetails> typeAdapter(Gson gson) {
    return new AutoValue_CardDetails.GsonTypeAdapter(gson);
  }

  public abstract String cardholderName();

  public abstract String checkoutToken();

  public abstract String cvv();

  public abstract String expiration();

  public abstract String number();

  public abstract static class Builder {
    public abstract Builder setCardholderName(String cardholderName);

    public abstract Builder setCheckoutToken(String checkoutToken);

    public abstract Builder setCvv(String cvv);

    public abstract Builder setExpiration(String expiration);

    public abstract Builder setNumber(String number);

    public abstract CardDetails build();
  }
}
