/*
 * A country a listed item can be made in, as a domain offers them for the listing form: its id,
 * the name shown, and whether it is the domain's default choice.
 */
package com.dravador.models.listing.creation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryOfOrigin(
    @SerializedName("id") val id: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("default") val default: Boolean = false
) : Parcelable
