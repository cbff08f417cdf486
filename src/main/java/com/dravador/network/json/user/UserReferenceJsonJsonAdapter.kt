/*
 * Converts one user reference JSON object to and from UserReferenceJson with Moshi, mapping
 * snake_case keys such as display_handle onto the properties. fromJson reads the keys in any order
 * into local variables and uses the bit mask mask0 to record whether the one defaulted property,
 * callerIsFollowing, was present. It then builds the object through the primary constructor, or
 * else through the Kotlin default-argument constructor, which it looks up by reflection once and
 * caches in constructorRef. toJson always writes all nine keys in a fixed order.
 */
package com.dravador.network.json.user

import com.dravador.network.json.feed.FeedContextJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class UserReferenceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserReferenceJson>() {
  /**
   * selectName returns the position of a key in this list, so the branch numbers in fromJson must
   * keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username",
      "display_handle", "first_name", "last_name", "full_name", "picture_url",
      "caller_is_following", "feed_context")

  /**
   * Used for the required string keys; a JSON null read through it is turned into an
   * unexpectedNull error naming both the property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Serves last_name and picture_url, where a JSON null is accepted and kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "callerIsFollowing")

  private val nullableFeedContextJsonAdapter: JsonAdapter<FeedContextJson?> =
      moshi.adapter(FeedContextJson::class.java, emptySet(), "feedContext")

  @Volatile
  private var constructorRef: Constructor<UserReferenceJson>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserReferenceJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserReferenceJson {
    // All bits start set, meaning "use the default" for every defaulted parameter; bit 7 (0x80)
    // stands for callerIsFollowing, the eighth constructor parameter.
    var mask0 = -1
    var id: String? = null
    var username: String? = null
    var displayHandle: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var pictureUrl: String? = null
    // This false only fills the slot; when the key is absent the default constructor supplies the
    // value because bit 7 stays set.
    var callerIsFollowing: Boolean? = false
    var feedContext: FeedContextJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> displayHandle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayHandle", "display_handle", reader)
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        // A JSON null and a missing last_name both leave this null.
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "full_name", reader)
        6 -> pictureUrl = nullableStringAdapter.fromJson(reader)
        7 -> {
          callerIsFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callerIsFollowing",
              "caller_is_following", reader)
          // Property callerIsFollowing has default value false
          mask0 = mask0 and 0x80.inv()
        }
        8 -> feedContext = nullableFeedContextJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so the unread key and its whole value are consumed before the
          // next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when caller_is_following was read, so every argument is known and no reflection is
    // needed.
    if (mask0 == 0x80.inv()) {
      return UserReferenceJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        displayHandle = displayHandle ?: throw Util.missingProperty("displayHandle",
            "display_handle", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName,
        fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        pictureUrl = pictureUrl,
        callerIsFollowing = callerIsFollowing ?: false,
        feedContext = feedContext
      )
    } else {
      // The parameter list is the nine properties followed by the Int mask and the
      // DefaultConstructorMarker that Kotlin adds for default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          UserReferenceJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          FeedContextJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Required keys still throw missingProperty when absent; mask0 still has bit 7 set here, so
      // callerIsFollowing takes its declared default of false.
      return localConstructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        username ?: throw Util.missingProperty("username", "username", reader),
        displayHandle ?: throw Util.missingProperty("displayHandle", "display_handle", reader),
        firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName,
        fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        pictureUrl,
        callerIsFollowing,
        feedContext,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserReferenceJson?) {
    // Nulls are rejected; a caller needing to write null must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("display_handle")
    stringAdapter.toJson(writer, value_.displayHandle)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("caller_is_following")
    booleanAdapter.toJson(writer, value_.callerIsFollowing)
    writer.name("feed_context")
    nullableFeedContextJsonAdapter.toJson(writer, value_.feedContext)
    writer.endObject()
  }
}
