/*
 * Follows or unfollows a user based on the interaction's flag, for the session's user. No failure
 * is reported to the UI.
 */
package com.dravador.ui.fragments.feed

suspend fun BaseFeedViewModel.followButtonClicked(
    interaction: FeedItemInteraction.FollowButtonClicked
) {
    // failures are ignored
    runCatching {
        if (!interaction.shouldCallerFollow) {
            userRepository.unfollowUser(interaction.pmUserId, session.requireUserId())
        } else {
            userRepository.followUser(interaction.pmUserId, session.requireUserId())
        }
    }
}
