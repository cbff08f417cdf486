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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    protected LayoutInflater inflater;

    private TextView labelView;
    private TextView bottomHintView;
    private int editTextId = View.NO_ID;
    private CharSequence hint;
    private CharSequence bottomHint;
    private boolean staticHint;
    private boolean charsCounter;
    private boolean hintAnimOnLoad;
    private OnFocusListener onFocusListener;

    public PMEditTextFloatingLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        init(attrs);
        addMainView();
        if (editText == null) {
            editText = findEditText(this);
        }
        if (editText == null) {
            // The field goes in through addView, as an EditText child of the layout would.
            EditText field = attrs != null ? new PMEditText(context, attrs) : new EditText(context);
            field.setId(editTextId != View.NO_ID ? editTextId : View.generateViewId());
            addView(field, -1, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        hint = editText.getHint();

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

    /**
     * Reads the field's XML attributes. Runs from the constructor, before the views are built
     * (addMainView); subclasses read their own attributes here, after calling it.
     */
    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PMEditTextFloatingLabel);
            bottomHint = a.getText(R.styleable.PMEditTextFloatingLabel_bottom_hint);
            staticHint = a.getBoolean(R.styleable.PMEditTextFloatingLabel_static_hint, false);
            charsCounter = a.getBoolean(R.styleable.PMEditTextFloatingLabel_chars_counter, false);
            editTextId = a.getResourceId(R.styleable.PMEditTextFloatingLabel_editText_id, View.NO_ID);
            a.recycle();
        }
    }

    /**
     * Builds the label, the frame that holds the field and the hint line below; the field itself
     * is made once init is done. Subclasses with a layout of their own inflate it here instead.
     */
    protected void addMainView() {
        Context context = getContext();
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        super.addView(labelView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editTextFrameLayout = new FrameLayout(context);
        super.addView(editTextFrameLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomHintView = new TextView(context);
        bottomHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        super.addView(bottomHintView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first EditText child becomes the field, and goes into the field's frame when there is one. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
            if (editTextFrameLayout != null) {
                editTextFrameLayout.addView(child, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return;
            }
        }
        super.addView(child, index, params);
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    public TextValidator getValidator() {
        return editText instanceof PMEditText ? ((PMEditText) editText).getValidator() : null;
    }

    /** The validation mode of the inner field (a card number, a CVV, a zip). */
    public void setMode(TextValidator.MODE mode) {
        if (editText instanceof PMEditText) {
            ((PMEditText) editText).setMode(mode);
        }
    }

    /** When on, the label floats up with a fade as a form fills the field with its saved text. */
    public void setHintAnimOnLoad(boolean animate) {
        hintAnimOnLoad = animate;
    }

    /** The listener (a PMEditTextBottomHint around the field) that shows the field's counter. */
    public void attachBottomHintListener(BottomHintUpdateListener listener) {
        setTag(com.dravador.resources.R.id.BOTTOM_HINT_WIDGET_LISTENER, listener);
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
        if (labelView == null) {
            return;
        }
        boolean floating = staticHint || editText.hasFocus() || editText.getText().length() > 0;
        boolean show = floating && !TextUtils.isEmpty(hint);
        labelView.setText(hint);
        if (show && hintAnimOnLoad && labelView.getVisibility() != VISIBLE) {
            labelView.setAlpha(0f);
            labelView.animate().alpha(1f).setDuration(200).start();
        }
        labelView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    private void updateBottomHint() {
        CharSequence line = bottomHint;
        int max = editText instanceof PMEditText ? ((PMEditText) editText).getMaxLength() : -1;
        if (charsCounter && max > 0) {
            String counter = editText.getText().length() + "/" + max;
            line = TextUtils.isEmpty(line) ? counter : line + "  " + counter;
        }
        Object listener = getTag(com.dravador.resources.R.id.BOTTOM_HINT_WIDGET_LISTENER);
        if (listener instanceof BottomHintUpdateListener && charsCounter && max > 0) {
            ((BottomHintUpdateListener) listener).updateHintWithCounter(editText.getText().length(), max);
        }
        if (bottomHintView != null) {
            bottomHintView.setText(line);
            bottomHintView.setVisibility(TextUtils.isEmpty(line) ? GONE : VISIBLE);
        }
    }
}
