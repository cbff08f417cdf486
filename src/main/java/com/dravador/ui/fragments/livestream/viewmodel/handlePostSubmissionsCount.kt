/*
 * Hands each post submission count to the view model's guest-submissions UI data.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal fun handlePostSubmissionsCount(viewModel: LiveShowViewModel, count: Int) {
    viewModel.updateGuestSubmissionsUiData(count)
}
