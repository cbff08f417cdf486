/*
 * The share screen: lists where a listing, closet, show, party or invite can be shared (the mode
 * comes in the arguments under "MODE") and runs the chosen share through ShareFlowViewModel.
 * Taps become share actions; the view model's events open other apps, the message editor and the
 * Twitter/Tumblr info dialog, copy text, show progress and errors, and finish the screen. Results
 * of screens it started go back to the running share as an unknown-result action.
 */
package com.dravador.ui.fragments.social.share.flow

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.share.widget.ShareDialog
import com.dravador.app.R
import com.dravador.app.databinding.FragmentShareflowBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.editor.message.MessageEditorFragment
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowUiModel
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialog
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.showError
import kotlinx.coroutines.flow.onEach

class ShareFlowFragment : PMFragment() {

    private lateinit var viewModel: ShareFlowViewModel
    private var binding: FragmentShareflowBinding? = null
    /** A Loading spinner is up (not yet replaced by a message). */
    private var spinning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A listing share may be handed the listing itself; the mode keeps it in memory (it is
        // not parceled) for adding the listing to a buyer's bundle.
        val mode = args.getParcelable<ShareFlowMode>("MODE")
        if (mode is ShareFlowMode.ListingMode && mode.listingSummary == null) {
            mode.listingSummary = fragmentData as? ListingSummary
        }
        val factory = ShareFlowViewModel.Factory(fragmentComponent, this, args, homeDomain)
        viewModel = ViewModelProvider(this, factory).get(ShareFlowViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentShareflowBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = requireNotNull(binding).shareflowRecycler
        recycler.layoutManager = LinearLayoutManager(requireContext())

        viewModel.uiTitle.observe(viewLifecycleOwner) { title ->
            setTitle(requireContext().getString(title))
        }
        viewModel.uiData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is ShareFlowUiModel.ShareFlowData -> recycler.adapter = ShareFlowAdapter(
                    data.viewItems,
                    viewModel::onShareAction,
                    ::openLink,
                    ::onUserClicked,
                    { trackClick("search") }
                )
            }
        }
        viewModel.uiEvents.onEach { event ->
            if (event is ShareFlowEvent) handleEvent(event)
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTrackingScreenName(): String = viewModel.screenName()

    @Suppress("UNCHECKED_CAST")
    override fun getTrackingProperties(): EventProperties<String, Any> =
        viewModel.screenProperties() as EventProperties<String, Any>

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TWITTER_TUMBLR_DIALOG_REQUEST) {
            // The dialog only informs; the paused share goes on however it was closed.
            viewModel.onShareAction(ShareFlowAction.TwitterTumblrDialogComplete)
        } else {
            viewModel.onShareAction(ShareFlowAction.UnKnownResultAction(requestCode, resultCode, data))
        }
    }

    private fun handleEvent(event: ShareFlowEvent) {
        when (event) {
            // Loading off ends only the spinner: an error a share reported just before it (the
            // followers share's finally) stays on screen for its moment.
            is ShareFlowEvent.Loading -> if (event.show) {
                spinning = true
                showProgressDialogWithMessage(requireContext().getString(event.stringRes))
            } else if (spinning) {
                spinning = false
                hideProgressDialog()
            }
            is ShareFlowEvent.OpenMessageEditor -> parentActivity.launchFragmentForResult(
                bundleOf("EDITOR_INFO" to event.editorInfo),
                MessageEditorFragment::class.java,
                null,
                this,
                MESSAGE_EDITOR_REQUEST
            )
            is ShareFlowEvent.OpenEmail -> startShareIntent(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                    putExtra(Intent.EXTRA_SUBJECT, event.subject)
                    putExtra(Intent.EXTRA_TEXT, event.extraText)
                    putExtra(Intent.EXTRA_HTML_TEXT, event.rawHtml)
                }
            )
            is ShareFlowEvent.OpenSms -> startShareIntent(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", event.content)
            )
            is ShareFlowEvent.Stay -> showAutoHideSuccessMessage(requireContext().getString(event.message))
            // With showAutoHide the message shows first and the screen closes once it hides.
            is ShareFlowEvent.Finish -> if (event.showAutoHide) {
                spinning = false
                showAutoHideProgressDialogWithMessage(requireContext().getString(event.message)) { finishShare() }
            } else {
                finishShare()
            }
            is ShareFlowEvent.PartyError -> showAlertMessage(null, requireContext().getString(event.message))
            is ShareFlowEvent.BundleOfferExistsError -> showAlertMessage(null, event.message)
            is ShareFlowEvent.Error -> {
                spinning = false
                hideProgressDialog()
                showError(event.data)
            }
            is ShareFlowEvent.OpenTwitterTumblrDialog -> parentActivity.launchAsDialog(
                bundleOf("DIALOG_MODE" to event.dialogMode, "SHOW_SHORT_DESC" to true),
                TwitterTumblrInfoDialog::class.java,
                null,
                this,
                TWITTER_TUMBLR_DIALOG_REQUEST
            )
            is ShareFlowEvent.OpenPinterestDialog -> showConfirmationMessage(
                getString(R.string.pinterest),
                getString(R.string.pinterest_connect_message),
                getString(R.string.connect),
                getString(R.string.skip)
            ) { _, which ->
                viewModel.onShareAction(
                    if (which == DialogInterface.BUTTON_POSITIVE) ShareFlowAction.PinterestConnectAction
                    else ShareFlowAction.PinterestSkipAction
                )
            }
            is ShareFlowEvent.FacebookShareDialog -> ShareDialog(requireActivity()).show(event.content)
            is ShareFlowEvent.InstagramInstall -> startShareIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$INSTAGRAM_PACKAGE"))
            )
            is ShareFlowEvent.InstagramShare -> startShareIntent(
                Intent("com.instagram.share.ADD_TO_STORY").apply {
                    setDataAndType(event.uri, event.mime)
                    setPackage(INSTAGRAM_PACKAGE)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )
            is ShareFlowEvent.TrackEvent -> eventTrackingManager.track(
                event.action, event.direct, event.on ?: eventScreenInfo, eventScreenProperties
            )
            is ShareFlowEvent.TrackEventWith -> eventTrackingManager.track(
                event.action, event.direct, event.with.toTypedArray(), eventScreenProperties
            )
            // The invite code was copied: its row turns to copied.
            is ShareFlowEvent.Copy -> {
                viewModel.handleCopy()
                showAutoHideSuccessMessage(getString(R.string.copied))
            }
            // The copied notice shows first; the destination opens once it hides.
            is ShareFlowEvent.LinkCopied -> {
                spinning = false
                showAutoHideProgressDialogWithMessage(
                    requireContext().getString(event.message ?: com.dravador.core.string.StringResOnly(R.string.copied))
                ) { event.onLinkCopied?.invoke() }
            }
            is ShareFlowEvent.MoreShare -> startShareIntent(
                Intent.createChooser(sendIntent(event.text, event.mimeType), null)
            )
            is ShareFlowEvent.OpenMessenger -> startShareIntent(
                sendIntent(event.text, event.mimeType).setPackage(MESSENGER_PACKAGE)
            )
            is ShareFlowEvent.OpenWhatsapp -> startShareIntent(
                sendIntent(event.text, event.mimeType).setPackage(WHATSAPP_PACKAGE)
            )
            // A connection that no running share took: a failure is shown, the rest only end the
            // loading shown while connecting.
            is ShareFlowEvent.ExternalConnectionStatus -> {
                val status = event.externalConnectorStatus
                if (status !is ExternalConnectorStatus.Connecting) hideProgressDialog()
                if (status is ExternalConnectorStatus.Error) {
                    showAlertMessage(null, status.exception.message ?: getString(R.string.error))
                }
            }
            is ShareFlowEvent.Cancelled -> hideProgressDialog()
            // Connect requests are taken by the share manager before they reach the screen.
            is ShareFlowEvent.ConnectToPinterest,
            is ShareFlowEvent.ConnectToTwitter,
            is ShareFlowEvent.ConnectToTumblr -> Unit
        }
    }

    /** A direct-share tap adds the listing to that buyer's bundle. */
    private fun onUserClicked(user: UserReference) {
        trackClick("direct_share")
        viewModel.addToBundle(user.userId)
    }

    private fun openLink(url: String) {
        parentActivity.launchFragment(bundleOf("URL" to url), MappPageFragment::class.java, null)
    }

    private fun trackClick(elementName: String) {
        eventTrackingManager.track(
            "click", Event.getActionObject("button", elementName), eventScreenInfo, eventScreenProperties
        )
    }

    /** passBackResultsV2 closes this page; a second finish would pop the page under it too. */
    private fun finishShare() {
        passBackResultsV2(Activity.RESULT_OK, Intent())
    }

    private fun sendIntent(text: String, mimeType: String) = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_TEXT, text)
    }

    /** A share target that is not installed leaves the screen as it is, with a notice. */
    private fun startShareIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAlertMessage(null, getString(R.string.error))
        }
    }

    companion object {
        private const val MESSAGE_EDITOR_REQUEST = 301
        private const val TWITTER_TUMBLR_DIALOG_REQUEST = 302
        private const val INSTAGRAM_PACKAGE = "com.instagram.android"
        private const val MESSENGER_PACKAGE = "com.facebook.orca"
        private const val WHATSAPP_PACKAGE = "com.whatsapp"
    }
}
