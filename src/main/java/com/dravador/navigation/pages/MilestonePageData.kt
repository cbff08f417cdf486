/*
 * The congratulations screen of one milestone.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * mileStoneId is the only page field; requestCode falls back to PageData.NO_REQUEST and id to a
 * new random UUID.
 */
@Parcelize
data class MilestonePageData(
    val mileStoneId: String,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
