/*
 * Holds an immutable shipping record made of an address, a name, a phone number and an email, with
 * value-based equality and a mutable Builder that produces it. The constructor rejects a null
 * address or name but allows a null phone number or email, and equals, hashCode and toString all
 * follow that split. The Builder accepts values in any order, and only build checks the required
 * ones before calling the AutoValue_Shipping constructor.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ConstantConditions")
abstract class $$AutoValue_Shipping extends Shipping {

  private final AbstractAddress address;
  private final Name name;
  private final String phoneNumber;
  private final String email;

  $$AutoValue_Shipping(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email) {
    // Required fields fail here at construction, which is why equals and hashCode can call methods
    // on address and name without null checks.
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.email = email;
  }

  @Override
  public AbstractAddress address() {
    return address;
  }

  @Override
  public Name name() {
    return name;
  }

  @SerializedName("phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "Shipping{"
        + "address=" + address + ", "
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Shipping, not only this class, and compares through the other object's
    // accessors.
    if (o instanceof Shipping) {
      Shipping that = (Shipping) o;
      return (this.address.equals(that.address()))
           && (this.name.equals(that.name()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in declaration order by multiplying by 1000003 and then XORing the field's
    // hash, using 0 for a null optional field. Starting from 1, the first step gives 1000003 ^
    // address.hashCode(), and any int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }

  static final class Builder extends Shipping.Builder {
    private AbstractAddress address;
    private Name name;
    private String phoneNumber;
    private String email;
    Builder() {
    }
    /**
     * Copies every property from an existing Shipping, so one field can be changed and a new
     * instance built.
     */
    Builder(Shipping source) {
      this.address = source.address();
      this.name = source.name();
      this.phoneNumber = source.phoneNumber();
      this.email = source.email();
    }
    @Override
    public Shipping.Builder setAddress(AbstractAddress address) {
      this.address = address;
      return this;
    }
    @Override
    public Shipping.Builder setName(Name name) {
      this.name = name;
      return this;
    }
    @Override
    public Shipping.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public Shipping.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Shipping build() {
      // Collects the name of every missing required property before failing. With neither set, the
      // message reads "Missing required properties: address name".
      String missing = "";
      if (address == null) {
        missing += " address";
      }
      if (name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Shipping(
          this.address,
          this.name,
          this.phoneNumber,
          this.email);
    }
  }

}
