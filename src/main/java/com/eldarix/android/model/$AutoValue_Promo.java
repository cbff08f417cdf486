/*
 * Immutable value holding two required strings and a PromoConfig, with value-based equals and
 * hashCode and a Builder for step-by-step construction. Both the constructor and Builder.build
 * reject missing values. The constructor throws NullPointerException on the first null, while
 * build collects every unset property into one IllegalStateException. SerializedName annotations
 * map htmlAla and promoConfig to the JSON keys "html_ala" and "config".
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class $AutoValue_Promo extends Promo {

  private final String ala;
  private final String htmlAla;
  private final PromoConfig promoConfig;

  $AutoValue_Promo(
      String ala,
      String htmlAla,
      PromoConfig promoConfig) {
    if (ala == null) {
      throw new NullPointerException("Null ala");
    }
    this.ala = ala;
    if (htmlAla == null) {
      throw new NullPointerException("Null htmlAla");
    }
    this.htmlAla = htmlAla;
    if (promoConfig == null) {
      throw new NullPointerException("Null promoConfig");
    }
    this.promoConfig = promoConfig;
  }

  @Override
  public String ala() {
    return ala;
  }

  @SerializedName("html_ala")
  @Override
  public String htmlAla() {
    return htmlAla;
  }

  @SerializedName("config")
  @Override
  public PromoConfig promoConfig() {
    return promoConfig;
  }

  @Override
  public String toString() {
    return "Promo{"
         + "ala=" + ala
         + ", htmlAla=" + htmlAla
         + ", promoConfig=" + promoConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Promo) {
      Promo that = (Promo) o;
      // Accepts any Promo, not just this class, and compares through its accessors; this object's
      // fields are non-null after the constructor, so the equals calls on them cannot hit a null
      // receiver.
      return (this.ala.equals(that.ala()))
           && (this.htmlAla.equals(that.htmlAla()))
           && (this.promoConfig.equals(that.promoConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order affects
    // the result; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ala.hashCode();
    h$ *= 1000003;
    h$ ^= htmlAla.hashCode();
    h$ *= 1000003;
    h$ ^= promoConfig.hashCode();
    return h$;
  }

  @Override
  public Promo.Builder toBuilder() {
    // Seeds a new Builder with this object's three values, so a caller can change one and rebuild.
    return new $AutoValue_Promo.Builder(this);
  }

  static final class Builder extends Promo.Builder {
    private String ala;
    private String htmlAla;
    private PromoConfig promoConfig;
    Builder() {
    }
    Builder(Promo source) {
      this.ala = source.ala();
      this.htmlAla = source.htmlAla();
      this.promoConfig = source.promoConfig();
    }
    @Override
    public Promo.Builder setAla(String ala) {
      this.ala = ala;
      return this;
    }
    @Override
    public Promo.Builder setHtmlAla(String htmlAla) {
      this.htmlAla = htmlAla;
      return this;
    }
    @Override
    public Promo.Builder setPromoConfig(PromoConfig promoConfig) {
      this.promoConfig = promoConfig;
      return this;
    }
    @Override
    public Promo build() {
      // Names of unset properties accumulate with a leading space, e.g. with only htmlAla set the
      // message is "Missing required properties: ala promoConfig".
      String missing = "";
      if (this.ala == null) {
        missing += " ala";
      }
      if (this.htmlAla == null) {
        missing += " htmlAla";
      }
      if (this.promoConfig == null) {
        missing += " promoConfig";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Promo(
          this.ala,
          this.htmlAla,
          this.promoConfig);
    }
  }

}
