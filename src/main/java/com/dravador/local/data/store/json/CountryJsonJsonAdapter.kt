/*
 * Converts between CountryJson values and JSON objects with snake_case keys, using Moshi. fromJson
 * reads keys in any order into local variables, passing each value to a sub-adapter that the Moshi
 * instance supplied at construction, and checks the required fields once the object closes. toJson
 * writes every field back under the same keys in a fixed order. Nine fields are required and
 * non-null, while billing_address_labels and billing_address_fields may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CountryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CountryJson>() {
  /**
   * Each key's position here is the index selectName returns and the index fromJson's branches
   * match, so reordering or inserting a key means renumbering those branches; for example
   * "display_name" yields 1 and "payment_cc_labels" yields 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "display_name", "img_url_small",
      "img_url_large", "phone_country_code", "states", "address_labels", "billing_address_labels",
      "shipping_address_fields", "billing_address_fields", "payment_cc_labels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val listOfStateJsonAdapter: JsonAdapter<List<StateJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StateJson::class.java), emptySet(),
      "states")

  private val addressLabelsJsonAdapter: JsonAdapter<AddressLabelsJson> =
      moshi.adapter(AddressLabelsJson::class.java, emptySet(), "addressLabels")

  /**
   * This adapter is built from the same class as addressLabelsJsonAdapter; only fromJson's
   * handling differs, because it keeps a null result instead of throwing, which makes
   * billing_address_labels optional.
   */
  private val nullableAddressLabelsJsonAdapter: JsonAdapter<AddressLabelsJson?> =
      moshi.adapter(AddressLabelsJson::class.java, emptySet(), "billingAddressLabels")

  private val addressFieldsJsonAdapter: JsonAdapter<AddressFieldsJson> =
      moshi.adapter(AddressFieldsJson::class.java, emptySet(), "shippingAddressFields")

  private val nullableAddressFieldsJsonAdapter: JsonAdapter<AddressFieldsJson?> =
      moshi.adapter(AddressFieldsJson::class.java, emptySet(), "billingAddressFields")

  private val paymentCcLabelsJsonAdapter: JsonAdapter<PaymentCcLabelsJson> =
      moshi.adapter(PaymentCcLabelsJson::class.java, emptySet(), "paymentCcLabels")

  /**
   * A capacity of 33 fits the label exactly: 21 characters for the prefix, 11 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CountryJson").append(')') }

  /**
   * Every local starts null, so after the loop a null means the key never appeared, or, for the
   * two billing fields, that it appeared with a null value. A key that occurs twice is overwritten
   * by its later value.
   */
  public override fun fromJson(reader: JsonReader): CountryJson {
    var countryCode: String? = null
    var displayName: String? = null
    var imageUrlSmall: String? = null
    var imageUrlLarge: String? = null
    var phoneCountryCode: String? = null
    var states: List<StateJson>? = null
    var addressLabels: AddressLabelsJson? = null
    var billingAddressLabels: AddressLabelsJson? = null
    var shippingAddressFields: AddressFieldsJson? = null
    var billingAddressFields: AddressFieldsJson? = null
    var paymentCcLabels: PaymentCcLabelsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the key against options and returns its index, or -1 for a key not
      // listed there; a key such as "region" would take the -1 branch.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once, naming both the Kotlin and JSON field,
        // rather than waiting for the missing-property check after the loop.
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countryCode", "country_code", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "display_name", reader)
        2 -> imageUrlSmall = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrlSmall", "img_url_small", reader)
        3 -> imageUrlLarge = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrlLarge", "img_url_large", reader)
        4 -> phoneCountryCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phoneCountryCode", "phone_country_code", reader)
        5 -> states = listOfStateJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("states", "states", reader)
        6 -> addressLabels = addressLabelsJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("addressLabels", "address_labels", reader)
        // There is no elvis here, so an explicit null is stored and later passed straight to
        // CountryJson.
        7 -> billingAddressLabels = nullableAddressLabelsJsonAdapter.fromJson(reader)
        8 -> shippingAddressFields = addressFieldsJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shippingAddressFields", "shipping_address_fields", reader)
        9 -> billingAddressFields = nullableAddressFieldsJsonAdapter.fromJson(reader)
        10 -> paymentCcLabels = paymentCcLabelsJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentCcLabels", "payment_cc_labels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key was consumed just above, and its value, including any nested object or array,
          // must also be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here was absent from the object and raises a
    // missing-property error. Arguments are checked in written order, so the first missing one is
    // reported.
    return CountryJson(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        imageUrlSmall = imageUrlSmall ?: throw Util.missingProperty("imageUrlSmall", "img_url_small",
            reader),
        imageUrlLarge = imageUrlLarge ?: throw Util.missingProperty("imageUrlLarge", "img_url_large",
            reader),
        phoneCountryCode = phoneCountryCode ?: throw
            Util.missingProperty("phoneCountryCode", "phone_country_code", reader),
        states = states ?: throw Util.missingProperty("states", "states", reader),
        addressLabels = addressLabels ?: throw Util.missingProperty("addressLabels", "address_labels",
            reader),
        billingAddressLabels = billingAddressLabels,
        shippingAddressFields = shippingAddressFields ?: throw
            Util.missingProperty("shippingAddressFields", "shipping_address_fields", reader),
        billingAddressFields = billingAddressFields,
        paymentCcLabels = paymentCcLabels ?: throw Util.missingProperty("paymentCcLabels",
            "payment_cc_labels", reader)
    )
  }

  /**
   * A null value is rejected here rather than written as a JSON null, so a caller that needs null
   * output must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: CountryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("img_url_small")
    stringAdapter.toJson(writer, value_.imageUrlSmall)
    writer.name("img_url_large")
    stringAdapter.toJson(writer, value_.imageUrlLarge)
    writer.name("phone_country_code")
    stringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("states")
    listOfStateJsonAdapter.toJson(writer, value_.states)
    writer.name("address_labels")
    addressLabelsJsonAdapter.toJson(writer, value_.addressLabels)
    writer.name("billing_address_labels")
    // Null billing values are passed to the nullable adapters rather than skipped here, so the key
    // name is always written first.
    nullableAddressLabelsJsonAdapter.toJson(writer, value_.billingAddressLabels)
    writer.name("shipping_address_fields")
    addressFieldsJsonAdapter.toJson(writer, value_.shippingAddressFields)
    writer.name("billing_address_fields")
    nullableAddressFieldsJsonAdapter.toJson(writer, value_.billingAddressFields)
    writer.name("payment_cc_labels")
    paymentCcLabelsJsonAdapter.toJson(writer, value_.paymentCcLabels)
    writer.endObject()
  }
}
