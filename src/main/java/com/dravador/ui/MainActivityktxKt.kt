/*
 * Extension on MainActivity that shows the listing video error dialog when its ViewModel asks.
 */
package com.dravador.ui

import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.listing.video.ListingVideoDialogViewModel
import com.dravador.listing.video.ListingVideoErrorDialog
import kotlinx.coroutines.flow.onEach

internal fun MainActivity.setupListingVideoErrorDialog(dialogViewModel: ListingVideoDialogViewModel) {
    dialogViewModel.showDialog
        .onEach { shouldShow ->
            if(shouldShow)
                this@setupListingVideoErrorDialog.launchAsDialog(
                    null, ListingVideoErrorDialog::class.java, null, null, 0
                )
        }
        .observeOnResumeIn(owner = this)
}
