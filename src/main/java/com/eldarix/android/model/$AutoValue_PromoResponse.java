/*
 * Immutable wrapper around one required Promo, with value-based equals, hashCode and toString. A
 * Builder checks that the Promo is set before constructing AutoValue_PromoResponse.
 */
package com.eldarix.android.model;

@SuppressWarnings("all")
abstract class $AutoValue_PromoResponse extends PromoResponse {

  private final Promo promo;

  $AutoValue_PromoResponse(
      Promo promo) {
    if (promo == null) {
      throw new NullPointerException("Null promo");
    }
    this.promo = promo;
  }

  @Override
  public Promo promo() {
    return promo;
  }

  @Override
  public String toString() {
    return "PromoResponse{"
         + "promo=" + promo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoResponse) {
      PromoResponse that = (PromoResponse) o;
      return (this.promo.equals(that.promo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 XOR promo.hashCode(); e.g. a promo hash of 0 gives
    // 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= promo.hashCode();
    return h$;
  }

  static final class Builder extends PromoResponse.Builder {
    private Promo promo;
    Builder() {
    }
    Builder(PromoResponse source) {
      this.promo = source.promo();
    }
    @Override
    public PromoResponse.Builder setPromo(Promo promo) {
      this.promo = promo;
      return this;
    }
    @Override
    public PromoResponse build() {
      // An unset promo produces an IllegalStateException reading "Missing required properties:
      // promo", rather than the constructor's NullPointerException.
      String missing = "";
      if (this.promo == null) {
        missing += " promo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromoResponse(
          this.promo);
    }
  }

}
