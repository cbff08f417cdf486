/*
 * Defines eight error categories as plain enum constants, ordered by declaration.
 */
package com.dravador.stories.consumption.model

enum class ErrorType {
    UPGRADE,
    EMPTY,
    UNABLE_TO_LOAD,
    NOT_FOUND,
    PLAYER_ERROR,
    CONVERT_FAILED,
    DELETED,
    REPORTED
}
