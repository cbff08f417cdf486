/*
 * Shows the user's own closet listings in tag mode for the tag picker. newInstance packs the
 * closet arguments and stores the callback, and createAdapter later hands that callback to the
 * adapter, so taps on listings reach TagListingsFragment.
 */
package com.dravador.stories.overlay.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.resources.R
import com.dravador.stories.overlay.utils.TagListingCallback
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.ClosetContentFragmentV2
import com.dravador.utils.ViewUtils
import com.dravador.app.R as AppR

class TagMyListingsFragment : ClosetContentFragmentV2() {
    /**
     * Set by newInstance; a tab recreated without it takes the parent TagListingsFragment.
     */
    private var callback: TagListingCallback? = null

    override fun createAdapter(): ListingSummaryAdapter {
        val adapter = ListingSummaryAdapter(callback ?: parentFragment as TagListingCallback, this, adapterHelper, homeDomain)
        // TAG mode makes the adapter show listings as tag choices.
        adapter.setMode(ListingSummaryAdapter.Mode.TAG)
        return adapter
    }

    override fun setupView(v: View) {
        super.setupView(v)
        // Gives the filter bar the stories bar background and raises it with elevation.
        filterWidget.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.stories_bar_background
        )
        ViewUtils.addElevation(filterWidget)
    }

    override fun setEmptyContent(emptyContentView: View) {
        // With no home domain the empty view is left as the base class set it; otherwise the text
        // changes and the closet button is hidden while keeping its space.
        homeDomain?.let {
            val noListingsText = emptyContentView.findViewById<PMTextView>(AppR.id.no_listings_text)
            noListingsText.setText(R.string.no_closet_listings)
            val closetButton = emptyContentView.findViewById<PMTextView>(AppR.id.closetButton)
            closetButton.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun newInstance(
            callback: TagListingCallback,
            userId: String,
            firstName: String,
            homeDomain: String,
            position: Int
        ): TagMyListingsFragment {
            val fragment = TagMyListingsFragment()
            val args = Bundle()
            // The arguments and MODE.ALL match the other tag tabs; only position differs.
            args.putSerializable("MODE", ClosetContentFragmentV2.MODE.ALL)
            args.putString("USER_ID", userId)
            args.putString("USER_NAME", firstName)
            args.putString("DOMAIN_ID", homeDomain)
            args.putInt("TAB_INDEX", position)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }
}
