/*
 * Shows a popup that cannot be dismissed by back or outside touch, and sends the user's choice
 * back to the fragment that opened it. Each emission from the view model's popup data rebuilds the
 * header, image, sub-header, body items and one of three button layouts. Button and link taps are
 * tracked, then returned with RESULT_OK as a GeneralPopupInteraction, while the close button and
 * automatic dismissals return RESULT_CANCELED. Co-host invitation and update-app popups also watch
 * a LiveShowStateSharedViewModel scoped to the target fragment, so they close themselves when the
 * show state changes.
 */
package com.dravador.ui.fragments.livestream.coHost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.BulletPointTextItemBinding
import com.dravador.app.databinding.PlainTextItemBinding
import com.dravador.app.databinding.PopupGeneralBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LiveShowStateSharedViewModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class GeneralPopup : PMFragment() {

    private val binding by viewBinding(PopupGeneralBinding::bind)

    private val viewModel: GeneralPopupViewModel by viewModels { Factory(this) }

    /**
     * Only observeLiveShowState or observeLiveShowEnded assign this, so it is set only for
     * CO_HOST_INVITATION and UPDATE_APP popups, and only those paths read it.
     */
    private lateinit var liveShowStateSharedViewModel: LiveShowStateSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_general, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, the popup ends only through the close button, an action button, a link in
        // the body, or a show-state watcher.
        isCancelable = false
        val generalPopupDataFlow = viewModel.getPopupData().onEach { generalPopupData ->
            with(binding) {
                // Optional header and sub-header are hidden when their resource is null rather
                // than left showing earlier text.
                header.isVisible = generalPopupData.headerRes != null
                generalPopupData.headerRes?.let { header.setText(it) }
                // The close button appears only for SingleChoiceVertical, which has no negative
                // button to decline with.
                close.isVisible = generalPopupData.buttonVariation is GeneralPopupButtonVariation.SingleChoiceVertical
                close.setOnClickListener { onCloseClicked() }
                image.setImageResource(generalPopupData.imageRes)
                subHeader.isVisible = generalPopupData.subHeaderRes != null
                generalPopupData.subHeaderRes?.let { subHeader.setText(it) }
                setBodyMessage(generalPopupData.bodyMessage)
                setButtonVariation(generalPopupData.buttonVariation)
            }
        }
        generalPopupDataFlow.observeOnStartIn(viewLifecycleOwner)
        when (viewModel.popupType) {
            GeneralPopupType.CO_HOST_INVITATION -> observeLiveShowState()
            GeneralPopupType.UPDATE_APP -> {
                // The watcher assigns liveShowStateSharedViewModel, so it must run before the next
                // line uses it. The UPDATE_APP click listeners read it too.
                observeLiveShowEnded()
                liveShowStateSharedViewModel.setIsPopupVisible(true)
            }
            else -> {}
        }
    }

    /**
     * Each variation makes only its own layout visible and wires only the buttons it uses.
     */
    private fun setButtonVariation(buttonVariation: GeneralPopupButtonVariation) {
        when (buttonVariation) {
            is GeneralPopupButtonVariation.MultiChoiceHorizontal -> {
                binding.horizontalButtonLayout.isVisible = true
                binding.horizontalPositiveButton.setText(buttonVariation.positiveButtonSelection.stringRes)
                binding.horizontalNegativeButton.setText(buttonVariation.negativeButtonSelection.stringRes)
                setButtonListeners(
                    positiveButton = binding.horizontalPositiveButton,
                    positiveButtonClickTrackingName = buttonVariation.positiveButtonSelection.elementName,
                    negativeButton = binding.horizontalNegativeButton,
                    negativeButtonClickTrackingName = buttonVariation.negativeButtonSelection.elementName
                )
            }
            is GeneralPopupButtonVariation.MultiChoiceVertical -> {
                binding.verticalButtonLayout.isVisible = true
                binding.verticalPositiveButton.setText(buttonVariation.positiveButtonSelection.stringRes)
                binding.verticalNegativeButton.setText(buttonVariation.negativeButtonSelection.stringRes)
                setButtonListeners(
                    positiveButton = binding.verticalPositiveButton,
                    positiveButtonClickTrackingName = buttonVariation.positiveButtonSelection.elementName,
                    negativeButton = binding.verticalNegativeButton,
                    negativeButtonClickTrackingName = buttonVariation.negativeButtonSelection.elementName
                )
            }
            is GeneralPopupButtonVariation.SingleChoiceVertical -> {
                // A single choice reuses the vertical layout with the negative button hidden, and
                // no negative listener is attached.
                binding.verticalNegativeButton.isVisible = false
                binding.verticalPositiveButton.setText(buttonVariation.positiveButtonSelection.stringRes)
                binding.verticalButtonLayout.isVisible = true
                setButtonListeners(
                    positiveButton = binding.verticalPositiveButton,
                    positiveButtonClickTrackingName = buttonVariation.positiveButtonSelection.elementName
                )
            }
        }
    }

    private fun onCloseClicked() {
        trackClick("close")
        // The empty Intent carries no POPUP_RESULT, so the caller sees only the cancel code.
        passBackResultsV2(android.app.Activity.RESULT_CANCELED, Intent())
    }

    /**
     * The negative button and its tracking name are optional, so single-choice layouts pass
     * neither.
     */
    private fun setButtonListeners(
        positiveButton: Button,
        positiveButtonClickTrackingName: String,
        negativeButton: Button? = null,
        negativeButtonClickTrackingName: String? = null
    ) {
        positiveButton.setOnClickListener {
            // Clears the visible flag that onViewCreated set for UPDATE_APP before returning, so
            // the shared state does not keep reporting an open popup.
            if (viewModel.popupType == GeneralPopupType.UPDATE_APP) { liveShowStateSharedViewModel.setIsPopupVisible(false) }
            trackClick(positiveButtonClickTrackingName)
            returnResult(GeneralPopupInteraction.ButtonPositive)
        }
        negativeButton?.setOnClickListener {
            if (viewModel.popupType == GeneralPopupType.UPDATE_APP) { liveShowStateSharedViewModel.setIsPopupVisible(false) }
            // A tap is still returned as ButtonNegative even when no tracking name was given; only
            // the event is skipped.
            if (negativeButtonClickTrackingName != null) {
                trackClick(negativeButtonClickTrackingName)
            }
            returnResult(GeneralPopupInteraction.ButtonNegative)
        }
    }

    private fun setBodyMessage(bodyMessage: GeneralPopupBodyMessage) {
        // Clearing first keeps a repeated emission from appending a second copy of every message
        // line.
        binding.messageLayout.removeAllViews()
        when (bodyMessage) {
            is GeneralPopupBodyMessage.BulletList -> {
                // Each copy inflates its own bullet item without attaching it, then adds it, so
                // items keep the list's order.
                bodyMessage.copies.forEach { copy ->
                    val textBinding = BulletPointTextItemBinding.inflate(layoutInflater, binding.messageLayout, false)
                    val textView = textBinding.message
                    setText(textView, copy)
                    binding.messageLayout.addView(textBinding.root)
                }
            }
            is GeneralPopupBodyMessage.PlainText -> {
                bodyMessage.copies.forEach { copy ->
                    val textBinding = PlainTextItemBinding.inflate(layoutInflater, binding.messageLayout, false)
                    val textView = textBinding.message
                    setText(textView, copy)
                    binding.messageLayout.addView(textBinding.root)
                }
            }
        }
    }

    private fun observeLiveShowState() {
        // Scoping to the target fragment shares the instance that fragment uses. The !! throws if
        // the popup was opened without a target.
        liveShowStateSharedViewModel =
            ViewModelProvider(getPMTargetFragment()!!).get(LiveShowStateSharedViewModel::class.java)

        // combine emits only after both flows have produced a non-null value. For example,
        // ended=false with pending=true gives false and the popup stays. When pending turns false,
        // the result becomes true and the popup is cancelled.
        val stopScreenWatcherFlow = liveShowStateSharedViewModel.isShowEnded().filterNotNull().combine(
            liveShowStateSharedViewModel.isCoHostInvitePending().filterNotNull(),
            transform = { isShowEnded, isInvitePending -> isShowEnded || !isInvitePending }
        ).onEach { stopScreenWatcher ->
            // Close the popup once the show ends or the invite is no longer pending
            if (stopScreenWatcher) {
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
        }
        stopScreenWatcherFlow.observeOnStartIn(viewLifecycleOwner)
    }

    private fun observeLiveShowEnded() {
        liveShowStateSharedViewModel =
            ViewModelProvider(getPMTargetFragment()!!).get(LiveShowStateSharedViewModel::class.java)

        // Null values are dropped, so the popup reacts only once the show's ended state is known.
        val stopScreenWatcherFlow = liveShowStateSharedViewModel.isShowEnded().filterNotNull().onEach { stopScreenWatcher ->
            // Close the popup once the show ends
            if (stopScreenWatcher) {
                // Clears the visible flag here too, because this dismissal bypasses the button
                // listeners that normally clear it.
                liveShowStateSharedViewModel.setIsPopupVisible(false)
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
        }
        stopScreenWatcherFlow.observeOnStartIn(viewLifecycleOwner)
    }

    private fun setText(textView: PMTextView, copy: Copy) {
        // A copy with links is rendered as clickable link text; otherwise the plain string
        // resource is set.
        if (copy.links != null) {
            setLinkString(textView, copy.res, copy.links!!)
        } else {
            textView.setText(copy.res)
        }
    }

    private fun setLinkString(textView: PMTextView, copyRes: Int, links: List<String>) {
        // Tapping a link returns the tapped URL as MappPageResult with RESULT_OK, which closes the
        // popup like a button would. The callback's first argument is ignored.
        textView.setLinkString(copyRes, links) { _, url ->
            returnResult(GeneralPopupInteraction.MappPageResult(url))
        }
    }

    /**
     * The screen name comes from the view model, so each popup type can be tracked under its own
     * name.
     */
    override fun getTrackingScreenName(): String = viewModel.getTrackingScreenName()
    override fun getTrackingType(): String = "popup"

    private fun returnResult(result: GeneralPopupInteraction) {
        val returnIntent = Intent()
        // The interaction is nested in a bundle under POPUP_RESULT, which is stored under
        // RETURNED_RESULTS, so a caller must unwrap both keys.
        returnIntent.putExtra("RETURNED_RESULTS", bundleOf("POPUP_RESULT" to result))
        passBackResultsV2(Activity.RESULT_OK, returnIntent)
    }

    private fun trackClick(elementName: String) {
        // Every click is logged as a button action named by elementName, along with this screen's
        // info and properties.
        eventTrackingManager.track(
            "click",
            Event.getActionObject(
                "button",
                elementName
            ),
            getEventScreenInfo(),
            getEventScreenProperties()
        )
    }
}
