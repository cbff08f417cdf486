/*
 * Builds the display state for the bottom sheet shown to an auction winner, and schedules the
 * sheet to close itself. The Factory passes the fragment's arguments in as the SavedStateHandle
 * defaults, along with the fragment component's fonts. Init reads "page_info", picks texts and a
 * text style, and builds one UiState that never changes afterwards. It then starts a timer that
 * emits DismissBottomSheet as a UI event.
 */
package com.dravador.livestream.auctions.winner

import android.graphics.Typeface
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.font.Fonts
import com.dravador.resources.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AuctionWinnerViewModel(
    fonts: Fonts,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read eagerly during construction, so a sheet opened without "page_info" in its arguments
     * fails at creation with IllegalArgumentException instead of later in rendering.
     */
    private val pageInfo =
        savedStateHandle.get<AuctionWinnerActionSheet.PageInfo?>("page_info")
            ?: throw IllegalArgumentException("Value for \"page_info\" not present!!")

    private val _uiState: MutableStateFlow<UiState>

    val uiState: StateFlow<UiState>

    init {
        val title: Format
        val subTitle: Format
        val textStyle: WinnerTextStyle
        // With bundling on, the title says the auction was won and the subtitle is formatted with
        // the listing creator's user name as its only argument. With bundling off, both texts are
        // fixed strings with no arguments.
        if (pageInfo.isBundlingEnabled) {
            title = StringResOnly(R.string.congrats_you_won_the_auction)
            subTitle = StringResArgs(
                R.string.keep_shopping_free_shipping,
                *arrayOf(pageInfo.listingCreatorUserName)
            )
            textStyle = WinnerTextStyle.BundleEnabled(
                titleTypeFace = fonts.quasimoda.bold,
                subTitleTypeFace = fonts.quasimoda.regular,
            )
        } else {
            title = StringResOnly(R.string.congratulations_exclamation)
            subTitle = StringResOnly(R.string.you_won_the_auction)
            textStyle = WinnerTextStyle.BundleDisabled(
                titleTypeFace = fonts.quasimoda.bold,
                subTitleTypeFace = fonts.quasimoda.semiBold,
            )
        }
        _uiState = MutableStateFlow(
            UiState(
                isWinner = pageInfo.isWinner,
                winnerUserName = pageInfo.winnerUserName,
                winnerAvatarUrl = pageInfo.winnerAvatarUrl,
                title = title,
                subTitle = subTitle,
                textStyle = textStyle
            )
        )
        // Dismiss the winner sheet automatically after a short delay.
        viewModelScope.launch {
            // The timer runs in viewModelScope, so if the view model is cleared before the 3000 ms
            // pass, the dismiss event is never offered.
            delay(WINNER_SHEET_DISMISS_TIME_MS)
            offerUiEvent(DismissBottomSheet)
        }
        // Assigned only after _uiState exists, so the exposed read-only flow always wraps the
        // state built above.
        uiState = _uiState.asStateFlow()
    }

    internal sealed interface WinnerTextStyle {
        val titleTextSize: Float
        val subTitleTextSize: Float
        val titleColor: Int
        val subTitleColor: Int
        val titleTypeFace: Typeface
        val subTitleTypeFace: Typeface

        /**
         * The colors are resource ids, not resolved color values, so whoever renders this style
         * must resolve them against a context.
         */
        data class BundleEnabled(
            override val titleTextSize: Float = 20F,
            override val subTitleTextSize: Float = 16F,
            override val titleColor: Int = R.color.green_text,
            override val subTitleColor: Int = R.color.textColorBlack,
            override val titleTypeFace: Typeface,
            override val subTitleTypeFace: Typeface,
        ) : WinnerTextStyle

        /**
         * Differs from BundleEnabled in two ways: the subtitle is 20 instead of 16, and the green
         * accent moves from the title to the subtitle.
         */
        data class BundleDisabled(
            override val titleTextSize: Float = 20F,
            override val subTitleTextSize: Float = 20F,
            override val titleColor: Int = R.color.textColorBlack,
            override val subTitleColor: Int = R.color.light_green_text,
            override val titleTypeFace: Typeface,
            override val subTitleTypeFace: Typeface,
        ) : WinnerTextStyle
    }

    internal class UiState(
        val isWinner: Boolean,
        val winnerUserName: String,
        val winnerAvatarUrl: String?,
        val title: Format,
        val subTitle: Format,
        val textStyle: WinnerTextStyle
    )

    object DismissBottomSheet : UiEvent

    class Factory(
        private val fragment: AuctionWinnerActionSheet
        ) : AbstractSavedStateViewModelFactory(
        fragment, fragment.arguments
    ) {
        /**
         * Ignores key and modelClass and always builds an AuctionWinnerViewModel, so the unchecked
         * cast only holds when this factory is asked for that class.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return (AuctionWinnerViewModel(fragment.fragmentComponent.fonts, handle) as T)
        }
    }

    companion object {
        /**
         * Three seconds from view model creation until the sheet asks to be dismissed.
         */
        private const val WINNER_SHEET_DISMISS_TIME_MS = 3_000L
    }
}
