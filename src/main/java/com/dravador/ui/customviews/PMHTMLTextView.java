/*
 * A text view for texts written in HTML (comments, order details): setComment shows a comment
 * "handle text" with the handle in bold and the rest read as HTML, so entities and simple tags
 * show as formatted text.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class PMHTMLTextView extends PMTextView {

    public PMHTMLTextView(Context context) {
        super(context);
    }

    public PMHTMLTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PMHTMLTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setComment(String comment) {
        String text = comment == null ? "" : comment;
        int handleEnd = text.indexOf(' ');
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (handleEnd > 0) {
            builder.append(text, 0, handleEnd);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, handleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
            builder.append(Html.fromHtml(text.substring(handleEnd + 1), Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.append(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }
        setText(builder);
    }
}
