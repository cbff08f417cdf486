/*
 * Converts an offer checkout payload between a JSON object and OfferJson, using Moshi's streaming
 * JsonReader and JsonWriter. The constructor resolves one delegate adapter per value type from the
 * supplied Moshi instance, and fromJson and toJson route each property through those delegates.
 * fromJson matches keys against the options table by index and collects values in nullable locals.
 * It builds OfferJson once the object ends, failing on required fields that are missing or null.
 * toJson writes all 44 keys back under the same names, so its output reads back through fromJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * ```
 * class OfferJsonJsonAdapter(
 *   moshi: Moshi
 * ) : JsonAdapter<OfferJson>()
 * ```
 */
class OfferJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferJson>() {
  /**
   * Key table for selectName: each name's position is the index matched by fromJson's when
   * branches, so index 0 is offer_amount and 43 is version. Inserting, removing or reordering a
   * name shifts every later index and pairs keys with the wrong property, so any change here must
   * be mirrored in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_amount",
      "order_id", "payment_info", "checkout_type", "bundle_id", "buyer_sales_tax_amount",
      "credits_to_apply_amount", "destination_domain", "destination_domains", "discounts", "id",
      "processing_fee_enabled", "is_taxable", "line_items", "net_balance_amount",
      "order_locked_at", "original_credits_to_apply_amount",
      "original_redeemable_to_apply_amount", "origin_domain", "picture_url",
      "processing_fee_amount", "redeemable_to_apply_amount", "repurchasable", "seller_id",
      "shipping_address", "shipping_amounts", "shipping_discount_title", "shipping_method_info",
      "show_id", "state", "tax_calculated", "title", "total_amount", "total_discount_title",
      "total_original_price_amount", "total_price_amount", "total_price_discount_amount",
      "total_shipping_amount", "total_shipping_discount_amount",
      "total_shipping_with_tax_amount", "total_tax_amount", "total_tax_discount_amount",
      "user_id", "version")

  /**
   * Shared by every required MoneyJson property. The non-null rule comes from the ?: throw after
   * each read, not from this adapter. The third argument to moshi.adapter is the property name
   * Moshi reports if lookup fails, so one adapter serves offer_amount, total_amount and the rest.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "offerAmount")

  /**
   * Used for optional strings such as order_id, bundle_id and show_id, where an absent key and an
   * explicit JSON null both leave the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orderId")

  /**
   * Reads the payment_info value into the errorPayment property, which may stay null.
   */
  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "errorPayment")

  /**
   * Same String type as nullableStringAdapter. The separate field marks properties such as id,
   * state and version, whose null result fromJson rejects.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "destinationDomain")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinationDomains")

  /**
   * The list adapters back required properties: a JSON null list throws, but an empty array [] is
   * accepted and yields an empty list.
   */
  private val listOfDiscountJsonAdapter: JsonAdapter<List<DiscountJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscountJson::class.java),
      emptySet(), "discounts")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean, so a JSON null can yield null for
   * processing_fee_enabled and repurchasable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isProcessingFeeEnabled")

  /**
   * Boolean::class.java is the primitive type; is_taxable and tax_calculated go through it, and
   * fromJson turns a null result into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isTaxable")

  private val listOfLineItemJsonAdapter: JsonAdapter<List<LineItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItemJson::class.java),
      emptySet(), "lineItems")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "orderLockedAt")

  private val nullableCheckoutAddressJsonAdapter: JsonAdapter<CheckoutAddressJson?> =
      moshi.adapter(CheckoutAddressJson::class.java, emptySet(), "shippingAddress")

  private val listOfShippingAmountJsonAdapter: JsonAdapter<List<ShippingAmountJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingAmountJson::class.java),
      emptySet(), "shippingAmounts")

  private val nullableShippingMethodInfoJsonAdapter: JsonAdapter<ShippingMethodInfoJson?> =
      moshi.adapter(ShippingMethodInfoJson::class.java, emptySet(), "shippingMethodInfo")

  /**
   * Handles optional money totals; unlike the callers of moneyJsonAdapter, fromJson stores a null
   * from this adapter without complaint.
   */
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "totalOriginalPrice")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): OfferJson {
    // Requires the next token to be an object start; any other token makes the reader throw before
    // any field is read.
    reader.beginObject()
    // Every local starts null, even for non-null properties, because null here means the key has
    // not been seen yet; it is checked only after the whole object is read. A repeated key
    // overwrites the earlier value, so the last occurrence wins.
    var offerAmount: MoneyJson? = null
    var orderId: String? = null
    var errorPayment: PaymentMethod? = null
    var checkoutType: String? = null
    var bundleId: String? = null
    var buyerSellerTax: MoneyJson? = null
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
    var isTaxCalculated: Boolean? = null
    var title: String? = null
    var total: MoneyJson? = null
    var totalDiscountTitle: String? = null
    var totalOriginalPrice: MoneyJson? = null
    var totalPrice: MoneyJson? = null
    var totalPriceDiscount: MoneyJson? = null
    var totalShipping: MoneyJson? = null
    var totalShippingDiscount: MoneyJson? = null
    var totalShippingWithTax: MoneyJson? = null
    var totalTax: MoneyJson? = null
    var totalTaxDiscount: MoneyJson? = null
    var userId: String? = null
    var version: String? = null
    // Keys can arrive in any order; hasNext turns false at the closing brace.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the name is not listed, and
      // consumes the name only on a match.
      when (reader.selectName(options)) {
        // For a required field, an explicit null fails here at once with unexpectedNull naming
        // both offerAmount and offer_amount, while an absent key is caught later by
        // missingProperty. Example: {"offer_amount": null} throws in this branch, while {} gets
        // through the loop and throws at construction.
        0 -> {
          offerAmount = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("offerAmount", "offer_amount", reader)
        }
        1 -> orderId = nullableStringAdapter.fromJson(reader)
        2 -> errorPayment = nullablePaymentMethodAdapter.fromJson(reader)
        3 -> checkoutType = nullableStringAdapter.fromJson(reader)
        4 -> bundleId = nullableStringAdapter.fromJson(reader)
        5 -> {
          buyerSellerTax = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buyerSellerTax", "buyer_sales_tax_amount", reader)
        }
        6 -> {
          creditToApply = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("creditToApply", "credits_to_apply_amount", reader)
        }
        7 -> {
          destinationDomain = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destinationDomain", "destination_domain", reader)
        }
        8 -> {
          destinationDomains = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destinationDomains", "destination_domains", reader)
        }
        9 -> {
          discounts = listOfDiscountJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discounts", "discounts", reader)
        }
        10 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        // Nullable booleans keep three states: true, false, or null when the key is absent or
        // null.
        11 -> isProcessingFeeEnabled = nullableBooleanAdapter.fromJson(reader)
        12 -> {
          isTaxable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTaxable", "is_taxable", reader)
        }
        13 -> {
          lineItems = listOfLineItemJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lineItems", "line_items", reader)
        }
        14 -> {
          netBalance = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("netBalance", "net_balance_amount", reader)
        }
        // order_locked_at is optional; how the text becomes a ZonedDateTime depends on the adapter
        // Moshi has registered for that type.
        15 -> orderLockedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        16 -> {
          originalCreditsToApply = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("originalCreditsToApply",
              "original_credits_to_apply_amount", reader)
        }
        17 -> {
          originalRedeemableToApply = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("originalRedeemableToApply",
              "original_redeemable_to_apply_amount", reader)
        }
        18 -> {
          originDomain = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("originDomain", "origin_domain", reader)
        }
        19 -> {
          pictureUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pictureUrl", "picture_url", reader)
        }
        20 -> {
          processingFee = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("processingFee", "processing_fee_amount", reader)
        }
        21 -> {
          redeemableToApply = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("redeemableToApply", "redeemable_to_apply_amount", reader)
        }
        // repurchasable, like processing_fee_enabled, is the one kind of boolean that tolerates
        // null.
        22 -> rePurchasable = nullableBooleanAdapter.fromJson(reader)
        23 -> {
          sellerId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sellerId", "seller_id", reader)
        }
        // shipping_address and shipping_method_info at index 27 are optional nested objects; a
        // null or absent value is kept as null.
        24 -> shippingAddress = nullableCheckoutAddressJsonAdapter.fromJson(reader)
        25 -> {
          shippingAmounts = listOfShippingAmountJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shippingAmounts", "shipping_amounts", reader)
        }
        26 -> shippingDiscountTitle = nullableStringAdapter.fromJson(reader)
        27 -> shippingMethodInfo = nullableShippingMethodInfoJsonAdapter.fromJson(reader)
        28 -> showId = nullableStringAdapter.fromJson(reader)
        29 -> {
          state = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
        }
        30 -> {
          // tax_calculated maps to isTaxCalculated and, like is_taxable, rejects null even though
          // it is a Boolean.
          isTaxCalculated = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTaxCalculated", "tax_calculated", reader)
        }
        31 -> {
          title = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)
        }
        32 -> {
          total = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("total", "total_amount", reader)
        }
        33 -> totalDiscountTitle = nullableStringAdapter.fromJson(reader)
        // Indexes 34 to 36, 38 and 39 read optional money through nullableMoneyJsonAdapter, while
        // 37, 40 and 41 are required. The split does not follow a naming pattern, so check each
        // index before changing one.
        34 -> totalOriginalPrice = nullableMoneyJsonAdapter.fromJson(reader)
        35 -> totalPrice = nullableMoneyJsonAdapter.fromJson(reader)
        36 -> totalPriceDiscount = nullableMoneyJsonAdapter.fromJson(reader)
        37 -> {
          totalShipping = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalShipping", "total_shipping_amount", reader)
        }
        38 -> totalShippingDiscount = nullableMoneyJsonAdapter.fromJson(reader)
        39 -> totalShippingWithTax = nullableMoneyJsonAdapter.fromJson(reader)
        40 -> {
          totalTax = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalTax", "total_tax_amount", reader)
        }
        41 -> {
          totalTaxDiscount = moneyJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalTaxDiscount", "total_tax_discount_amount", reader)
        }
        42 -> {
          userId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userId", "user_id", reader)
        }
        43 -> {
          version = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("version", "version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName discards the unmatched key and skipValue discards its whole value, nested
          // arrays or objects included, keeping the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it runs before the return so the caller's reader sits just past
    // this object.
    reader.endObject()
    // Named arguments are evaluated in the order written, so when several required keys are
    // missing, the exception names the first one here; for an empty object {} that is
    // offerAmount/offer_amount. Nullable properties are passed through as read, null included.
    return OfferJson(
        offerAmount = offerAmount ?: throw Util.missingProperty("offerAmount", "offer_amount",
            reader),
        orderId = orderId,
        errorPayment = errorPayment,
        checkoutType = checkoutType,
        bundleId = bundleId,
        buyerSellerTax = buyerSellerTax ?: throw
            Util.missingProperty("buyerSellerTax", "buyer_sales_tax_amount", reader),
        creditToApply = creditToApply ?: throw
            Util.missingProperty("creditToApply", "credits_to_apply_amount", reader),
        destinationDomain = destinationDomain ?: throw
            Util.missingProperty("destinationDomain", "destination_domain", reader),
        destinationDomains = destinationDomains ?: throw
            Util.missingProperty("destinationDomains", "destination_domains", reader),
        discounts = discounts ?: throw Util.missingProperty("discounts", "discounts", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isProcessingFeeEnabled = isProcessingFeeEnabled,
        isTaxable = isTaxable ?: throw Util.missingProperty("isTaxable", "is_taxable", reader),
        lineItems = lineItems ?: throw Util.missingProperty("lineItems", "line_items", reader),
        netBalance = netBalance ?: throw Util.missingProperty("netBalance", "net_balance_amount",
            reader),
        orderLockedAt = orderLockedAt,
        originalCreditsToApply = originalCreditsToApply ?: throw
            Util.missingProperty("originalCreditsToApply", "original_credits_to_apply_amount",
            reader),
        originalRedeemableToApply = originalRedeemableToApply ?: throw
            Util.missingProperty("originalRedeemableToApply",
            "original_redeemable_to_apply_amount", reader),
        originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain",
            reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        processingFee = processingFee ?: throw Util.missingProperty("processingFee",
            "processing_fee_amount", reader),
        redeemableToApply = redeemableToApply ?: throw
            Util.missingProperty("redeemableToApply", "redeemable_to_apply_amount", reader),
        rePurchasable = rePurchasable,
        sellerId = sellerId ?: throw Util.missingProperty("sellerId", "seller_id", reader),
        shippingAddress = shippingAddress,
        shippingAmounts = shippingAmounts ?: throw
            Util.missingProperty("shippingAmounts", "shipping_amounts", reader),
        shippingDiscountTitle = shippingDiscountTitle,
        shippingMethodInfo = shippingMethodInfo,
        showId = showId,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        isTaxCalculated = isTaxCalculated ?: throw Util.missingProperty("isTaxCalculated",
            "tax_calculated", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        total = total ?: throw Util.missingProperty("total", "total_amount", reader),
        totalDiscountTitle = totalDiscountTitle,
        totalOriginalPrice = totalOriginalPrice,
        totalPrice = totalPrice,
        totalPriceDiscount = totalPriceDiscount,
        totalShipping = totalShipping ?: throw
            Util.missingProperty("totalShipping", "total_shipping_amount", reader),
        totalShippingDiscount = totalShippingDiscount,
        totalShippingWithTax = totalShippingWithTax,
        totalTax = totalTax ?: throw Util.missingProperty("totalTax", "total_tax_amount", reader),
        totalTaxDiscount = totalTaxDiscount ?: throw
            Util.missingProperty("totalTaxDiscount", "total_tax_discount_amount", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * Writes every property, required or not, under the same names the options table lists and in
   * the same order.
   */
  override fun toJson(writer: JsonWriter, value: OfferJson?) {
    // A null OfferJson is rejected outright; callers that need to write null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_amount")
    moneyJsonAdapter.toJson(writer, value.offerAmount)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("payment_info")
    // The errorPayment property goes out under payment_info, the key fromJson reads at index 2, so
    // the value round-trips.
    nullablePaymentMethodAdapter.toJson(writer, value.errorPayment)
    writer.name("checkout_type")
    nullableStringAdapter.toJson(writer, value.checkoutType)
    writer.name("bundle_id")
    nullableStringAdapter.toJson(writer, value.bundleId)
    writer.name("buyer_sales_tax_amount")
    moneyJsonAdapter.toJson(writer, value.buyerSellerTax)
    writer.name("credits_to_apply_amount")
    moneyJsonAdapter.toJson(writer, value.creditToApply)
    writer.name("destination_domain")
    stringAdapter.toJson(writer, value.destinationDomain)
    writer.name("destination_domains")
    listOfStringAdapter.toJson(writer, value.destinationDomains)
    writer.name("discounts")
    listOfDiscountJsonAdapter.toJson(writer, value.discounts)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("processing_fee_enabled")
    // Nullable values go through adapters that emit JSON null. With Moshi's default writer
    // settings, a null value and its name are left out of the output, while serializeNulls keeps
    // them.
    nullableBooleanAdapter.toJson(writer, value.isProcessingFeeEnabled)
    writer.name("is_taxable")
    // Non-null properties go through the required adapters, so fromJson reads their output back
    // without hitting unexpectedNull.
    booleanAdapter.toJson(writer, value.isTaxable)
    writer.name("line_items")
    listOfLineItemJsonAdapter.toJson(writer, value.lineItems)
    writer.name("net_balance_amount")
    moneyJsonAdapter.toJson(writer, value.netBalance)
    writer.name("order_locked_at")
    nullableZonedDateTimeAdapter.toJson(writer, value.orderLockedAt)
    writer.name("original_credits_to_apply_amount")
    moneyJsonAdapter.toJson(writer, value.originalCreditsToApply)
    writer.name("original_redeemable_to_apply_amount")
    moneyJsonAdapter.toJson(writer, value.originalRedeemableToApply)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value.originDomain)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("processing_fee_amount")
    moneyJsonAdapter.toJson(writer, value.processingFee)
    writer.name("redeemable_to_apply_amount")
    moneyJsonAdapter.toJson(writer, value.redeemableToApply)
    writer.name("repurchasable")
    nullableBooleanAdapter.toJson(writer, value.rePurchasable)
    writer.name("seller_id")
    stringAdapter.toJson(writer, value.sellerId)
    writer.name("shipping_address")
    nullableCheckoutAddressJsonAdapter.toJson(writer, value.shippingAddress)
    writer.name("shipping_amounts")
    listOfShippingAmountJsonAdapter.toJson(writer, value.shippingAmounts)
    writer.name("shipping_discount_title")
    nullableStringAdapter.toJson(writer, value.shippingDiscountTitle)
    writer.name("shipping_method_info")
    nullableShippingMethodInfoJsonAdapter.toJson(writer, value.shippingMethodInfo)
    writer.name("show_id")
    nullableStringAdapter.toJson(writer, value.showId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("tax_calculated")
    booleanAdapter.toJson(writer, value.isTaxCalculated)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("total_amount")
    moneyJsonAdapter.toJson(writer, value.total)
    writer.name("total_discount_title")
    nullableStringAdapter.toJson(writer, value.totalDiscountTitle)
    writer.name("total_original_price_amount")
    // Three optional money totals in a row; totalShipping below goes back to moneyJsonAdapter
    // because it is required.
    nullableMoneyJsonAdapter.toJson(writer, value.totalOriginalPrice)
    writer.name("total_price_amount")
    nullableMoneyJsonAdapter.toJson(writer, value.totalPrice)
    writer.name("total_price_discount_amount")
    nullableMoneyJsonAdapter.toJson(writer, value.totalPriceDiscount)
    writer.name("total_shipping_amount")
    moneyJsonAdapter.toJson(writer, value.totalShipping)
    writer.name("total_shipping_discount_amount")
    nullableMoneyJsonAdapter.toJson(writer, value.totalShippingDiscount)
    writer.name("total_shipping_with_tax_amount")
    nullableMoneyJsonAdapter.toJson(writer, value.totalShippingWithTax)
    writer.name("total_tax_amount")
    moneyJsonAdapter.toJson(writer, value.totalTax)
    writer.name("total_tax_discount_amount")
    moneyJsonAdapter.toJson(writer, value.totalTaxDiscount)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    // Closes the object opened by beginObject; the 44 names written above line up with fromJson's
    // table, so the output round-trips.
    writer.endObject()
  }

  /**
   * Fixed label for logging or debugging; it holds no state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(OfferJson)"
}
