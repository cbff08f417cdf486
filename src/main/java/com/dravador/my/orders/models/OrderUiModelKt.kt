/*
 * Maps sale and purchase summaries onto the same OrderUiModel. Price is formatted with the home
 * domain, and size with both the home and viewing domains. The two mappers differ only in the
 * relist fields and the row controls. Sales never allow relisting, while purchases take both
 * relist values from the summary.
 */
package com.dravador.my.orders.models

import com.dravador.app.R
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.data_model.models.Domain
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getSizeForDisplay

/**
 * The caller chooses whether the check mark and right arrow are visible. The check mark always
 * starts unchecked, and relisting is always off with a null deep link.
 */
fun SaleSummary.toOrderUiModel(
    homeDomain: Domain,
    viewingDomain: Domain,
    isCheckMarkVisible: Boolean = false,
    isRightArrowVisible: Boolean = true,
) =
    OrderUiModel(
        orderId = id,
        orderImageUrl = pictureUrl,
        isBundle = isBundle,
        orderItemCount = bundleSize,
        orderTitle = title,
        price = StringOnly(totalPriceAmount.getFormattedDisplay(homeDomain)),
        size = StringOnly(sizeObj.getSizeForDisplay(homeDomain, viewingDomain)),
        username = StringResArgs(R.string.user_handle, *arrayOf(user.displayHandle)),
        isRePoshEnabled = false,
        rePoshDeepLink = null,
        orderStatusImageUrl = statusIcon,
        orderStatusLabel = StringOnly(displayStatus),
        orderRating = rating?.rating,
        isCheckMarkVisible = isCheckMarkVisible,
        isCheckMarkChecked = false,
        isRightArrowVisible = isRightArrowVisible
    )

/**
 * The check mark is always hidden and the right arrow is always shown. The username is the
 * user_handle string resource filled with the user's display handle.
 */
fun PurchaseSummary.toOrderUiModel(
    homeDomain: Domain,
    viewingDomain: Domain,
) =
    OrderUiModel(
        orderId = id,
        orderImageUrl = pictureUrl,
        isBundle = isBundle,
        orderItemCount = bundleSize,
        orderTitle = title,
        price = StringOnly(totalPriceAmount.getFormattedDisplay(homeDomain)),
        size = StringOnly(sizeObj.getSizeForDisplay(homeDomain, viewingDomain)),
        username = StringResArgs(R.string.user_handle, *arrayOf(user.displayHandle)),
        isRePoshEnabled = reListAllowed,
        rePoshDeepLink = reListDeepLink,
        orderStatusImageUrl = statusIcon,
        orderStatusLabel = StringOnly(displayStatus),
        orderRating = rating?.rating,
        isCheckMarkVisible = false,
        isCheckMarkChecked = false,
        isRightArrowVisible = true
    )
