/*
 * Moshi adapter for SignupValidationsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All six fields share one type, so construction fetches a single delegate from Moshi and uses it
 * for every field.
 */
public class SignupValidationsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignupValidationsJson>() {
  /**
   * A name's position here is the index that selectName returns and that fromJson's branches
   * expect: "first_name" is 0 and "referral_code" is 5. Reordering without changing the branches
   * would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "email", "username", "password", "referral_code")

  /**
   * The "firstNameValidation" label comes from the first field only, even though the delegate
   * serves all six.
   */
  private val nullableSignupValidationResponseJsonAdapter: JsonAdapter<SignupValidationResponseJson?> = moshi.adapter(SignupValidationResponseJson::class.java, emptySet(),
      "firstNameValidation")

  /**
   * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", plus 21 for the class name,
   * plus 1 for ")" makes 43.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SignupValidationsJson").append(')') }

  /**
   * All six locals start null and none is required, so absent keys stay null and "{}" yields six
   * nulls. If a key repeats, its last value wins.
   */
  public override fun fromJson(reader: JsonReader): SignupValidationsJson {
    var firstNameValidation_: SignupValidationResponseJson? = null
    var lastNameValidation_: SignupValidationResponseJson? = null
    var emailValidation_: SignupValidationResponseJson? = null
    var usernameValidation_: SignupValidationResponseJson? = null
    var passwordValidation_: SignupValidationResponseJson? = null
    var referralCodeValidation_: SignupValidationResponseJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name outside options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> firstNameValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        1 -> lastNameValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        2 -> emailValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        3 -> usernameValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        4 -> passwordValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        5 -> referralCodeValidation_ = nullableSignupValidationResponseJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including nested objects, so an unknown key
          // cannot be mistaken for a known field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignupValidationsJson(
        firstNameValidation = firstNameValidation_,
        lastNameValidation = lastNameValidation_,
        emailValidation = emailValidation_,
        usernameValidation = usernameValidation_,
        passwordValidation = passwordValidation_,
        referralCodeValidation = referralCodeValidation_
    )
  }

  /**
   * Keys are written in options order, whatever order they arrived in. Each of the six names is
   * written even when its value is null, and the writer's serializeNulls setting decides whether
   * that pair is kept.
   */
  public override fun toJson(writer: JsonWriter, value_: SignupValidationsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.firstNameValidation)
    writer.name("last_name")
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.lastNameValidation)
    writer.name("email")
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.emailValidation)
    writer.name("username")
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.usernameValidation)
    writer.name("password")
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.passwordValidation)
    writer.name("referral_code")
    // The last of the six fields; endObject then closes the object that beginObject opened.
    nullableSignupValidationResponseJsonAdapter.toJson(writer, value_.referralCodeValidation)
    writer.endObject()
  }
}
