/*
 * Edits one message: the text field and optional hint are filled from MessageEditorInfo in the
 * arguments. The toolbar's done button returns RESULT_OK with the text under "MESSAGE", and back
 * returns RESULT_CANCELED. The resultsPassed flag keeps back from sending a second result.
 */
package com.dravador.ui.fragments.editor.message

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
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
    
    private val binding by viewBinding(MessageEditorFragmentBinding::bind)
    
    private lateinit var editorInfo: MessageEditorInfo
    private var resultsPassed = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must hold a MessageEditorInfo under "EDITOR_INFO", or fragment creation
        // throws.
        editorInfo = requireNotNull(requireArguments().getParcelable<MessageEditorInfo>("EDITOR_INFO"))
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.message_editor_fragment, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageTextEdit.setText(editorInfo.message)
        // The hint is only set when a placeholder resource id was supplied.
        editorInfo.placeHolder?.run {
            binding.messageTextEdit.setHint(getString(this))
        }
    }
    
    override fun handleBack(): Boolean {
        // The first back press sends a cancel and consumes the event. After any result, false lets
        // default back handling run.
        if (!resultsPassed) {
            resultsPassed = true
            passBackResultsV2(RESULT_CANCELED, Intent())
            return true
        }
        return false
    }
    
    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.add_message)
        
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            hideKeyboard(binding.messageTextEdit)
            val result = Intent()
            result.putExtra("MESSAGE", binding.messageTextEdit.getText().toString())
            // Set before passing the result, so a later back press sends no cancel.
            resultsPassed = true
            passBackResultsV2(RESULT_OK, result)
        }
    }

    override fun getTrackingScreenName() = editorInfo.trackingName
}
