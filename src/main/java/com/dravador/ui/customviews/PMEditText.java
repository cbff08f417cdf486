/*
 * Adds XML-driven validation and a few input hooks to an AppCompat text field. The constructor
 * reads custom attributes into a required flag, a TextValidator mode and an error message. It also
 * applies the android:maxLength attribute as an InputFilter. Touches on the right compound
 * drawable go to a clear listener instead of the text field, and the back key is reported to a
 * listener before the IME handles it. The validation getters pass the current text to the
 * validator.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravador.resources.R;
import com.dravador.utils.TextValidator;

public class PMEditText extends AppCompatEditText {
	
	boolean isRequired = false;
	TextValidator.MODE mode;
	TextValidator validator = new TextValidator();
	/**
	 * Field initializers run after super() returns but before the constructor body, so this is
	 * ready when setAttributes falls back to it.
	 */
	String defaultMessage = getResources().getString(R.string.required);
	String message;
	PMEditTextClear.OnClearListener clearListener;
	OnBackListener backListener;

	/**
	 * This holds -1 when no android:maxLength attribute was given.
	 */
	int maxLength;
	public interface OnBackListener {
		public void onBack(EditText editText);
	}

	public PMEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttributes(attrs);
	}

	public void setAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PMEditText);
		// Values are read by index into the PMEditText styleable array; mode defaults to 1 when
		// absent and is mapped through TextValidator.MODE.getMode.
		isRequired = a.getBoolean(2, false);
		
		int mode = a.getInt(1, 1);
		setMode(TextValidator.MODE.getMode(mode));
		message = a.getString(0);
		if (message == null)
			message = defaultMessage;
		// The TypedArray is recycled once the custom attributes are read, because it must not be
		// used afterward; maxLength comes straight from the AttributeSet instead.
		a.recycle();

		final String androidns="http://schemas.android.com/apk/res/android";

		maxLength = attrs.getAttributeIntValue(androidns, "maxLength", -1);
		setMaxLength(maxLength);
	}

	/**
	 * This keeps the stored mode and the validator in step; setValidator replaces the validator
	 * without pushing this mode into it.
	 */
	public void setMode(TextValidator.MODE m) {
		mode = m;
		validator.setValidatorMode(m);
	}

	public int getMaxLength(){
		return maxLength;
	}

	public void setOnClearListener(PMEditTextClear.OnClearListener listener) {
		clearListener = listener;
	}

	public void setOnBackListener(PMEditText.OnBackListener listener) {
		backListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event in the drawable zone is consumed, DOWN included, so the text field never
		// sees it; only ACTION_UP calls the listener, giving one onClear per tap.
		if (tappedRightCompoundDrawable(event)) {
			if (event.getAction() == MotionEvent.ACTION_UP && clearListener != null) {
				clearListener.onClear(PMEditText.this);

			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private boolean tappedRightCompoundDrawable(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom).
		Drawable drawable = getCompoundDrawables()[2];
		// Example: width 400, paddingRight 16, drawable 48x48, drawable padding 8 gives x > 328;
		// height 100 gives 26 < y < 74.
		return drawable != null && drawable.isVisible()
				&& x > this.getWidth() - getPaddingRight() - drawable.getIntrinsicWidth() - getCompoundDrawablePadding()
				&& (y > (this.getHeight() / 2) - (drawable.getIntrinsicHeight() / 2)
						&& y < (this.getHeight() / 2) + (drawable.getIntrinsicHeight() / 2));
	}

	public boolean isValid() {
		return validator.isValid(getText().toString());
	}

	public TextValidator.Error getValidatorError() {
		return validator.getError(getContext(), getText().toString());
	}
	
	/**
	 * With force the configured message is returned as is; otherwise the validator's message is
	 * used, falling back to the configured message when it is null or empty.
	 */
	public String getValidatorString(boolean force) {
		if (force)
			return message;
		String returnMessage = validator.getErrorMessage(getContext(), getText().toString());
		if(returnMessage == null || returnMessage.isEmpty()){
			return message;
		}else{return returnMessage;}
	}
	
	public String getValidatorString() {
		return getValidatorString(false);
	}

	//Max length filter
	public void setMaxLength(int maxLength)
	{
		// A value of -1 leaves the filters untouched.
		if( maxLength != -1 ) {

			InputFilter.LengthFilter max = new InputFilter.LengthFilter(maxLength);
			InputFilter[] filters = getFilters();

			if( filters != null ) {
				// Only the first LengthFilter found is swapped for the new one, and the method
				// returns without appending.
				for(int i=0; i<filters.length; i++) {
					InputFilter f = filters[i];
					if(f instanceof InputFilter.LengthFilter) {
						filters[i] = max;
						setFilters(filters);
						return;
					}
				}

				// With no LengthFilter present, the new one is appended after the existing
				// filters, keeping their order.
				InputFilter[] nFilters = new InputFilter[filters.length + 1];
				System.arraycopy(filters, 0, nFilters, 0, filters.length);
				nFilters[filters.length] = max;
				setFilters(nFilters);
			} else
				setFilters(new InputFilter[] { max });
		}
	}

	public TextValidator getValidator() {
		return validator;
	}

	public void setValidator(TextValidator validator) {
		this.validator = validator;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// onKeyPreIme runs before the keyboard consumes back, so the listener hears back presses
		// even while the IME is open, and only on key release.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
				backListener.onBack(this);
			}
		}

		return super.onKeyPreIme(keyCode, event);
	}


}
