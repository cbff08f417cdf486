/*
 * Backs the action panel of one listing (bundle, like, share). It reads the listing from the page
 * arguments, reports the screen to the tracker, and shows the like row as liked or not and the
 * bundle row only on someone else's listing. A tap on a row is tracked and becomes the panel's
 * result, which the screen delivers once and then consumes.
 */
package com.dravador.listing.actions

import androidx.lifecycle.SavedStateHandle
import com.dravador.anvil.annotation.ContributesViewModel
import com.dravador.app.R
import com.dravador.core.viewmodel.BaseTrackingViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.tracking.EventDetail
import com.dravador.navigation.pages.ListingActions
import com.dravador.navigation.pages.getScreenType
import com.dravador.navigation.pages.results.ListingActionResult
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.tracking.model.createClickActionData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

@ContributesViewModel
class ListingActionsViewModel @AssistedInject constructor(
    private val sessionStore: SessionStore,
    private val screenTracker: ScreenTracker,
    @Assisted private val handle: SavedStateHandle
) : BaseTrackingViewModel(screenTracker) {

    private val pageData: ListingActions = handle.get<ListingActions>("com.dravador.navigation.data.key")
        ?: throw IllegalArgumentException("Value for \"com.dravador.navigation.data.key\" not present!!")

    private val result = MutableStateFlow<ListingActionResult?>(null)

    init {
        screenTracker.setScreenData(
            ScreenTrackingData(EventDetail.Screen(screenType = pageData.getScreenType(), name = "listing_actions"))
        )
    }

    val uiState: Flow<UiState> = combine(
        flow { emit(sessionStore.loggedInUser().id == pageData.listingSummary.creatorId) },
        result
    ) { isMyListing, result ->
        val listing = pageData.listingSummary
        UiState(
            coverShot = listing.covershot.uri,
            title = listing.title,
            like = if (listing.callerHasLiked) {
                Section(R.drawable.ic_like_selected, R.string.liked, R.color.red)
            } else {
                Section(R.drawable.ic_like_unselected, R.string.like)
            },
            bundle = when {
                isMyListing -> null
                listing.inBundle -> Section(R.drawable.ic_bundle_remove, R.string.remove_from_bundle)
                else -> Section(R.drawable.ic_bundle_add, R.string.add_to_bundle)
            },
            result = result
        )
    }

    fun take(event: Event) {
        val action = when (event) {
            Event.OnBundleClick -> ListingActionResult.Action.BUNDLE
            Event.OnLikeClick -> ListingActionResult.Action.LIKE
            Event.OnShareClick -> ListingActionResult.Action.SHARE
            Event.OnConsume -> {
                result.value = null
                return
            }
        }
        screenTracker.trackAction(createClickActionData(action.name.lowercase()))
        result.value = ListingActionResult(pageData.requestCode, pageData.listingSummary.id, action)
    }
}
