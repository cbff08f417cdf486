package com.dravador.ui.fragments.sizeselector

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.SizeQuantity
import com.dravador.ui.fragments.PMFragment

class SizeSelectorDialogViewModel(
    savedStateHandle: SavedStateHandle,
    gson : Gson
) : BaseViewModel() {
    /**
     * Creating the view model throws IllegalArgumentException when the saved state has no
     * "LISTING_ID".
     */
    val listingId : String = requireNotNull(savedStateHandle.get<String>("LISTING_ID"))

    private val _sizeSelectorDialogUi = MutableLiveData<UiModel>()
    val sizeSelectorDialogUi : LiveData<UiModel> = _sizeSelectorDialogUi

    /**
     * The list arrives as a JSON string under "SIZE_QUANTITIES". The anonymous TypeToken keeps the
     * List<SizeQuantity> element type at runtime, so Gson builds SizeQuantity objects.
     */
    val sizeQuantities : List<SizeQuantity> =
        gson.fromJson(
            savedStateHandle.get<String>("SIZE_QUANTITIES") ?: "",
            object : TypeToken<List<SizeQuantity>>(){}.type
        )

    data class UiModel(val listingId : String, val sizeQuantities: List<SizeQuantity>)

    /**
     * This runs after the property initializers above, so both values are already set here.
     */
    init {

        _sizeSelectorDialogUi.value = UiModel(listingId,sizeQuantities)
    }

    fun handleSizeSelected(sizeQuantity: SizeQuantity) {
        offerUiEvent(SizeSelectorEvents.SizeSelected(listingId,sizeQuantity))
    }

    sealed class SizeSelectorEvents : UiEvent {
        data class SizeSelected(val listingId : String, val sizeQuantity: SizeQuantity) : SizeSelectorEvents()
    }

    class Factory(
        val fragment : PMFragment,
        defaultBundle: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // This check is what makes the unchecked cast below hold. Any other class throws.
            if(modelClass.isAssignableFrom(SizeSelectorDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SizeSelectorDialogViewModel(handle,fragment.fragmentComponent.gson) as T
            }

            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
