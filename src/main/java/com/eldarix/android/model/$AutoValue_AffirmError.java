/*
 * Value class for an error answer with six fields, none checked for null. The constructor stores
 * whatever it gets, so an AffirmError with every field null can be built. equals, hashCode and
 * toString run over all six fields, each in null-safe form.
 */
package com.eldarix.android.model;

import java.util.List;

/**
 * Immutable error answer; every field may be null.
 */
abstract class $AutoValue_AffirmError extends AffirmError {

  private final String message;

  private final Integer status;

  /**
   * fields is a list and field is a single string; both are kept. equals compares the list with
   * List.equals, so element order counts.
   */
  private final List<String> fields;

  private final String field;

  private final String code;

  private final String type;

  $AutoValue_AffirmError(
      String message,
      Integer status,
      List<String> fields,
      String field,
      String code,
      String type) {
    this.message = message;
    this.status = status;
    this.fields = fields;
    this.field = field;
    this.code = code;
    this.type = type;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public Integer status() {
    return status;
  }

  @Override
  public List<String> fields() {
    return fields;
  }

  @Override
  public String field() {
    return field;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "AffirmError{"
        + "message=" + message
        + ", status=" + status
        + ", fields=" + fields
        + ", field=" + field
        + ", code=" + code
        + ", type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AffirmError) {
      AffirmError that = (AffirmError) o;
      // Every comparison is null-safe because any field may be null. Two errors are equal when
      // each field is null in both or equal in both, so an error with status 400 differs from one
      // whose status is null.
      return (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && (this.status == null ? that.status() == null : this.status.equals(that.status()))
          && (this.fields == null ? that.fields() == null : this.fields.equals(that.fields()))
          && (this.field == null ? that.field() == null : this.field.equals(that.field()))
          && (this.code == null ? that.code() == null : this.code.equals(that.code()))
          && (this.type == null ? that.type() == null : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all six fields null, each XOR adds 0 and the result is 1 multiplied by 1000003 six
    // times in wrapping int arithmetic, so it is the same for every all-null error.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (fields == null) ? 0 : fields.hashCode();
    h$ *= 1000003;
    h$ ^= (field == null) ? 0 : field.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    return h$;
  }

}
