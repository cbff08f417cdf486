/*
 * Wraps the new-address response under a required top-level data key.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAddressResponseContainerJson(val data: NewAddressResponseJson)
