/*
 * Edits the text of one overlay layer on a full-screen screen. onCreate takes a StyleLayer and a
 * callback from the fragment data. onViewCreated loads the layer's style, alignment, typeface and
 * text into an edit text, and onResume shows the keyboard. Tapping an icon cycles the style,
 * alignment or typeface, and tapping a swatch in the paged color picker sets colors. Each such
 * change is written into the StyleLayer at once and redrawn through setSpans. The text reaches the
 * layer only on dismissal, just before the callback runs. Tapping the background, the done button
 * or closing the keyboard all end editing the same way.
 */
package com.dravador.overlay

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.FragmentTextOverlayEditorBinding
import com.dravador.font.Fonts
import com.dravador.overlay.stickers.layer.StyleLayer
import com.dravador.resources.R
import com.dravador.stories.overlay.model.Alignment
import com.dravador.stories.overlay.model.Style
import com.dravador.stories.overlay.model.Typeface
import com.dravador.stories.overlay.model.getTypeface
import com.dravador.stories.overlay.ui.adapter.ColorSelectionAdapter
import com.dravador.stories.overlay.utils.RoundedBackgroundSpan
import com.dravador.ui.customviews.BaseEditText
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class TextOverlayEditorFragment : PMFragment() {

    private val binding: FragmentTextOverlayEditorBinding by viewBinding(FragmentTextOverlayEditorBinding::bind)
    /**
     * The layer being edited; style, alignment, typeface and colors are written straight onto it
     * as the user changes them.
     */
    private lateinit var styleLayer: StyleLayer
    private lateinit var fonts: Fonts
    /**
     * Invoked in onDismiss after the text has been copied into styleLayer; cleared in
     * onDestroyView.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Local mirrors of the layer's settings, overwritten from styleLayer in onViewCreated, so
     * these initial values matter only before that.
     */
    private var textStyle: Style = Style.GONE
    private var typeface: Typeface = Typeface.TYPEWRITER
    private var alignment: Alignment = Alignment.ALIGN_CENTER

    /**
     * The swatch currently drawn as selected and its color, kept so the next tap can restore it to
     * the unselected circle.
     */
    private var prevColorView: ImageView? = null
    private var prevColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getFragmentDataOfType(TextEditorData::class.java) as TextEditorData).let { (styleLayer, callback) ->
            this.callback = callback
            this.styleLayer = styleLayer
        }

        fonts = fragmentComponent.fonts
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_text_overlay_editor, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            root.setOnClickListener {
                dismiss()
            }

            textStyle = styleLayer.textStyle
            alignment = styleLayer.alignment
            typeface = styleLayer.font.typeface

            with(editorEditText) {
                textSize = styleLayer.font.size
                setTypeface(this@TextOverlayEditorFragment.typeface.fontName.getTypeface(fonts))
                gravity = alignment.toGravity()
                // Closing the keyboard ends editing like the done button; returning true reports
                // the event as handled.
                setKeyboardDismissListener {
                    dismiss()
                    true
                }
                // 8dp converted to whole pixels; at density 2 this is 16px, giving 32px of side
                // padding below.
                val shadowSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, requireContext().resources.displayMetrics
                ).toInt()
                setShadowLayer((shadowSize.toFloat() * 2) % 25, 0f, 0f, Color.TRANSPARENT)
                setPadding(shadowSize * 2, 0, shadowSize * 2, 0)
                // Text is set before setSpans because the spans are laid over the current text
                // length; empty text gets zero-length spans that grow as the user types.
                setText(styleLayer.text)
                setSpans(editorEditText)
            }

            with(styleIcon) {
                setImageResource(textStyle.drawableRes)
                setOnClickListener {
                    onStyleChanged()
                }
            }

            with(alignmentIcon) {
                setImageResource(alignment.drawableRes)
                setOnClickListener {
                    onAlignmentChanged()
                }
            }

            with(fontIcon) {
                setImageResource(typeface.drawableRes)
                setOnClickListener {
                    onFontChanged()
                }
            }

            binding.doneButton.setOnClickListener {
                dismiss()
            }

            with(colorViewPager) {
                val resources = requireContext().resources
                val array1 = resources.getIntArray(R.array.page1)
                val array2 = resources.getIntArray(R.array.page2)
                val array3 = resources.getIntArray(R.array.page3)
                val array4 = resources.getIntArray(R.array.page4)
                // Each IntArray is one page of swatch colors, shown in order page1 to page4.
                val data = listOf(array1, array2, array3, array4)
                adapter = ColorSelectionAdapter(this@TextOverlayEditorFragment, data, colorOnClickListener)
            }
            colorPageIndicator.setViewPager(binding.colorViewPager)
        }

    }

    override fun onResume() {
        super.onResume()
        binding.editorEditText.let {
            // Posted so it runs once the view is attached; placing the cursor at the end first
            // means typing continues after the existing text.
            it.post {
                it.setSelection(it.length())
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                it.requestFocus()
                imm.showSoftInput(it, 0)
            }
        }
    }

    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    /**
     * The text is copied into the layer before the callback runs, so the caller reads the final
     * text, not the text from when editing began.
     */
    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard(binding.editorEditText)
        styleLayer.text = binding.editorEditText.text.toString()
        callback?.invoke()
        super.onDismiss(dialog)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.visibility = View.GONE
    }

    private fun onStyleChanged() {
        textStyle = textStyle.next
        binding.styleIcon.setImageResource(textStyle.drawableRes)
        styleLayer.textStyle = textStyle
        // A background of 0 is fully transparent ARGB, so only the text color shows.
        when (textStyle) {
            Style.GONE -> {
                styleLayer.backgroundColor = 0
            }

            // Keeps the text readable: white text becomes a white background with black text,
            // while any other color, e.g. red, becomes a red background with white text.
            Style.FILL -> {
                if (styleLayer.font.color == Color.WHITE) {
                    styleLayer.backgroundColor = styleLayer.font.color
                    styleLayer.font.color = Color.BLACK
                } else {
                    styleLayer.backgroundColor = styleLayer.font.color
                    styleLayer.font.color = Color.WHITE
                }
            }

            // The background left by the previous style becomes the text color; coming from a red
            // fill, this yields red text on the translucent resource color.
            Style.TRANSLUCENT -> {
                val newFont = styleLayer.backgroundColor
                styleLayer.backgroundColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.bgColorTranslucentTextStyle
                )
                styleLayer.font.color = newFont
            }
        }
        // Spans are rebuilt from the layer's new colors, and the cursor is placed at the end of
        // the text.
        with(binding.editorEditText) {
            setSpans(this)
            Selection.setSelection(text as Spannable?, length())
        }
    }

    private fun onAlignmentChanged() {
        alignment = alignment.next
        styleLayer.alignment = alignment
        binding.alignmentIcon.setImageResource(alignment.drawableRes)
        // Gravity moves the text; setSpans then rebuilds the background span with the new layout
        // alignment so the rounded background follows it.
        binding.editorEditText.gravity = alignment.toGravity()
        with(binding.editorEditText) {
            setSpans(this)
        }
    }

    private fun onFontChanged() {
        typeface = typeface.next
        styleLayer.font.typeface = typeface
        binding.fontIcon.setImageResource(typeface.drawableRes)
        // Only the typeface changes, so colors and spans are left as they are.
        binding.editorEditText.setTypeface(typeface.fontName.getTypeface(fonts))
    }

    /**
     * The picked color means something different per style: in GONE it is the text color with no
     * background, in FILL it is the background with black or white text, and in TRANSLUCENT it
     * recolors only the text and keeps the background.
     */
    private fun onColorChanged(color: Int) {
        when (textStyle) {
            Style.GONE -> {
                styleLayer.backgroundColor = 0
                styleLayer.font.color = color
            }

            Style.FILL -> {
                styleLayer.backgroundColor = color
                if (color == Color.WHITE) {
                    styleLayer.font.color = Color.BLACK
                } else {
                    styleLayer.font.color = Color.WHITE
                }
            }

            Style.TRANSLUCENT -> {
                styleLayer.font.color = color
            }
        }
        with(binding.editorEditText) {
            setSpans(this)
            Selection.setSelection(text as Spannable?, length())
        }
    }

    private val colorOnClickListener = View.OnClickListener { v ->
        v as ImageView
        // Each swatch carries its color Int in its view tag, which this cast relies on.
        val color = v.tag as Int
        val unselectDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.stories_color_circle_unselected)!!.mutate() as GradientDrawable
        // The previous swatch is redrawn unselected in its own color; prevColor is null only
        // before the first tap, when prevColorView is null too.
        unselectDrawable.setColor(prevColor ?: Color.TRANSPARENT)

        prevColorView?.setImageDrawable(unselectDrawable)
        val selectDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.stories_color_circle_selected)!!.mutate() as GradientDrawable
        selectDrawable.setColor(color)
        v.setImageDrawable(selectDrawable)
        prevColorView = v
        prevColor = color

        onColorChanged(color)
    }

    /**
     * Rebuilds styling over the whole text from the layer. Old RoundedBackgroundSpan instances are
     * removed so backgrounds don't stack, then one background span and one foreground color span
     * are set. SPAN_INCLUSIVE_INCLUSIVE makes both grow over characters typed at either end.
     * Nothing happens when the text is null.
     */
    private fun setSpans(editText: BaseEditText) {
        editText.text?.let {
            val foregroundSpans = it.getSpans(0, it.length, Any::class.java)
            foregroundSpans.forEach { span ->
                if (span is RoundedBackgroundSpan) {
                    it.removeSpan(span)
                }
            }
            val bgColor = styleLayer.backgroundColor
            // Corner radius of 8dp and padding of 4dp, both in pixels for this display.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F, requireContext().resources.displayMetrics
            )
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F, requireContext().resources.displayMetrics
            )
            val alignment = styleLayer.alignment.toLayoutAlignment()
            it.setSpan(
                RoundedBackgroundSpan(bgColor, radius, padding, alignment), 0, it.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            it.setSpan(ForegroundColorSpan(styleLayer.font.color), 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

    }

}
