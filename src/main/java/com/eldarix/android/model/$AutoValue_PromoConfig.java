/*
 * Immutable value pairing a boolean flag with a required style string, mapped to the JSON keys
 * "promo_prequal_enabled" and "promo_style". equals and hashCode compare both fields. A Builder,
 * created empty or through toBuilder, collects the values, and build checks that both were set
 * before constructing AutoValue_PromoConfig.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class $AutoValue_PromoConfig extends PromoConfig {

  private final boolean promoPrequalEnabled;
  private final String promoStyle;

  $AutoValue_PromoConfig(
      boolean promoPrequalEnabled,
      String promoStyle) {
    this.promoPrequalEnabled = promoPrequalEnabled;
    if (promoStyle == null) {
      throw new NullPointerException("Null promoStyle");
    }
    this.promoStyle = promoStyle;
  }

  @SerializedName("promo_prequal_enabled")
  @Override
  public boolean promoPrequalEnabled() {
    return promoPrequalEnabled;
  }

  @SerializedName("promo_style")
  @Override
  public String promoStyle() {
    return promoStyle;
  }

  @Override
  public String toString() {
    return "PromoConfig{"
         + "promoPrequalEnabled=" + promoPrequalEnabled
         + ", promoStyle=" + promoStyle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoConfig) {
      PromoConfig that = (PromoConfig) o;
      return (this.promoPrequalEnabled == that.promoPrequalEnabled())
           && (this.promoStyle.equals(that.promoStyle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the hash codes Boolean uses for true and false, so the flag contributes
    // exactly what Boolean.hashCode would.
    h$ ^= promoPrequalEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= promoStyle.hashCode();
    return h$;
  }

  @Override
  public PromoConfig.Builder toBuilder() {
    return new $AutoValue_PromoConfig.Builder(this);
  }

  static final class Builder extends PromoConfig.Builder {
    /**
     * Boxed so that null can mark the flag as never set; a primitive would default to false, and
     * build could not tell that apart from an explicit false.
     */
    private Boolean promoPrequalEnabled;
    private String promoStyle;
    Builder() {
    }
    Builder(PromoConfig source) {
      this.promoPrequalEnabled = source.promoPrequalEnabled();
      this.promoStyle = source.promoStyle();
    }
    @Override
    public PromoConfig.Builder setPromoPrequalEnabled(boolean promoPrequalEnabled) {
      this.promoPrequalEnabled = promoPrequalEnabled;
      return this;
    }
    @Override
    public PromoConfig.Builder setPromoStyle(String promoStyle) {
      this.promoStyle = promoStyle;
      return this;
    }
    @Override
    public PromoConfig build() {
      // Both checks run before anything is thrown, so one exception lists every missing property,
      // e.g. " promoPrequalEnabled promoStyle" for an empty builder.
      String missing = "";
      if (this.promoPrequalEnabled == null) {
        missing += " promoPrequalEnabled";
      }
      if (this.promoStyle == null) {
        missing += " promoStyle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Auto-unboxing of promoPrequalEnabled here is only reached after the null check above, so
      // it cannot throw.
      return new AutoValue_PromoConfig(
          this.promoPrequalEnabled,
          this.promoStyle);
    }
  }

}
