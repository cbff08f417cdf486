/*
 * A category's channel. requestQueryParam is the deep link's search request JSON, if any.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryPageData(
    val categoryId: String,
    val requestQueryParam: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
