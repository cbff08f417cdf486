/*
 * Reads guided-search flags: missing Android settings mean disabled, and filters default to the
 * top.
 */
package com.dravador.data_model.models.inner_models

data class AppGuidedSearch(
    val android: AppGuidedSearchAndroid?
){
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }

    fun displayOnTop(): Boolean {
        return android?.displayFilterTop ?: true
    }
}
