/*
 * The shows list: all shows, shows filtered by a request payload, or the signed-in user's own
 * shows (the mode comes under "KEY_MODE", the payload under "KEY_PAYLOAD"). It shows the grid of
 * LivestreamsAdapter rows from AllLivestreamsViewModel, pages on scroll, refreshes on pull or
 * from the refresh bubble, and opens what the view model's events name: a show, a closet, the
 * show editor, saved shows, a filtered list, a web page, the push prompt or host certification.
 */
package com.dravador.ui.fragments.livestream

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.FragmentAllLivestreamsBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.resources.R
import com.dravador.shows.core.LivestreamsAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import com.dravador.ui.fragments.livestream.hostcertification.NextAction
import com.dravador.ui.fragments.livestream.hostcertification.ShowHostCertificationFragment
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

class AllLivestreamsFragment : PMFragment() {

    /** Which shows the list holds; passed as a Serializable under "KEY_MODE". */
    enum class Mode {
        ALL_LIVESTREAMS,
        FILTERED_LIVESTREAMS,
        MY_LIVESTREAMS
    }

    private lateinit var viewModel: AllLivestreamsViewModel
    private var binding: FragmentAllLivestreamsBinding? = null
    private lateinit var adapter: LivestreamsAdapter
    private var nextMaxId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : AbstractSavedStateViewModelFactory(this@AllLivestreamsFragment, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                with(fragmentComponent) {
                    AllLivestreamsViewModel(
                        handle = handle,
                        notificationPermissionUtils = notificationPermissionUtils,
                        sessionStore = sessionStore,
                        livestreamRepository = liveStreamRepository,
                        webUrl = environment.baseUrls.web
                    ) as T
                }
        }
        viewModel = ViewModelProvider(this, factory).get(AllLivestreamsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentAllLivestreamsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        adapter = LivestreamsAdapter(fragmentComponent.timeFormatter, viewModel::handleLivestreamClickInteraction)
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = adapter.getLivestreamSpanSizeLookup()
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The next page is asked for once the last row comes into view.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (nextMaxId != null && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreData()
                }
            }
        })
        binding.swipeContainer.setOnRefreshListener { viewModel.loadData() }
        binding.refreshBubble.setOnClickListener {
            it.isVisible = false
            viewModel.loadData()
        }
        // Only the own-shows list offers creating a show.
        binding.createButtonContainer.isVisible = viewModel.mode == Mode.MY_LIVESTREAMS
        binding.createButton.setOnClickListener { viewModel.onCreateClicked() }

        viewModel.livestreamData.onEach { state ->
            when (state) {
                is AllLivestreamsUiState.LivestreamData -> {
                    nextMaxId = state.nextMaxId
                    binding.emptyLivestreamsContainer.root.isVisible = state.list.isEmpty()
                    binding.recyclerView.isVisible = state.list.isNotEmpty()
                    adapter.submitList(state.list) {
                        if (state.scrollToTop) binding.recyclerView.scrollToPosition(0)
                    }
                }
                is AllLivestreamsUiState.Error -> {
                    binding.emptyLivestreamsContainer.root.isVisible = adapter.itemCount == 0
                }
                null -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event -> handleEvent(event) }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(requireContext().getString(viewModel.title))
    }

    override fun getTrackingScreenName(): String = viewModel.getTrackingScreenName()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Certification passed hands on what the host chose to do next; a cancel leaves the
            // list as it is.
            HOST_CERTIFICATION_REQUEST -> if (resultCode == Activity.RESULT_OK && data != null) {
                val nextAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("NEXT_ACTION", NextAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("NEXT_ACTION") as NextAction?
                }
                nextAction?.let(viewModel::onCertificationComplete)
                viewModel.loadData()
            }
            // An edit or delete answers OK; a new show answers nothing (the editor opens the
            // show's page and closes), so any return of the editor reloads the list.
            LivestreamEditor.LIVESTREAM_EDITOR -> viewModel.loadData()
        }
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Loading -> binding?.swipeContainer?.isRefreshing = event.isLoading
            is LivestreamUIEvents.ShowRefreshBubble -> binding?.refreshBubble?.isVisible = true
            is LivestreamUIEvents.ShowBookmarkHUD -> showAutoHideSuccessMessage(requireContext().getString(event.hudMessage))
            is LivestreamUIEvents.PopupError -> showAlertMessage(null, event.message ?: getString(R.string.error))
            is LivestreamUIEvents.Launch -> launchLivestreamPage(event)
            is AllLivestreamsViewModel.AllLivestreamsUiEvent.Launch.Screen.HostCertification ->
                parentActivity.launchFragmentForResult(
                    null, ShowHostCertificationFragment::class.java, null, this, HOST_CERTIFICATION_REQUEST
                )
            // Tracking and the shared events go the common way.
            else -> handleDefaults(event)
        }
    }

    companion object {
        private const val HOST_CERTIFICATION_REQUEST = 1662342400
    }
}
