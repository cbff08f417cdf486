/*
 * What the closet tools action sheet hands back to the closet screen: one action per row the user
 * tapped, parcelled under "CLOSET_TOOLS_ACTIONS_SHEET_RESULT". Bulk actions need the closet's
 * facets before their screen opens, so they share the BulkAction parent.
 */
package com.dravador.ui.fragments.sellertools

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import kotlinx.parcelize.Parcelize

sealed class ClosetToolsActionSheetActions : Parcelable {
    @Parcelize
    object EditProfileAction : ClosetToolsActionSheetActions()

    @Parcelize
    data class ShareClosetAction(val closetOwnerId: String) : ClosetToolsActionSheetActions()

    @Parcelize
    object ClosetQRCodeAction : ClosetToolsActionSheetActions()

    @Parcelize
    object ReportUserAction : ClosetToolsActionSheetActions()

    /**
     * block is true to block the user and false to unblock; title and message word the
     * confirmation dialog.
     */
    @Parcelize
    data class BlockUserAction(
        val block: Boolean,
        @StringRes val title: Int,
        @StringRes val message: Int
    ) : ClosetToolsActionSheetActions()

    @Parcelize
    data class MyBundleWithSellerAction(
        val buyerId: String,
        val sellerId: String
    ) : ClosetToolsActionSheetActions()

    /**
     * refreshData asks the closet to reload once the page is closed.
     */
    @Parcelize
    data class MappAction(
        val url: String,
        val refreshData: Boolean = false
    ) : ClosetToolsActionSheetActions()

    @Parcelize
    data class BundlesFromSellerAction(
        val sellerUsername: String,
        val sellerId: String
    ) : ClosetToolsActionSheetActions()

    @Parcelize
    object BundleAsSellerAction : ClosetToolsActionSheetActions()

    @Parcelize
    object MyClosetInsightsAction : ClosetToolsActionSheetActions()

    @Parcelize
    object MyShoppersAction : ClosetToolsActionSheetActions()

    @Parcelize
    object PoshShowsAction : ClosetToolsActionSheetActions()

    sealed class BulkAction : ClosetToolsActionSheetActions() {
        @Parcelize
        object BulkOfferAction : BulkAction()

        @Parcelize
        object BulkEditPriceAction : BulkAction()

        @Parcelize
        data class BulkShareAction(val userId: String) : BulkAction()

        @Parcelize
        data class BulkShareToPartyAction(
            val shareToPartyMode: BulkActionMode.ShareToPartyMode
        ) : BulkAction()
    }
}
