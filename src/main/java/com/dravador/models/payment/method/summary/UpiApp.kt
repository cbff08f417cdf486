/*
 * A UPI app that can pay: its package id, its label and its icon.
 */
package com.dravador.models.payment.method.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpiApp(val id: String, val label: String, val imageUrl: String) : Parcelable
