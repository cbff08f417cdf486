/*
 * Converts UserSessionFlagsJson to and from a JSON object of 22 snake_case keys, 21 booleans and
 * one integer count, using Moshi's streaming reader and writer. Reading matches each key to an
 * index through the options table, stores the value in a local and clears that property's bit in a
 * mask, while unknown keys are skipped. If every key was present, the primary constructor is
 * called directly. Otherwise a cached reflective lookup of the Kotlin default-arguments
 * constructor lets the class fill in defaults for the missing properties. Writing always emits all
 * 22 keys in one fixed order.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSessionFlagsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserSessionFlagsJson>() {
  /**
   * selectName returns the position of a matched key in this list, and the branches 0 to 21 in
   * fromJson depend on that position. Reordering, inserting or removing a name here must therefore
   * be mirrored in the when branches and in the mask bits, and the names must match those written
   * in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "fb_sharing_new_listing", "fb_sharing_edit_listing", "fb_update_info",
        "tw_sharing", "tm_sharing", "pin_sharing", "tw_implicit_share_dlg_shown",
        "tm_implicit_share_dlg_shown", "crop_photo_popup", "has_user_moderated_a_listing",
        "pin_pre_dialog_v2", "offer_amount_info_text_count", "gtin_show_tip", "stories_new_user_prompt",
        "is_posh_show_experienced_user", "is_preview_tooltip_experienced",
        "is_show_host_certified", "my_size_setting", "saved_search_tool_tip", "posh_lens_tooltip_shown",
        "is_closet_notifications_tooltip_seen", "is_posh_shows_host_eligible_popup_seen")

  /**
   * One Boolean adapter obtained from the Moshi instance is shared by all 21 boolean properties,
   * and the Int adapter below serves only the count.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "facebookSharingNewListing")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offerAmountInfoTextCount")

  @Volatile
  private var constructorRef: Constructor<UserSessionFlagsJson>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSessionFlagsJson)"
  }

  /**
   * Reads one JSON object. The initial false and 0 values are placeholders: on the
   * default-arguments path the constructor ignores any argument whose mask bit is still set and
   * uses the declared default instead.
   */
  override fun fromJson(reader: JsonReader): UserSessionFlagsJson {
    var facebookSharingNewListing: Boolean? = false
    var facebookSharingEditListing: Boolean? = false
    var facebookUpdateInfo: Boolean? = false
    var twitterSharing: Boolean? = false
    var tumblrSharing: Boolean? = false
    var pinterestSharing: Boolean? = false
    var twitterImplicitShareDialogShown: Boolean? = false
    var tumblrImplicitShareDialogShown: Boolean? = false
    var cropPhotoPopup: Boolean? = false
    var hasUserModeratedAListing: Boolean? = false
    var pinterestPreDialogShown: Boolean? = false
    var offerAmountInfoTextCount: Int? = 0
    var gtinShowTip: Boolean? = false
    var storiesNewUserPrompt: Boolean? = false
    var isPoshShowExperiencedUser: Boolean? = false
    var isPreviewTooltipExperienced: Boolean? = false
    var isShowHostCertified: Boolean? = false
    var mySizeSetting: Boolean? = false
    var savedSearchTooltipSeen: Boolean? = false
    var poshLensTooltipShown: Boolean? = false
    var isClosetNotificationsTooltipSeen: Boolean? = false
    var isPoshShowsHostEligiblePopupSeen: Boolean? = false
    // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key is read again and overwrites the earlier value, and clearing a bit that is
      // already cleared changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws a JsonDataException naming both the property and the key
          // rather than falling back to the default, and every branch below does the same.
          facebookSharingNewListing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookSharingNewListing",
              "fb_sharing_new_listing", reader)
          // Branch n clears bit n, so branch 0 uses 0xfffffffe, branch 1 uses 0xfffffffd and
          // branch 21 uses 0xffdfffff.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          facebookSharingEditListing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookSharingEditListing",
              "fb_sharing_edit_listing", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          facebookUpdateInfo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookUpdateInfo",
              "fb_update_info", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          twitterSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitterSharing",
              "tw_sharing", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          tumblrSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tumblrSharing",
              "tm_sharing", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          pinterestSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinterestSharing",
              "pin_sharing", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          twitterImplicitShareDialogShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitterImplicitShareDialogShown",
              "tw_implicit_share_dlg_shown", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          tumblrImplicitShareDialogShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tumblrImplicitShareDialogShown",
              "tm_implicit_share_dlg_shown", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          cropPhotoPopup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cropPhotoPopup",
              "crop_photo_popup", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          hasUserModeratedAListing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUserModeratedAListing",
              "has_user_moderated_a_listing", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          pinterestPreDialogShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinterestPreDialogShown",
              "pin_pre_dialog_v2", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          // This is the only integer property and the only branch that reads through intAdapter,
          // and it clears bit 11 like the others.
          offerAmountInfoTextCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerAmountInfoTextCount",
              "offer_amount_info_text_count", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          gtinShowTip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtinShowTip",
              "gtin_show_tip", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          storiesNewUserPrompt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storiesNewUserPrompt",
              "stories_new_user_prompt", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          isPoshShowExperiencedUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPoshShowExperiencedUser",
              "is_posh_show_experienced_user", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          isPreviewTooltipExperienced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreviewTooltipExperienced",
              "is_preview_tooltip_experienced", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          isShowHostCertified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowHostCertified",
              "is_show_host_certified", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          mySizeSetting = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mySizeSetting",
              "my_size_setting", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          savedSearchTooltipSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedSearchTooltipSeen",
              "saved_search_tool_tip", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          poshLensTooltipShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poshLensTooltipShown",
              "posh_lens_tooltip_shown", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          isClosetNotificationsTooltipSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClosetNotificationsTooltipSeen",
              "is_closet_notifications_tooltip_seen", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          isPoshShowsHostEligiblePopupSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPoshShowsHostEligiblePopupSeen",
              "is_posh_shows_host_eligible_popup_seen", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        -1 -> {
          // A key not found in options yields -1. skipName consumes the name and skipValue
          // consumes the whole value, nested objects included, so unknown keys never make the read
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the mask test, so the whole object is consumed before a constructor is
    // chosen.
    reader.endObject()
    // 0xffc00000 has bits 0 to 21 cleared, which happens only when all 22 keys appeared. For
    // example, JSON lacking only gtin_show_tip leaves bit 12 set, giving 0xffc01000, and takes the
    // else branch. An empty object leaves mask0 at -1, so every property gets its default.
    if (mask0 == 0xffc00000.toInt()) {
      // Every local was assigned a non-null value on this path, so the casts from the nullable
      // locals cannot fail.
      return UserSessionFlagsJson(
          facebookSharingNewListing = facebookSharingNewListing as Boolean,
          facebookSharingEditListing = facebookSharingEditListing as Boolean,
          facebookUpdateInfo = facebookUpdateInfo as Boolean,
          twitterSharing = twitterSharing as Boolean,
          tumblrSharing = tumblrSharing as Boolean,
          pinterestSharing = pinterestSharing as Boolean,
          twitterImplicitShareDialogShown = twitterImplicitShareDialogShown as Boolean,
          tumblrImplicitShareDialogShown = tumblrImplicitShareDialogShown as Boolean,
          cropPhotoPopup = cropPhotoPopup as Boolean,
          hasUserModeratedAListing = hasUserModeratedAListing as Boolean,
          pinterestPreDialogShown = pinterestPreDialogShown as Boolean,
          offerAmountInfoTextCount = offerAmountInfoTextCount as Int,
          gtinShowTip = gtinShowTip as Boolean,
          storiesNewUserPrompt = storiesNewUserPrompt as Boolean,
          isPoshShowExperiencedUser = isPoshShowExperiencedUser as Boolean,
          isPreviewTooltipExperienced = isPreviewTooltipExperienced as Boolean,
          isShowHostCertified = isShowHostCertified as Boolean,
          mySizeSetting = mySizeSetting as Boolean,
          savedSearchTooltipSeen = savedSearchTooltipSeen as Boolean,
          poshLensTooltipShown = poshLensTooltipShown as Boolean,
          isClosetNotificationsTooltipSeen = isClosetNotificationsTooltipSeen as Boolean,
          isPoshShowsHostEligiblePopupSeen = isPoshShowsHostEligiblePopupSeen as Boolean
      )
    } else {
      // Looks up the synthetic constructor that Kotlin emits for default arguments: the 22
      // property types in declaration order, then one Int bit mask and the default-constructor
      // marker. Adding, removing or reordering a property of UserSessionFlagsJson means this type
      // list, the arguments below and the mask bits must all change together.
      val localConstructor: Constructor<UserSessionFlagsJson> = this.constructorRef
          ?: UserSessionFlagsJson::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow constructor order, then mask0 so that set bits select the declared
      // defaults, and finally null for the marker parameter.
      return localConstructor.newInstance(
          facebookSharingNewListing,
          facebookSharingEditListing,
          facebookUpdateInfo,
          twitterSharing,
          tumblrSharing,
          pinterestSharing,
          twitterImplicitShareDialogShown,
          tumblrImplicitShareDialogShown,
          cropPhotoPopup,
          hasUserModeratedAListing,
          pinterestPreDialogShown,
          offerAmountInfoTextCount,
          gtinShowTip,
          storiesNewUserPrompt,
          isPoshShowExperiencedUser,
          isPreviewTooltipExperienced,
          isShowHostCertified,
          mySizeSetting,
          savedSearchTooltipSeen,
          poshLensTooltipShown,
          isClosetNotificationsTooltipSeen,
          isPoshShowsHostEligiblePopupSeen,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects null instead of writing JSON null; nullable values need the adapter wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UserSessionFlagsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 22 keys are written unconditionally, defaults included, under the names in options, so
    // an object written here and read back by fromJson always takes the primary-constructor path.
    writer.beginObject()
    writer.name("fb_sharing_new_listing")
    booleanAdapter.toJson(writer, value_.facebookSharingNewListing)
    writer.name("fb_sharing_edit_listing")
    booleanAdapter.toJson(writer, value_.facebookSharingEditListing)
    writer.name("fb_update_info")
    booleanAdapter.toJson(writer, value_.facebookUpdateInfo)
    writer.name("tw_sharing")
    booleanAdapter.toJson(writer, value_.twitterSharing)
    writer.name("tm_sharing")
    booleanAdapter.toJson(writer, value_.tumblrSharing)
    writer.name("pin_sharing")
    booleanAdapter.toJson(writer, value_.pinterestSharing)
    writer.name("tw_implicit_share_dlg_shown")
    booleanAdapter.toJson(writer, value_.twitterImplicitShareDialogShown)
    writer.name("tm_implicit_share_dlg_shown")
    booleanAdapter.toJson(writer, value_.tumblrImplicitShareDialogShown)
    writer.name("crop_photo_popup")
    booleanAdapter.toJson(writer, value_.cropPhotoPopup)
    writer.name("has_user_moderated_a_listing")
    booleanAdapter.toJson(writer, value_.hasUserModeratedAListing)
    writer.name("pin_pre_dialog_v2")
    booleanAdapter.toJson(writer, value_.pinterestPreDialogShown)
    writer.name("offer_amount_info_text_count")
    // The count is the only value written through intAdapter.
    intAdapter.toJson(writer, value_.offerAmountInfoTextCount)
    writer.name("gtin_show_tip")
    booleanAdapter.toJson(writer, value_.gtinShowTip)
    writer.name("stories_new_user_prompt")
    booleanAdapter.toJson(writer, value_.storiesNewUserPrompt)
    writer.name("is_posh_show_experienced_user")
    booleanAdapter.toJson(writer, value_.isPoshShowExperiencedUser)
    writer.name("is_preview_tooltip_experienced")
    booleanAdapter.toJson(writer, value_.isPreviewTooltipExperienced)
    writer.name("is_show_host_certified")
    booleanAdapter.toJson(writer, value_.isShowHostCertified)
    writer.name("my_size_setting")
    booleanAdapter.toJson(writer, value_.mySizeSetting)
    writer.name("saved_search_tool_tip")
    booleanAdapter.toJson(writer, value_.savedSearchTooltipSeen)
    writer.name("posh_lens_tooltip_shown")
    booleanAdapter.toJson(writer, value_.poshLensTooltipShown)
    writer.name("is_closet_notifications_tooltip_seen")
    booleanAdapter.toJson(writer, value_.isClosetNotificationsTooltipSeen)
    writer.name("is_posh_shows_host_eligible_popup_seen")
    booleanAdapter.toJson(writer, value_.isPoshShowsHostEligiblePopupSeen)
    writer.endObject()
  }
}
