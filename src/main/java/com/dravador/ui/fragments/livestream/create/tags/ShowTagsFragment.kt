/*
 * The show tag editor opened from the show editor with the show's tags under "TAGS": the added
 * tags show as removable chips, the field below takes new ones (a trailing comma or the
 * keyboard's done key adds the typed text, delete on an empty field takes the last tag back), and
 * the host's recent show tags are offered under it. At most ShowTagsViewModel.MAX_TAGS tags.
 * Done hands the tags back under "TAGS" with RESULT_OK.
 */
package com.dravador.ui.fragments.livestream.create.tags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentShowTagsBinding
import com.dravador.app.databinding.SingleShowTagChipLayoutBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Binds the tag editor's views to ShowTagsViewModel. Typing, delete and the done key are passed to
 * the view model. Its added tags, editing text, recent tags and UI events are observed from the
 * view lifecycle to redraw the chips, keep the field in sync, fill the recent list and toggle what
 * is enabled or visible. The toolbar's done button calls onDone, and the ReturnResults event
 * passes the tags back to the caller.
 */
class ShowTagsFragment : PMFragment() {

    private val binding by viewBinding(FragmentShowTagsBinding::bind)

    /**
     * The factory builds the view model with this fragment's arguments, so the "TAGS" list the
     * screen was opened with seeds the added tags.
     */
    private val viewModel: ShowTagsViewModel by viewModels { ShowTagsViewModel.Factory(this) }

    override fun getTrackingScreenName(): String = "show_tags"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_show_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(com.dravador.resources.R.string.show_tags)
        // A tap on a recent tag reports its position to onRecentTagSelected, along with whether
        // its close icon was hit.
        val recentTags = ShowTagsAdapter(viewModel::onRecentTagSelected)
        with(binding) {
            tags.layoutManager = LinearLayoutManager(requireContext())
            tags.adapter = recentTags
            // The help text is always the limit message; the TagLimitReached and EnableAdding
            // events only show or hide it.
            tagHelpText.text = getString(com.dravador.resources.R.string.show_tags_limit_reached)
            tagCreate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    // The guard breaks the loop with the currentEditingTag observer below: when
                    // that observer calls setText, this listener fires again, but the text already
                    // matches, so nothing is sent back. For example, typing "red," makes the view
                    // model drop the comma, add "red" and reset the text to empty, and the
                    // observer then writes that empty text into the field.
                    if (text != viewModel.currentEditingTag.value) viewModel.onTextChange(text)
                }
            })
            // Delete on an empty field moves the last chip back into the field for editing.
            tagCreate.onDeleteWhenEmpty = viewModel::editPreviousTag
            // Only the done action is consumed; returning false for any other action leaves it to
            // the default handling.
            tagCreate.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.addTag()
                    true
                } else {
                    false
                }
            }
        }

        viewModel.addedTags.onEach { tags ->
            binding.tagsContainer.removeAllViews()
            tags.forEach { tag ->
                val chip = SingleShowTagChipLayoutBinding.inflate(layoutInflater, binding.tagsContainer, false).root
                chip.text = tag
                chip.isCloseIconVisible = true
                chip.setOnCloseIconClickListener { viewModel.removeTag(tag) }
                binding.tagsContainer.addView(chip)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.currentEditingTag.onEach { text ->
            if (binding.tagCreate.text?.toString() != text) {
                binding.tagCreate.setText(text)
                binding.tagCreate.setSelection(text.length)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.recentTags.onEach { recentTags.submitList(it) }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                ShowTagEvent.TagLimitReached -> {
                    // Reaching the limit disables the field and shows the help text; EnableAdding
                    // undoes both.
                    binding.tagCreate.isEnabled = false
                    binding.tagHelpText.isVisible = true
                }
                ShowTagEvent.EnableAdding -> {
                    binding.tagCreate.isEnabled = true
                    binding.tagHelpText.isVisible = false
                }
                is ShowTagEvent.ToggleListVisibility -> {
                    // The recent list and its divider hide together, for example when no recent
                    // tags remain or the limit is reached.
                    binding.tags.isVisible = event.isVisible
                    binding.tagsDivider.isVisible = event.isVisible
                }
                is ShowTagEvent.ReturnResults ->
                    passBackResultsV2(Activity.RESULT_OK, Intent().putStringArrayListExtra("TAGS", event.tags))
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Any text still in the field is added as a tag before the results are returned, because
        // onDone calls addTag first.
        toolbar?.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            viewModel.onDone()
        }
    }
}
