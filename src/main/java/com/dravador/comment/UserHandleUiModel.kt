/*
 * Two UI states for handle suggestions: the full user reference list alone, or that list paired
 * with a filtered subset.
 */
package com.dravador.comment

import com.dravador.data_model.models.inner_models.UserReference

sealed class UserHandleUiModel {

    /**
     * Initial state of the user handle ui model
     */
    data class InitialData(
        val userReferences: List<UserReference>
    ) : UserHandleUiModel()

    /**
     * Filtered state of the data
     */
    data class FilteredData(
        val userReferences: List<UserReference>,
        val filteredUserReferences: List<UserReference>
    ) : UserHandleUiModel()

}
