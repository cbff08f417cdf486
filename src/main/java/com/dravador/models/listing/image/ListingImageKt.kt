/*
 * Parses a server string into DefaultType and throws IllegalStateException when nothing matches.
 */
package com.dravador.models.listing.image

fun String.toCreationSourceType(): DefaultType =
    try {
        // The match is case-sensitive on the receiver, so "show" gives SHOW but "SHOW" throws.
        DefaultType.values().first { it.name.lowercase() == this }
    } catch (e: NoSuchElementException) {
        throw IllegalStateException("invalid source type $this")
    }
