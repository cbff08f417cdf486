/*
 * Stores each post-submissions-enabled value straight on the view model.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal fun handlePostSubmissionsEnabled(viewModel: LiveShowViewModel, value: Boolean) {
    viewModel.updateIsPostSubmissionsEnabled(value)
}
