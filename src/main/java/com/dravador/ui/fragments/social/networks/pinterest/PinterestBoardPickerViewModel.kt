/*
 * Loads the user's Pinterest boards once when created and publishes either the board list with the
 * initial selection or an empty state through uiModelLiveData. When the user picks a board or
 * chooses not to pin, it builds nested form fields and posts them through userRepository. Each
 * network call is wrapped in Loading(true)/Loading(false) events. Failures become Error events,
 * and a successful post emits Finish.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.user.UserRepository
import com.dravador.utils.convertToNestedFormMap
import com.dravador.utils.meta_data.PinterestBoard
import kotlinx.coroutines.launch

class PinterestBoardPickerViewModel(
    private val userId: String,
    initialSelectedBoard: PinterestBoard?,
    private val pinterestBoardMode: PinterestBoardMode,
    private val externalRepository: ExternalRepository,
    private val userRepository: UserRepository,
) : BaseViewModel() {

    private val _uiModelLiveData: MutableLiveData<UiModel> = MutableLiveData()
    val uiModelLiveData: LiveData<UiModel> = _uiModelLiveData

    /**
     * This runs once per ViewModel instance, and initialSelectedBoard is only read here to seed
     * FreshData.
     */
    init {
        viewModelScope.launch {
            offerUiEvent(Event.Loading(true))
            try {
                val pinterestBoards = externalRepository.getPinterestBoards(userId)
                // An empty board list yields UiModel.Empty, so FreshData always carries at least
                // one board.
                _uiModelLiveData.value = if (pinterestBoards.boards.isNotEmpty()) {
                    UiModel.FreshData(pinterestBoards.boards, initialSelectedBoard)
                } else {
                    UiModel.Empty
                }
                offerUiEvent(Event.Loading(false))
            } catch (ex: Exception) {
                val error = ex.toDravadorException()
                offerUiEvent(Event.Loading(false))
                offerUiEvent(
                    Event.Error(
                        errorData = error.toUiErrorData(
                            alternateErrorFormat = StringResOnly(R.string.error_load_settings),
                        ),
                    )
                )
            }
        }
    }

    fun onBoardSelected(incomingBoard: PinterestBoard) {
        // The chosen board is always posted with enabled set to true, whatever flag it arrived
        // with.
        updateBoard(incomingBoard.copy(enabled = true))
    }

    fun onDoNotPin() {
        updateBoard(PinterestBoard.DO_NOT_PIN)
    }

    /**
     * For example, SELF mode with a board produces the map {"self_board": {board_id, name,
     * enabled}}, which is flattened under the "pins" prefix into payload.
     */
    private fun updateBoard(incomingBoard: PinterestBoard) {
        val postBody = incomingBoard.getBoardHash()
        val selfBoardPostBody = hashMapOf(
            (if (pinterestBoardMode == PinterestBoardMode.SELF) "self_board" else "others_board") to postBody
        )
        val payload = hashMapOf<String, String>()
        convertToNestedFormMap("pins", selfBoardPostBody, payload)
        // The payload is built before launching, and each call starts its own post coroutine.
        viewModelScope.launch {
            offerUiEvent(Event.Loading(true))
            try {
                userRepository.postPinterestBoardsUpdate(
                    userId = userId,
                    fieldMap = payload,
                )
                offerUiEvent(Event.Loading(false))
                // Finish is emitted only after the post returns without throwing.
                offerUiEvent(Event.Finish)
            } catch (ex: Exception) {
                // Unlike the load path, no alternate error text is given here.
                offerUiEvent(Event.Loading(false))
                offerUiEvent(
                    Event.Error(
                        errorData = ex.toDravadorException().toUiErrorData(),
                    )
                )
            }
        }
    }

}

/**
 * Only boardId, name and enabled are sent; enabled becomes "1" or "0".
 */
private fun PinterestBoard.getBoardHash(): Map<String, String> = hashMapOf(
    "board_id" to boardId,
    "name" to name,
    "enabled" to if (enabled) "1" else "0",
)
