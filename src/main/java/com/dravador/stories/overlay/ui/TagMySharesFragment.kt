/*
 * Shows a user's shared listings as a tab inside the listing-tagging flow, reusing the closet
 * content fragment's loading, paging and list code. newInstance puts the mode, user, name, domain
 * and tab index into the arguments. createAdapter builds a listing adapter in TAG mode.
 * getClosetData fetches pages of shares and passes each response to handleResponse while the
 * fragment is attached. The filter widget and the experience button are hidden, and the empty view
 * shows a no-shares message.
 */
package com.dravador.stories.overlay.ui

import android.os.Bundle
import android.view.View
import com.dravador.app.R
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.http.api.v2.PMApiV2
import com.dravador.stories.overlay.utils.TagListingCallback
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.ClosetContentFragmentV2

/**
 * Holds the tag callback only as a field, not in the arguments Bundle; createAdapter reads it, or
 * the parent TagListingsFragment when the tab is recreated without it.
 */
class TagMySharesFragment : ClosetContentFragmentV2() {
    private var callback: TagListingCallback? = null

    companion object {
        fun newInstance(
            callback: TagListingCallback,
            userId: String,
            firstName: String,
            homeDomain: String,
            position: Int
        ): TagMySharesFragment {
            val tagMySharesFragment = TagMySharesFragment()
            val args = Bundle()
            args.putSerializable("MODE", ClosetContentFragmentV2.MODE.ALL)
            args.putString("USER_ID", userId)
            args.putString("USER_NAME", firstName)
            args.putString("DOMAIN_ID", homeDomain)
            args.putInt("TAB_INDEX", position)
            tagMySharesFragment.arguments = args
            tagMySharesFragment.callback = callback
            return tagMySharesFragment
        }
    }

    /**
     * When callback is null, the adapter uses the parent fragment instead, so that parent must
     * implement TagListingCallback or the cast throws.
     */
    override fun createAdapter(): ListingSummaryAdapter {
        val adapter =
            ListingSummaryAdapter(callback ?: parentFragment as TagListingCallback, this, adapterHelper, homeDomain)
        adapter.mode = ListingSummaryAdapter.Mode.TAG
        return adapter
    }

    override fun setupView(v: View) {
        super.setupView(v)
        filterWidget.setVisibility(View.GONE)
    }

    override fun getClosetData(isPagination: Boolean) {
        if (!isPagination) {
            showProgressDialogWithMessage(getString(R.string.loading))
        }
        // The first load sends a null start to fetch from the top. Pagination sends
        // nextPageMaxValue from the data already loaded, which is also null if nothing has loaded
        // yet.
        val start =
            if (isPagination) listingSummaryCollectionData?.nextPageMaxValue else null
        PMApiV2.getUserSharesList(
            userID,
            start
        ) { response ->
            if (isAdded()) {
                handleResponse(
                    response,
                    isPagination
                )
            }
        }

    }

    override fun setEmptyContent(emptyContentView: View) {
        // The local copy allows a smart cast. The empty view is changed only when homeDomain is
        // set; otherwise it is left as supplied.
        val home = homeDomain
        if (home != null) {
            val textView = emptyContentView.findViewById<PMTextView>(R.id.no_listings_text)
            textView.setText(R.string.no_shares)
            val button = emptyContentView.findViewById<PMTextView>(R.id.closetButton)
            button.visibility = View.INVISIBLE
        }
    }

    override fun canShowExperienceButton(): Boolean = false
}
