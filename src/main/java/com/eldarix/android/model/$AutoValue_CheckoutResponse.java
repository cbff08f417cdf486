/*
 * Holds a single required redirect URL, with value equality and a builder that refuses to build
 * without it.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CheckoutResponse extends CheckoutResponse {

  private final String redirectUrl;

  $AutoValue_CheckoutResponse(
      final String redirectUrl) {
    // Rejects null at construction, so redirectUrl() never returns null and equals and hashCode
    // can dereference it.
    if (redirectUrl == null) {
      throw new NullPointerException("Null redirectUrl");
    }
    this.redirectUrl = redirectUrl;
  }

  @SerializedName("redirect_url")
  @Override
  public String redirectUrl() {
    return redirectUrl;
  }

  @Override
  public String toString() {
    return "CheckoutResponse{"
        + "redirectUrl=" + redirectUrl
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CheckoutResponse, not just this class, and compares through the accessor.
    if (o instanceof CheckoutResponse) {
      final CheckoutResponse that = (CheckoutResponse) o;
      return (this.redirectUrl.equals(that.redirectUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the field hash into a fixed seed, so two instances with equal URLs get equal hashes,
    // as equals requires.
    int h = 1000003;
    h ^= this.redirectUrl.hashCode();
    return h;
  }

  static final class Builder extends CheckoutResponse.Builder {
    private String redirectUrl;

    Builder() {
    }

    Builder(
        CheckoutResponse source) {
      this.redirectUrl = source.redirectUrl();
    }

    @Override
    public CheckoutResponse.Builder setRedirectUrl(String redirectUrl) {
      this.redirectUrl = redirectUrl;
      return this;
    }

    @Override
    public CheckoutResponse build() {
      // Collects the name of each unset property and throws IllegalStateException listing them, so
      // a missing URL is reported here as a missing property rather than reaching the constructor.
      String missing = "";
      if (this.redirectUrl == null) {
        missing += " redirectUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CheckoutResponse(
          this.redirectUrl);
    }
  }

}
