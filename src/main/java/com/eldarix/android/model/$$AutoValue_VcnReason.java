/*
 * Holds an immutable pair made of a required reason string and an optional checkout token, with
 * each accessor marked with its JSON name, plus a Builder that checks the reason only when build
 * is called. Equality and hashing treat a null checkout token as a value equal only to another
 * null.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ConstantConditions")
abstract class $$AutoValue_VcnReason extends VcnReason {

  private final String reason;
  private final String checkoutToken;

  $$AutoValue_VcnReason(
      String reason,
      String checkoutToken) {
    // A null reason is rejected here, so equals and hashCode call methods on reason directly.
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
    this.checkoutToken = checkoutToken;
  }

  @SerializedName("reason")
  @Override
  public String reason() {
    return reason;
  }

  @SerializedName("checkout_token")
  @Override
  public String checkoutToken() {
    return checkoutToken;
  }

  @Override
  public String toString() {
    return "VcnReason{"
        + "reason=" + reason + ", "
        + "checkoutToken=" + checkoutToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VcnReason) {
      VcnReason that = (VcnReason) o;
      return (this.reason.equals(that.reason()))
           && ((this.checkoutToken == null) ? (that.checkoutToken() == null) : this.checkoutToken.equals(that.checkoutToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null checkoutToken the result is (1000003 ^ reason.hashCode()) * 1000003, because the
    // null field contributes an XOR with 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= reason.hashCode();
    h$ *= 1000003;
    h$ ^= (checkoutToken == null) ? 0 : checkoutToken.hashCode();
    return h$;
  }

  static final class Builder extends VcnReason.Builder {
    private String reason;
    private String checkoutToken;
    Builder() {
    }
    Builder(VcnReason source) {
      this.reason = source.reason();
      this.checkoutToken = source.checkoutToken();
    }
    @Override
    public VcnReason.Builder setReason(String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public VcnReason.Builder setCheckoutToken(String checkoutToken) {
      this.checkoutToken = checkoutToken;
      return this;
    }
    @Override
    public VcnReason build() {
      // Only reason is required. A builder that has no reason set throws with the message "Missing
      // required properties: reason".
      String missing = "";
      if (reason == null) {
        missing += " reason";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VcnReason(
          this.reason,
          this.checkoutToken);
    }
  }

}
