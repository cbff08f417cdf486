/*
 * A channel's stories; storyChannelInfo is the stories screen's own channel info, passed through
 * as it is.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesChannelPageData(
    val storyChannelInfo: Parcelable,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
