/*
 * Holds billing contact details as an immutable value of address, name, phone number and email,
 * any of which may be null. The nested Builder gathers them through chained setters, and build
 * passes them to the AutoValue_Billing constructor without any check. equals and hashCode compare
 * and combine the same four fields.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Billing extends Billing {

  /**
   * Typed as the abstract address, so any address subclass can be stored here; its equals decides
   * this part of billing equality.
   */
  private final AbstractAddress address;
  private final Name name;
  private final String phoneNumber;
  private final String email;

  $$AutoValue_Billing(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email) {
    this.address = address;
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

  /**
   * Only this accessor names a JSON key, phone_number; the other three carry no annotation.
   */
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
    return "Billing{"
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
    // Every field uses a null-safe comparison because none is required, so two Billings with all
    // fields null are equal.
    if (o instanceof Billing) {
      Billing that = (Billing) o;
      return (this.address == null ? that.address() == null : this.address.equals(that.address()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.phoneNumber == null ? that.phoneNumber() == null : this.phoneNumber.equals(that.phoneNumber()))
          && (this.email == null ? that.email() == null : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, with null adding 0. An all-null
    // Billing therefore hashes to 1 multiplied by 1000003 four times, with int wraparound.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : address.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }

  static final class Builder extends Billing.Builder {
    private AbstractAddress address;
    private Name name;
    private String phoneNumber;
    private String email;
    Builder() {
    }
    /**
     * Copies references, so the address and name objects are shared with the source rather than
     * duplicated.
     */
    Builder(Billing source) {
      this.address = source.address();
      this.name = source.name();
      this.phoneNumber = source.phoneNumber();
      this.email = source.email();
    }
    @Override
    public Billing.Builder setAddress(AbstractAddress address) {
      this.address = address;
      return this;
    }
    @Override
    public Billing.Builder setName(Name name) {
      this.name = name;
      return this;
    }
    @Override
    public Billing.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public Billing.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Billing build() {
      // Performs no check, so even a fresh Builder's all-null values are passed on.
      return new AutoValue_Billing(
          this.address,
          this.name,
          this.phoneNumber,
          this.email);
    }
  }

}
