/*
 * Immutable snapshot of what the image-search screen shows: the image, its bounding boxes, listing
 * summaries, filter states and optional overlays. Every field has a default, so UiModel()
 * describes an empty screen, and null marks an absent HUD, error, dialog or event.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.string.Format
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.ui.fragments.base.DialogType

data class UiModel(
    val uri: Uri? = null,
    val boundingBoxes: List<BoundingBoxUiModel>? = null,
    val summaries: List<BaseListingSummaryUiModel> = emptyList(),
    val marketFilter: MarketFilterData = MarketFilterData(false),
    val sizeFilter: SizeFilterData = SizeFilterData(false),
    val loadingHud: Format? = null,
    val error: ImageSearchError? = null,
    val isExpanded: Boolean = false,
    val dialog: DialogType? = null,
    val event: ImageSearchEvent? = null
)
