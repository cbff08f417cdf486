/*
 * Reads and writes the top-level relationships object, with its two keys data and meta, to and
 * from RelationshipsContainerJson. The list and meta adapters are looked up from Moshi once at
 * construction and then reused. fromJson accepts the two keys in either order and requires both,
 * while toJson always writes data first and then meta.
 */
package com.dravador.network.json.myshoppers

class RelationshipsContainerJsonJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.dravador.network.json.myshoppers.RelationshipsContainerJson>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("data", "meta")

  /**
   * Looked up with the parameterized type List<RelationshipJson>, so each element is decoded by
   * whatever adapter this Moshi instance resolves for RelationshipJson.
   */
  private val listOfRelationshipJsonAdapter: com.squareup.moshi.JsonAdapter<List<RelationshipJson>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      com.dravador.network.json.myshoppers.RelationshipJson::class.java), kotlin.collections.emptySet(),
      "data")

  private val relationshipsMetaJsonAdapter:
      com.squareup.moshi.JsonAdapter<com.dravador.network.json.myshoppers.RelationshipsMetaJson> =
          moshi.adapter(com.dravador.network.json.myshoppers.RelationshipsMetaJson::class.java,
          kotlin.collections.emptySet(), "meta")

  /**
   * The capacity 48 is the exact length of the result: 21 + 26 + 1 characters.
   */
  override fun toString(): kotlin.String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RelationshipsContainerJson").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      com.dravador.network.json.myshoppers.RelationshipsContainerJson {
    var data_: List<RelationshipJson>? = null
    var meta: com.dravador.network.json.myshoppers.RelationshipsMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws here, while an absent key throws missingProperty
        // after the object closes. An empty array is accepted as an empty list.
        0 -> data_ = listOfRelationshipJsonAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("data_", "data", reader)
        1 -> meta = relationshipsMetaJsonAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unlisted keys are skipped whole, name and value, so extra top-level fields in a
          // response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelationshipsContainerJson(
        data = data_ ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data",
            reader),
        meta = meta ?: throw com.squareup.moshi.internal.Util.missingProperty("meta", "meta",
            reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.dravador.network.json.myshoppers.RelationshipsContainerJson?) {
    // Null input throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRelationshipJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    relationshipsMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
