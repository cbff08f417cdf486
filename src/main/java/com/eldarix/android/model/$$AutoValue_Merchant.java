/*
 * Holds merchant settings: a public API key, confirmation and cancel URLs, a name, a useVcn flag,
 * a caas string and an integer cardAuthWindow, of which only the API key is required. The
 * Builder's build method rejects an unset key with IllegalStateException before calling the
 * AutoValue_Merchant constructor, and this constructor repeats that check with
 * NullPointerException. Every other property may stay null, so equals and hashCode guard each of
 * them, while the key is used directly.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Merchant extends Merchant {

  private final String publicApiKey;

  private final String confirmationUrl;

  private final String cancelUrl;

  private final String name;

  /**
   * Boxed Boolean with three states: true, false, or null when unset or set to null. Callers that
   * unbox it must handle null.
   */
  private final Boolean useVcn;

  private final String caas;

  /**
   * Boxed Integer that may be null, in which case hashCode adds 0 for it.
   */
  private final Integer cardAuthWindow;

  /**
   * Only publicApiKey is checked; the six other arguments are stored as given, null included.
   */
  $$AutoValue_Merchant(
      String publicApiKey,
      String confirmationUrl,
      String cancelUrl,
      String name,
      Boolean useVcn,
      String caas,
      Integer cardAuthWindow) {
    if (publicApiKey == null) {
      throw new NullPointerException("Null publicApiKey");
    }
    this.publicApiKey = publicApiKey;
    this.confirmationUrl = confirmationUrl;
    this.cancelUrl = cancelUrl;
    this.name = name;
    this.useVcn = useVcn;
    this.caas = caas;
    this.cardAuthWindow = cardAuthWindow;
  }

  @SerializedName("public_api_key")
  @Override
  public String publicApiKey() {
    return publicApiKey;
  }

  @SerializedName("user_confirmation_url")
  @Override
  public String confirmationUrl() {
    return confirmationUrl;
  }

  @SerializedName("user_cancel_url")
  @Override
  public String cancelUrl() {
    return cancelUrl;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("use_vcn")
  @Override
  public Boolean useVcn() {
    return useVcn;
  }

  @SerializedName("caas")
  @Override
  public String caas() {
    return caas;
  }

  @SerializedName("card_auth_window")
  @Override
  public Integer cardAuthWindow() {
    return cardAuthWindow;
  }

  @Override
  public String toString() {
    return "Merchant{"
        + "publicApiKey=" + publicApiKey + ", "
        + "confirmationUrl=" + confirmationUrl + ", "
        + "cancelUrl=" + cancelUrl + ", "
        + "name=" + name + ", "
        + "useVcn=" + useVcn + ", "
        + "caas=" + caas + ", "
        + "cardAuthWindow=" + cardAuthWindow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Merchant) {
      Merchant that = (Merchant) o;
      // Any Merchant is equal when the key matches and each optional property is either null on
      // both sides or equal. For example, a null useVcn against Boolean.FALSE makes the two
      // unequal.
      return (this.publicApiKey.equals(that.publicApiKey()))
           && ((this.confirmationUrl == null) ? (that.confirmationUrl() == null) : this.confirmationUrl.equals(that.confirmationUrl()))
           && ((this.cancelUrl == null) ? (that.cancelUrl() == null) : this.cancelUrl.equals(that.cancelUrl()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.useVcn == null) ? (that.useVcn() == null) : this.useVcn.equals(that.useVcn()))
           && ((this.caas == null) ? (that.caas() == null) : this.caas.equals(that.caas()))
           && ((this.cardAuthWindow == null) ? (that.cardAuthWindow() == null) : this.cardAuthWindow.equals(that.cardAuthWindow()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null optional property adds 0 after its multiply. So a merchant whose optional values are
    // all null hashes from the key alone: 1000003 XOR the key's hash, then multiplied by 1000003
    // six more times, wrapping on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= publicApiKey.hashCode();
    h$ *= 1000003;
    h$ ^= (confirmationUrl == null) ? 0 : confirmationUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (cancelUrl == null) ? 0 : cancelUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (useVcn == null) ? 0 : useVcn.hashCode();
    h$ *= 1000003;
    h$ ^= (caas == null) ? 0 : caas.hashCode();
    h$ *= 1000003;
    h$ ^= (cardAuthWindow == null) ? 0 : cardAuthWindow.hashCode();
    return h$;
  }

  static final class Builder extends Merchant.Builder {
    private String publicApiKey;
    private String confirmationUrl;
    private String cancelUrl;
    private String name;
    private Boolean useVcn;
    private String caas;
    private Integer cardAuthWindow;
    Builder() {
    }
    /**
     * Copies all seven values, so build can produce a changed copy of an existing Merchant.
     */
    Builder(Merchant source) {
      this.publicApiKey = source.publicApiKey();
      this.confirmationUrl = source.confirmationUrl();
      this.cancelUrl = source.cancelUrl();
      this.name = source.name();
      this.useVcn = source.useVcn();
      this.caas = source.caas();
      this.cardAuthWindow = source.cardAuthWindow();
    }
    @Override
    public Merchant.Builder setPublicApiKey(String publicApiKey) {
      this.publicApiKey = publicApiKey;
      return this;
    }
    @Override
    public Merchant.Builder setConfirmationUrl(String confirmationUrl) {
      this.confirmationUrl = confirmationUrl;
      return this;
    }
    @Override
    public Merchant.Builder setCancelUrl(String cancelUrl) {
      this.cancelUrl = cancelUrl;
      return this;
    }
    @Override
    public Merchant.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Merchant.Builder setUseVcn(Boolean useVcn) {
      this.useVcn = useVcn;
      return this;
    }
    @Override
    public Merchant.Builder setCaas(String caas) {
      this.caas = caas;
      return this;
    }
    @Override
    public Merchant.Builder setCardAuthWindow(Integer cardAuthWindow) {
      this.cardAuthWindow = cardAuthWindow;
      return this;
    }
    /**
     * Only publicApiKey is checked, so the message can only be "Missing required properties:
     * publicApiKey".
     */
    @Override
    public Merchant build() {
      String missing = "";
      if (this.publicApiKey == null) {
        missing += " publicApiKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Merchant(
          this.publicApiKey,
          this.confirmationUrl,
          this.cancelUrl,
          this.name,
          this.useVcn,
          this.caas,
          this.cardAuthWindow);
    }
  }

}
