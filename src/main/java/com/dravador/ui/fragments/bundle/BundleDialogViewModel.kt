/*
 * Keeps the dialog's display data as a state flow, seeded once from the saved state handle under
 * the key "FRAGMENT_DATA". The nested factory fills that handle from the fragment's arguments.
 * Nothing here changes the flow afterwards, so the dialog shows the data it was opened with.
 */
package com.dravador.ui.fragments.bundle

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize

class BundleDialogViewModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * If the key is absent, the view model is never built: an IllegalArgumentException is thrown
     * during construction.
     */
    private val _uiState: MutableStateFlow<BundleDialogData> =
        handle.get<BundleDialogData>("FRAGMENT_DATA")?.let {
            MutableStateFlow(it)
        } ?: throw IllegalArgumentException("Value for \"FRAGMENT_DATA\" not present!!")

    val uiState: StateFlow<BundleDialogData> = _uiState.asStateFlow()

    /**
     * The data is Parcelable so it can travel in the fragment's argument Bundle.
     */
    @Parcelize
    data class BundleDialogData(
        val message: String,
        @StringRes val positiveButtonText: Int,
        @StringRes val negativeButtonText: Int
    ) : Parcelable

    class BundleDialogViewModelFactory(fragment: BundleDialog) :
        AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return BundleDialogViewModel(handle) as T
        }
    }
}
