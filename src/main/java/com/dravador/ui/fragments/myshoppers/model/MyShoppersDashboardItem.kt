package com.dravador.ui.fragments.myshoppers.model

/**
 * A class that contains all possible information necessary to fully display a dashboard item.
 */
data class MyShoppersDashboardItem(val itemState: DashboardItemState,
                                   val filterType: ShopperFilterType,
                                   val actions: List<ShopperActionType>)
