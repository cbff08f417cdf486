/*
 * Parcelable pairing of a zip input string with an isEmpty flag.
 */
package com.dravador.address.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressZipError(val value: String, val isEmpty: Boolean) : Parcelable
