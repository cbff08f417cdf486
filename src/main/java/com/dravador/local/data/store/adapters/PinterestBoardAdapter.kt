/*
 * Converts a Pinterest board to and from its JSON form, the four fields copied one to one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PinterestBoardJson
import com.dravador.models.user.session.PinterestBoard
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class PinterestBoardAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PinterestBoardJson): PinterestBoard =
        PinterestBoard(boardId = json.boardId, name = json.name, enabled = json.enabled, imageUrl = json.imageUrl)

    @ToJson
    fun toJson(board: PinterestBoard): PinterestBoardJson =
        PinterestBoardJson(boardId = board.boardId, name = board.name, enabled = board.enabled, imageUrl = board.imageUrl)
}
