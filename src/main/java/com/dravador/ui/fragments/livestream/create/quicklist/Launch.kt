/*
 * The one-off UI events of quick listing: the screens it opens (category, size, a web page, the
 * listing certification page), the dialogs it shows, and Finish, which closes it with success.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import android.net.Uri
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.size.SizeQuantity

sealed interface Launch : UiEvent {

    sealed interface Screen : Launch {
        data class CatalogSelection(val catalog: Catalog?) : Screen
        data class SizeSelection(
            val categoryId: String,
            val sizeSystem: String,
            val isMultiItem: Boolean?,
            val sizeQuantities: List<SizeQuantity>?,
        ) : Screen
        data class MappPage(val url: String) : Screen
        data class CertifyListing(val uri: Uri) : Screen
    }

    sealed interface Dialog : Launch {
        data class AlertDialog(val title: Format?, val message: Format) : Dialog
        object Retry : Dialog
        object ConfirmExit : Dialog
        data class SelectionLimitReached(val uiErrorData: UiErrorData) : Dialog
        data class Success(val message: Format, val listener: () -> Unit) : Dialog
    }

    object Finish : Launch
}
