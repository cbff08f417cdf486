/*
 * Converts between the checkout order JSON object and OrderJson, in both directions, with Moshi.
 * The constructor looks up one adapter per distinct property type. fromJson and toJson share those
 * adapters and the options name table. fromJson matches each incoming key against the table, reads
 * its value into a local, and builds OrderJson only after the whole object is consumed, rejecting
 * missing or null required values. toJson writes every property back under the same snake_case
 * keys and in the same order, so its output can be read again by fromJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * A `JsonAdapter` for [OrderJson].
 */
public class OrderJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderJson>() {
  /**
   * The capacity of 31 is exactly the length of the resulting text, 20 + 1 + 9 + 1 characters, so
   * the builder never has to grow.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderJson").append(')')
    }

  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches
   * depend on that order. For example, "is_taxable" is index 9 and "version" is 41. Inserting or
   * reordering a name without renumbering the branches would route values into the wrong
   * properties. Several keys differ from the property names, such as "buyer_sales_tax_amount" for
   * buyerSellerTax and "processing_fee_enabled" for isProcessingFeeEnabled.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("bundle_id", "buyer_sales_tax_amount", "checkout_type",
      "credits_to_apply_amount", "destination_domain", "destination_domains", "discounts", "id",
      "processing_fee_enabled", "is_taxable", "line_items", "net_balance_amount",
      "order_locked_at", "original_credits_to_apply_amount",
      "original_redeemable_to_apply_amount", "origin_domain", "picture_url",
      "processing_fee_amount", "redeemable_to_apply_amount", "repurchasable", "seller_id",
      "shipping_address", "shipping_amounts", "shipping_discount_title", "shipping_method_info",
      "show_id", "state", "status", "tax_calculated", "title", "total_amount",
      "total_discount_title", "total_original_price_amount", "total_price_amount",
      "total_price_discount_amount", "total_shipping_with_tax_amount", "total_shipping_amount",
      "total_shipping_discount_amount", "total_tax_amount", "total_tax_discount_amount", "user_id",
      "version")

  /**
   * All adapter lookups run once, when this class is constructed. A type the Moshi instance cannot
   * handle therefore fails here, not at the first parse. The trailing name is only the first
   * property that uses the adapter. This one is shared by every optional String property:
   * bundleId, checkoutType, shippingDiscountTitle, showId and totalDiscountTitle.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bundleId")

  /**
   * Shared by every required money property. Any null it returns is turned into an error by the
   * caller, not by the adapter.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter<MoneyJson>(MoneyJson::class.java, emptySet(), "buyerSellerTax")

  /**
   * Used for required strings such as id, sellerId, state and title. A JSON null read through it
   * makes fromJson throw, not store null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "destinationDomain")

  /**
   * Builds the List<String> type at runtime with Types because a Kotlin class literal cannot carry
   * the generic argument.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "destinationDomains")

  private val listOfDiscountJsonAdapter: JsonAdapter<List<DiscountJson>> =
      moshi.adapter<List<DiscountJson>>(Types.newParameterizedType(List::class.java,
      DiscountJson::class.java), emptySet(), "discounts")

  /**
   * Looked up by the boxed Boolean class, so a JSON null can come back as null for the optional
   * flags isProcessingFeeEnabled and rePurchasable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isProcessingFeeEnabled")

  /**
   * Looked up by the primitive boolean class, for the required flags isTaxable and
   * isTaxCalculated.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isTaxable")

  private val listOfLineItemJsonAdapter: JsonAdapter<List<LineItemJson>> =
      moshi.adapter<List<LineItemJson>>(Types.newParameterizedType(List::class.java,
      LineItemJson::class.java), emptySet(), "lineItems")

  /**
   * Moshi has no built-in ZonedDateTime support, so the Moshi passed in must have an adapter
   * registered for it. Otherwise this lookup fails when the class is constructed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "orderLockedAt")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> =
      moshi.adapter<CheckoutAddressJson?>(CheckoutAddressJson::class.java, emptySet(),
      "shippingAddress")

  private val listOfShippingAmountJsonAdapter: JsonAdapter<List<ShippingAmountJson>> =
      moshi.adapter<List<ShippingAmountJson>>(Types.newParameterizedType(List::class.java,
      ShippingAmountJson::class.java), emptySet(), "shippingAmounts")

  private val nullableShippingMethodInfoJsonAdapter: JsonAdapter<ShippingMethodInfoJson?> =
      moshi.adapter<ShippingMethodInfoJson?>(ShippingMethodInfoJson::class.java, emptySet(),
      "shippingMethodInfo")

  /**
   * Same MoneyJson type as moneyJsonAdapter, but typed nullable because totalShippingWithTax is
   * the one money property allowed to be null.
   */
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> =
      moshi.adapter<MoneyJson?>(MoneyJson::class.java, emptySet(), "totalShippingWithTax")

  /**
   * Reads one JSON object into an OrderJson. A key that appears with a null value for a required
   * property throws unexpectedNull as soon as it is read. A required key that never appears throws
   * missingProperty only after the whole object is consumed. Unknown keys are ignored.
   */
  public override fun fromJson(reader: JsonReader): OrderJson {
    // Every local starts as null so that, after the loop, null means "key never seen" for required
    // properties. Optional ones may also hold null because the JSON said null.
    var bundleId: String? = null
    var buyerSellerTax: MoneyJson? = null
    var checkoutType: String? = null
    var creditToApply: MoneyJson? = null
    var destinationDomain: String? = null
    var destinationDomains: List<String>? = null
    var discounts: List<DiscountJson>? = null
    var id: String? = null
    var isProcessingFeeEnabled: Boolean? = null
    var isTaxable: Boolean? = null
    var lineItems: List<LineItemJson>? = null
    var netBalance: MoneyJson? = null
    var orderLockedAt: ZonedDateTime? = null
    var originalCreditsToApply: MoneyJson? = null
    var originalRedeemableToApply: MoneyJson? = null
    var originDomain: String? = null
    var pictureUrl: String? = null
    var processingFee: MoneyJson? = null
    var redeemableToApply: MoneyJson? = null
    var rePurchasable: Boolean? = null
    var sellerId: String? = null
    var shippingAddress: CheckoutAddressJson? = null
    var shippingAmounts: List<ShippingAmountJson>? = null
    var shippingDiscountTitle: String? = null
    var shippingMethodInfo: ShippingMethodInfoJson? = null
    var showId: String? = null
    var state: String? = null
    var status: String? = null
    var isTaxCalculated: Boolean? = null
    var title: String? = null
    var total: MoneyJson? = null
    var totalDiscountTitle: String? = null
    var totalOriginalPrice: MoneyJson? = null
    var totalPrice: MoneyJson? = null
    var totalPriceDiscount: MoneyJson? = null
    var totalShippingWithTax: MoneyJson? = null
    var totalShipping: MoneyJson? = null
    var totalShippingDiscount: MoneyJson? = null
    var totalTax: MoneyJson? = null
    var totalTaxDiscount: MoneyJson? = null
    var userId: String? = null
    var version: String? = null
    // Throws if the next token is not an object, including a JSON null. A caller that wants null
    // for a null document must wrap this adapter with nullSafe().
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with the options table and returns its index, or -1 when
      // nothing matches.
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value, so the last occurrence wins. For
        // optional properties, that includes a later null erasing an earlier value.
        0 -> bundleId = nullableStringAdapter.fromJson(reader)
        1 -> {
            // Trace: {"buyer_sales_tax_amount": null} reaches index 1, the adapter returns null,
            // and the elvis throws with both the property and JSON names plus the reader's path.
            buyerSellerTax = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerSellerTax",
                "buyer_sales_tax_amount", reader)
        }
        2 -> checkoutType = nullableStringAdapter.fromJson(reader)
        3 -> {
            creditToApply = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditToApply",
                "credits_to_apply_amount", reader)
        }
        4 -> {
            destinationDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationDomain",
                "destination_domain", reader)
        }
        5 -> {
            destinationDomains = listOfStringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("destinationDomains", "destination_domains", reader)
        }
        6 -> {
            discounts = listOfDiscountJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discounts",
                "discounts", reader)
        }
        // {"id": null} fails here immediately. An object with no "id" key at all passes the loop
        // and fails later in the constructor call.
        7 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // No elvis here: an absent key and an explicit null both leave isProcessingFeeEnabled as
        // null.
        8 -> isProcessingFeeEnabled = nullableBooleanAdapter.fromJson(reader)
        9 -> {
            isTaxable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTaxable",
                "is_taxable", reader)
        }
        10 -> {
            lineItems = listOfLineItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItems",
                "line_items", reader)
        }
        11 -> {
            netBalance = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netBalance",
                "net_balance_amount", reader)
        }
        // Optional timestamp; null or absent stays null, otherwise the registered ZonedDateTime
        // adapter parses the value.
        12 -> orderLockedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        13 -> {
            originalCreditsToApply = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("originalCreditsToApply", "original_credits_to_apply_amount",
                reader)
        }
        14 -> {
            originalRedeemableToApply = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("originalRedeemableToApply",
                "original_redeemable_to_apply_amount", reader)
        }
        15 -> {
            originDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originDomain",
                "origin_domain", reader)
        }
        16 -> {
            pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
                "picture_url", reader)
        }
        17 -> {
            processingFee = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingFee",
                "processing_fee_amount", reader)
        }
        18 -> {
            redeemableToApply = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("redeemableToApply", "redeemable_to_apply_amount", reader)
        }
        19 -> rePurchasable = nullableBooleanAdapter.fromJson(reader)
        20 -> {
            sellerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerId",
                "seller_id", reader)
        }
        // Optional nested object; null is stored as is rather than rejected.
        21 -> shippingAddress = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        22 -> {
            shippingAmounts = listOfShippingAmountJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("shippingAmounts", "shipping_amounts", reader)
        }
        23 -> shippingDiscountTitle = nullableStringAdapter.fromJson(reader)
        24 -> shippingMethodInfo = nullableShippingMethodInfoJsonAdapter.fromJson(reader)
        25 -> showId = nullableStringAdapter.fromJson(reader)
        // state and status are both required strings, read with the same non-null handling as id.
        26 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        27 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        28 -> {
            isTaxCalculated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTaxCalculated",
                "tax_calculated", reader)
        }
        29 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        30 -> {
            total = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                "total_amount", reader)
        }
        31 -> totalDiscountTitle = nullableStringAdapter.fromJson(reader)
        32 -> {
            totalOriginalPrice = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalOriginalPrice", "total_original_price_amount", reader)
        }
        33 -> {
            totalPrice = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
                "total_price_amount", reader)
        }
        34 -> {
            totalPriceDiscount = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalPriceDiscount", "total_price_discount_amount", reader)
        }
        // Unlike every other money key, a null here is accepted and passed through.
        35 -> totalShippingWithTax = nullableMoneyJsonAdapter.fromJson(reader)
        36 -> {
            totalShipping = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalShipping",
                "total_shipping_amount", reader)
        }
        37 -> {
            totalShippingDiscount = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalShippingDiscount", "total_shipping_discount_amount",
                reader)
        }
        38 -> {
            totalTax = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTax",
                "total_tax_amount", reader)
        }
        39 -> {
            totalTaxDiscount = moneyJsonAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalTaxDiscount", "total_tax_discount_amount", reader)
        }
        40 -> {
            userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                reader)
        }
        41 -> {
            version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the name, so skipName must run first. skipValue
          // then discards the whole value, nested objects and arrays included, leaving the reader
          // on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Required-property checks come after this point, so they run only
    // once the whole object has been read.
    reader.endObject()
    // Arguments are evaluated in order, so when several required keys are missing, the error names
    // the first in this list. For example, buyerSellerTax is reported before id. The eleven
    // optional properties pass their locals straight through, becoming null when absent.
    return OrderJson(
      bundleId = bundleId,
      buyerSellerTax = buyerSellerTax ?: throw Util.missingProperty("buyerSellerTax",
          "buyer_sales_tax_amount", reader),
      checkoutType = checkoutType,
      creditToApply = creditToApply ?: throw Util.missingProperty("creditToApply",
          "credits_to_apply_amount", reader),
      destinationDomain = destinationDomain ?: throw Util.missingProperty("destinationDomain",
          "destination_domain", reader),
      destinationDomains = destinationDomains ?: throw Util.missingProperty("destinationDomains",
          "destination_domains", reader),
      discounts = discounts ?: throw Util.missingProperty("discounts", "discounts", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      isProcessingFeeEnabled = isProcessingFeeEnabled,
      isTaxable = isTaxable ?: throw Util.missingProperty("isTaxable", "is_taxable", reader),
      lineItems = lineItems ?: throw Util.missingProperty("lineItems", "line_items", reader),
      netBalance = netBalance ?: throw Util.missingProperty("netBalance", "net_balance_amount",
          reader),
      orderLockedAt = orderLockedAt,
      originalCreditsToApply = originalCreditsToApply ?:
          throw Util.missingProperty("originalCreditsToApply",
          "original_credits_to_apply_amount", reader),
      originalRedeemableToApply = originalRedeemableToApply ?:
          throw Util.missingProperty("originalRedeemableToApply",
          "original_redeemable_to_apply_amount", reader),
      originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain",
          reader),
      pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
      processingFee = processingFee ?: throw Util.missingProperty("processingFee",
          "processing_fee_amount", reader),
      redeemableToApply = redeemableToApply ?:
          throw Util.missingProperty("redeemableToApply", "redeemable_to_apply_amount", reader),
      rePurchasable = rePurchasable,
      sellerId = sellerId ?: throw Util.missingProperty("sellerId", "seller_id", reader),
      shippingAddress = shippingAddress,
      shippingAmounts = shippingAmounts ?: throw Util.missingProperty("shippingAmounts",
          "shipping_amounts", reader),
      shippingDiscountTitle = shippingDiscountTitle,
      shippingMethodInfo = shippingMethodInfo,
      showId = showId,
      state = state ?: throw Util.missingProperty("state", "state", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      isTaxCalculated = isTaxCalculated ?: throw Util.missingProperty("isTaxCalculated",
          "tax_calculated", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      total = total ?: throw Util.missingProperty("total", "total_amount", reader),
      totalDiscountTitle = totalDiscountTitle,
      totalOriginalPrice = totalOriginalPrice ?:
          throw Util.missingProperty("totalOriginalPrice", "total_original_price_amount", reader),
      totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price_amount",
          reader),
      totalPriceDiscount = totalPriceDiscount ?:
          throw Util.missingProperty("totalPriceDiscount", "total_price_discount_amount", reader),
      totalShippingWithTax = totalShippingWithTax,
      totalShipping = totalShipping ?: throw Util.missingProperty("totalShipping",
          "total_shipping_amount", reader),
      totalShippingDiscount = totalShippingDiscount ?:
          throw Util.missingProperty("totalShippingDiscount", "total_shipping_discount_amount",
          reader),
      totalTax = totalTax ?: throw Util.missingProperty("totalTax", "total_tax_amount", reader),
      totalTaxDiscount = totalTaxDiscount ?:
          throw Util.missingProperty("totalTaxDiscount", "total_tax_discount_amount", reader),
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * Writes one OrderJson as a JSON object with every property under the same keys fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, `value`: OrderJson?) {
    // Refuses a null OrderJson rather than writing a JSON null. Wrapping with nullSafe() is how
    // callers get null support.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, one name and then its value through
    // the matching adapter.
    writer.beginObject()
    writer.name("bundle_id")
    // When bundleId is null, the nullable adapter writes a null value. With the writer's
    // serializeNulls off, Moshi drops the pending name too, so the key is omitted.
    nullableStringAdapter.toJson(writer, `value`.bundleId)
    writer.name("buyer_sales_tax_amount")
    // buyerSellerTax is non-null in OrderJson, so this always writes an object under the key.
    moneyJsonAdapter.toJson(writer, `value`.buyerSellerTax)
    writer.name("checkout_type")
    nullableStringAdapter.toJson(writer, `value`.checkoutType)
    writer.name("credits_to_apply_amount")
    moneyJsonAdapter.toJson(writer, `value`.creditToApply)
    writer.name("destination_domain")
    stringAdapter.toJson(writer, `value`.destinationDomain)
    writer.name("destination_domains")
    listOfStringAdapter.toJson(writer, `value`.destinationDomains)
    writer.name("discounts")
    listOfDiscountJsonAdapter.toJson(writer, `value`.discounts)
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("processing_fee_enabled")
    // Written under "processing_fee_enabled", the same key fromJson maps to
    // isProcessingFeeEnabled, keeping the round trip intact.
    nullableBooleanAdapter.toJson(writer, `value`.isProcessingFeeEnabled)
    writer.name("is_taxable")
    booleanAdapter.toJson(writer, `value`.isTaxable)
    writer.name("line_items")
    listOfLineItemJsonAdapter.toJson(writer, `value`.lineItems)
    writer.name("net_balance_amount")
    moneyJsonAdapter.toJson(writer, `value`.netBalance)
    writer.name("order_locked_at")
    nullableZonedDateTimeAdapter.toJson(writer, `value`.orderLockedAt)
    writer.name("original_credits_to_apply_amount")
    moneyJsonAdapter.toJson(writer, `value`.originalCreditsToApply)
    writer.name("original_redeemable_to_apply_amount")
    moneyJsonAdapter.toJson(writer, `value`.originalRedeemableToApply)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, `value`.originDomain)
    writer.name("picture_url")
    stringAdapter.toJson(writer, `value`.pictureUrl)
    writer.name("processing_fee_amount")
    moneyJsonAdapter.toJson(writer, `value`.processingFee)
    writer.name("redeemable_to_apply_amount")
    moneyJsonAdapter.toJson(writer, `value`.redeemableToApply)
    writer.name("repurchasable")
    nullableBooleanAdapter.toJson(writer, `value`.rePurchasable)
    writer.name("seller_id")
    stringAdapter.toJson(writer, `value`.sellerId)
    writer.name("shipping_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, `value`.shippingAddress)
    writer.name("shipping_amounts")
    listOfShippingAmountJsonAdapter.toJson(writer, `value`.shippingAmounts)
    writer.name("shipping_discount_title")
    nullableStringAdapter.toJson(writer, `value`.shippingDiscountTitle)
    writer.name("shipping_method_info")
    nullableShippingMethodInfoJsonAdapter.toJson(writer, `value`.shippingMethodInfo)
    writer.name("show_id")
    nullableStringAdapter.toJson(writer, `value`.showId)
    writer.name("state")
    stringAdapter.toJson(writer, `value`.state)
    writer.name("status")
    stringAdapter.toJson(writer, `value`.status)
    writer.name("tax_calculated")
    // isTaxCalculated goes out under "tax_calculated", matching index 28 on the read side.
    booleanAdapter.toJson(writer, `value`.isTaxCalculated)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("total_amount")
    moneyJsonAdapter.toJson(writer, `value`.total)
    writer.name("total_discount_title")
    nullableStringAdapter.toJson(writer, `value`.totalDiscountTitle)
    writer.name("total_original_price_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalOriginalPrice)
    writer.name("total_price_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalPrice)
    writer.name("total_price_discount_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalPriceDiscount)
    writer.name("total_shipping_with_tax_amount")
    // The only money value that may be null on output, subject to the same serializeNulls rule as
    // the other optional properties.
    nullableMoneyJsonAdapter.toJson(writer, `value`.totalShippingWithTax)
    writer.name("total_shipping_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalShipping)
    writer.name("total_shipping_discount_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalShippingDiscount)
    writer.name("total_tax_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalTax)
    writer.name("total_tax_discount_amount")
    moneyJsonAdapter.toJson(writer, `value`.totalTaxDiscount)
    writer.name("user_id")
    stringAdapter.toJson(writer, `value`.userId)
    writer.name("version")
    stringAdapter.toJson(writer, `value`.version)
    // Closes the object opened above. Every name written in between must have been followed by
    // exactly one value for the writer to accept this.
    writer.endObject()
  }
}
