/*
 * Sends one listing's bulk action to the server: shares to followers or a party, makes an offer to
 * likers, or edits the price, depending on the mode the bulk action screen was opened in. The
 * view model posts each selected listing through it in turn.
 */
package com.dravador.ui.fragments.bulkactions

interface BulkActionDataSource {
    suspend fun postBulkAction(actionInfo: PostBulkActionInfo)
}
