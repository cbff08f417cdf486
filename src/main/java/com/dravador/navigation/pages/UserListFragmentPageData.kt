/*
 * A list of users in the given mode for userId, filtered by the link's people search JSON and
 * search trigger, if any.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserListFragmentPageData(
    val userListMode: UserListMode,
    val requestQueryParam: String?,
    val userId: String?,
    val peopleFilterSearchTriggerMode: SearchTriggerMode?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
