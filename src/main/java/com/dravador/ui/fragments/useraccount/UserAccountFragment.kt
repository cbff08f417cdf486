/*
 * The account tab: the user's own header (name, picture, in-app update banner) and the account
 * feed rows below it, a settings button in the tool bar and a support link under the feed. Pull
 * to refresh (or the refresh button after a failed load) loads the feed again. The header row
 * reads profile and updateButtonContainer from this screen each time it is drawn.
 */
package com.dravador.ui.fragments.useraccount

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentUserAccountBinding
import com.dravador.app.databinding.ToolbarUserAccountBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.settings.user.UserSettingsFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedData
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedUiEvents
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestCompleteUpdate
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class UserAccountFragment : PMFragment() {

    private lateinit var viewModel: UserAccountViewModel
    /**
     * binding and adapter exist only while the view does; both are cleared in onDestroyView.
     */
    private var binding: FragmentUserAccountBinding? = null
    private var adapter: PMFeedUnitAdapter? = null

    /** The user shown in the header row; null until the session is read. */
    val profile: Profile?
        get() = viewModel.profile.value

    /** The in-app update banner of the header row; null hides it. */
    val updateButtonContainer: UpdateButtonContainer?
        get() = viewModel.updateButton.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets this fragment so it can build the view model from the fragment's
        // component.
        viewModel = ViewModelProvider(this, UserAccountViewModel.Factory(this))[UserAccountViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentUserAccountBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which runs before this, so it is not null here.
        val binding = requireNotNull(binding)
        val feedAdapter = PMFeedUnitAdapter(this, homeDomain, false).apply {
            setFeedInteractionHandler(this@UserAccountFragment::handleInteraction)
            // The header row (user and update banner) stands above the feed rows, at position 0.
            addHeaderItem(PMFeedUnitAdapter.MarginObject(R.layout.item_app_update_and_profile))
        }
        // Kept in a field only so it can be released in onDestroyView.
        adapter = feedAdapter
        binding.recyclerFeed.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerFeed.adapter = feedAdapter

        // Pulling down and the refresh button both reload through the same loadData call.
        binding.swipeContainer.setOnRefreshListener { viewModel.loadData() }
        binding.refresh.setOnClickListener { viewModel.loadData() }
        // The support link goes through handleInteraction, so it is tracked and handled like a tap
        // on a feed row.
        binding.poshSupport.poshSupport.setOnClickListener {
            handleInteraction(FeedItemInteraction.LaunchSupportCenter(SUPPORT_CENTER_PATH))
        }

        // Every emission stops the pull spinner; the initial null and EmptyFeedData count as not
        // failed, so the list stays visible but nothing is added to it.
        viewModel.feedData.onEach { data ->
            binding.swipeContainer.isRefreshing = false
            val failed = data is BaseFeedData.ErrorData
            binding.noNetworkGroup.isVisible = failed
            binding.noNetworkIcon.isVisible = failed
            binding.noNetworkText.isVisible = failed
            binding.refresh.isVisible = failed
            // An empty feed still shows the header row.
            binding.recyclerFeed.isVisible = !failed
            if (data is BaseFeedData.FeedData) {
                // notifyDataSetChanged redraws every row, the header row included.
                feedAdapter.addFeeds(data.feed)
                feedAdapter.notifyDataSetChanged()
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // The header row reads the profile and the banner when drawn, so each change redraws it.
        viewModel.profile.onEach { feedAdapter.notifyItemChanged(0) }.observeOnStartIn(viewLifecycleOwner)
        // Position 0 is the header row added above, so a change in the profile or the banner
        // redraws only that row.
        viewModel.updateButton.onEach { feedAdapter.notifyItemChanged(0) }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is BaseFeedUiEvents.UpdateApp -> try {
                    // Starts a flexible update with REQUEST_CODE_UPDATE; if the intent cannot be
                    // sent, the error is logged and the banner stays as it was.
                    fragmentComponent.appUpdateManager.startUpdateFlowForResult(
                        event.appUpdateInfo, AppUpdateType.FLEXIBLE, requireActivity(), REQUEST_CODE_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "In-app update could not start")
                }
                is BaseFeedUiEvents.AppUpdateCompleted -> fragmentComponent.appUpdateManager.requestCompleteUpdate()
                is BaseFeedUiEvents.LaunchFragment -> event.destination?.let {
                    parentActivity.launchFragment(event.bundle, it, event.data)
                }
                is BaseFeedUiEvents.LaunchDeeplink -> parentActivity.launchDeeplink(event.deeplink, event.isDelayed)
                is BaseFeedUiEvents.PopupError -> showAlertMessage(null, event.message)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Checks again on each resume; the view model skips the call while an earlier check is
        // still collecting.
        viewModel.checkForInAppUpdate()
    }

    /**
     * The adapter and binding are released before super so nothing holds the destroyed views.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        val bar = toolbar ?: return
        // An existing custom toolbar view is reused; only when none is found is one inflated and
        // added, so repeated setup calls do not stack copies.
        val toolbarView = bar.findViewById<View>(R.id.toolbarUserAccount)
            ?: LayoutInflater.from(bar.context).inflate(R.layout.toolbar_user_account, bar, false).also { bar.addView(it) }
        val toolbarBinding = ToolbarUserAccountBinding.bind(toolbarView)
        toolbarBinding.title.text =
            getString(com.dravador.resources.R.string.user_handle_format, fragmentComponent.session.userName)
        toolbarBinding.settings.setOnClickListener {
            parentActivity.launchFragment(Bundle(), UserSettingsFragment::class.java, null)
        }
        toolbar?.hideLeftButton()
    }

    override fun getTrackingScreenName(): String = "my_account"

    private fun handleInteraction(interaction: FeedItemInteraction) {
        interaction.getTrackingData()?.run { eventTrackingManager.track(this, eventScreenInfo, eventScreenProperties) }
        viewModel.handleInteraction(interaction)
    }

    /**
     * REQUEST_CODE_UPDATE is the request code for the update flow; SUPPORT_CENTER_PATH is what the
     * support link sends to the view model.
     */
    private companion object {
        const val REQUEST_CODE_UPDATE = 195
        const val SUPPORT_CENTER_PATH = "/mapp/support_center"
    }
}
