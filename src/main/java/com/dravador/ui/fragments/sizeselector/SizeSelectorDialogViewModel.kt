/*
 * Backs a size picker dialog: it reads the listing id, a mode and the size list from the saved
 * state, publishes one UiModel and turns a chosen size into a UI event. In OLD mode the sizes
 * arrive as a JSON string parsed with Gson. In NEW mode they arrive as a list of newer size
 * objects, which are converted with toOld for display. The originals are kept in a parallel list
 * so a pick can be sent back in its newer form by position. The Factory builds the view model with
 * the fragment component's Gson.
 */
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
import android.os.Parcelable
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.toOld
import kotlinx.parcelize.Parcelize
import com.dravador.ui.fragments.PMFragment

class SizeSelectorDialogViewModel(
    savedStateHandle: SavedStateHandle,
    gson : Gson
) : BaseViewModel() {
    /**
     * requireNotNull throws when "LISTING_ID" is absent, so the view model cannot be created
     * without a listing id.
     */
    val listingId : String = requireNotNull(savedStateHandle.get<String>("LISTING_ID"))

    private val _sizeSelectorDialogUi = MutableLiveData<UiModel>()
    val sizeSelectorDialogUi : LiveData<UiModel> = _sizeSelectorDialogUi

    /**
     * When no "MODE" is saved the view model behaves as OLD.
     */
    private val mode: SizeSelectorDialogFragment.Mode =
        savedStateHandle.get<SizeSelectorDialogFragment.Mode>("MODE") ?: SizeSelectorDialogFragment.Mode.OLD

    /**
     * In NEW mode the sizes come as a list of the newer size quantities, which are shown through
     * their older form and returned as they came.
     */
    private val newSizeQuantities: List<com.dravador.models.listing.size.SizeQuantity> =
        if (mode == SizeSelectorDialogFragment.Mode.NEW) {
            savedStateHandle.get<ArrayList<com.dravador.models.listing.size.SizeQuantity>>("SIZE_QUANTITIES")
                ?: emptyList()
        } else {
            emptyList()
        }

    val sizeQuantities : List<SizeQuantity> =
        if (mode == SizeSelectorDialogFragment.Mode.NEW) {
            // map keeps order, so entry i here stands for entry i of newSizeQuantities, and
            // handleSizeSelected depends on that.
            newSizeQuantities.map { it.toOld() }
        } else {
            // In OLD mode the same "SIZE_QUANTITIES" key holds a JSON array string rather than a
            // list.
            gson.fromJson(
                savedStateHandle.get<String>("SIZE_QUANTITIES") ?: "",
                object : TypeToken<List<SizeQuantity>>(){}.type
            )
        }

    /**
     * The listing shown above the sizes, when the caller passes one under
     * "SIZE_SELECTOR_HEADER_INFO".
     */
    @Parcelize
    data class SizeSelectorHeaderInfo(
        val pictureUrl: String?,
        val title: String,
        val priceAmount: Money,
        val username: String
    ) : Parcelable

    data class UiModel(
        val listingId : String,
        val sizeQuantities: List<SizeQuantity>,
        val headerInfo: SizeSelectorHeaderInfo? = null
    )

    init {

        /**
         * Set once at creation; nothing else in this class changes it. The header is null when the
         * caller passed none.
         */
        _sizeSelectorDialogUi.value = UiModel(
            listingId,
            sizeQuantities,
            savedStateHandle.get<SizeSelectorHeaderInfo>("SIZE_SELECTOR_HEADER_INFO")
        )
    }

    fun handleSizeSelected(sizeQuantity: SizeQuantity) {
        // indexOf uses equals and returns the first match, or -1 when the size is not in the list.
        val index = sizeQuantities.indexOf(sizeQuantity)
        // For example, a pick matching index 2 in NEW mode sends newSizeQuantities[2]; an
        // unmatched pick, or any pick in OLD mode, sends the older object as given.
        if (mode == SizeSelectorDialogFragment.Mode.NEW && index >= 0) {
            offerUiEvent(SizeSelectorEvents.SizeSelectedV2(listingId, newSizeQuantities[index]))
        } else {
            offerUiEvent(SizeSelectorEvents.SizeSelected(listingId,sizeQuantity))
        }
    }

    sealed class SizeSelectorEvents : UiEvent {
        data class SizeSelected(val listingId : String, val sizeQuantity: SizeQuantity) : SizeSelectorEvents()
        data class SizeSelectedV2(
            val listingId : String,
            val sizeQuantity: com.dravador.models.listing.size.SizeQuantity
        ) : SizeSelectorEvents()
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
            // Only this view model class is supported; any other requested class reaches the throw
            // below.
            if(modelClass.isAssignableFrom(SizeSelectorDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SizeSelectorDialogViewModel(handle,fragment.fragmentComponent.gson) as T
            }

            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
