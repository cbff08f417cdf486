/*
 * Shows a screen's social state (likes, shares, adding to bundles) on that screen: the loading
 * hud while a blocking request runs, the dialog the state asks for (its answer goes back as a
 * DialogClick), and each launch the state asks for, opened once through the navigator and then
 * reported done. The screen forwards its activity results here, so the size picked for a bundle
 * or the buyer picked for a listing goes back to the social client as the next event.
 */
package com.dravador.social

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.ListingActions
import com.dravador.navigation.pages.OfferDetails
import com.dravador.navigation.pages.SelectRecentUserDialog
import com.dravador.navigation.pages.ShareListing
import com.dravador.navigation.pages.SizeSelector
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.ui.fragments.base.show
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

class SocialViewPresenter(
    private val fragment: Fragment,
    private val from: UUID,
    private val navigator: Navigator,
    private val socialClients: SocialInteraction,
    socialViewState: StateFlow<SocialState>,
) {
    private val dialog = PoshStatelessDialog(fragment)
    private val hud = PoshStatelessHud(fragment)

    /** The launch last opened, so a state that still carries it does not open it again. */
    private var launched: Launch? = null

    /** The listing whose buyer is being picked, for the add-to-bundle that follows the pick. */
    private var listingAwaitingBuyer: ListingSummary? = null

    init {
        socialViewState.onEach { render(it) }.observeOnStartIn(fragment.viewLifecycleOwner)
    }

    private fun render(state: SocialState) {
        state.loadingUi?.let { hud.show(it) } ?: hud.hide()
        state.dialogUi?.let { type ->
            dialog.show(fragment, type) { socialClients.takeEvent(SocialEvent.DialogClick(it)) }
        } ?: dialog.hide()
        val launch = state.launcher
        if (launch != null && launch !== launched) {
            launched = launch
            open(launch)
            socialClients.takeEvent(SocialEvent.LaunchDone)
        } else if (launch == null) {
            launched = null
        }
    }

    private fun open(launch: Launch) {
        val pageData = when (launch) {
            is Launch.Share -> ShareListing(launch.listing, from)
            is Launch.OfferDetails -> OfferDetails(launch.offerId, from)
            is Launch.SelectUserDialog -> {
                listingAwaitingBuyer = launch.listing
                SelectRecentUserDialog(launch.listing, from, REQUEST_CODE_SELECT_BUYER)
            }
            is Launch.SizeSelectorDialog -> SizeSelector(launch.listing, from, REQUEST_CODE_SELECT_SIZE)
            is Launch.ListingAction -> ListingActions(launch.listing, from)
        }
        navigator.navigateTo(pageData)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SELECT_SIZE -> {
                val sizeId = data?.getBundleExtra("RETURNED_RESULTS")?.getString("SIZE_ID")
                socialClients.takeEvent(
                    if (resultCode == Activity.RESULT_OK && sizeId != null) SocialEvent.SelectedSize(sizeId)
                    else SocialEvent.Cancel
                )
            }
            REQUEST_CODE_SELECT_BUYER -> {
                val listing = listingAwaitingBuyer
                listingAwaitingBuyer = null
                val buyerId = data?.getStringExtra("USER_ID") ?: data?.extras?.getString("USER_ID")
                socialClients.takeEvent(
                    if (resultCode == Activity.RESULT_OK && listing != null && buyerId != null) {
                        SocialEvent.AddToBundle(listing, buyerId)
                    } else {
                        SocialEvent.Cancel
                    }
                )
            }
        }
    }

    private companion object {
        const val REQUEST_CODE_SELECT_SIZE = 1481
        const val REQUEST_CODE_SELECT_BUYER = 1482
    }
}
