/*
 * Shows the signed-in user's active offers as a feed list. onCreate builds the view model, and
 * onViewCreated then wires the adapter and recycler view and observes the view model's UI model,
 * mapping each Loading, Error, Empty or FreshData state to spinner, retry panel or adapter
 * updates. The retry button asks the view model for offers again. The view model must exist before
 * onViewCreated observes it.
 */
package com.dravador.ui.fragments.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Feed
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMFeedRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive

class ActiveOffersFragment : PMFragment() {

    private lateinit var activeOffersAdapter: PMFeedUnitAdapter
    private lateinit var viewModel: ActiveOffersViewModel
    private lateinit var activeOffersRecyclerView: PMFeedRecyclerView
    private lateinit var error: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException when the session has no user id, so the
        // fragment cannot be created without a signed-in user.
        val userId = requireNotNull(PMApplicationSession.GetPMSession().userId)
        fragmentComponent.let {
            // The provider is scoped to this fragment, so the same view model survives
            // configuration changes and the factory is used only when none exists yet.
            viewModel = ViewModelProvider(
                this,
                ActiveOffersViewModelFactory(it, userId, localExperience)
            )[ActiveOffersViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.active_offers_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each created view, because the recycler view is recreated
        // with the view.
        activeOffersAdapter = PMFeedUnitAdapter(this, homeDomain)
        val layoutManager = LinearLayoutManager(requireContext())
        error = view.findViewById(R.id.error)
        activeOffersRecyclerView = view.findViewById(R.id.active_offer_rv)
        activeOffersRecyclerView.setup(activeOffersAdapter, null)
        activeOffersRecyclerView.layoutManager = layoutManager
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // lateinit views are not touched after teardown.
        viewModel.activeOffersUiModelLiveData.observe(viewLifecycleOwner) { uiModel ->
            when (uiModel) {
                is ActiveOffersUIModel.Loading -> {
                    showLoadingSpinner()
                }
                is ActiveOffersUIModel.Error -> {
                    hideLoadingSpinner()
                    handleError()
                }
                is ActiveOffersUIModel.Empty -> {
                    hideLoadingSpinner()
                    // Null content empties the list, and the error panel keeps whatever visibility
                    // it had.
                    activeOffersAdapter.setContent(null)
                    activeOffersAdapter.notifyDataSetChanged()
                }
                is ActiveOffersUIModel.FreshData -> {
                    handleFreshData(uiModel.activeOffers)
                }
            }.exhaustive
        }
    }

    fun handleError() {
        error.visibility = View.VISIBLE
        val retry = error.findViewById<PMButton>(R.id.retry)
        // Setting the listener replaces any earlier one, so repeated errors do not stack retries.
        retry.setOnClickListener {
            // The panel is hidden before the request so it shows again only if another Error state
            // arrives.
            error.visibility = View.GONE
            viewModel.getActiveOffers()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(R.string.active_offers_title))
    }

    private fun handleFreshData(activeOffers: Feed) {
        hideLoadingSpinner()
        activeOffersRecyclerView.updated()
        // Clearing before appending makes fresh data replace the list instead of extending it.
        activeOffersAdapter.clearContents()
        activeOffersAdapter.appendContent(activeOffers.data)
        activeOffersAdapter.notifyDataSetChanged()
    }

    override fun handleBack(): Boolean {
        val obj = Event.getActionObject("button", "back")
        EventTrackingManager.getInstance()
            .track(
                "click",
                obj, eventScreenInfo,
                trackingProperties as MutableMap<Any?, Any?>?
            )
        // The click is tracked before delegating, so it is recorded whether or not the back press
        // is consumed.
        return super.handleBack()
    }

    /**
     * Valid only after onViewCreated, since reading the lateinit field earlier throws.
     */
    override fun getRecyclerView(): RecyclerView {
        return activeOffersRecyclerView
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
        return activeOffersAdapter
    }

    override fun getTrackingScreenName(): String {
        return "my_offers"
    }
}
