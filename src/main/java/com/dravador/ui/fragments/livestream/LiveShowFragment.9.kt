/*
 * Connects the live-show poll form in the fragment's binding to LiveShowViewModel in both
 * directions. setupPoll attaches the listeners. Clicks route create, cancel and dismiss to the
 * view model. Each field's text watcher passes the text through blankToNull into a view-model
 * setter. IME actions move focus from field to field. Each view-model poll flow is written back
 * into its field while the view lifecycle is active. setupCreatePoll then puts the same views into
 * an empty creation layout. The view model holds the shared state and must be assigned before
 * either method runs.
 */
package com.dravador.ui.fragments.livestream

import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.polls.PollFormModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.blankToNull
import com.dravador.utils.view.TextViewUtils

class LiveShowFragment : PMFragment() {
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException. The
     * listeners read it only when an event fires, but the flow subscriptions in setupPoll and the
     * whole of setupCreatePoll read it at once.
     */
    internal lateinit var viewModel: LiveShowViewModel

    /**
     * Every call adds another TextWatcher to each field, so calling it twice for one view would
     * send each edit to the view model twice. Click and editor-action listeners are replaced
     * instead of added.
     */
    private fun setupPoll() {
        binding.pollLayout.apply {
            // TextView.setTextCursorDrawable only exists from API 29, so this check keeps older
            // devices from calling a missing method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // clear the cursor drawable on android q and above
                questionEditText.requireEditText().setTextCursorDrawable(null)
                option1.answerEditText.requireEditText().setTextCursorDrawable(null)
                option2.answerEditText.requireEditText().setTextCursorDrawable(null)
                option3.answerEditText.requireEditText().setTextCursorDrawable(null)
                option4.answerEditText.requireEditText().setTextCursorDrawable(null)
                moreOptionsEditText.requireEditText().setTextCursorDrawable(null)
            }
            // setRawInputType changes only the input-type flags, without the other view changes
            // that setInputType also makes.
            questionEditText.requireEditText().setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Tapping the question header only asks the view model to toggle the options. Nothing
            // here changes option visibility directly.
            questionContainer.setOnClickListener { viewModel.togglePollOptionVisibility() }
            dismissButton.setOnClickListener { viewModel.onDismissPollClicked() }
            // Each field is registered with its own PollFormModel.PollField, so the six pairs must
            // stay matched: swapping two views would report focus for the wrong field.
            setPollFocusChangeListener(questionEditText, PollFormModel.PollField.QUESTION)
            setPollFocusChangeListener(option1.answerEditText, PollFormModel.PollField.OPTION_1)
            setPollFocusChangeListener(option2.answerEditText, PollFormModel.PollField.OPTION_2)
            setPollFocusChangeListener(option3.answerEditText, PollFormModel.PollField.OPTION_3)
            setPollFocusChangeListener(option4.answerEditText, PollFormModel.PollField.OPTION_4)
            setPollFocusChangeListener(
                moreOptionsEditText,
                PollFormModel.PollField.ADD_OPTION
            )
            // The keyboard is closed before the view model is told. Cancel and the dismiss button
            // reach the same onDismissPollClicked, but only cancel closes the keyboard first.
            createButton.setOnClickListener {
                binding.pollLayout.questionEditText.closeKeyboard()
                viewModel.onCreatePollClicked()
            }
            cancelButton.setOnClickListener {
                binding.pollLayout.questionEditText.closeKeyboard()
                viewModel.onDismissPollClicked()
            }
            (questionEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Fires on every change to the text, including the programmatic clear() in
                    // setupCreatePoll. The CharSequence goes through blankToNull first, so
                    // setQuestion receives that result and not the raw text.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setQuestion(s.blankToNull())

                    // Only onTextChanged forwards anything. The before and after hooks are
                    // required by TextWatcher and do nothing.
                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option1.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern as the question watcher, feeding setOption1.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption1(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option2.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption2.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption2(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option3.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption3.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption3(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option4.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption4.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption4(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (moreOptionsEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // The add-option text only updates the view model's pending value. The DONE
                    // action further down is what asks for the option to be added.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setAddOption(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            // Returning true consumes the IME action. Any other action returns false, so the
            // system's default handling still runs. Here NEXT moves focus from the question to
            // option 1.
            questionEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        option1.answerEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            // NEXT from option 1 moves focus to option 2.
            option1.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        option2.answerEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            // NEXT from option 2 moves focus to the add-option field.
            option2.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        moreOptionsEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            option3.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // The target is chosen at the moment NEXT is pressed. While the add-option
                        // field is visible, focus goes there. Once it is hidden, focus goes to
                        // option 4.
                        if (moreOptionsEditText.isVisible) {
                            moreOptionsEditText.requestFocus()
                        } else {
                            option4.answerEditText.requestFocus()
                        }
                        true
                    }
                    else -> false
                }
            }
            option4.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Option 4 has no next field, so NEXT drops focus and closes the keyboard.
                        // Returning true stops the IME from running its own focus search.
                        option4.answerEditText.clearFocus()
                        option4.answerEditText.closeKeyboard()
                        true
                    }
                    else -> false
                }
            }
            moreOptionsEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Only DONE triggers onAddMoreOption here. NEXT and every other action return
                    // false and get the default handling.
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.onAddMoreOption()
                        true
                    }
                    else -> false
                }
            }

            // Each view-model poll flow is pushed into its field. Scoping to viewLifecycleOwner
            // ties the collection to the fragment's view, not to the fragment instance.
            TextViewUtils.updateText(viewModel.pollQuestion, questionEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption1, option1.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption2, option2.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption3, option3.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption4, option4.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollAddOption, moreOptionsEditText)
                .observeOnStartIn(viewLifecycleOwner)
        }
    }

    /**
     * Resets the poll form to its creation layout. It depends on setupPoll for the listeners.
     * showPoll runs before any field is cleared or restyled.
     */
    internal fun setupCreatePoll() {
        binding.pollLayout.apply {
            viewModel.showPoll()
            // The question hint uses gray600 and the add-option hint the lighter gray400.
            questionEditText.setInlineHint(
                getString(R.string.poll_question_placeholder),
                ContextCompat.getColor(requireContext(), R.color.gray600)
            )
            moreOptionsEditText.setInlineHint(
                getString(R.string.add_another_option),
                ContextCompat.getColor(requireContext(), R.color.gray400)
            )
            // The text is nullable, hence ?.clear(). If setupPoll has already attached its
            // watchers, clearing sends blankToNull of the empty text to setQuestion and
            // setAddOption, so the view model is reset through the same path as typing. The option
            // fields are not cleared here.
            questionEditText.requireEditText().text?.clear()
            moreOptionsEditText.requireEditText().text?.clear()
            // Creation mode: dismiss is hidden and the create/cancel container is shown. The
            // static questionText gives way to the editable questionEditText. The maximize icon
            // and divider are hidden, and the add-option field is shown.
            dismissButton.isVisible = false
            creationButtonsContainer.isVisible = true
            questionText.isVisible = false
            questionEditText.isVisible = true
            maximizeIcon.isVisible = false
            divider.isVisible = false
            moreOptionsEditText.isVisible = true
            // Each option gets its own string resource. The flag is true for the first two options
            // and false for the last two.
            setupCreatePollOption(option1, R.string.option_1, true)
            setupCreatePollOption(option2, R.string.option_2, true)
            setupCreatePollOption(option3, R.string.option_3, false)
            setupCreatePollOption(option4, R.string.option_4, false)
            // The question container takes the top-rounded background and the content container
            // the bottom-rounded one.
            questionContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_12dp)
            contentContainer.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_bottom_rounded_12dp
                )
        }
    }

}
