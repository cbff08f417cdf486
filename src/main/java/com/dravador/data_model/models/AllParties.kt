/*
 * Gson wrapper for the list of PartyEvent read from the JSON data field.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

class AllParties (@SerializedName("data") val data: List<PartyEvent>)
