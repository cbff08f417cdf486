/*
 * What every form of a postal address offers: a saved address, an address being sent to the
 * server, one the address checker suggests. Only the country is always known.
 */
package com.dravador.models.address

import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

interface IAddress : Parcelable {
    val id: String?
    val name: String?
    val street: String?
    val street2: String?
    val city: String?
    val state: State?
    val zip: String?
    val phone: String?
    val type: String?
    val country: Country
}
