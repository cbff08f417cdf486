/*
 * The last step of the listing editor: where the new or edited listing is shared. One row per
 * service (Facebook, Twitter, Tumblr, Pinterest, Snapchat) with a switch, or a connect button while
 * the service is not connected; one row per current party, whose switch is enabled only when the
 * listing fits the party's theme; the share banner. "List" sends the listing through the editor's
 * view model (the activity's), and the editor's results come back through the share view model:
 * once the listing exists the client-side shares run one by one and the editor closes. An
 * inventory error goes back to the editor, which offers to reload the listing.
 */
package com.dravador.listing.editor.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.ListingEditorShareFragmentBinding
import com.dravador.app.databinding.ListingEditorShareOptionItemBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.editor.share.model.ListingShareUiModel
import com.dravador.listing.editor.share.model.ToggleInfo
import com.dravador.listing.editor.v2.ui.ListingEditorUiEvent
import com.dravador.listing.editor.v2.ui.ListingEditorViewModel
import com.dravador.listing.editor.v2.ui.ListingEditorViewModelFactory
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds two view models: the editor's, taken from the activity, and its own, scoped to this
 * fragment. Share options come from the share view model's uiState. Parties and the banner come
 * from a flow of the editor's. Events from the share view model are routed to the editor, to a
 * confirmation dialog or to a result for the calling screen.
 */
class ListingEditorShareFragment : PMFragment() {

    private lateinit var editorViewModel: ListingEditorViewModel
    private lateinit var viewModel: ListingEditorShareViewModel
    private var binding: ListingEditorShareFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // The editor's view model lives in the activity; this page shares it with the editor page.
        editorViewModel = ViewModelProvider(activity, ListingEditorViewModelFactory(activity, this))
            .get(ListingEditorViewModel::class.java)
        // The share view model is built with the editor's actionEventMapper, which is why editor
        // events such as CompleteFlow and ErrorConfirmation show up in its uiEvents.
        viewModel = ViewModelProvider(this, ListingEditorShareViewModel.Factory(this, editorViewModel.actionEventMapper))
            .get(ListingEditorShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.listing_editor_share_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is kept in a field until onDestroyView, and the observers below use the
        // local copy.
        val binding = ListingEditorShareFragmentBinding.bind(view)
        this.binding = binding

        // All five service rows are rebound on every new state.
        viewModel.uiState.observe(viewLifecycleOwner) { model -> bindShareOptions(binding, model) }

        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            editorViewModel.listingEditorShareUseCase().collect { info ->
                binding.shareMyStory.isVisible = info.showVideo
                val banner = info.shareBanner
                binding.shareBanner.isVisible = banner != null
                if (banner != null) {
                    // If Color.parseColor rejects the colour string, for example "not-a-color", it
                    // throws IllegalArgumentException; runCatching turns that into a transparent
                    // background.
                    binding.shareBanner.setBackgroundColor(runCatching { Color.parseColor(banner.bgColor) }.getOrDefault(Color.TRANSPARENT))
                    binding.shareBanner.loadImage(banner.imageUrl)
                }
                // The party rows are rebuilt on every emission of the flow.
                bindParties(binding, info.partiesUiModel)
            }
        }

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ListingEditorShareUiEvent.Submit ->
                    editorViewModel.onSubmit(event.implicitShareIds, event.partyIds, event.isListingCertified)
                is ListingEditorShareUiEvent.PerformAction -> editorViewModel.onEditorAction(event.action)
                is ListingEditorShareUiEvent.FinishFlow -> finishActivityWithResult(Activity.RESULT_OK, Intent())
                is ListingEditorUiEvent.CompleteFlow -> viewModel.handleCompletion(event.id, event.remoteImageUri)
                is ListingEditorUiEvent.ErrorConfirmation -> {
                    val context = requireContext()
                    // Confirming the dialog retries with the action carried by the event.
                    showConfirmationMessage(context.getString(event.title), context.getString(event.message)) { _, _ ->
                        viewModel.retry(event.retryAction)
                    }
                }
                is ListingEditorUiEvent.InventoryUpdateError -> passBackResults(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra("MESSAGE", event.message).putExtra("LISTING_ID", event.listingId.id)
                )
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.share)
        // The toolbar's next button always submits with isListingCertified set to false.
        toolbar?.setNextActionButton(getString(R.string.listing_editor_share_list)) {
            viewModel.onListAction(isListingCertified = false)
        }
    }

    private fun bindShareOptions(binding: ListingEditorShareFragmentBinding, model: ListingShareUiModel) {
        bindOption(binding.shareOptionFacebook, model.fbToggleInfo)
        bindOption(binding.shareOptionTwitter, model.twitterToggleInfo)
        bindOption(binding.shareOptionTumblr, model.tumblrToggleInfo)
        bindOption(binding.shareOptionPinterest, model.pinToggleInfo)
        bindOption(binding.shareOptionSnapchat, model.snapToggleInfo)
    }

    /** A connected service shows its switch; one that is not shows its connect button instead. */
    private fun bindOption(item: ListingEditorShareOptionItemBinding, info: ToggleInfo) {
        item.root.isVisible = info.isVisible
        item.shareOptionTextView.text = requireContext().getString(info.label)
        // The old listener is removed before isChecked is set, so setting it from the model does
        // not call onToggle. The new listener also ignores a change that matches info.isOn.
        item.shareOptionSwitch.setOnCheckedChangeListener(null)
        item.shareOptionSwitch.isChecked = info.isOn
        item.shareOptionSwitch.isVisible = info.isConnected
        item.shareOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != info.isOn) viewModel.onToggle(info)
        }
        // The connect controls show only for a service that is not connected and has a
        // connectLabel; the text shown is always R.string.connect.
        val connect = !info.isConnected && info.connectLabel != null
        item.shareOptionActionLayout.isVisible = connect
        item.shareOptionConnectTextView.isVisible = connect
        item.shareOptionConnectTextView.setText(R.string.connect)
        // Both the action layout and the text view start the connection, so a tap on either one
        // works.
        item.shareOptionActionLayout.setOnClickListener { viewModel.connect(info) }
        item.shareOptionConnectTextView.setOnClickListener { viewModel.connect(info) }
    }

    private fun bindParties(
        binding: ListingEditorShareFragmentBinding,
        parties: List<ListingEditorShareUseCase.SharePartyUiModel>
    ) {
        val container = binding.partyLayoutContainer
        // Clearing the container first keeps repeated emissions from adding duplicate rows.
        container.removeAllViews()
        container.isVisible = parties.isNotEmpty()
        // The selection is read from uiState at the moment of binding; if uiState has no value
        // yet, no party starts checked.
        val selected = viewModel.uiState.value?.currentSelectedParties.orEmpty()
        parties.forEach { party ->
            val item = ListingEditorShareOptionItemBinding.inflate(layoutInflater, container, false)
            item.shareOptionTextView.text = party.title
            item.shareOptionActionLayout.isVisible = false
            item.shareOptionConnectIconView.isVisible = false
            item.shareOptionConnectTextView.isVisible = false
            // A party whose isOn is false gets a disabled, unchecked switch even if its id is
            // selected. Example: isOn true with the id in selected gives an enabled, checked
            // switch.
            item.shareOptionSwitch.isEnabled = party.isOn
            item.shareOptionSwitch.isChecked = party.isOn && party.id in selected
            // The listener is attached after isChecked is set, so the initial state is not
            // reported to toggleParty.
            item.shareOptionSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleParty(party.id, isChecked) }
            container.addView(item.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the fragment does not hold the destroyed views.
        binding = null
    }

    override fun getTrackingScreenName(): String = "listing_share"
}
