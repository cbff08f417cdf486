/*
 * Closed set of screen states for the active offers list: loading, empty, failed with displayable
 * error data, or loaded with a feed.
 */
package com.dravador.ui.fragments.offers

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.Feed

sealed class ActiveOffersUIModel {

    object Loading : ActiveOffersUIModel()

    object Empty : ActiveOffersUIModel()

    data class Error(val errorData: UiErrorData) : ActiveOffersUIModel()

    data class FreshData(val activeOffers: Feed) : ActiveOffersUIModel()

}
