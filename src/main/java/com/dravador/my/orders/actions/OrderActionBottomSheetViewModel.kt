/*
 * Holds which order actions the sheet shows and turns each button tap into a one-off
 * PassBackResults event that carries the matching OrderAction. The visibility flags are fixed at
 * construction and published once through LiveData.
 */
package com.dravador.my.orders.actions

import androidx.lifecycle.MutableLiveData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent

class OrderActionBottomSheetViewModel(
    isDownloadShippingLabelsVisible: Boolean,
    isMarkAsShippedVisible: Boolean
) : BaseViewModel() {

    data class PassBackResults(
        val action: OrderAction
    ) : UiEvent

    data class OrderActionSheetUiData(
        val isDownloadShippingLabelsVisible: Boolean,
        val isMarkAsShippedVisible: Boolean
    )

    private val _orderActionSheetUiData = MutableLiveData<OrderActionSheetUiData>()
    val orderActionSheetUiData: MutableLiveData<OrderActionSheetUiData> = _orderActionSheetUiData

    init {
        // Set in init, so the value is already present when the fragment starts observing.
        _orderActionSheetUiData.value = OrderActionSheetUiData(isDownloadShippingLabelsVisible, isMarkAsShippedVisible)
    }

    fun onDownloadShippingLabelsClicked() {
        offerUiEvent(PassBackResults(OrderAction.DOWNLOAD_SHIPPING_LABELS))
    }

    fun onMarkSoldOrdersShipClicked() {
        offerUiEvent(PassBackResults(OrderAction.MARK_ORDERS_SHIPPED))
    }
}
