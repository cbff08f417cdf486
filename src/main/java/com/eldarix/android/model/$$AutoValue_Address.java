/*
 * Value class for an address: the constructor fixes six string fields, the accessors return them,
 * and equals, hashCode and toString are computed from all six. The nested Builder takes fields in
 * any order, and build() checks the four required ones before calling the AutoValue_Address
 * constructor. Two Addresses are equal when each field matches, with a null line2 or state equal
 * only to another null.
 */
package com.eldarix.android.model;

/**
 * Immutable US address. line2 and state may be null; the other four are required.
 */
abstract class $$AutoValue_Address extends Address {

  private final String line1;

  private final String line2;

  private final String city;

  private final String state;

  private final String zipcode;

  private final String country;

  $$AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode,
      String country) {
    // Required fields are checked in parameter order and the first null throws, so with line1 and
    // city both null the message names line1 only.
    if (line1 == null) {
      throw new NullPointerException("Null line1");
    }
    this.line1 = line1;
    this.line2 = line2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    this.state = state;
    if (zipcode == null) {
      throw new NullPointerException("Null zipcode");
    }
    this.zipcode = zipcode;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
  }

  @Override
  public String line1() {
    return line1;
  }

  @Override
  public String line2() {
    return line2;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public String zipcode() {
    return zipcode;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String toString() {
    return "Address{"
        + "line1=" + line1
        + ", line2=" + line2
        + ", city=" + city
        + ", state=" + state
        + ", zipcode=" + zipcode
        + ", country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Address) {
      Address that = (Address) o;
      // Fields of that are read through its accessors, so any Address implementation compares.
      // line2 and state use the null-safe form; the others call equals directly because the
      // constructor rejected null for them.
      return (this.line1.equals(that.line1()))
          && (this.line2 == null ? that.line2() == null : this.line2.equals(that.line2()))
          && (this.city.equals(that.city()))
          && (this.state == null ? that.state() == null : this.state.equals(that.state()))
          && (this.zipcode.equals(that.zipcode()))
          && (this.country.equals(that.country()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
    // wrapping. A null field XORs in 0 but still takes its multiply, so its position still shapes
    // the result. Equal Addresses hash alike because the same six fields feed both methods.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= line1.hashCode();
    h$ *= 1000003;
    h$ ^= (line2 == null) ? 0 : line2.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    h$ *= 1000003;
    h$ ^= zipcode.hashCode();
    h$ *= 1000003;
    h$ ^= country.hashCode();
    return h$;
  }

  static final class Builder extends Address.Builder {
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String zipcode;
    private String country;
    Builder() {
    }
    @Override
    public Address.Builder setLine1(String line1) {
      this.line1 = line1;
      return this;
    }
    @Override
    public Address.Builder setLine2(String line2) {
      this.line2 = line2;
      return this;
    }
    @Override
    public Address.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder setState(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Address.Builder setZipcode(String zipcode) {
      this.zipcode = zipcode;
      return this;
    }
    @Override
    public Address.Builder setCountry(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Address build() {
      // Each unset required field is appended with a leading space, so with line1 and country
      // unset the message is "Missing required properties: line1 country". Unlike the constructor,
      // every missing field is listed in one IllegalStateException.
      String missing = "";
      if (this.line1 == null) {
        missing += " line1";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.zipcode == null) {
        missing += " zipcode";
      }
      if (this.country == null) {
        missing += " country";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Address(
          this.line1,
          this.line2,
          this.city,
          this.state,
          this.zipcode,
          this.country);
    }
  }

}
