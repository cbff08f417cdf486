/*
 * Defines the closed set of one-off events the categories screen emits. Each event carries what
 * its handler needs: tracking data, a result to pass back, or a search to run. The rest are plain
 * signals.
 */
package com.dravador.categories

import android.app.Activity
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.utils.SearchFilterModel

sealed class UiActions: UiEvent {
    data class TrackSelection(val action: String, val properties: HashMap<String, String>): UiActions()

    /**
     * resultCode defaults to RESULT_OK; department, category and the sub-category list may each be
     * null.
     */
    data class PassBackResult(val resultCode: Int = Activity.RESULT_OK, val result: HashMap<String, String>,
                              val department: Department?, val category: Category?, val subCategory: ArrayList<Category>?): UiActions()

    /**
     * passBackSuccess stays false unless the sender sets it.
     */
    data class TriggerSearch(val result: HashMap<String, String>, val searchModel: SearchFilterModel, val passBackSuccess: Boolean = false): UiActions()

    object PassBackResultCancel: UiActions()

    object UpdateToolBar: UiActions()

    object PerformBackClick: UiActions()
}
