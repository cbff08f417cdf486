/*
 * Makes the action sheet's view model from the sheet's JSON, as a web page's command sent it, and
 * the Gson that reads it.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson

class WebCommandActionSheetViewModelFactory(
    private val actionSheetJson: String?,
    private val gson: Gson,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(WebCommandActionSheetViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return WebCommandActionSheetViewModel(actionSheetJson, gson) as T
    }
}
