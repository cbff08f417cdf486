/*
 * Kinds of search launcher; CLOSET gets its own search hint.
 */
package com.dravador.presearch

enum class LaunchMode {
    LISTING, CLOSET, CHANNEL, DEEP_LINK
}
