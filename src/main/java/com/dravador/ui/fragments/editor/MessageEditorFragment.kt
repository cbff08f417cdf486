/*
 * Lets the user edit one message and sends it back to the caller as a result. The
 * MessageEditorInfo read in onCreate fills the text field and hint, and supplies the tracking
 * screen name. The done button returns the text under "MESSAGE" with RESULT_OK, while the first
 * back press returns RESULT_CANCELED.
 */
package com.dravador.ui.fragments.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravador.app.R
import com.dravador.app.databinding.MessageEditorFragmentBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class MessageEditorFragment : PMFragment() {

    private val binding: MessageEditorFragmentBinding by viewBinding { MessageEditorFragmentBinding.bind(it) }
    private lateinit var editorInfo:MessageEditorInfo
    /**
     * Once true, handleBack returns false and sends no further cancel result, so a back press
     * falls through to the default handling.
     */
    private var resultsPassed: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing; editorInfo is lateinit and is read later by
        // onViewCreated and getTrackingScreenName.
        editorInfo = requireNotNull(requireArguments().getParcelable<MessageEditorInfo>("EDITOR_INFO"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.message_editor_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageTextEdit.setText(editorInfo.message)
        // Without a placeholder, any hint set in the layout is left as it is.
        if (editorInfo.placeHolder != null) {
            binding.messageTextEdit.hint = editorInfo.placeHolder
        }
    }

    override fun handleBack(): Boolean {
        if(!resultsPassed){
            resultsPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            return true
        }
        return false
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.add_message)
        toolbar.setNextActionButton(
            getString(R.string.done),
            View.OnClickListener {
                hideKeyboard(binding.messageTextEdit)
                val returnIntent = Intent()
                returnIntent.putExtra("MESSAGE", binding.messageTextEdit.text.toString())
                // Set before passing the OK result, so a later back press does not also send a
                // cancel.
                resultsPassed = true
                passBackResultsV2(Activity.RESULT_OK, returnIntent)
            })
    }

    override fun getTrackingScreenName(): String {
        return editorInfo.trackingName
    }
}
