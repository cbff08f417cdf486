/*
 * Holds the chip picked in the bulk price-edit form and turns the form's inputs into either an
 * error event or an event that launches the bulk action with a price multiplier. The chosen chip
 * is written to the SavedStateHandle and to LiveData, so the init block can restore it when the
 * view model is recreated. validateForm checks the custom input first and only then converts the
 * percentage, sending each result through offerUiEvent.
 */
package com.dravador.ui.fragments.bulkactions.editprice

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.BulkActionMode.EditPriceMode.PriceChangeType
import com.dravador.ui.fragments.bulkactions.BulkActionMode.EditPriceMode.PriceChangeType.DROP
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

class BulkEditPriceViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

  private val _selectedChip = MutableLiveData<BulkEditPriceUiState.SelectedChip>()
  /**
   * Read once at construction; searchInfo only exposes this value and never updates it.
   */
  private val filterInfo = savedStateHandle.get<String>("FRAGMENT_DATA")
  val searchInfo: String?
    get() = filterInfo
  val selectedChip: LiveData<BulkEditPriceUiState.SelectedChip>
    get() = _selectedChip

  sealed class BulkEditPriceUiState : UiState, Parcelable {
    @Parcelize
    data class SelectedChip(val id: Int) : BulkEditPriceUiState()
  }

  sealed class BulkEditPriceUiEvent : UiEvent {
    data class LaunchBulkAction(val mode: BulkActionMode.EditPriceMode) : BulkEditPriceUiEvent()
    data class InvalidForm(val copy: Format, val isDropPriceChecked: Boolean) :
        BulkEditPriceUiEvent()
  }

  init {
    // Restores the chip saved by onChipSelected; the value stays null if nothing was saved.
    _selectedChip.value = savedStateHandle.get(ARGS_SELECTED_CHIP_TAG)
  }

  companion object {
    const val ARGS_SELECTED_CHIP_TAG = "ARGS_SELECTED_CHIP"
  }

  fun onChipSelected(id: Int) {
    val selectedChip = BulkEditPriceUiState.SelectedChip(id)
    savedStateHandle[ARGS_SELECTED_CHIP_TAG] = selectedChip
    _selectedChip.value = selectedChip
  }

  fun validateForm(
      isDropByButtonSelected: Boolean,
      selectedValue: String?,
      isInputChipSelected: Boolean,
      inputValue: String,
  ) {

    // Empty custom text is caught here so it gets its own message and is never parsed.
    if (isInputChipSelected && inputValue.isEmpty()) {
      offerUiEvent(
          BulkEditPriceUiEvent.InvalidForm(
              StringResOnly(R.string.please_enter_a_percentage), isDropByButtonSelected))
      return
    } else if (isInputChipSelected && !isValidInput(inputValue) || selectedValue == null) {
      offerUiEvent(
          BulkEditPriceUiEvent.InvalidForm(
              StringResOnly(R.string.invalid_percentage), isDropByButtonSelected))
      return
    }

    val priceChangePercentage =
        if (isInputChipSelected) {
          inputValue.toFloat()
        } else {
          selectedValue.toFloat()
        }

    // The percentage becomes a multiplier applied to the current prices
    val editPriceMode =
        if (isDropByButtonSelected) {
          // Dropping by 20 gives (100 - 20) / 100 = 0.8.
          val discountPercentage = (100f - priceChangePercentage) / 100
          BulkActionMode.EditPriceMode(DROP, discountPercentage)
        } else {
          // Raising by 20 gives (100 + 20) / 100 = 1.2.
          val discountPercentage = (100f + priceChangePercentage) / 100
          BulkActionMode.EditPriceMode(PriceChangeType.RAISE, discountPercentage)
        }

    offerUiEvent(BulkEditPriceUiEvent.LaunchBulkAction(editPriceMode))
  }

  fun isValidInput(inputValue: String): Boolean {
    // The BigDecimal constructor throws NumberFormatException for non-numeric text. Both bounds
    // are exclusive, so 0 and 100 are rejected.
    val bigDecimal = BigDecimal(inputValue)
    return bigDecimal.compareTo(BigDecimal.ZERO) > 0 && bigDecimal.compareTo(BigDecimal(100)) < 0
  }
}
