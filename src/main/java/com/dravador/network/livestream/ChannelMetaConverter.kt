/*
 * Turns one item of a live show channel's metadata (its key, its JSON value and when it was last
 * updated) into the typed ChannelAttribute the show screen applies.
 */
package com.dravador.network.livestream

import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.models.livestream.channel.ChannelAttributeType

interface ChannelMetaConverter {
    /** The attribute under [key], or null when the key is unknown or [value] does not parse. */
    fun toChannelAttribute(key: String, value: String, lastUpdateTs: Long): ChannelAttribute?
}

/** The attribute type whose key is [key], or null for a key this app does not know. */
fun getChannelAttributeType(key: String): ChannelAttributeType? =
    ChannelAttributeType.values().firstOrNull { it.key == key }
