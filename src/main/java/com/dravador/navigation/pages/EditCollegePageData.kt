/*
 * The college editor, filled with the user's current college.
 */
package com.dravador.navigation.pages

import com.dravador.models.user.CollegeInfo
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditCollegePageData(
    val collegeInfo: CollegeInfo?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
