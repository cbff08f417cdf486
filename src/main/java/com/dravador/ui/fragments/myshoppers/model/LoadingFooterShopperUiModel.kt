/*
 * Stateless singleton BaseShopperUiModel, so every use shares one instance.
 */
package com.dravador.ui.fragments.myshoppers.model

object LoadingFooterShopperUiModel : BaseShopperUiModel()
