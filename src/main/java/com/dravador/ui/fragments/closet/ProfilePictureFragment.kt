/*
 * Shows a profile image full-screen as a popup with no toolbar, and closes it when the user taps
 * the close button. The view model, created once in onCreate, supplies the image string and the
 * screen names. The view observes two flows: each image value is loaded into the croppable view,
 * and a close event is tracked as a click before the fragment navigates back.
 */
package com.dravador.ui.fragments.closet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.dravador.app.R
import com.dravador.app.databinding.FragmentProfilePictureBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

class ProfilePictureFragment : PMFragment() {

    /**
     * Bound lazily to the view returned by onCreateView, so it may only be read from onViewCreated
     * onward.
     */
    val binding by viewBinding(FragmentProfilePictureBinding::bind)
    private lateinit var viewModel: ProfilePictureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = ProfilePictureViewModel.ProfilePictureViewModelFactory()
        // The factory builds the model from a SavedStateHandle, which ViewModelProvider seeds from
        // this fragment's arguments; missing keys make construction throw here.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ProfilePictureViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is bound to this inflated root, so this layout must match
        // FragmentProfilePictureBinding.
        return inflater.inflate(R.layout.fragment_profile_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //region Init view
        binding.closeProfilePhotoButton.setOnClickListener {
            // The click is only forwarded; tracking and navigation happen when the resulting event
            // comes back through uiEvents.
            viewModel.handleCloseProfilePhoto()
        }
        //endregion

        //region Setup binding
        viewModel.imageState.onEach {
            binding.userProfileCroppableView.loadImage(it)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach {
            when (it) {
                ProfilePictureViewModel.CloseProfilePhoto -> {
                    // The click is tracked before navigating back, so the event is sent while this
                    // screen is still current.
                    eventTrackingManager.track(
                        "click",
                        Event.getActionObject("button", "close"),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    handleBackButtonClick()
                }

                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)
        //endregion
    }

    override fun getEventScreenInfo(): Event.EventDetails {
        // Yields a "popup" object named "profile_pic" from the overrides below.
        return Event.getScreenObject(trackingType, trackingScreenName, trackingTabName)
    }

    override fun trackScreenViewEvent() {
        // The viewed screen comes from the name and tab in the arguments, not from this fragment's
        // own tracking name.
        val screenObject =
            Event.getScreenObject("screen", viewModel.screenName, viewModel.parentTab)
        EventTrackingManager.getInstance().track(
            "view",
            eventScreenInfo,
            screenObject,
            trackingProperties
        )
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Hidden after the parent's setup so the parent cannot show it again.
        toolbar?.visibility = View.GONE
    }

    /**
     * The close button goes back as the system back does.
     */
    private fun handleBackButtonClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun getTrackingScreenName(): String {
        return "profile_pic"
    }

    override fun getTrackingType(): String {
        return "popup"
    }
}
