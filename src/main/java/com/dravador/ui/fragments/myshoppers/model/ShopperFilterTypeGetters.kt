/*
 * The filter texts and names of ShopperFilterType in the getter form that the dashboard, list and
 * tracking code call.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format

fun ShopperFilterType.getDisplayName(): Format = displayName

fun ShopperFilterType.getDashboardMessage(): Format = dashboardMessage

fun ShopperFilterType.getEmptyListMessage(): Format = emptyListMessage

fun ShopperFilterType.getTrackingName(): String = trackingName
