/*
 * Shares one listing to the party fixed at construction, also including followers, from a
 * PostToPartyInfo; every call reuses the same userId and partyId.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.repository.user.UserRepository

class ShareToPartyDataSource(
    private val userRepository: UserRepository,
    private val userId: String,
    private val partyId: String
) : BulkActionDataSource {

    override suspend fun postBulkAction(
        actionInfo: PostBulkActionInfo
    ) {
        // Other subtypes throw IllegalStateException before any share call is made.
        check(actionInfo is PostBulkActionInfo.PostToPartyInfo)

        userRepository.shareListing(
            userId = userId,
            listingId = actionInfo.listingId,
            eventsIds = partyId,
            bulkAction = true
        )
    }
}
