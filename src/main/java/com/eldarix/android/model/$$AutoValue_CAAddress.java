/*
 * Holds a postal address as an immutable value: street1, city, region1Code and postalCode are
 * required, while street2 and countryCode may be null. The constructor throws NullPointerException
 * for the first null required argument. The Builder's build instead reports every missing required
 * field at once as an IllegalStateException, before constructing anything. Because construction
 * guarantees the four required fields, equals and hashCode skip null checks on them.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CAAddress extends CAAddress {

  private final String street1;
  private final String street2;
  private final String city;
  private final String region1Code;
  private final String postalCode;
  private final String countryCode;

  $$AutoValue_CAAddress(
      String street1,
      String street2,
      String city,
      String region1Code,
      String postalCode,
      String countryCode) {
    // Checks run in declaration order, so if both street1 and city are null only "Null street1" is
    // reported.
    if (street1 == null) {
      throw new NullPointerException("Null street1");
    }
    this.street1 = street1;
    this.street2 = street2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (region1Code == null) {
      throw new NullPointerException("Null region1Code");
    }
    this.region1Code = region1Code;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    // countryCode is stored without a check and may remain null.
    this.countryCode = countryCode;
  }

  @SerializedName("street1")
  @Override
  public String street1() {
    return street1;
  }

  @SerializedName("street2")
  @Override
  public String street2() {
    return street2;
  }

  @SerializedName("city")
  @Override
  public String city() {
    return city;
  }

  /**
   * JSON keys are snake_case, such as region1_code and postal_code, while the Java names are
   * camelCase.
   */
  @SerializedName("region1_code")
  @Override
  public String region1Code() {
    return region1Code;
  }

  @SerializedName("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @SerializedName("country_code")
  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String toString() {
    return "CAAddress{"
        + "street1=" + street1 + ", "
        + "street2=" + street2 + ", "
        + "city=" + city + ", "
        + "region1Code=" + region1Code + ", "
        + "postalCode=" + postalCode + ", "
        + "countryCode=" + countryCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any CAAddress subclass holding the same
    // values is equal.
    if (o instanceof CAAddress) {
      CAAddress that = (CAAddress) o;
      // Required fields are compared directly; the optional street2 and countryCode use null-safe
      // checks.
      return (this.street1.equals(that.street1()))
          && (this.street2 == null ? that.street2() == null : this.street2.equals(that.street2()))
          && (this.city.equals(that.city()))
          && (this.region1Code.equals(that.region1Code()))
          && (this.postalCode.equals(that.postalCode()))
          && (this.countryCode == null ? that.countryCode() == null : this.countryCode.equals(that.countryCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme: required fields are hashed directly, and
    // optional nulls contribute 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= street1.hashCode();
    h$ *= 1000003;
    h$ ^= (street2 == null) ? 0 : street2.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= region1Code.hashCode();
    h$ *= 1000003;
    h$ ^= postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (countryCode == null) ? 0 : countryCode.hashCode();
    return h$;
  }

  static final class Builder extends CAAddress.Builder {
    private String street1;
    private String street2;
    private String city;
    private String region1Code;
    private String postalCode;
    private String countryCode;
    Builder() {
    }
    /**
     * Copies every field from an existing address so that one value can be changed and the address
     * rebuilt.
     */
    Builder(CAAddress source) {
      this.street1 = source.street1();
      this.street2 = source.street2();
      this.city = source.city();
      this.region1Code = source.region1Code();
      this.postalCode = source.postalCode();
      this.countryCode = source.countryCode();
    }
    @Override
    public CAAddress.Builder setStreet1(String street1) {
      this.street1 = street1;
      return this;
    }
    @Override
    public CAAddress.Builder setStreet2(String street2) {
      this.street2 = street2;
      return this;
    }
    @Override
    public CAAddress.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public CAAddress.Builder setRegion1Code(String region1Code) {
      this.region1Code = region1Code;
      return this;
    }
    @Override
    public CAAddress.Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public CAAddress.Builder setCountryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public CAAddress build() {
      // Appends a space and the field name for each unset required field. A builder missing
      // street1 and postalCode throws "Missing required properties: street1 postalCode".
      String missing = "";
      if (this.street1 == null) {
        missing += " street1";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.region1Code == null) {
        missing += " region1Code";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all four required fields are set, so the constructor's null checks pass.
      return new AutoValue_CAAddress(
          this.street1,
          this.street2,
          this.city,
          this.region1Code,
          this.postalCode,
          this.countryCode);
    }
  }

}
