/*
 * The full-screen prompt shown when the user keeps refusing a permission; analyticsName names the
 * screen that asked.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionAlwaysDenied(
    val permission: String,
    val analyticsName: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : LegacyPageData
