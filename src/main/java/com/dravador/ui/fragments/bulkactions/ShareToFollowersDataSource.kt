/*
 * Shares one listing, with followers included, for the user fixed at construction, taking the
 * listing from a PostToFollowersInfo.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.repository.user.UserRepository

class ShareToFollowersDataSource(
    private val userRepository: UserRepository,
    private val userId: String
) : BulkActionDataSource {
    override suspend fun postBulkAction(
        actionInfo: PostBulkActionInfo
    ) {
        // Any other subtype throws IllegalStateException; passing the check also smart-casts so
        // listingId is reachable.
        check(actionInfo is PostBulkActionInfo.PostToFollowersInfo)

        userRepository.shareListing(
            userId = userId,
            listingId = actionInfo.listingId,
            bulkAction = true
        )
    }
}
