/*
 * Defines one shared, data-free instance of the listing summary base type.
 */
package com.dravador.listing.summary.models

object LoadingUiModel : BaseListingSummaryUiModel()
