package com.dravador.utils.meta_data

fun PinterestBoard.getBoardHash(): Map<String, String> =
    hashMapOf("board_id" to this.boardId, "name" to this.name, "enabled" to if (this.enabled) "1" else "0")
