/*
 * Validates the text of a form field by mode: any text, a first and last name, a card number
 * (length and Luhn checksum), a card expiry date (MM/YY, not past) or a card security code (3
 * digits, 4 for Amex). Subclasses (zip code, phone number) replace isValid and the error texts.
 */
package com.dravador.utils;

import android.content.Context;

import com.dravador.app.R;

import java.util.Calendar;

public class TextValidator {

    /** The modes; value is what PMEditText's mode attribute holds. */
    public enum MODE {
        MODE_SIMPLE(1),
        MODE_FIRST_LAST_NAME(2),
        MODE_CREDITCARD(3),
        MODE_CARD_DATE(4),
        MODE_CREDIT_CARD_CVV(5),
        MODE_CREDIT_CARD_AMEX_CVV(6);

        private final int value;

        MODE(int value) {
            this.value = value;
        }

        /** The mode with this attribute value; MODE_SIMPLE for any other value. */
        public static MODE getMode(int value) {
            for (MODE mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return MODE_SIMPLE;
        }
    }

    /** Why a text is not valid: a message to show, and a title where the screen shows one. */
    public static class Error {
        public final String errorMessage;
        public final String errorTitle;

        public Error(String errorMessage, String errorTitle) {
            this.errorMessage = errorMessage;
            this.errorTitle = errorTitle;
        }
    }

    private MODE validatorMode = MODE.MODE_SIMPLE;

    public MODE getValidatorMode() {
        return validatorMode;
    }

    public void setValidatorMode(MODE validatorMode) {
        this.validatorMode = validatorMode;
    }

    public boolean isValid(String srcString) {
        if (srcString == null || srcString.trim().isEmpty()) {
            return false;
        }
        String text = srcString.trim();
        switch (validatorMode) {
            case MODE_FIRST_LAST_NAME:
                return text.split("\\s+").length >= 2;
            case MODE_CREDITCARD: {
                String digits = text.replaceAll("[\\s-]", "");
                return digits.matches("\\d{12,19}") && CreditCardUtils.check(digits);
            }
            case MODE_CARD_DATE:
                return isValidExpiry(text);
            case MODE_CREDIT_CARD_CVV:
                return text.matches("\\d{3}");
            case MODE_CREDIT_CARD_AMEX_CVV:
                return text.matches("\\d{4}");
            default:
                return true;
        }
    }

    /** The message for a text that isValid refuses; "" for a valid one. */
    public String getErrorMessage(Context context, String input) {
        if (isValid(input)) {
            return "";
        }
        if (input == null || input.trim().isEmpty()) {
            return context.getString(R.string.required);
        }
        switch (validatorMode) {
            case MODE_CREDITCARD:
                return context.getString(R.string.invalid_card_number);
            case MODE_CARD_DATE:
                return context.getString(R.string.invalid_expiration_date);
            case MODE_CREDIT_CARD_CVV:
            case MODE_CREDIT_CARD_AMEX_CVV:
                return context.getString(R.string.invalid_cvv);
            default:
                return context.getString(R.string.invalid_format, input.trim());
        }
    }

    public Error getError(Context context, String input) {
        return new Error(getErrorMessage(context, input), "");
    }

    /** MM/YY or MM/YYYY, month 1-12, valid through the end of that month. */
    private static boolean isValidExpiry(String text) {
        String[] parts = text.split("/");
        if (parts.length != 2 || !parts[0].trim().matches("\\d{1,2}") || !parts[1].trim().matches("\\d{2}|\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(parts[0].trim());
        int year = Integer.parseInt(parts[1].trim());
        if (month < 1 || month > 12) {
            return false;
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
