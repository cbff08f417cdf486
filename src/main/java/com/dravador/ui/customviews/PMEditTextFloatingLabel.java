/*
 * A form field with a floating label: a PMEditText (in a frame, with an optional icon on its
 * right) under a small label that shows the field's hint once the field has text or focus (always
 * with static_hint), and an optional hint line below (bottom_hint) with a character counter
 * (chars_counter, against the field's max length). The XML's text attributes (hint, inputType,
 * maxLength, the PMEditText validator attributes) apply to the inner field; editText_id gives it
 * its id. Validation, text and watchers pass through to the inner field. With an OnSelectListener
 * the field is not typed into: a tap asks the listener to pick the value (a country, a state).
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.utils.TextValidator;

public class PMEditTextFloatingLabel extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(PMEditTextFloatingLabel view);
    }

    public interface OnFocusListener {
        void onFocus(boolean hasFocus);
    }

    protected EditText editText;
    protected FrameLayout editTextFrameLayout;
    protected Drawable rightDrawable;

    private final TextView labelView;
    private final TextView bottomHintView;
    private CharSequence hint;
    private CharSequence bottomHint;
    private boolean staticHint;
    private boolean charsCounter;
    private OnFocusListener onFocusListener;

    public PMEditTextFloatingLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        int editTextId = View.NO_ID;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PMEditTextFloatingLabel);
            bottomHint = a.getText(R.styleable.PMEditTextFloatingLabel_bottom_hint);
            staticHint = a.getBoolean(R.styleable.PMEditTextFloatingLabel_static_hint, false);
            charsCounter = a.getBoolean(R.styleable.PMEditTextFloatingLabel_chars_counter, false);
            editTextId = a.getResourceId(R.styleable.PMEditTextFloatingLabel_editText_id, View.NO_ID);
            a.recycle();
        }

        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editTextFrameLayout = new FrameLayout(context);
        editText = attrs != null ? new PMEditText(context, attrs) : new EditText(context);
        editText.setId(editTextId != View.NO_ID ? editTextId : View.generateViewId());
        hint = editText.getHint();
        editTextFrameLayout.addView(editText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(editTextFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomHintView = new TextView(context);
        bottomHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(bottomHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            updateLabel();
            if (onFocusListener != null) {
                onFocusListener.onFocus(hasFocus);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLabel();
                updateBottomHint();
            }
        });
        updateLabel();
        updateBottomHint();
    }

    /** The label's text once it floats; also the field's hint while it is empty. */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        editText.setHint(hint);
        updateLabel();
    }

    public CharSequence getHint() {
        return hint;
    }

    /** Only the inner field's hint, leaving the floating label as it is. */
    public void setEditTextHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setBottomHint(CharSequence bottomHint) {
        this.bottomHint = bottomHint;
        updateBottomHint();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    /** The String form, so that Kotlin callers can assign text. */
    public void setText(String text) {
        setText((CharSequence) text);
    }

    /** Hides the soft keyboard that the field's input brought up. */
    public void hideKeyboard() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        if (editText instanceof PMEditText) {
            ((PMEditText) editText).setMaxLength(maxLength);
        }
        updateBottomHint();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    public void setValidator(TextValidator validator) {
        if (editText instanceof PMEditText) {
            ((PMEditText) editText).setValidator(validator);
        }
    }

    public boolean isValid() {
        return !(editText instanceof PMEditText) || ((PMEditText) editText).isValid();
    }

    public TextValidator.Error getValidatorError() {
        return editText instanceof PMEditText ? ((PMEditText) editText).getValidatorError() : null;
    }

    public String getValidatorString() {
        return editText instanceof PMEditText ? ((PMEditText) editText).getValidatorString() : null;
    }

    public void setOnFocusListener(OnFocusListener listener) {
        onFocusListener = listener;
    }

    /** The field becomes a picker: no typing, and a tap hands the field to the listener. */
    public void setOnSelectListener(OnSelectListener listener) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(v -> listener.onSelect(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    /** Shows rightDrawable at the end of the field, or none. */
    protected void showRightDrawable() {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
    }

    private void updateLabel() {
        boolean floating = staticHint || editText.hasFocus() || editText.getText().length() > 0;
        labelView.setText(hint);
        labelView.setVisibility(floating && !TextUtils.isEmpty(hint) ? VISIBLE : INVISIBLE);
    }

    private void updateBottomHint() {
        CharSequence line = bottomHint;
        int max = editText instanceof PMEditText ? ((PMEditText) editText).getMaxLength() : -1;
        if (charsCounter && max > 0) {
            String counter = editText.getText().length() + "/" + max;
            line = TextUtils.isEmpty(line) ? counter : line + "  " + counter;
        }
        bottomHintView.setText(line);
        bottomHintView.setVisibility(TextUtils.isEmpty(line) ? GONE : VISIBLE);
    }
}
