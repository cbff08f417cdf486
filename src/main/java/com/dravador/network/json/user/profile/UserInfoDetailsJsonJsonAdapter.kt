/*
 * Converts a user-details JSON object to and from UserInfoDetailsJson. On read, fromJson walks the
 * object's keys once and matches each one against the fixed options table by index. It passes the
 * value to an adapter chosen by type, then builds the record, and fails if any of the six required
 * properties is null or absent. On write, toJson emits all 44 keys in the same fixed order through
 * the same adapters. The options table and the adapters are created once in the constructor and
 * never reassigned, so one instance serves every call.
 */
package com.dravador.network.json.user.profile

import com.dravador.network.json.user.ABSegmentJson
import com.dravador.network.json.user.CoverShotJson
import com.dravador.network.json.user.ExternalServiceInfoJson
import com.dravador.network.json.user.ProfileGenderFilterJson
import com.dravador.network.json.user.ProfileHeaderImageJson
import com.dravador.network.json.user.ProfileJson
import com.dravador.network.json.user.ProfileV2Json
import com.dravador.network.json.user.SettingsJson
import com.dravador.network.json.user.StoryCollectionStatusJson
import com.dravador.network.json.user.UserAggregatesJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Every nested adapter is looked up from moshi while this object is built. If moshi cannot supply
 * one of these types, construction fails instead of the first parse.
 */
class UserInfoDetailsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoDetailsJson>() {
  /**
   * The index order here must match fromJson. selectName returns the position of a matched key,
   * for example "blocked" is 3 and "vacation_hold_start_at" is 43, and the when branches assign by
   * those numbers. Inserting or reordering a name without renumbering every branch would put
   * values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ab_segment",
      "aggregates", "ap_info", "blocked", "caller_is_following",
      "caller_just_in_visit_at", "caller_story_status", "cover_shot", "created_at",
      "devices", "display_handle", "display_status", "email", "external_user_id",
      "fb_info", "first_name", "full_name", "gender", "gp_info", "gp_user_id",
      "header_image", "home_domain", "id", "ig_info", "last_active_at", "last_name",
      "last_viewed_notification", "last_viewed_notification_time",
      "last_viewed_notification_number", "pn_v2_info", "profile", "profile_v2",
      "reg_app", "reg_method", "roles", "search_visibility", "settings", "status",
      "su_level", "tw_info", "tm_info", "username", "vacation_hold_end_at",
      "vacation_hold_start_at")

  /**
   * One lookup per type serves every property of that type. The trailing name argument only labels
   * the lookup.
   */
  private val abSegmentAdapter: JsonAdapter<ABSegmentJson> = moshi.adapter(ABSegmentJson::class.java,
      emptySet(), "abSegment")

  private val userAggregatesAdapter: JsonAdapter<UserAggregatesJson> =
      moshi.adapter(UserAggregatesJson::class.java, emptySet(), "aggregates")

  /**
   * Shared by all seven *_info keys (ap, fb, gp, ig, pn_v2, tw, tm), so a change to this type's
   * JSON shape affects all of them at once.
   */
  private val externalServiceInfoAdapter: JsonAdapter<ExternalServiceInfoJson> =
      moshi.adapter(ExternalServiceInfoJson::class.java, emptySet(), "apInfo")

  /**
   * javaObjectType requests the boxed Boolean. Its built-in adapter turns a JSON null into null
   * instead of failing, which blocked, caller_is_following and search_visibility rely on.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "blocked")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "callerJustInVisitAt")

  private val storyCollectionStatusAdapter: JsonAdapter<StoryCollectionStatusJson> =
      moshi.adapter(StoryCollectionStatusJson::class.java, emptySet(), "callerStoryStatus")

  private val coverShotAdapter: JsonAdapter<CoverShotJson> =
      moshi.adapter(CoverShotJson::class.java, emptySet(), "coverShot")

  /**
   * This is the same String lookup as nonNullStringAdapter; only the declared Kotlin type differs.
   * Keys read through this one may be null or absent, and both cases leave the property null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "devices")

  /**
   * Used for the five required string keys. The adapter can still return null, so every use in
   * fromJson adds its own null check.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayHandle")

  private val profileGenderFilterAdapter: JsonAdapter<ProfileGenderFilterJson> =
      moshi.adapter(ProfileGenderFilterJson::class.java, emptySet(), "gender")

  private val profileHeaderImageAdapter: JsonAdapter<ProfileHeaderImageJson> =
      moshi.adapter(ProfileHeaderImageJson::class.java, emptySet(), "headerImage")

  /**
   * Boxed Int for the same reason as booleanAdapter, so a JSON null for
   * last_viewed_notification_number becomes null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "lastViewedNotificationNumber")

  private val profileAdapter: JsonAdapter<ProfileJson> = moshi.adapter(ProfileJson::class.java,
      emptySet(), "profile")

  private val profileV2Adapter: JsonAdapter<ProfileV2Json> =
      moshi.adapter(ProfileV2Json::class.java, emptySet(), "profileV2")

  private val settingsAdapter: JsonAdapter<SettingsJson> = moshi.adapter(SettingsJson::class.java,
      emptySet(), "settings")

  /**
   * The capacity 41 is the exact length of the label built below (21 + 19 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserInfoDetailsJson").append(')')
    }

  /**
   * Reads one object in a single pass: each key fills a local slot, and the record is built only
   * after the closing brace. Keys may arrive in any order. For a repeated key the later value
   * wins: {"id":"a","id":"b"} yields id "b".
   */
  override fun fromJson(reader: JsonReader): UserInfoDetailsJson {
    // Every slot starts null, including the required ones, so after the loop a null required slot
    // means its key never appeared.
    var abSegment: ABSegmentJson? = null
    var aggregates: UserAggregatesJson? = null
    var apInfo: ExternalServiceInfoJson? = null
    var blocked: Boolean? = null
    var callerIsFollowing: Boolean? = null
    var callerJustInVisitAt: ZonedDateTime? = null
    var callerStoryStatus: StoryCollectionStatusJson? = null
    var coverShot: CoverShotJson? = null
    var createdAt: String? = null
    var devices: List<String>? = null
    var displayHandle: String? = null
    var displayStatus: String? = null
    var email: String? = null
    var externalUserId: String? = null
    var fbInfo: ExternalServiceInfoJson? = null
    var firstName: String? = null
    var fullName: String? = null
    var gender: ProfileGenderFilterJson? = null
    var gpInfo: ExternalServiceInfoJson? = null
    var gpUserId: String? = null
    var headerImage: ProfileHeaderImageJson? = null
    var homeDomain: String? = null
    var id: String? = null
    var igInfo: ExternalServiceInfoJson? = null
    var lastActiveAt: String? = null
    var lastName: String? = null
    var lastViewedNotification: String? = null
    var lastViewedNotificationTime: String? = null
    var lastViewedNotificationNumber: Int? = null
    var pnV2Info: ExternalServiceInfoJson? = null
    var profile: ProfileJson? = null
    var profileV2: ProfileV2Json? = null
    var regApp: String? = null
    var regMethod: String? = null
    var roles: List<String>? = null
    var searchVisibility: Boolean? = null
    var settings: SettingsJson? = null
    var status: String? = null
    var suLevel: String? = null
    var twInfo: ExternalServiceInfoJson? = null
    var tmInfo: ExternalServiceInfoJson? = null
    var username: String? = null
    var vacationHoldEndAt: String? = null
    var vacationHoldStartAt: String? = null
    // Fails if the next token is not an object start, so a JSON array or a scalar here ends
    // parsing with an exception.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index from options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> abSegment = abSegmentAdapter.fromJson(reader)
        1 -> aggregates = userAggregatesAdapter.fromJson(reader)
        2 -> apInfo = externalServiceInfoAdapter.fromJson(reader)
        3 -> blocked = booleanAdapter.fromJson(reader)
        4 -> callerIsFollowing = booleanAdapter.fromJson(reader)
        5 -> callerJustInVisitAt = zonedDateTimeAdapter.fromJson(reader)
        6 -> callerStoryStatus = storyCollectionStatusAdapter.fromJson(reader)
        // An explicit "cover_shot": null fails here with unexpectedNull. A missing key is caught
        // later, at construction, with missingProperty, so the two cases raise different errors.
        7 -> coverShot = coverShotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverShot",
            "cover_shot", reader)
        // Optional string: a JSON null and an absent key both leave createdAt null, and the record
        // cannot tell them apart.
        8 -> createdAt = stringAdapter.fromJson(reader)
        // The same list adapter also reads roles. A null element inside the array is not checked
        // in this method.
        9 -> devices = stringListAdapter.fromJson(reader)
        10 -> displayHandle = nonNullStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayHandle", "display_handle", reader)
        11 -> displayStatus = stringAdapter.fromJson(reader)
        12 -> email = stringAdapter.fromJson(reader)
        13 -> externalUserId = stringAdapter.fromJson(reader)
        14 -> fbInfo = externalServiceInfoAdapter.fromJson(reader)
        15 -> firstName = nonNullStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstName", "first_name", reader)
        16 -> fullName = stringAdapter.fromJson(reader)
        17 -> gender = profileGenderFilterAdapter.fromJson(reader)
        18 -> gpInfo = externalServiceInfoAdapter.fromJson(reader)
        19 -> gpUserId = stringAdapter.fromJson(reader)
        20 -> headerImage = profileHeaderImageAdapter.fromJson(reader)
        21 -> homeDomain = nonNullStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("homeDomain", "home_domain", reader)
        // id follows the same two-step rule as the other required strings: a null value fails
        // here, and an absent key fails at construction.
        22 -> id = nonNullStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        23 -> igInfo = externalServiceInfoAdapter.fromJson(reader)
        24 -> lastActiveAt = stringAdapter.fromJson(reader)
        25 -> lastName = stringAdapter.fromJson(reader)
        26 -> lastViewedNotification = stringAdapter.fromJson(reader)
        27 -> lastViewedNotificationTime = stringAdapter.fromJson(reader)
        // A non-integer number such as 1.5 is rejected by the Int adapter, not by this method.
        28 -> lastViewedNotificationNumber = intAdapter.fromJson(reader)
        29 -> pnV2Info = externalServiceInfoAdapter.fromJson(reader)
        30 -> profile = profileAdapter.fromJson(reader)
        31 -> profileV2 = profileV2Adapter.fromJson(reader)
        32 -> regApp = stringAdapter.fromJson(reader)
        33 -> regMethod = stringAdapter.fromJson(reader)
        34 -> roles = stringListAdapter.fromJson(reader)
        35 -> searchVisibility = booleanAdapter.fromJson(reader)
        36 -> settings = settingsAdapter.fromJson(reader)
        37 -> status = stringAdapter.fromJson(reader)
        38 -> suLevel = stringAdapter.fromJson(reader)
        39 -> twInfo = externalServiceInfoAdapter.fromJson(reader)
        40 -> tmInfo = externalServiceInfoAdapter.fromJson(reader)
        // username is the last required key read in this loop, but where it sits in the JSON has
        // no effect on when its check runs.
        41 -> username = nonNullStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        42 -> vacationHoldEndAt = stringAdapter.fromJson(reader)
        43 -> vacationHoldStartAt = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first to consume the unmatched key, and skipValue then discards its
          // whole value, including any nested object or array. Without both calls the reader would
          // stay on this key and the loop would not advance.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object so an enclosing adapter
    // can continue.
    reader.endObject()
    // Arguments are evaluated left to right, so only the first missing required key is reported.
    // With first_name and id both absent, the error names firstName, and coverShot is checked
    // before all the others.
    return UserInfoDetailsJson(
        abSegment = abSegment,
        aggregates = aggregates,
        apInfo = apInfo,
        blocked = blocked,
        callerIsFollowing = callerIsFollowing,
        callerJustInVisitAt = callerJustInVisitAt,
        callerStoryStatus = callerStoryStatus,
        coverShot = coverShot ?: throw Util.missingProperty("coverShot", "cover_shot", reader),
        createdAt = createdAt,
        devices = devices,
        displayHandle = displayHandle ?: throw Util.missingProperty("displayHandle",
            "display_handle", reader),
        displayStatus = displayStatus,
        email = email,
        externalUserId = externalUserId,
        fbInfo = fbInfo,
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        fullName = fullName,
        gender = gender,
        gpInfo = gpInfo,
        gpUserId = gpUserId,
        headerImage = headerImage,
        homeDomain = homeDomain ?: throw Util.missingProperty("homeDomain", "home_domain", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        igInfo = igInfo,
        lastActiveAt = lastActiveAt,
        lastName = lastName,
        lastViewedNotification = lastViewedNotification,
        lastViewedNotificationTime = lastViewedNotificationTime,
        lastViewedNotificationNumber = lastViewedNotificationNumber,
        pnV2Info = pnV2Info,
        profile = profile,
        profileV2 = profileV2,
        regApp = regApp,
        regMethod = regMethod,
        roles = roles,
        searchVisibility = searchVisibility,
        settings = settings,
        status = status,
        suLevel = suLevel,
        twInfo = twInfo,
        tmInfo = tmInfo,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        vacationHoldEndAt = vacationHoldEndAt,
        vacationHoldStartAt = vacationHoldStartAt
    )
  }

  /**
   * Writes a complete object. This adapter does not accept a null record itself; a caller that may
   * pass null must wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoDetailsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 44 keys are written in the options order, whether or not their values are null. Each
    // value goes to its adapter unchanged, so how a null shows up depends on that adapter and on
    // the writer's null setting.
    writer.beginObject()
    writer.name("ab_segment")
    abSegmentAdapter.toJson(writer, value_.abSegment)
    writer.name("aggregates")
    userAggregatesAdapter.toJson(writer, value_.aggregates)
    writer.name("ap_info")
    externalServiceInfoAdapter.toJson(writer, value_.apInfo)
    writer.name("blocked")
    booleanAdapter.toJson(writer, value_.blocked)
    writer.name("caller_is_following")
    booleanAdapter.toJson(writer, value_.callerIsFollowing)
    writer.name("caller_just_in_visit_at")
    zonedDateTimeAdapter.toJson(writer, value_.callerJustInVisitAt)
    writer.name("caller_story_status")
    storyCollectionStatusAdapter.toJson(writer, value_.callerStoryStatus)
    writer.name("cover_shot")
    // coverShot is non-null by construction, so this key always carries a value once fromJson has
    // produced the record.
    coverShotAdapter.toJson(writer, value_.coverShot)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("devices")
    stringListAdapter.toJson(writer, value_.devices)
    writer.name("display_handle")
    // The required strings are written through the non-null adapter, mirroring the checks fromJson
    // made when reading them.
    nonNullStringAdapter.toJson(writer, value_.displayHandle)
    writer.name("display_status")
    stringAdapter.toJson(writer, value_.displayStatus)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("external_user_id")
    stringAdapter.toJson(writer, value_.externalUserId)
    writer.name("fb_info")
    externalServiceInfoAdapter.toJson(writer, value_.fbInfo)
    writer.name("first_name")
    nonNullStringAdapter.toJson(writer, value_.firstName)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("gender")
    profileGenderFilterAdapter.toJson(writer, value_.gender)
    writer.name("gp_info")
    externalServiceInfoAdapter.toJson(writer, value_.gpInfo)
    writer.name("gp_user_id")
    stringAdapter.toJson(writer, value_.gpUserId)
    writer.name("header_image")
    profileHeaderImageAdapter.toJson(writer, value_.headerImage)
    writer.name("home_domain")
    nonNullStringAdapter.toJson(writer, value_.homeDomain)
    writer.name("id")
    nonNullStringAdapter.toJson(writer, value_.id)
    writer.name("ig_info")
    externalServiceInfoAdapter.toJson(writer, value_.igInfo)
    writer.name("last_active_at")
    stringAdapter.toJson(writer, value_.lastActiveAt)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("last_viewed_notification")
    stringAdapter.toJson(writer, value_.lastViewedNotification)
    writer.name("last_viewed_notification_time")
    stringAdapter.toJson(writer, value_.lastViewedNotificationTime)
    writer.name("last_viewed_notification_number")
    // The boxed Int adapter receives lastViewedNotificationNumber as is, including null.
    intAdapter.toJson(writer, value_.lastViewedNotificationNumber)
    writer.name("pn_v2_info")
    externalServiceInfoAdapter.toJson(writer, value_.pnV2Info)
    writer.name("profile")
    profileAdapter.toJson(writer, value_.profile)
    writer.name("profile_v2")
    profileV2Adapter.toJson(writer, value_.profileV2)
    writer.name("reg_app")
    stringAdapter.toJson(writer, value_.regApp)
    writer.name("reg_method")
    stringAdapter.toJson(writer, value_.regMethod)
    writer.name("roles")
    stringListAdapter.toJson(writer, value_.roles)
    writer.name("search_visibility")
    booleanAdapter.toJson(writer, value_.searchVisibility)
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("su_level")
    stringAdapter.toJson(writer, value_.suLevel)
    writer.name("tw_info")
    externalServiceInfoAdapter.toJson(writer, value_.twInfo)
    writer.name("tm_info")
    externalServiceInfoAdapter.toJson(writer, value_.tmInfo)
    writer.name("username")
    nonNullStringAdapter.toJson(writer, value_.username)
    writer.name("vacation_hold_end_at")
    stringAdapter.toJson(writer, value_.vacationHoldEndAt)
    writer.name("vacation_hold_start_at")
    stringAdapter.toJson(writer, value_.vacationHoldStartAt)
    // Closes the object opened above. beginObject and endObject must stay paired, or the writer's
    // nesting state is left unbalanced.
    writer.endObject()
  }
}
