/*
 * Wraps a single required full-name string, which both build and the constructor reject when it is
 * null, with a Builder for setting it.
 */
package com.eldarix.android.model;

abstract class $$AutoValue_Name extends Name {

  private final String full;

  $$AutoValue_Name(
      String full) {
    if (full == null) {
      throw new NullPointerException("Null full");
    }
    this.full = full;
  }

  @Override
  public String full() {
    return full;
  }

  @Override
  public String toString() {
    return "Name{"
        + "full=" + full
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Name) {
      Name that = (Name) o;
      return (this.full.equals(that.full()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR full.hashCode(). For full "A" (hash 65) that gives
    // 999938.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= full.hashCode();
    return h$;
  }

  static final class Builder extends Name.Builder {
    private String full;
    Builder() {
    }
    /**
     * Copies the value from an existing Name so that it can be replaced and rebuilt.
     */
    Builder(Name source) {
      this.full = source.full();
    }
    @Override
    public Name.Builder setFull(String full) {
      this.full = full;
      return this;
    }
    @Override
    public Name build() {
      String missing = "";
      if (this.full == null) {
        missing += " full";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Name(
          this.full);
    }
  }

}
