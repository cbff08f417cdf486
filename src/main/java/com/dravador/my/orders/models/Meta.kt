/*
 * Gson fills nextMaxId from the next_max_id key, leaving null when absent.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName

data class Meta(@SerializedName("next_max_id") val nextMaxId: String?)
