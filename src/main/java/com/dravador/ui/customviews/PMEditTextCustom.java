/*
 * Extends the select-style field with an optional custom view taken from an XML layout attribute.
 * The view is inserted into the frame layout just before the first EditText child arrives. A
 * custom view requires an explicit id attribute, and inflation fails without one. The bottom-hint
 * listener is attached to the custom view as a tag.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravador.resources.R;

public class PMEditTextCustom extends PMEditTextSelect {
    View customView;

    public PMEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PMEditTextCustom);
        int customview_id = a.getResourceId(0, 0);
        if (customview_id > 0) {
            // Inflating with a null root means the XML root's layout_ attributes are not applied.
            customView = inflater.inflate(customview_id, null);
        }
        if (customView != null) {
            int id = a.getResourceId(1, -1);
            // A missing id attribute reads as the -1 default, which stops inflation with an
            // exception rather than adding an id-less view.
            if (id == -1) {
                throw new IllegalStateException("customview_id is missing, set an unique id for CustomView in XML");
            }
            customView.setId(id);
        }
        a.recycle();
    }

    public void showLabel() {
        // A single space counts as non-empty text, unlike the empty string that showHint sets.
        setText(" ");
    }

    public void showHint() {
        setText("");
    }

    @Override
    public void addView(View child, final int index, final ViewGroup.LayoutParams params) {
        // The custom view is inserted only while editText is still null, so it goes in once, ahead
        // of the first EditText.
        if(editText == null && child instanceof EditText && customView != null) {
            editTextFrameLayout.addView(customView);
        }
        super.addView(child, index, params);
    }

    @Override
    public void attachBottomHintListener(BottomHintUpdateListener listener) {
        // customView is null when no custom layout was configured, so this requires that
        // attribute.
        customView.setTag(R.id.BOTTOM_HINT_WIDGET_LISTENER, listener);
    }
}
