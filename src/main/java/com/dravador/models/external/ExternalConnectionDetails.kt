/*
 * The outside networks the user has connected; each is null while not connected.
 */
package com.dravador.models.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalConnectionDetails(
    val facebookInfo: FacebookInfo?,
    val twitterInfo: TwitterInfo?,
    val tumblrInfo: TumblrInfo?,
    val pinterestInfo: PinterestInfo?,
    val instagramInfo: InstagramInfo?
) : Parcelable
