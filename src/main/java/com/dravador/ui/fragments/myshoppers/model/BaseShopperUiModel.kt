/*
 * Sealed root type for shopper UI models, with no members.
 */
package com.dravador.ui.fragments.myshoppers.model

sealed class BaseShopperUiModel
