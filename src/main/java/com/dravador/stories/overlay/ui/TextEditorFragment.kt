/*
 * Edits a story overlay's TextLayer in a full-screen dialog, with controls to cycle text style,
 * alignment and font and a paged set of color swatches. newInstance hands the fragment the layer,
 * font provider and callback, and they are needed before the view is created, because textLayer
 * and fontProvider are lateinit and are set nowhere else. onViewCreated copies the layer's style,
 * alignment and typeface into local fields and sets up the EditText and icons. Each handler then
 * writes its change straight back into the shared layer. Text colors are applied only by the
 * TextWatcher's spans, so the handlers re-set the text to repaint it. Dismissing stores the typed
 * text in the layer and notifies the callback.
 */
package com.dravador.stories.overlay.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.stories.overlay.model.Alignment
import com.dravador.stories.overlay.model.Style
import com.dravador.stories.overlay.model.Typeface
import com.dravador.stories.overlay.ui.adapter.ColorSelectionAdapter
import com.dravador.stories.overlay.utils.FontProvider
import com.dravador.stories.overlay.widget.entity.TextEntity
import com.dravador.stories.overlay.widget.entity.TextLayer
import com.dravador.ui.customviews.InkPageIndicator
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils

class TextEditorFragment : PMFragment() {

    /**
     * Invoked from dismiss after the edited text has been written into the layer, so the
     * implementer can redraw the entity.
     */
    interface TextEditorCallback {
        fun handleTextEntityUpdate()
    }

    companion object {
        /**
         * Fields are assigned directly rather than through an arguments bundle, and the layer is
         * the entity's own instance, so every edit here mutates the entity in place.
         */
        fun newInstance(callback: TextEditorCallback, fontProvider: FontProvider, textEntity: TextEntity): TextEditorFragment {
            return TextEditorFragment().also { fragment ->
                fragment.callback = callback
                fragment.textLayer = textEntity.layer
                fragment.fontProvider = fontProvider
            }
        }
    }

    private var callback: TextEditorCallback? = null
    /**
     * These three mirror the layer's settings; the defaults are replaced from textLayer in
     * onViewCreated.
     */
    private var textStyle: Style = Style.GONE
    private var typeface: Typeface = Typeface.TYPEWRITER
    private var alignment: Alignment = Alignment.ALIGN_CENTER

    private lateinit var editText: EditText
    private lateinit var styleIcon: ImageView
    private lateinit var alignmentIcon: ImageView
    private lateinit var fontIcon: ImageView
    private lateinit var textLayer: TextLayer
    private lateinit var fontProvider: FontProvider

    /**
     * The cast requires every swatch view given this listener to carry its color as an Int tag.
     */
    private val colorOnClickListener = View.OnClickListener { view ->
        onColorChanged(view.tag as Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON)
            // Together with the window settings in onStart, this makes the editor cover the whole
            // screen.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.stories_text_editor_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A transparent, match-parent window lets the layout draw edge to edge, and ADJUST_RESIZE
        // shrinks the window for the keyboard instead of covering the text.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs once the view is attached. Focus is requested before showSoftInput
        // because the input method needs a focused view to attach to.
        editText.post {
            setEditText(true)
            editText.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root outside the controls dismisses, which also saves the text.
        view.findViewById<View>(R.id.text_editor_root).setOnClickListener {
            dismiss()
        }
        // Read before the EditText is set up below, which uses these values for size, typeface and
        // gravity.
        textStyle = textLayer.textStyle
        alignment = textLayer.alignment
        typeface = textLayer.font.typeface

        editText = view.findViewById(R.id.editor_edit_text)
        // The watcher is added before initEditText so the initial setText already gets color
        // spans.
        editText.addTextChangedListener(editTextWatcher)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textLayer.font.size)
        editText.typeface = fontProvider.getTypeface(typeface.fontName)
        editText.gravity = alignment.toGravity()
        initEditText(textLayer.text)

        view.findViewById<View>(R.id.text_editor_menu_container).also { menuContainer ->
            styleIcon = menuContainer.findViewById<ImageView>(R.id.style_icon).also { imageView ->
                imageView.setImageResource(textStyle.drawableRes)
                imageView.setOnClickListener { onStyleChanged() }
            }

            alignmentIcon = menuContainer.findViewById<ImageView>(R.id.alignment_icon).also { imageView ->
                imageView.setImageResource(alignment.drawableRes)
                imageView.setOnClickListener { onAlignmentChanged() }
            }

            fontIcon = menuContainer.findViewById<ImageView>(R.id.font_icon).also { imageView ->
                imageView.setImageResource(typeface.drawableRes)
                imageView.setOnClickListener { onFontChanged() }
            }

            menuContainer.findViewById<PMTextView>(R.id.done_button).also { doneButton ->
                doneButton.setOnClickListener { dismiss() }
            }

        }

        // set colors
        val colorPageList = listOf(R.array.page1, R.array.page2, R.array.page3, R.array.page4)
                .map { resId -> requireContext().resources.getIntArray(resId) }

        // All view types are 0, so the adapter deals with a single kind of item view.
        val colorAdapter = ColorSelectionAdapter(this, colorPageList, object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            override fun getHeaderViewType(headerPosition: Int): Int = 0
            override fun getFooterViewType(footerPosition: Int): Int = 0
            override fun getContentViewType(contentPosition: Int): Int = 0
            override fun getEmptyViewType(position: Int): Int = 0
        }, colorOnClickListener)

        view.findViewById<ViewPager2>(R.id.view_pager).also { viewPager ->
            viewPager.adapter = colorAdapter
            // Bound after the adapter is set so the indicator can see the page count.
            view.findViewById<InkPageIndicator>(R.id.page_indicator).setViewPager(viewPager)
        }
    }

    /**
     * SPANNABLE makes the cast to Spannable valid. The posted selection puts the cursor after the
     * last character once the text is in place.
     */
    private fun initEditText(text: String) {
        editText.setText(text, TextView.BufferType.SPANNABLE)
        editText.post { Selection.setSelection(editText.text as Spannable, editText.length()) }
    }

    /**
     * With false, focus and any composing text are dropped before focusability is turned off. The
     * only call here passes true.
     */
    private fun setEditText(gainFocus: Boolean) {
        if (!gainFocus) {
            editText.clearFocus()
            editText.clearComposingText()
        }
        editText.isFocusableInTouchMode = gainFocus
        editText.isFocusable = gainFocus
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The dialog shows its own menu, so the inherited toolbar is hidden.
        ViewUtils.gone(toolbar)
    }

    /**
     * The FILL case turns the current text color into the background and then picks a contrasting
     * text color: red text becomes a red box with white text, while white text becomes a white box
     * with black text. TRANSLUCENT moves the previous background color back to the text and uses
     * the translucent resource as the background. GONE clears the background and keeps the text
     * color.
     */
    private fun onStyleChanged() {
        textStyle = textStyle.next
        styleIcon.setImageResource(textStyle.drawableRes)
        textLayer.textStyle = textStyle
        when (textStyle) {
            Style.GONE -> {
                textLayer.backgroundColor = Color.TRANSPARENT
            }
            Style.FILL -> {
                if (textLayer.font.color == Color.WHITE) {
                    textLayer.backgroundColor = textLayer.font.color
                    textLayer.font.color = Color.BLACK
                } else {
                    textLayer.backgroundColor = textLayer.font.color
                    textLayer.font.color = Color.WHITE
                }
            }
            Style.TRANSLUCENT -> {
                val savedColor: Int = textLayer.backgroundColor
                textLayer.backgroundColor = ContextCompat.getColor(requireContext(), R.color.bgColorTranslucentTextStyle)
                textLayer.font.color = savedColor
            }
        }
        // Re-setting the same text fires afterTextChanged, which repaints the spans with the new
        // colors. The selection call returns the cursor to the end.
        editText.setText(editText.text)
        Selection.setSelection(editText.text as Spannable, editText.length())
    }

    /**
     * Gravity is set right away because alignment needs no span repaint.
     */
    private fun onAlignmentChanged() {
        alignment = alignment.next
        textLayer.alignment = alignment
        alignmentIcon.setImageResource(alignment.drawableRes)
        editText.gravity = alignment.toGravity()
    }

    private fun onFontChanged() {
        typeface = typeface.next
        textLayer.font.typeface = typeface
        fontIcon.setImageResource(typeface.drawableRes)
        editText.typeface = fontProvider.getTypeface(typeface.fontName)
    }

    /**
     * The swatch's meaning depends on the style. GONE colors the text. FILL colors the box and
     * makes the text black on white and white on any other color. TRANSLUCENT only recolors the
     * text and keeps the translucent background.
     */
    private fun onColorChanged(color: Int) {
        when (textStyle) {
            Style.GONE -> {
                textLayer.backgroundColor = Color.TRANSPARENT
                textLayer.font.color = color
            }
            Style.FILL -> {
                textLayer.backgroundColor = color
                if (color == Color.WHITE) {
                    textLayer.font.color = Color.BLACK
                } else {
                    textLayer.font.color = Color.WHITE
                }
            }
            Style.TRANSLUCENT -> {
                textLayer.font.color = color
            }
        }
        editText.setText(editText.text)
        Selection.setSelection(editText.text as Spannable, editText.length())
    }

    private val editTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
        // Empty text gets no spans. Otherwise both spans run from 0 to the full length, and they
        // are applied again after every edit, so new characters are colored as well.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                s.setSpan(BackgroundColorSpan(textLayer.backgroundColor), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(ForegroundColorSpan(textLayer.font.color), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The text is saved before the callback runs so the callback sees the final string.
     */
    override fun dismiss() {
        textLayer.text = editText.text.toString()
        callback?.handleTextEntityUpdate()
        super.dismiss()
        // Requests garbage collection once the dialog has been dismissed.
        System.gc()
        Runtime.getRuntime().gc()
    }

    override fun onDetach() {
        // Releases the caller's callback so the detached fragment holds no reference to it.
        callback = null
        super.onDetach()
    }

}
