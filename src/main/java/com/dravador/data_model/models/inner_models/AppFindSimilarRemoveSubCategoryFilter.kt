/*
 * Flag wrapper: isEnabled() returns false when the android block is null.
 */
package com.dravador.data_model.models.inner_models

data class AppFindSimilarRemoveSubCategoryFilter(
    val android: Android?
) {

    fun isEnabled() = android?.enabled ?: false
}
