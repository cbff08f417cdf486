/*
 * Extension helpers for text views that set text from strings, Format values or resources while
 * showing or hiding the view by content, append a remotely loaded icon as an image span, and
 * connect form edit fields to Flows. The icon helper builds the spannable text first, and Glide
 * fills in the span later from its callback on that same builder. The Flow helpers push a value
 * into a form field only when it differs from the current text, then move the cursor to the end.
 */
package com.dravador.utils.view

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.design.view.text.edit.FormAutoFillEditText
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.resources.R
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.TextClickListener
import com.dravador.utils.TextFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

fun TextView.setTextMakeVisible(stringRes: Int) {
    visibility = View.VISIBLE
    setText(stringRes)
}

fun TextView.setTextToggleVisibility(text: CharSequence?) {
    // Null or blank text hides the view with GONE so it takes no layout space, but the text is
    // still assigned, so "  " is stored while hidden.
    this.visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
    this.text = text
}

fun TextView.setTextToggleVisibility(format: Format?) {
    // Only null hides the view here; a Format that resolves to blank text still leaves the view
    // visible.
    visibility = if (format != null) View.VISIBLE else View.GONE
    val text = if (format != null) context.getString(format) else ""
    this.text = text
}

fun TextView.setSpannableTextToggleVisibility(format: Format?) {
    visibility = if (format != null) View.VISIBLE else View.GONE
    val text = if (format != null) context.getString(format) else ""
    // The SPANNABLE buffer type lets spans be attached to the displayed text later without
    // replacing it.
    setText(text, TextView.BufferType.SPANNABLE)
}

fun TextView.setText(format: Format?) {
    val text = if (format != null) context.getString(format) else ""
    this.text = text
}

fun TextView.setForegroundColorSpanString(
    @StringRes labelRes: Int,
    urls: List<String>,
    @ColorRes color: Int,
    textFormatter: TextFormatter
) {
    val label = this.context.getString(labelRes)
    text = textFormatter.getForegroundColorSpanString(
        ContextCompat.getColor(context, color), label, urls
    )
}

@JvmOverloads
fun PMTextView.setHtmlToggleVisibility(html: String?, clickListener: TextClickListener? = null) {
    visibility = if (!html.isNullOrBlank()) View.VISIBLE else View.GONE
    setTitleWithHtmlString(html, clickListener)
}

/**
 * Appends a padded icon placeholder to the text and replaces it with the drawable loaded from [url].
 */
fun PMTextView.setRightDynamicDrawable(url: String?) {
    val resourceTarget = Glide.with(this)
    val rightIconPlaceHolder = context.getString(R.string.info_icon_span)
    val rightIconPadding = context.getString(R.string.icon_padding_span)
    // The builder copies the text present at call time, so each call appends another padding,
    // placeholder, padding group after it.
    val spannableText = SpannableStringBuilder(text)
    spannableText.apply {
        append(rightIconPadding)
        append(rightIconPlaceHolder)
        append(rightIconPadding)
    }
    // The span runs from the found placeholder to the end of the builder, so it also covers the
    // trailing padding; with text "Price", padding length 1 and placeholder length 1, the range is
    // 6 to 8.
    val imageSpanStartAt = spannableText.lastIndexOf(
        rightIconPlaceHolder
    )
    val imageSpanEndAt = spannableText.length

    val customTarget = object : CustomViewTarget<PMTextView, Drawable?>(this) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable?>?
        ) {
            resource.apply {
                // A drawable with unset bounds would draw nothing inside the span, so it is sized
                // to its intrinsic width and height.
                setBounds(
                    0,
                    0,
                    intrinsicWidth,
                    intrinsicHeight
                )
            }
            val imageSpan = ImageSpan(resource, DynamicDrawableSpan.ALIGN_BOTTOM)
            // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not at its
            // end.
            spannableText.setSpan(
                imageSpan, imageSpanStartAt,
                imageSpanEndAt, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The builder is changed after the asynchronous load, so it must be set again for the
            // icon to appear.
            setText(spannableText)
        }

        // On clear or failure the text keeps the plain placeholder characters.
        override fun onResourceCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {}
    }
    // Clears any Glide request tracked for this view before the new load starts.
    resourceTarget.clear(this)
    resourceTarget.asDrawable()
        .load(url)
        .override(Target.SIZE_ORIGINAL)
        .into(customTarget)
}

// extension on edit text
fun FormEditText.doAfterTextChanged(action: (editable: Editable?) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    }
    // The watcher is attached to the inner EditText and returned so the caller can remove it
    // later.
    requireEditText().addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * The filter skips values equal to the current text, so a round trip through a text watcher does
 * not set the text again or move the cursor. Nothing runs until the returned Flow is collected.
 */
fun Flow<String?>.updateText(formEditText: FormAutoFillEditText) = map { it ?: "" }
    .filter { formEditText.text != it }
    .onEach {
        formEditText.text = it
        formEditText.moveCursorToEnd()
    }

/**
 * Same as the FormAutoFillEditText overload, applied to a FormEditText.
 */
fun Flow<String?>.updateText(formEditText: FormEditText) = map { it ?: "" }
    .filter { formEditText.text != it }
    .onEach {
        formEditText.text = it
        formEditText.moveCursorToEnd()
    }

/**
 * The same helpers under the TextViewUtils name, as callers (Kotlin and Java) write them:
 * TextViewUtils.updateText(flow, editText).
 */
object TextViewUtils {
    @JvmStatic
    fun setTextMakeVisible(textView: TextView, stringRes: Int) = textView.setTextMakeVisible(stringRes)

    @JvmStatic
    fun setTextToggleVisibility(textView: TextView, text: CharSequence?) = textView.setTextToggleVisibility(text)

    @JvmStatic
    fun setTextToggleVisibility(textView: TextView, format: Format?) = textView.setTextToggleVisibility(format)

    @JvmStatic
    fun setText(textView: TextView, format: Format?) = textView.setText(format)

    @JvmStatic
    fun setRightDynamicDrawable(textView: PMTextView, url: String?) = textView.setRightDynamicDrawable(url)

    fun updateText(flow: Flow<String?>, formEditText: FormAutoFillEditText) = flow.updateText(formEditText)

    fun updateText(flow: Flow<String?>, formEditText: FormEditText) = flow.updateText(formEditText)
}
