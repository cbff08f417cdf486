/*
 * The app's text view. Besides plain text it shows text with tappable links: setLinkString fills
 * a text's %s places with the given links (HTML anchors or plain text) and makes each anchor, or
 * the whole text when it has none, call a TextClickListener with its URL; setTitleWithHtmlString
 * does the same for an HTML string. Links take the linkColor, linkBold and linkUnderline of the
 * XML attributes (or setLinkFontColor). setUserName and setComment show a user handle that opens
 * the user. setLikesMessage tells who liked a listing: the first likers' handles, then how many
 * more.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.dravador.data_model.models.inner_models.Like;
import com.dravador.resources.R;
import com.dravador.utils.TextClickListener;

import java.util.ArrayList;
import java.util.List;

public class PMTextView extends AppCompatTextView {

    private int linkColor;
    private boolean linkBold;
    private boolean linkUnderline;
    private Typeface linkTypeface;

    public PMTextView(Context context) {
        this(context, null);
    }

    public PMTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PMTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linkColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PMTextView);
            if (a.hasValue(R.styleable.PMTextView_customSize)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.PMTextView_customSize, getTextSize()));
            }
            linkColor = a.getColor(R.styleable.PMTextView_linkColor, linkColor);
            linkBold = a.getBoolean(R.styleable.PMTextView_linkBold, false);
            linkUnderline = a.getBoolean(R.styleable.PMTextView_linkUnderline, false);
            a.recycle();
        }
    }

    public void setLinkFontColor(int color) {
        linkColor = color;
    }

    public void setLinkString(@StringRes int textRes, List<String> links, TextClickListener listener) {
        setLinkString(getContext().getString(textRes), links, listener);
    }

    public void setLinkString(@StringRes int textRes, List<String> links, Typeface linkFont, TextClickListener listener) {
        linkTypeface = linkFont;
        setLinkString(getContext().getString(textRes), links, listener);
    }

    /** As below, with the links drawn in linkFont (null keeps the linkBold style). */
    public void setLinkString(String text, List<String> links, Typeface linkFont, TextClickListener listener) {
        linkTypeface = linkFont;
        setLinkString(text, links, listener);
    }

    /**
     * Each %s of text takes the next link; a text without anchors after that is one link whose URL
     * is the first link (or empty).
     */
    public void setLinkString(String text, List<String> links, TextClickListener listener) {
        String filled = text;
        if (links != null && !links.isEmpty() && text.contains("%")) {
            filled = String.format(text, links.toArray());
        }
        Spanned html = HtmlCompat.fromHtml(filled, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        URLSpan[] anchors = builder.getSpans(0, builder.length(), URLSpan.class);
        if (anchors.length == 0) {
            String url = links == null || links.isEmpty() ? "" : links.get(0);
            builder.setSpan(new LinkSpan(url, listener), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            replaceAnchors(builder, anchors, listener);
        }
        showLinks(builder);
    }

    public void setTitleWithHtmlString(String html) {
        setTitleWithHtmlString(html, null);
    }

    /**
     * Anchors of the HTML call listener with their href; without a listener they are shown but
     * not tappable.
     */
    public void setTitleWithHtmlString(String html, @Nullable TextClickListener listener) {
        if (html == null) {
            setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        URLSpan[] anchors = builder.getSpans(0, builder.length(), URLSpan.class);
        if (listener != null) {
            replaceAnchors(builder, anchors, listener);
            showLinks(builder);
        } else {
            for (URLSpan anchor : anchors) {
                builder.removeSpan(anchor);
            }
            setText(builder);
        }
    }

    /** Shows the handle in the link style, with nothing to do on a click (a row that opens on its own). */
    public void setUserName(String userName) {
        setUserName(userName, userName, null);
    }

    public void setUserName(String userName, TextClickListener listener) {
        setUserName(userName, userName, listener);
    }

    /**
     * Shows displayName as one link that calls listener with userName.
     */
    public void setUserName(String displayName, String userName, TextClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(displayName == null ? "" : displayName);
        builder.setSpan(new LinkSpan(userName == null ? "" : userName, listener), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showLinks(builder);
    }

    /**
     * The list this text's row sits in: a long press on the text goes to the list, as one on the
     * row would.
     */
    public void setParentLayout(View parentLayout) {
        setOnLongClickListener(parentLayout != null ? v -> parentLayout.performLongClick() : null);
    }

    /**
     * A comment reads "handle text"; the handle is shown bold.
     */
    public void setComment(String comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder(comment == null ? "" : comment);
        int handleEnd = builder.toString().indexOf(' ');
        if (handleEnd > 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, handleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * "Liked by a", "Liked by a and b" or "Liked by a and N others" (N = totalLikes less one), the
     * handles shown bold. The listing's id is not part of the text.
     */
    public void setLikesMessage(List<Like> likes, int totalLikes, String listingId) {
        List<String> handles = new ArrayList<>();
        if (likes != null) {
            for (Like like : likes) {
                if (like.creator_display_handle != null && handles.size() < 2) {
                    handles.add(like.creator_display_handle);
                }
            }
        }
        if (handles.isEmpty()) {
            setText("");
            return;
        }
        String text;
        if (totalLikes > handles.size()) {
            handles = handles.subList(0, 1);
            int others = totalLikes - 1;
            text = getResources().getQuantityString(R.plurals.liked_by_others, others, handles.get(0), others);
        } else if (handles.size() == 2) {
            text = getContext().getString(R.string.liked_by_two, handles.get(0), handles.get(1));
        } else {
            text = getContext().getString(R.string.liked_by_one, handles.get(0));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (String handle : handles) {
            int start = text.indexOf(handle, from);
            if (start >= 0) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + handle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + handle.length();
            }
        }
        setText(builder);
    }

    private void replaceAnchors(SpannableStringBuilder builder, URLSpan[] anchors, TextClickListener listener) {
        for (URLSpan anchor : anchors) {
            int start = builder.getSpanStart(anchor);
            int end = builder.getSpanEnd(anchor);
            builder.removeSpan(anchor);
            builder.setSpan(new LinkSpan(anchor.getURL(), listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showLinks(CharSequence text) {
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    private class LinkSpan extends ClickableSpan {
        private final String url;
        private final TextClickListener listener;

        LinkSpan(String url, TextClickListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onClick(widget, url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(linkColor);
            paint.setUnderlineText(linkUnderline);
            if (linkTypeface != null) {
                paint.setTypeface(linkTypeface);
            } else if (linkBold) {
                paint.setFakeBoldText(true);
            }
        }
    }
}
