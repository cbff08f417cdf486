/*
 * Lists the user's purchases in tag mode instead of closet items. It replaces data loading with a
 * getUserPurchases call that pages by the last response's next-page max value, and hands each
 * response to the base class's handleResponse. The filter bar is hidden, and the experience button
 * is turned off.
 */
package com.dravador.stories.overlay.ui

import android.os.Bundle
import android.view.View
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.http.api.v2.PMApiV2
import com.dravador.stories.overlay.utils.TagListingCallback
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.ClosetContentFragmentV2
import com.raltetia.roktsdk.R
import com.dravador.app.R as AppR
import com.dravador.resources.R as ResourcesR

class TagMyPurchasesFragment : ClosetContentFragmentV2() {
    /**
     * Set by newInstance; a tab recreated without it takes the parent TagListingsFragment.
     */
    private var callback: TagListingCallback? = null

    override fun createAdapter(): ListingSummaryAdapter {
        val adapter = ListingSummaryAdapter(callback ?: parentFragment as TagListingCallback,
            this, adapterHelper, homeDomain)
        adapter.setMode(ListingSummaryAdapter.Mode.TAG)
        return adapter
    }

    override fun setupView(v: View) {
        super.setupView(v)
        // Purchases have no filters, so the bar is removed from layout entirely.
        filterWidget.visibility = View.GONE
    }

    override fun getClosetData(pagination: Boolean) {
        // The loading dialog shows only on a first load; paging loads add rows without it.
        if (!pagination) {
            showProgressDialogWithMessage(getString(R.string.loading))
        }
        // A null max asks for the first page; when paging, it becomes the previous collection's
        // nextPageMaxValue, or stays null if nothing has loaded yet.
        var max: String? = null
        if (pagination) {
            val listingCollection: ListingSummaryCollection? = listingSummaryCollectionData
            if (listingCollection != null) {
                max = listingCollection.nextPageMaxValue
            }
        }
        PMApiV2.getUserPurchases(userID, max) { response ->
            if (isAdded) {
                handleResponse(response, pagination)
            }
        }
    }

    companion object {
        fun newInstance(
            callback: TagListingCallback,
            userId: String,
            firstName: String,
            homeDomain: String,
            position: Int
        ): TagMyPurchasesFragment {
            val fragment = TagMyPurchasesFragment()
            val args = Bundle()
            // Same arguments as the listings tab; only the class and position differ.
            args.putSerializable("MODE", ClosetContentFragmentV2.MODE.ALL)
            args.putString("USER_ID", userId)
            args.putString("USER_NAME", firstName)
            args.putString("DOMAIN_ID", homeDomain)
            args.putInt("TAB_INDEX", position)
            fragment.arguments = args
            // The callback is kept in a field, not the bundle.
            fragment.callback = callback
            return fragment
        }
    }

    override fun setEmptyContent(emptyContentView: View) {
        // Without a home domain the empty view is left unchanged; otherwise it shows the
        // no-purchases text and hides the closet button.
        homeDomain?.let {
            val noListingsText = emptyContentView.findViewById<PMTextView>(AppR.id.no_listings_text)
            noListingsText.setText(ResourcesR.string.no_purchases)
            val closetButton = emptyContentView.findViewById<PMTextView>(AppR.id.closetButton)
            closetButton.visibility = View.INVISIBLE
        }
    }

    override fun canShowExperienceButton(): Boolean {
        return false
    }
}
