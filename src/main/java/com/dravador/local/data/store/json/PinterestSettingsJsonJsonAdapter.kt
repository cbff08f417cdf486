/*
 * Converts PinterestSettingsJson to and from a JSON object whose keys self_board and others_board
 * may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the settings object with two optional boards; each board goes through the
 * adapter Moshi returns for PinterestBoardJson, so that type's rules, such as a required board_id,
 * apply inside.
 */
class PinterestSettingsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PinterestSettingsJson>() {
    /**
     * Index 0 is self_board and index 1 is others_board, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self_board", "others_board")

    /**
     * One lookup serves both boards and is typed nullable, so either board may be null.
     */
    private val nullablePinterestBoardJsonAdapter: JsonAdapter<PinterestBoardJson?> = moshi.adapter(PinterestBoardJson::class.java, emptySet(), "selfBoard")

    /**
     * 43 is the exact length of the result: 21 characters for the prefix, 21 for
     * PinterestSettingsJson and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PinterestSettingsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PinterestSettingsJson {
        var selfBoard: PinterestBoardJson? = null
        var othersBoard: PinterestBoardJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent board stays null; a malformed board object throws from the
                // nested adapter and aborts the whole settings object.
                0 -> selfBoard = nullablePinterestBoardJsonAdapter.fromJson(reader)
                1 -> othersBoard = nullablePinterestBoardJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required here, so {} yields settings with neither board.
        return PinterestSettingsJson(
            selfBoard = selfBoard,
            othersBoard = othersBoard
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinterestSettingsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both board names are always written; a null board is kept or dropped according to
        // serializeNulls.
        writer.beginObject()
        writer.name("self_board")
        nullablePinterestBoardJsonAdapter.toJson(writer, value_.selfBoard)
        writer.name("others_board")
        nullablePinterestBoardJsonAdapter.toJson(writer, value_.othersBoard)
        writer.endObject()
    }
}
