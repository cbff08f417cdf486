/*
 * The saved searches screen; launchData is the screen's own launch data, passed through as it is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSavedSearchPageData(
    val launchData: Parcelable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
