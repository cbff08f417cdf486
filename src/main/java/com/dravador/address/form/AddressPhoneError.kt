/*
 * Parcelable pairing of a phone input string with an integer length.
 */
package com.dravador.address.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressPhoneError(val value: String, val length: Int) : Parcelable
