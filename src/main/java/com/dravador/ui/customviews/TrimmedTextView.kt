package com.dravador.ui.customviews

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.text.removeRange

/**
 * Text view that ellipsizes only the part of its text marked with an [EllipsizeRange] span.
 *
 * The rest of the text is kept whole; the marked part is shortened to fit the remaining width.
 * Use [ellipsizeTextAtEnd] to mark a [String].
 *
 * @param context A [Context] object.
 * @param attrs A [AttributeSet] object.
 * @param defStyle A int representing default style.
 */
class TrimmedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {
    enum class EllipsizeRange() {
        /**
         * Ellipsizes the marked text at its start
         */
        ELLIPSIS_AT_START,
        /**
         * Ellipsizes the marked text at its end
         */
        ELLIPSIS_AT_END
    }

    companion object {
        /**
         * Marks this [String] to be ellipsized at its end
         * when shown in a [TrimmedTextView].
         */
        fun String.ellipsizeTextAtEnd(): CharSequence {
            return SpannableString(this).apply {
                // The span covers the whole string, so all of it may be shortened.
                // INCLUSIVE_INCLUSIVE lets the span grow to take in text inserted at either edge.
                setSpan(EllipsizeRange.ELLIPSIS_AT_END, 0, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    private val builder = SpannableStringBuilder()
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layout.let { layout ->
            val text = layout.text
            when (text) {
                !is Spanned -> {
                }
                else -> {
                    // Only the first EllipsizeRange span is used. With no span, the measurement
                    // stays as the superclass made it.
                    val ellipsizeRange =
                        text.getSpans(0, text.length, EllipsizeRange::class.java).firstOrNull() ?: return
                    val start = text.getSpanStart(ellipsizeRange)
                    val end = text.getSpanEnd(ellipsizeRange)

                    val truncateAt = when (ellipsizeRange) {
                        EllipsizeRange.ELLIPSIS_AT_START -> TextUtils.TruncateAt.START
                        EllipsizeRange.ELLIPSIS_AT_END -> TextUtils.TruncateAt.END
                    }

                    // The marked part gets whatever width the unmarked text leaves. For example, a
                    // 300px layout with 120px of unmarked text leaves 180px for the marked part.
                    val trimmedOfInterest =
                        TextUtils.ellipsize(
                            text.subSequence(start, end),
                            paint,
                            layout.width - Layout.getDesiredWidth(
                                text.removeRange(
                                    start,
                                    end
                                ), paint
                            ),
                            truncateAt
                        )

                    // The text is replaced only when the marked part actually got shorter.
                    // Otherwise every measure pass would set the text and request layout again.
                    if (trimmedOfInterest.length < end - start) {
                        // One builder is reused across measure passes, so it is cleared before
                        // each rebuild.
                        builder.clear()
                        builder.append(text, 0, start)
                            .append(trimmedOfInterest)
                            .append(text, end, text.length)
                        setText(builder)
                        // Measures again so the size fits the shortened text.
                        requestLayout()
                    }
                }
            }
        }
    }

}
