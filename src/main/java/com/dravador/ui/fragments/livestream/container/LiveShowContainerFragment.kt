/*
 * Hosts a vertically swiping ViewPager2 of live shows in full screen, and swaps between the pager
 * and an error panel with a retry button based on the container view model's UI state. Events from
 * the container view model refresh or replace the adapter and move the pager. Events from the
 * activity-scoped shared view model lock or unlock swiping and forward next-show requests. User
 * swipes go back to the view model through the page-change callback. While the fragment is
 * started, a global layout listener reports keyboard visibility and height to the shared view
 * model.
 */
package com.dravador.ui.fragments.livestream.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLiveShowContainerBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * The host fragment for the live show experience
 */
class LiveShowContainerFragment : PMFragment() {

    internal val binding: FragmentLiveShowContainerBinding by viewBinding(FragmentLiveShowContainerBinding::bind)

    /**
     * Created once in onStart and kept across stop and start, so the instance removed in onStop is
     * the same one that was added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    internal val viewModel: LiveShowContainerViewModel by viewModels {
        LiveShowContainerViewModel.Factory(this)
    }

    /**
     * Scoped to the parent activity rather than to this fragment, so it outlives this fragment's
     * view and is the same instance that LiveShowStateAdapter receives.
     */
    internal val sharedViewModel: LiveShowSharedViewModel by viewModels(
        ownerProducer = { parentActivity }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_live_show_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full-screen flag and the hidden action bar are reverted in onDestroyView.
        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        hideActionBar(true)
        // Declared as var because RecreateAdapter replaces it, and the event lambdas below read
        // this variable, so later notify calls reach the newest adapter.
        var liveShowStateAdapter = LiveShowStateAdapter(this, viewModel, sharedViewModel)
        binding.liveShowContainerViewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        binding.showClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.retryButton.setOnClickListener {
            viewModel.retry()
        }

        viewModel.uiDetail
            .onEach { state ->
                if (state.isContainerVisible) {
                    binding.errorContainer.visibility = View.GONE
                    // The adapter is attached only on the first visible state, so repeated
                    // emissions do not reset the pager's pages or position.
                    if (binding.liveShowContainerViewPager.adapter == null) {
                        binding.liveShowContainerViewPager.adapter = liveShowStateAdapter
                    }
                    binding.liveShowContainerViewPager.visibility = View.VISIBLE
                } else if (state.isErrorScreenVisible) {
                    binding.liveShowContainerViewPager.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    // A null message clears any earlier text instead of leaving it showing.
                    binding.errorMessage.text = state.errorMessage?.let { binding.errorMessage.context.getString(it) } ?: ""
                    if (state.isRetryButtonVisible) {
                        binding.retryButton.visibility = View.VISIBLE
                    } else {
                        binding.retryButton.visibility = View.GONE
                    }
                }
            }.observeOnResumeIn(viewLifecycleOwner)

        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is LiveShowContainerUiEvent.NotifyDataSetChanged -> liveShowStateAdapter.notifyDataSetChanged()
                    is LiveShowContainerUiEvent.NotifyItemChanged -> liveShowStateAdapter.notifyItemChanged(
                        binding.liveShowContainerViewPager.currentItem + 1
                    )
                    is LiveShowContainerUiEvent.RecreateAdapter -> {
                        liveShowStateAdapter =
                            LiveShowStateAdapter(this, viewModel, sharedViewModel)
                        binding.liveShowContainerViewPager.adapter = liveShowStateAdapter
                    }
                    is LiveShowContainerUiEvent.SetCurrentPosition -> {
                        // Jumps without a smooth scroll. The shared view model's showAnimation
                        // runs only when the container is in SCROLLABLE mode.
                        binding.liveShowContainerViewPager.setCurrentItem(
                            event.pos,
                            false
                        )

                        if (viewModel.currentMode == LiveShowContainerMode.SCROLLABLE) {
                            sharedViewModel.showAnimation()

                        }
                    }
                    is LiveShowContainerUiEvent.SwipeToPosition -> {
                        // Smooth-scrolls one page forward, for example from 2 to 3. The resulting
                        // onPageSelected call then reports the new position through onSwipe.
                        val i = binding.liveShowContainerViewPager.currentItem + 1
                        binding.liveShowContainerViewPager.setCurrentItem(
                            i,
                            true
                        )
                    }
                    else -> handleDefaults(event)
                }
            }.observeUiEventIn(viewLifecycleOwner)

        sharedViewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is LiveShowSharedUiEvent.DisableSwipe -> {
                        viewModel.disableSwipe()
                        // The view model records the lock, and the pager stops accepting drags.
                        // Programmatic setCurrentItem calls still work.
                        binding.liveShowContainerViewPager.isUserInputEnabled = false
                    }
                    is LiveShowSharedUiEvent.EnableSwipe -> {
                        viewModel.enableSwipe()
                        // Reverses DisableSwipe in both places so the view model and the pager
                        // stay in agreement.
                        binding.liveShowContainerViewPager.isUserInputEnabled = true
                    }
                    is LiveShowSharedUiEvent.SwipeToNextShow -> {
                        viewModel.swipeToNextShow(
                            event.suggestedShowId,
                            event.referringUser,
                            event.currentShowId,
                            event.clicked
                        )
                    }
                }
            }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onStart() {
        super.onStart()
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener()
        }
        binding.liveShowContainerViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Added on every onStart and removed in onStop, so listeners do not pile up across start
        // and stop cycles.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.liveShowContainerViewPager.apply {
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideActionBar(false)
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Ignores -1 and the position the view model already holds. A setCurrentItem call to
            // that stored position therefore does not come back as another onSwipe.
            if (position != -1 && position != viewModel.currentPosition) {
                viewModel.onSwipe(position)
            }
        }
    }

    private fun getGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            // Check if the keyboard is open
            val root = binding.root
            val rootInsets = ViewCompat.getRootWindowInsets(root)
            val isKeyboardOpen = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            // Without insets, or with the keyboard hidden, the height is 0.
            val keypadHeight = if (rootInsets != null && isKeyboardOpen) {
                val imeInsets = rootInsets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBars = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Subtracts the system bars' bottom inset, which the IME bottom inset includes.
                // For example, an IME bottom of 900 px and a system bar bottom of 120 px give 780.
                imeInsets.bottom - systemBars.bottom
            } else 0
            // Runs on every layout pass, so these values are sent again even when they have not
            // changed.
            sharedViewModel.setKeyboardOpen(isKeyboardOpen)
            sharedViewModel.setKeyboardHeight(keypadHeight)
        }
    }
}
