/*
 * Hosts a plain-text description editor that hands its result back to the caller. Each edit goes
 * to the view model, which stores it and emits it back through a flow. The fragment writes that
 * flow into the field only when the text differs. A counter shows whenever the view model's mapped
 * flow is non-null. Done returns the text as RESULT_OK under "MESSAGE", back returns
 * RESULT_CANCELED, and a flag keeps it to one result.
 */
package com.dravador.ui.fragments.editor.description

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.dravador.app.databinding.FragmentDescriptionEditorBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class DescriptionEditorFragment : PMFragment() {

    private val binding by viewBinding(FragmentDescriptionEditorBinding::bind)

    private lateinit var viewModel: DescriptionEditorViewModel

    /**
     * Set before either result is passed so that handleBack does not send a second, cancelled
     * result after Done or on a repeated back press.
     */
    private var resultsPassed = false

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        // Created in onCreate so the view model exists before onViewCreated subscribes to its
        // flows.
        viewModel = ViewModelProvider(this, DescriptionEditorViewModelFactory(this)).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).run {
            inflater.inflate(com.dravador.app.R.layout.fragment_description_editor, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.descriptionEditor) {
            requestFocus()
            showKeyboard(this)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // Every change reaches the view model, including setText from the flow below.
                    // The filter then drops that echoed value because it matches the field.
                    viewModel.onDescriptionChanged(editable.toString())
                }
            })
        }
        // Only push text the editor doesn't already show, so user typing isn't overwritten
        viewModel.descriptionContent
            .filter { it != binding.descriptionEditor.text.toString() }
            .onEach { binding.descriptionEditor.setText(it) }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.showCounter
            .onEach { counterText ->
                with(binding.descriptionEditorCount) {
                    // A null counter hides the view and clears its text. For example, 1400
                    // characters yields StringResArgs carrying 1400, so the counter shows.
                    visibility = if (counterText != null) View.VISIBLE else View.GONE
                    text = counterText?.run { context.getString(counterText) } ?: ""
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    override fun setupToolbar(layoutResourceId: Int) {
        super.setupToolbar(com.dravador.app.R.layout.actionbar_common)
        setTitle(com.dravador.resources.R.string.description)
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            hideKeyboard(true)
            Intent().run {
                // Reads the field directly. After afterTextChanged it holds the same text as the
                // view model.
                putExtra("MESSAGE", binding.descriptionEditor.text.toString())
                resultsPassed = true
                passBackResultsV2(Activity.RESULT_OK, this)
            }
        }
        toolbar.setCloseIcon()
    }

    override fun handleBack(): Boolean {
        // The first back press passes a cancelled result and returns true, consuming the event.
        // Once a result has gone, false lets default back handling run.
        if (!resultsPassed) {
            resultsPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            return true
        }
        return false
    }
}
