/*
 * Response wrapper whose data field carries the auto-fill listing suggestion.
 */
package com.dravador.data_model.models.auto.fill

internal data class AutoFillListingResponse(val data: AutoFillListing)
