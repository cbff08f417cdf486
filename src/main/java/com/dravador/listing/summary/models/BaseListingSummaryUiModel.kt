/*
 * Sealed root of the listing summary UI models, so a `when` over it can be exhaustive.
 */
package com.dravador.listing.summary.models

sealed class BaseListingSummaryUiModel
