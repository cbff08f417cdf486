/*
 * Shows a sheet of actions on a live-show comment's author and hands each button tap to
 * PoshShowCommentViewModel. The view model answers through two flows. uiEvents raises alerts or a
 * chosen action to return, and uiData sets row labels, visibility and the invite row's color. Both
 * flows are collected against the view lifecycle, so listeners and collectors are set up in
 * onViewCreated once the binding can be used. A chosen action goes back to the caller in a result
 * intent, together with the view model's mode.
 */
package com.dravador.ui.fragments.livestream.moderation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetPoshShowCommentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentViewModel.CommentUiEvent
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class PoshShowCommentActionSheet : PMFragment() {

    /**
     * Bound from the view inflated in onCreateView, so it is only used from onViewCreated onward.
     */
    private val binding: ActionSheetPoshShowCommentBinding by viewBinding(ActionSheetPoshShowCommentBinding::bind)

    private val viewModel by viewModels<PoshShowCommentViewModel> {
        PoshShowCommentViewModelFactory(
            this,
        )
    }

    /**
     * Action kinds sent back under the ACTION_TYPE key by returnResult.
     */
    enum class UserCommentAction {
        FOLLOW,
        VIEW_CLOSET,
        REPORT,
        MUTE,
        INVITE_CO_HOST,
        INVITE_CO_HOST_DISABLED,
        MENTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the action bar as soon as the fragment is created, before any view exists.
        hideActionBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.action_sheet_posh_show_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            follow.setOnClickListener { viewModel.onFollowClicked() }
            mention.setOnClickListener { viewModel.onMentionClicked() }
            viewCloset.setOnClickListener { viewModel.onViewClosetClicked() }
            commentActionLayout.setOnClickListener { viewModel.onCommentActionClicked() }
            inviteCoHost.setOnClickListener { viewModel.onInviteCoHostClicked() }
        }

        viewModel.uiEvents
            .onEach {
                // Only alerts and returned results are handled here; every other event goes to
                // handleDefaults.
                when (it) {
                    is CommentUiEvent.ShowAlertMessage -> showAlertMessage(getString(it.title), getString(it.message))
                    is CommentUiEvent.ReturnResult -> returnResult(it.actionType)
                    else -> handleDefaults(it)
                }
            }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiData
            .filterNotNull()
            .onEach { data ->
                binding.follow.text = getString(data.followText)
                binding.mention.text = getString(data.mentionText)
                binding.viewClosetLayout.visibility = if (data.isViewClosetVisible) View.VISIBLE else View.GONE
                // The invite row is shown only when the view model supplies a label for it.
                binding.inviteCoHostLayout.isVisible = data.inviteCoHostText != null
                binding.inviteCoHost.text = getString(data.inviteCoHostText)
                // The color is set only when non-null; otherwise the button keeps whatever color
                // it already had.
                data.inviteCoHostTextColor?.let {
                    binding.inviteCoHost.setTextColor(requireContext().getColor(it))
                }
                binding.commentAction.text = getString(data.commentActionText)
                // The comment action row follows the same rule and hides when its text is null.
                binding.commentActionLayout.isVisible = data.commentActionText != null
            }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String = "viewer_contextual_menu"

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Falls back to an empty property set when there is no target fragment.
        val baseProps = pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()

        // Adds user_id only when the mode carries one, e.g. userId "u1" merges user_id=u1 into the
        // base properties.
        return viewModel.mode.userId?.let {
            baseProps.mergeWith(eventPropertiesOf("user_id" to it))
        } ?: baseProps
    }

    private fun returnResult(actionType: UserCommentAction) {
        // The result intent holds one bundle under RETURNED_RESULTS, so the receiver gets the mode
        // back alongside the action.
        val bundle = bundleOf("MODE" to viewModel.mode, "ACTION_TYPE" to actionType)

        passBackResultsV2(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("RETURNED_RESULTS", bundle)
            },
        )
    }
}
