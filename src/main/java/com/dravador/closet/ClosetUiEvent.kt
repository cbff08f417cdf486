/*
 * Defines the events the closet screen emits through the UiEvent contract. Objects stand for
 * actions that need no data. Data classes carry a URL, a seller-tools action, facets or
 * notification settings.
 */
package com.dravador.closet

import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Facets
import com.dravador.models.user.UserClosetNotificationSettings
import com.dravador.ui.fragments.sellertools.SellerToolsAction

sealed class ClosetUiEvent : UiEvent {
    object LaunchMyShoppers : ClosetUiEvent()
    object LaunchMyLivestreams : ClosetUiEvent()
    data class LaunchMappPage(val url: String) : ClosetUiEvent()
    data class LaunchBulkAction(val action: SellerToolsAction) : ClosetUiEvent()
    /**
     * Pairs a seller-tools action with the facets that go with it.
     */
    data class FacetData(
        val action: SellerToolsAction,
        val facets: Facets
    ) : ClosetUiEvent()

    object FinishAndShowAppUpdateScreen : ClosetUiEvent()
    object ShareCloset : ClosetUiEvent()
    data class LaunchClosetNotificationSheet(val data: UserClosetNotificationSettings) : ClosetUiEvent()
}
