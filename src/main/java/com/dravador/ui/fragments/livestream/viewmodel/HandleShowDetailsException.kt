/*
 * On a show-details failure, deletes this show's locally stored promo video.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal suspend fun LiveShowViewModel.handleShowDetailsException() {
    liveStreamRepository.deleteLocalPromoVideo(showId)
}
