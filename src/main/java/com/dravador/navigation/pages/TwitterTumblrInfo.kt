/*
 * The dialog that explains Twitter or Tumblr sharing. dialogType is the index of the dialog mode
 * to show.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwitterTumblrInfo(
    val dialogType: Int,
    val showShortDescription: Boolean,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData
