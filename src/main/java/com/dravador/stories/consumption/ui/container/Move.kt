/*
 * Enumerates the two directions, next or previous owner, that a move can take.
 */
package com.dravador.stories.consumption.ui.container

enum class Move {
    NEXT_OWNER,
    PREVIOUS_OWNER
}
