/*
 * Lists the one-shot events the orders screen's view model sends to its UI: errors, loading state,
 * alerts, scrolling, launching search, loading a web page and following deep links. Because the
 * class is sealed, a `when` over these events can be exhaustive.
 */
package com.dravador.my.orders.models

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.news.Target
import com.dravador.my.orders.OrderSearchMode
import com.raltetia.roktsdk.R

sealed class OrdersUiEvents : UiEvent {
    
    data class Error(val uiErrorData: UiErrorData) : OrdersUiEvents()
    
    /**
     * Unless a caller supplies its own text, the progress message is the `loading` string from the
     * imported `R` class.
     */
    data class Progress(
        val isLoading: Boolean,
        val progressMessage: Format = StringResOnly(R.string.loading)
    ) : OrdersUiEvents()
    
    /**
     * Both title and message may be null. By default the alert can be cancelled and does not fire
     * a dismiss callback.
     */
    data class ShowAlertMessage(
        val alertTitle: Format? = null,
        val alertMessage: Format? = null,
        val isCancellable: Boolean = true,
        val shouldFireOnDismissCallback: Boolean = false
    ) : OrdersUiEvents()
    
    object ScrollToTop: OrdersUiEvents()
    
    data class LaunchSearchFragmentForResult(
        val mode: OrderSearchMode,
        val searchQuery: String?
    ) : OrdersUiEvents()
    
    data class LoadMappPage(val mapPageUrl: String) : OrdersUiEvents()
    
    data class LaunchDeepLink(val deepLink: Target) : OrdersUiEvents()
    
    object HideLoadingSpinner: OrdersUiEvents()
}
