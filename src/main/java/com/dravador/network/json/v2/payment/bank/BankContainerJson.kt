/*
 * Wire shape of a response whose banks sit under a required, non-null data array.
 */
package com.dravador.network.json.v2.payment.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BankContainerJson(@Json(name = "data") val data: List<BankJson>)
