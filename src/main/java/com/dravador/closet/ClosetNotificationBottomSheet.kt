/*
 * Bottom sheet where the user turns two closet notification options on or off and can unfollow the
 * user. Switch and button clicks go to the view model. Three view model flows drive the screen: a
 * nullable UI state supplies the texts, the settings flow sets both switches, and one-off events
 * trigger exit, error alerts or a push-permission prompt. When an error or prompt event arrives,
 * the switch the user just tapped is toggled back. A successful unfollow returns IS_FOLLOWING =
 * false with RESULT_OK.
 */
package com.dravador.closet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.ClosetNotificationBottomSheetBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class ClosetNotificationBottomSheet : PMFragment() {

    /**
     * The binding is tied to the view that onCreateView inflates, so use it only between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(ClosetNotificationBottomSheetBinding::bind)

    /**
     * The factory takes this fragment so the view model can read the fragment's arguments and
     * dependencies.
     */
    private val viewModel by viewModels<ClosetNotificationViewModel> {
        ClosetNotificationViewModelFactory(
            this
        )
    }

    override fun getTrackingScreenName() = "closet_notification_settings"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is discarded; this fragment always inflates its own layout
        // without attaching it, and the fragment manager adds it.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.closet_notification_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // By the time the click listener runs, the switch has already toggled, so isChecked is the
        // state the user is asking for.
        binding.firstNotificationSwitch.setOnClickListener {
            viewModel.handleAddsNewListingSwitch(binding.firstNotificationSwitch.isChecked)
        }

        binding.secondNotificationSwitch.setOnClickListener {
            viewModel.handleStartsPoshShow(binding.secondNotificationSwitch.isChecked)
        }

        binding.bottomButton.setOnClickListener {
            viewModel.unfollowUser()
        }

        // Nothing is rendered until the view model sets a non-null state; each text field holds a
        // resource that is turned into a string here.
        viewModel.closetNotificationUiState.filterNotNull().onEach {
            binding.closetNotificationTitle.setText(getString(it.title))
            binding.firstNotificationTitle.setText(getString(it.firstNotificationTitle))
            binding.secondNotificationTitle.setText(getString(it.secondNotificationTitle))
            binding.bottomButton.setText(getString(it.bottomButtonText))
            // The automation id is exposed as the button's content description.
            binding.bottomButton.contentDescription = it.automationId
        }.observeOnStartIn(viewLifecycleOwner)

        // Setting isChecked from code does not fire the click listeners, so this sync does not
        // send changes back to the view model.
        viewModel.closetNotificationSettings.onEach {
            binding.firstNotificationSwitch.isChecked = it.publishPost
            binding.secondNotificationSwitch.isChecked = it.startShow
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach {
            when (it) {
                is ClosetNotificationViewModel.ClosetNotificationUiEvent.Exit ->
                    passBackDialogResults(bundleOf("IS_FOLLOWING" to false), Activity.RESULT_OK)
                is ClosetNotificationViewModel.ClosetNotificationUiEvent.PopupError -> {
                    // Toggle the rejected switch back before showing the alert, so it matches the
                    // real setting.
                    flipBack(it.flipBack)
                    showAlertMessage(
                        null,
                        getString(it.body),
                        true,
                        getString(it.dismissText),
                        null
                    )
                }
                is ClosetNotificationViewModel.ClosetNotificationUiEvent.PushPromptDialog ->
                    run {
                        flipBack(it.flipBack)
                        // Request code 0 is passed, and the prompt is told it was opened from the
                        // closet screen.
                        parentActivity.launchAsDialog(
                            bundleOf(
                                "TYPE_SELECT" to it.promptType,
                                "PARENT_ID" to AllowPushNotificationsDialog.PushPromptParent.CLOSET
                            ),
                            AllowPushNotificationsDialog::class.java,
                            null,
                            this,
                            0,
                            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                        )
                    }
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    // Reverts the switch at the given position: 0 is the first switch, 1 the second.
    private fun flipBack(flip: Int) {
        when (flip) {
            0 -> binding.firstNotificationSwitch.isChecked = !binding.firstNotificationSwitch.isChecked
            1 -> binding.secondNotificationSwitch.isChecked = !binding.secondNotificationSwitch.isChecked
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The bottom sheet shows no toolbar.
        toolbar.isVisible = false
    }
}
