/*
 * Holds a required SellButtonTooltipLimits value under android, with no further logic.
 */
package com.dravador.data_model.models.inner_models

class AppSellButtonTooltip(val android: SellButtonTooltipLimits)
