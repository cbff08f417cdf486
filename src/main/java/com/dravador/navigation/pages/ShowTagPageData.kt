/*
 * The live shows of one show tag, with the link's show request JSON, if any.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowTagPageData(
    val tagId: String,
    val requestQueryParam: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
