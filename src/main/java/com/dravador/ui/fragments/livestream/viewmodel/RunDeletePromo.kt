/*
 * Deletes the show's promo video, and throws when no show is loaded.
 */
package com.dravador.ui.fragments.livestream.viewmodel

suspend fun LiveShowViewModel.runDeletePromo() {
    requireNotNull(show).also { handlePromoVideoDeletion(it) }
}
