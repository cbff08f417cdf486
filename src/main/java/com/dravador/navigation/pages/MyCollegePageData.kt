/*
 * The people of the user's college, or the college picker when the user has none.
 */
package com.dravador.navigation.pages

import com.dravador.models.user.CollegeInfo
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyCollegePageData(
    val collegeInfo: CollegeInfo?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
