/*
 * Makes phone input start with +1 and then hands off to the platform's phone number formatting. A
 * static helper turns a field's text into a normalized number.
 */
package com.dravador.utils;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;

import com.dravador.ui.customviews.PMEditTextFloatingLabel;

/**
 * Phone number formatting watcher that keeps a leading "+1" country code in the text.
 */
public class PMPhoneFormatting extends PhoneNumberFormattingTextWatcher {
    public static final String US_PHONE_CODE = "+1";
    /**
     * An empty field yields just the +1 prefix. Otherwise normalizeNumber strips the formatting,
     * so "+1 (415) 555-0100" becomes "+14155550100".
     */
    public static String normalizeToUSPhoneNumber(PMEditTextFloatingLabel phone) {
        return TextUtils.isEmpty(phone.getText()) ? US_PHONE_CODE
                : PhoneNumberUtils.normalizeNumber(phone.getText().toString());
    }

    public PMPhoneFormatting() {
        super();
    }

    public PMPhoneFormatting(String countryCode) {
        super(countryCode);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // Trace: empty text becomes "+1". "5" gets a "+" to make "+5", then a "1" at index 1 to
        // make "+15". "+44" becomes "+144", because any text not already starting with +1 gets the
        // 1 inserted.
        if (s.length() == 0) {
            s.insert(0, US_PHONE_CODE);
        } else if (s.length() > 0) {
            if (!s.toString().startsWith("+")) {
                s.insert(0, "+");
            }
            if (!s.toString().startsWith(US_PHONE_CODE)) {
                s.insert(1,"1");
            }
        }
        // The prefix is fixed before the superclass formats, so formatting always runs on text
        // that starts with +1.
        super.afterTextChanged(s);
    }
}
