/*
 * Converts ListingDetailsPresentationJson to and from JSON. Each field is delegated to a nested
 * adapter that is fetched once from Moshi at construction. fromJson walks the object's keys and
 * matches them against options, whose index order decides which when-branch runs. toJson writes
 * the same seven keys in that same order. The options list, the branch numbers and the write
 * sequence must change together.
 */
package com.dravador.network.json.listing.presentation

import com.dravador.network.json.listing.presentation.buynow.BuyNowActionJson
import com.dravador.network.json.listing.presentation.edit.EditListingInfoJson
import com.dravador.network.json.listing.presentation.similar.SimilarListingJson
import com.dravador.network.json.presentation.banner.NativePromoBannerJson
import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.dravador.network.json.presentation.message.SystemMessageJson
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ListingDetailsPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListingDetailsPresentationJson>() {
  /**
   * selectName returns the position in this list: "sm" gives 0 and "bna" gives 6. Reordering these
   * names without reordering the when-branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sm", "pb", "sl", "el", "npb",
      "shipping_discount_display_info", "bna")

  /**
   * Types.newParameterizedType builds the List<SystemMessageJson> type, so Moshi returns a list
   * adapter that decodes each element as SystemMessageJson. emptySet() means no qualifier
   * annotations are applied.
   */
  private val nullableListOfSystemMessageJsonAdapter:
      JsonAdapter<List<SystemMessageJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SystemMessageJson::class.java), emptySet(), "systemMessages")

  private val nullablePromoBannerJsonAdapter: JsonAdapter<PromoBannerJson?> =
      moshi.adapter(PromoBannerJson::class.java, emptySet(), "banner")

  private val nullableSimilarListingJsonAdapter: JsonAdapter<SimilarListingJson?> =
      moshi.adapter(SimilarListingJson::class.java, emptySet(), "similarListing")

  private val nullableEditListingInfoJsonAdapter: JsonAdapter<EditListingInfoJson?> =
      moshi.adapter(EditListingInfoJson::class.java, emptySet(), "editListingInfo")

  private val nullableListOfNativePromoBannerJsonAdapter:
      JsonAdapter<List<NativePromoBannerJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NativePromoBannerJson::class.java), emptySet(), "nativeBanners")

  private val nullableShippingDiscountDisplayInfoJsonAdapter:
      JsonAdapter<ShippingDiscountDisplayInfoJson?> =
      moshi.adapter(ShippingDiscountDisplayInfoJson::class.java, emptySet(), "discountDisplayInfo")

  private val nullableBuyNowActionJsonAdapter: JsonAdapter<BuyNowActionJson?> =
      moshi.adapter(BuyNowActionJson::class.java, emptySet(), "buyNowAction")

  /**
   * The capacity 52 matches the finished text exactly: "GeneratedJsonAdapter(" is 21 characters,
   * the class name is 30, and ")" is 1.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ListingDetailsPresentationJson").append(')') }

  /**
   * Every local starts as null, so a missing key leaves its property null. If a key appears twice,
   * the later value overwrites the earlier one. No field is required, so a well-formed object
   * never fails here for missing data.
   */
  public override fun fromJson(reader: JsonReader): ListingDetailsPresentationJson {
    var systemMessages: List<SystemMessageJson>? = null
    var banner: PromoBannerJson? = null
    var similarListing: SimilarListingJson? = null
    var editListingInfo: EditListingInfoJson? = null
    var nativeBanners: List<NativePromoBannerJson>? = null
    var discountDisplayInfo: ShippingDiscountDisplayInfoJson? = null
    var buyNowAction: BuyNowActionJson? = null
    // Anything other than the start of a JSON object, including a literal null, makes beginObject
    // throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched index reads its value with the nested adapter. A value of the wrong shape
      // throws from that adapter and aborts the whole parse.
      when (reader.selectName(options)) {
        0 -> systemMessages = nullableListOfSystemMessageJsonAdapter.fromJson(reader)
        1 -> banner = nullablePromoBannerJsonAdapter.fromJson(reader)
        2 -> similarListing = nullableSimilarListingJsonAdapter.fromJson(reader)
        3 -> editListingInfo = nullableEditListingInfoJsonAdapter.fromJson(reader)
        4 -> nativeBanners = nullableListOfNativePromoBannerJsonAdapter.fromJson(reader)
        5 -> discountDisplayInfo = nullableShippingDiscountDisplayInfoJsonAdapter.fromJson(reader)
        6 -> buyNowAction = nullableBuyNowActionJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name is skipped before its value so both are consumed. For example,
          // {"zz":[1,2],"sm":[]} discards zz's array and still reads sm.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned for whatever encloses this
    // object.
    reader.endObject()
    return ListingDetailsPresentationJson(
        systemMessages = systemMessages,
        banner = banner,
        similarListing = similarListing,
        editListingInfo = editListingInfo,
        nativeBanners = nativeBanners,
        discountDisplayInfo = discountDisplayInfo,
        buyNowAction = buyNowAction,
    )
  }

  /**
   * A null root value is rejected outright. Callers that may pass null must use nullSafe(). Null
   * properties are still passed on to the nested adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: ListingDetailsPresentationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are always written. Whether a null property appears in the output depends on
    // the writer's serializeNulls setting. Keys are written in options order, so the output reads
    // back through fromJson unchanged.
    writer.beginObject()
    writer.name("sm")
    nullableListOfSystemMessageJsonAdapter.toJson(writer, value_.systemMessages)
    writer.name("pb")
    nullablePromoBannerJsonAdapter.toJson(writer, value_.banner)
    writer.name("sl")
    nullableSimilarListingJsonAdapter.toJson(writer, value_.similarListing)
    writer.name("el")
    nullableEditListingInfoJsonAdapter.toJson(writer, value_.editListingInfo)
    writer.name("npb")
    nullableListOfNativePromoBannerJsonAdapter.toJson(writer, value_.nativeBanners)
    writer.name("shipping_discount_display_info")
    nullableShippingDiscountDisplayInfoJsonAdapter.toJson(writer, value_.discountDisplayInfo)
    writer.name("bna")
    nullableBuyNowActionJsonAdapter.toJson(writer, value_.buyNowAction)
    writer.endObject()
  }
}
