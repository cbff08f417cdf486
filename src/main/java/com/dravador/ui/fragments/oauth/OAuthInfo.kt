/*
 * Holds the sign-in page URL and the redirect prefix that ends the flow.
 */
package com.dravador.ui.fragments.oauth

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OAuthInfo(
        val url: String,
        val redirectUrl: String
) : Parcelable
