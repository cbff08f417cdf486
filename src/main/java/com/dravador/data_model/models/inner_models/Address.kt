/*
 * The older, mutable postal address that the checkout, offer and payment flows fill field by field,
 * copy between orders and forms, and send to the server as Gson JSON (getJsonString). Country and state
 * are kept as codes. isDataAvailable tells whether enough is filled in to show and ship to,
 * isDataAvailableCheckoutV2 adds the name and country that checkout v2 needs, and isValid asks for
 * every required part, the state included.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Address(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("street2")
    var street2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("country")
    var country: String? = null
) {
    val isDataAvailable: Boolean
        get() = !street.isNullOrEmpty() && !city.isNullOrEmpty() && !zip.isNullOrEmpty()

    val isDataAvailableCheckoutV2: Boolean
        get() = isDataAvailable && !name.isNullOrEmpty() && !country.isNullOrEmpty()

    val isValid: Boolean
        get() = isDataAvailableCheckoutV2 && !state.isNullOrEmpty()

    val jsonString: String
        get() = Gson().toJson(this)

    /**
     * Takes every field of the other address; a null other leaves this one as it is.
     */
    fun copy(other: Address?) {
        if (other == null) return
        id = other.id
        name = other.name
        street = other.street
        street2 = other.street2
        city = other.city
        state = other.state
        zip = other.zip
        phone = other.phone
        type = other.type
        country = other.country
    }
}
