/*
 * Maps ActiveUserInfoPayload to a JSON object whose four keys, type, deep_link, push_ntf and
 * local_ntf, are all optional and nullable. Each field has its own nullable adapter, obtained from
 * Moshi once at construction. The three nested payload types are delegated to whatever adapters
 * Moshi supplies for them. fromJson never throws for a missing or null key; it just leaves that
 * property null. toJson writes all four keys in a fixed order, even when their values are null.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActiveUserInfoPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveUserInfoPayload?>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("type", "deep_link", "push_ntf", "local_ntf")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "type",
    )
  private val nullableDeepLinkInfoPayloadAdapter: JsonAdapter<DeepLinkInfoPayload?> =
    moshi.adapter(
      DeepLinkInfoPayload::class.java,
      emptySet(),
      "deeplink",
    )
  private val nullablePushNotificationInfoPayloadAdapter: JsonAdapter<PushNotificationInfoPayload?> =
    moshi.adapter(
      PushNotificationInfoPayload::class.java,
      emptySet(),
      "pushNotificationInfo",
    )
  private val nullableLocalNotificationInfoPayloadAdapter: JsonAdapter<LocalNotificationInfoPayload?> =
    moshi.adapter(
      LocalNotificationInfoPayload::class.java,
      emptySet(),
      "localNotificationInfo",
    )

  override fun fromJson(reader: JsonReader): ActiveUserInfoPayload {
    var type: String? = null
    var deeplink: DeepLinkInfoPayload? = null
    var pushNotificationInfo: PushNotificationInfoPayload? = null
    var localNotificationInfo: LocalNotificationInfoPayload? = null


    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is type, 1 is deep_link, 2 is push_ntf and 3 is
      // local_ntf. So the JSON key deep_link fills the property deeplink. An unknown key is
      // skipped together with its whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> deeplink = nullableDeepLinkInfoPayloadAdapter.fromJson(reader)
        2 -> pushNotificationInfo = nullablePushNotificationInfoPayloadAdapter.fromJson(reader)
        3 -> localNotificationInfo = nullableLocalNotificationInfoPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActiveUserInfoPayload(
        type= type,deeplink= deeplink,pushNotificationInfo= pushNotificationInfo,localNotificationInfo=localNotificationInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ActiveUserInfoPayload?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters instead of being left out. Whether such a key
    // appears as null or is dropped therefore depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("deep_link")
    nullableDeepLinkInfoPayloadAdapter.toJson(writer, value_.deeplink)
    writer.name("push_ntf")
    nullablePushNotificationInfoPayloadAdapter.toJson(writer, value_.pushNotificationInfo)
    writer.name("local_ntf")
    nullableLocalNotificationInfoPayloadAdapter.toJson(writer, value_.localNotificationInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(")
    append("ActiveUserInfoPayload")
    append(')')
  }
}
