/*
 * A bank that the net banking form lists first: its id, an optional label, its name and its icon.
 */
package com.dravador.models.payment.method.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularBank(val id: String, val label: String?, val name: String, val imageUrl: String) : Parcelable
