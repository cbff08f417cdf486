/*
 * Holds card details tied to a checkout token as an immutable value: checkoutToken is required,
 * while cardholderName, cvv, expiration and number may be null. The Builder gathers values through
 * chained setters, and build rejects a missing checkoutToken before passing all five values to the
 * AutoValue_CardDetails constructor. equals, hashCode and toString cover all five fields.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CardDetails extends CardDetails {

  private final String cardholderName;
  /**
   * Never null once constructed; equals and hashCode rely on that.
   */
  private final String checkoutToken;
  private final String cvv;
  private final String expiration;
  private final String number;

  /**
   * Only checkoutToken is checked, so a value can exist with every other field null.
   */
  $$AutoValue_CardDetails(
      String cardholderName,
      String checkoutToken,
      String cvv,
      String expiration,
      String number) {
    this.cardholderName = cardholderName;
    if (checkoutToken == null) {
      throw new NullPointerException("Null checkoutToken");
    }
    this.checkoutToken = checkoutToken;
    this.cvv = cvv;
    this.expiration = expiration;
    this.number = number;
  }

  @SerializedName("cardholder_name")
  @Override
  public String cardholderName() {
    return cardholderName;
  }

  /**
   * Names the JSON key checkout_token; the other accessors likewise use snake_case keys.
   */
  @SerializedName("checkout_token")
  @Override
  public String checkoutToken() {
    return checkoutToken;
  }

  @SerializedName("cvv")
  @Override
  public String cvv() {
    return cvv;
  }

  @SerializedName("expiration")
  @Override
  public String expiration() {
    return expiration;
  }

  @SerializedName("number")
  @Override
  public String number() {
    return number;
  }

  @Override
  public String toString() {
    return "CardDetails{"
        + "cardholderName=" + cardholderName + ", "
        + "checkoutToken=" + checkoutToken + ", "
        + "cvv=" + cvv + ", "
        + "expiration=" + expiration + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CardDetails through its accessors. checkoutToken is compared directly, and the
    // four optional fields use null-safe checks.
    if (o instanceof CardDetails) {
      CardDetails that = (CardDetails) o;
      return (this.cardholderName == null ? that.cardholderName() == null : this.cardholderName.equals(that.cardholderName()))
          && (this.checkoutToken.equals(that.checkoutToken()))
          && (this.cvv == null ? that.cvv() == null : this.cvv.equals(that.cvv()))
          && (this.expiration == null ? that.expiration() == null : this.expiration.equals(that.expiration()))
          && (this.number == null ? that.number() == null : this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in declaration order with the multiply-by-1000003-then-XOR step, using 0 for
    // null optional fields, so reordering the fields can change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (cardholderName == null) ? 0 : cardholderName.hashCode();
    h$ *= 1000003;
    h$ ^= checkoutToken.hashCode();
    h$ *= 1000003;
    h$ ^= (cvv == null) ? 0 : cvv.hashCode();
    h$ *= 1000003;
    h$ ^= (expiration == null) ? 0 : expiration.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : number.hashCode();
    return h$;
  }

  /**
   * Setters accept null for any field, including checkoutToken; a missing token is caught only in
   * build.
   */
  static final class Builder extends CardDetails.Builder {
    private String cardholderName;
    private String checkoutToken;
    private String cvv;
    private String expiration;
    private String number;
    Builder() {
    }
    /**
     * Copies all five fields from an existing value so a changed copy can be built.
     */
    Builder(CardDetails source) {
      this.cardholderName = source.cardholderName();
      this.checkoutToken = source.checkoutToken();
      this.cvv = source.cvv();
      this.expiration = source.expiration();
      this.number = source.number();
    }
    @Override
    public CardDetails.Builder setCardholderName(String cardholderName) {
      this.cardholderName = cardholderName;
      return this;
    }
    @Override
    public CardDetails.Builder setCheckoutToken(String checkoutToken) {
      this.checkoutToken = checkoutToken;
      return this;
    }
    @Override
    public CardDetails.Builder setCvv(String cvv) {
      this.cvv = cvv;
      return this;
    }
    @Override
    public CardDetails.Builder setExpiration(String expiration) {
      this.expiration = expiration;
      return this;
    }
    @Override
    public CardDetails.Builder setNumber(String number) {
      this.number = number;
      return this;
    }
    @Override
    public CardDetails build() {
      // A builder without checkoutToken throws IllegalStateException with the message "Missing
      // required properties: checkoutToken".
      String missing = "";
      if (this.checkoutToken == null) {
        missing += " checkoutToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CardDetails(
          this.cardholderName,
          this.checkoutToken,
          this.cvv,
          this.expiration,
          this.number);
    }
  }

}
