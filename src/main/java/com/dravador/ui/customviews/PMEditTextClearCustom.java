/*
 * Makes a clear-enabled field whose main layout is chosen by an XML resource attribute instead of
 * the parent's default. Its attach setup only sets the icon and builds a new watcher each time,
 * without installing the parent's clear listener.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dravador.resources.R;

public class PMEditTextClearCustom extends PMEditTextClear {
    int customview_id;

    public PMEditTextClearCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupClearMode() {
        setClearIcon();
        // A fresh watcher is built on every attach, replacing the field the parent removes on
        // detach.
        initTextWatcher();
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PMEditTextCustom);
        // This is 0 when the attribute is absent.
        customview_id = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    protected void addMainView() {
        // The custom layout is inflated straight into this view, so its children pass through this
        // view's addView.
        inflater.inflate(customview_id, this, true);
    }

    public EditText getCustomClearView() {
        return editText;
    }
}
