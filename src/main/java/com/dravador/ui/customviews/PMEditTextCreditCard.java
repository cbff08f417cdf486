/*
 * Credit card number input built on the floating-label field: a text watcher spaces out digits as
 * they are typed and picks a right-hand card-brand icon from the leading digits. The two
 * setupCreditCardMasked methods instead turn the field into a disabled, gray display of a saved
 * card that shows only the last four digits and a brand icon, either a bundled drawable or one
 * loaded from a URL with Glide. Every icon change goes through setCreditCardIcon, which stores the
 * drawable in the inherited rightDrawable and redraws it through showRightDrawable.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravador.app.R;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.utils.CreditCardUtils;

public class PMEditTextCreditCard extends PMEditTextFloatingLabel {

    /**
     * Reformats after each edit, detaching itself while formatting so that the changes it makes to
     * the text do not re-enter it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        boolean isBackSpace = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A count above zero means existing characters are being replaced or removed; such
            // edits skip the space formatting in afterTextChanged.
            if (count > 0)
                isBackSpace = true;
            else
                isBackSpace = false;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editText.removeTextChangedListener(this);
            if (!isBackSpace)
                CreditCardUtils.formatCreditcardNumber(editText, ' ');
            editText.addTextChangedListener(this);
            // The icon is chosen from the leading digits whenever the text has at least 4 characters,
            // and cleared below 4.
            if(s.length() >= 4)
            {
                setCreditCardIcon(CreditCardUtils.getImageDrawableForCardNumber(getContext(), s.toString()));
            }else if(s.length() < 4)
            {
                setCreditCardIcon(null);
            }
        }

    };

    public PMEditTextCreditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the default payment icon, and the 23-character cap applies to the formatted
        // text with its spaces included.
        setCreditCardIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_payment_default));
        ((PMEditText) editText).setMaxLength(23);
        addTextWatcher();
    }

    public void setupCreditCardMasked(PaymentMethod p) {
        editText.setText(getContext().getString(R.string.twelve_dots) + " " + p.getPaymentMeta().getLast4());
        editText.setEnabled(false);
        editText.setBackgroundColor(getResources().getColor(R.color.bgColorLightGray));
        editTextFrameLayout.setPadding(0, 10, 0, 0);
        // The brand icon is set after setText, so it replaces any icon the text watcher picked for
        // the masked text.
        setCreditCardIcon(CreditCardUtils.getImageDrawableForCardType(getContext(), p.getPaymentMeta().getCcType()));
    }

    public void setupCreditCardMasked(String last4, String ccType, String imgUrl) {
        editText.setText(getContext().getString(R.string.twelve_dots) + " " + last4);
        editText.setEnabled(false);
        editText.setBackgroundColor(getResources().getColor(R.color.bgColorLightGray));
        editTextFrameLayout.setPadding(0, 10, 0, 0);
        setCreditCardImage(ccType, imgUrl);
    }

    /**
     * With no URL the bundled card-type drawable is used directly; otherwise it serves as the
     * Glide placeholder and as the fallback on failure, because the request sets no error
     * drawable.
     */
    private void setCreditCardImage(String ccType, String imgUrl) {
        final Drawable drawable = CreditCardUtils.getImageDrawableForCardType(getContext(), ccType);
        if (imgUrl != null) {
            RequestBuilder<Drawable> builder = Glide.with(editText.getContext()).asDrawable().placeholder(drawable);
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    setCreditCardIcon(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Glide hands back the placeholder here, so a cleared request reverts to the
                    // bundled card-type icon.
                    setCreditCardIcon(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    setCreditCardIcon(drawable);
                }
            };
            builder.load(imgUrl).into(target);
        } else {
            setCreditCardIcon(drawable);
        }
    }

    private void setCreditCardIcon(Drawable drawable) {
        if (drawable == null) {
            rightDrawable = null;
        } else {
            rightDrawable = drawable;
            // setCompoundDrawables draws with the bounds already on the drawable, so they must be
            // set here; a 48-pixel-wide icon gets left -10 and right 38, which shifts it 10 pixels
            // left.
            rightDrawable.setBounds(-10, 0, rightDrawable.getIntrinsicWidth() - 10, rightDrawable.getIntrinsicHeight());
            editText.setCompoundDrawablePadding(10);
        }
        showRightDrawable();
    }

    private void addTextWatcher() {
        addTextChangedListener(textWatcher);
    }

    /**
     * Only the right slot is used, and a null rightDrawable clears every compound drawable on the
     * field.
     */
    @Override
    protected void showRightDrawable() {
        if (rightDrawable != null) {
            rightDrawable.setVisible(true, false);
            editText.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            editText.setCompoundDrawables(null, null, null, null);
        }
    }

}
