/*
 * Wire shape of an address container, with optional data and required presentation.
 */
package com.dravador.network.json.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAddressContainerJson(
    val data: MyAddressDataJson?,
    val presentation: AddressPresentationJson
)
