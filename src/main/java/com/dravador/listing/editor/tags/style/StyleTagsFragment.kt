/*
 * The style tag editor opened from the listing editor (and the legacy launcher) with the current
 * tags under "TAGS". The added tags show as removable chips, the field below takes new ones (a
 * trailing comma or the keyboard's done key adds the typed text, delete on an empty field takes
 * the last tag back for editing) and the list under it offers suggestions to tap. At most three
 * tags: StyleTagsViewModel disables the field at the limit. Done hands the tag names back under
 * "TAGS" with RESULT_OK.
 */
package com.dravador.listing.editor.tags.style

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentStyleTagsBinding
import com.dravador.app.databinding.StyleTagBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class StyleTagsFragment : PMFragment() {

    /**
     * Binds lazily to the view inflated in onCreateView, so it may only be used while that view
     * exists.
     */
    private val binding by viewBinding(FragmentStyleTagsBinding::bind)
    private lateinit var viewModel: StyleTagsViewModel

    override fun getTrackingScreenName(): String = "style_tags"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before any view callback, because onViewCreated reads the lateinit
        // viewModel; the provider keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(this, StyleTagsViewModel.Factory(this))[StyleTagsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_style_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list shows whatever serverTags last emitted, so the tapped position indexes that
        // list.
        val suggestions = StyleTagSuggestionsAdapter(viewModel::onTagSelected)
        binding.tags.layoutManager = LinearLayoutManager(requireContext())
        binding.tags.adapter = suggestions

        binding.tagCreate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text.
                val text = s?.toString().orEmpty()
                // Text the view model set itself comes back through here; only user edits go on.
                if (text != viewModel.currentEditingTag.value) {
                    viewModel.onTextChange(text)
                }
            }
        })
        // Deleting in an already empty field goes to editPreviousTag rather than the text watcher,
        // since no text changes.
        binding.tagCreate.onDeleteWhenEmpty = viewModel::editPreviousTag
        binding.tagCreate.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.addTag()
                // Consuming the done action stops the field's own done handling; any other action
                // returns false and gets that handling.
                true
            } else {
                false
            }
        }
        // A tap anywhere in the creation area, not just on the field, goes to handleAreaClick.
        binding.tagsCreationArea.setOnClickListener { viewModel.handleAreaClick() }

        viewModel.addedTags
            .onEach { tags ->
                binding.tagsContainer.removeAllViews()
                tags.forEach { tag ->
                    val chip = StyleTagBinding.inflate(layoutInflater, binding.tagsContainer, false).root
                    chip.text = tag.name
                    chip.isCloseIconVisible = true
                    // The close icon removes the very tag object from this emission.
                    chip.setOnCloseIconClickListener { viewModel.removeTag(tag) }
                    binding.tagsContainer.addView(chip)
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.currentEditingTag
            .onEach { text ->
                if (binding.tagCreate.text?.toString() != text) {
                    binding.tagCreate.setText(text)
                    // Puts the cursor after the text, e.g. at 4 for boho, so typing continues at
                    // the end.
                    binding.tagCreate.setSelection(text.length)
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // submitList diffs against the current rows by tag name through the adapter's DIFF.
        viewModel.serverTags
            .onEach { suggestions.submitList(it) }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    StyleTagEvent.TagLimitReached -> {
                        // At the limit the field is disabled and the help text says why.
                        binding.tagCreate.isEnabled = false
                        binding.tagHelpText.isVisible = true
                    }
                    StyleTagEvent.EnableAdding -> {
                        binding.tagCreate.isEnabled = true
                        binding.tagHelpText.isVisible = false
                        // Focus returns to the field so typing can resume at once.
                        binding.tagCreate.requestFocus()
                    }
                    is StyleTagEvent.ToggleListVisibility -> {
                        // The list, its header and its divider always show or hide together.
                        binding.tags.isVisible = event.isVisible
                        binding.tagsHeader.isVisible = event.isVisible
                        binding.tagsDivider.isVisible = event.isVisible
                    }
                    is StyleTagEvent.ReturnResults -> {
                        // This is the only place the screen hands back a result: the tags travel
                        // as a string list under TAGS with RESULT_OK.
                        passBackResultsV2(Activity.RESULT_OK, Intent().putStringArrayListExtra("TAGS", event.tags))
                    }
                    else -> handleDefaults(event)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.editor_style_tags_hint)
        // Done only asks the view model; the result is passed back only when the view model
        // answers with ReturnResults.
        toolbar?.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            viewModel.onDone()
        }
    }
}
