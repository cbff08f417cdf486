/*
 * Expiry date field that rewrites the typed text into an MM/YY shape on every change.
 * onTextChanged strips slashes, splits the digits into month and year, pads or trims the month,
 * checks the year against the current year and stores the result in finalString. afterTextChanged
 * then writes finalString back with the listener detached.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dravador.utils.NumberUtils;
import com.dravador.utils.StringUtilsKt;
import com.dravador.utils.TextValidator;

import java.util.Calendar;

public class PMEditTextCreditCardExpDate extends PMEditTextClear {


    /**
     * Five characters hold MM/YY, the longest text the watcher builds.
     */
    public PMEditTextCreditCardExpDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((PMEditText) editText).setMaxLength(5);
        ((PMEditText) editText).setMode(TextValidator.MODE.MODE_CARD_DATE);
    }

    @Override
    protected void initTextWatcher() {
        textWatcher = new TextWatcher() {
            String finalString = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String date = charSequence.toString().replaceAll("/", "");

                String firstDate = StringUtilsKt.safeSubstring(date, 0, 2);
                String secondDate = StringUtilsKt.safeSubstring(date, 2, 4);

                int month = -1;
                int year = -1;

                if (NumberUtils.isNumber(firstDate)) {
                    month = Integer.parseInt(firstDate);
                }

                if (NumberUtils.isNumber(secondDate)) {
                    year = Integer.parseInt(secondDate);
                }

                // A leading 1 stays as typed so it can still become 10, 11 or 12; 2 to 12 are
                // zero-padded, so '3' becomes '03'; anything else, such as 0, 13 or a non-digit,
                // is cut to its first character, so '13' becomes '1'.
                if (month == 1) {
                    finalString = date;
                } else if (month > 1 && month <= 12) {
                    firstDate = String.format("%02d", month);
                } else {
                    firstDate = StringUtilsKt.safeSubstring(firstDate, 0, 1);
                }

                if (!secondDate.isEmpty()) {
                    Calendar c = Calendar.getInstance();
                    int currYear = c.get(Calendar.YEAR);
                    int currYearShort = currYear % 100;
                    int prefixCurrYear = NumberUtils.getDigit(currYear, 2);

                    String finalSecondDate;
                    // A year whose first digit is below the digit NumberUtils.getDigit takes from
                    // the current year loses its last character; a two-digit year below the
                    // current year's last two digits is cut to one digit, so with a short year of
                    // 30, '29' becomes '2'.
                    if (Character.getNumericValue(secondDate.charAt(0)) >= prefixCurrYear) {
                        if (year < 10) {
                            finalSecondDate = "" + year;
                        } else {
                            if (year >=  currYearShort) {
                                finalSecondDate = "" + year;
                            } else {
                                finalSecondDate = "" + StringUtilsKt.safeSubstring(secondDate, 0, secondDate.length() - 1);
                            }
                        }
                    } else {
                        finalSecondDate = "" + StringUtilsKt.safeSubstring(secondDate, 0, secondDate.length() - 1);
                    }

                    // Typing '123' gives month '12' and year '3', so the text becomes '12/3' when
                    // 3 passes the check; the slash appears only once a year digit exists.
                    finalString = firstDate + "/" + finalSecondDate;
                } else {
                    finalString = firstDate;
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Detaching first keeps setText from re-entering this watcher, and the caret is
                // then moved to the end of the rewritten text.
                editText.removeTextChangedListener(this);
                editText.setText(finalString);
                editText.setSelection(finalString.length());
                editText.addTextChangedListener(this);
                showRightDrawable();
            }

        };
    }
}
