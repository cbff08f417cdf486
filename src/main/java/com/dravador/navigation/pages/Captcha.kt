/*
 * The web captcha page, opened in a new activity for result. context, when given, is passed to the
 * page as its context query parameter.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class Captcha(
    val context: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData
