/*
 * Validates a card number with the Luhn checksum over its characters, read from right to left.
 * Also tells a card's brand from its number's leading digits (Visa 4, Mastercard 51-55 and
 * 2221-2720, Amex 34 and 37, Discover 6011, 644-649 and 65, JCB 3528-3589), names it, picks its
 * icon (from the number, or from the brand the server gives as cc_type), and groups a typed
 * number in fours.
 */
package com.dravador.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.core.string.Format;
import com.dravador.core.string.StringResOnly;

import java.util.Locale;
import java.util.Objects;

public class CreditCardUtils
{
    /** The brands the app tells apart; UNKNOWN for any other number. */
    enum CardBrand {
        VISA(R.string.visa, R.drawable.icon_payment_visa),
        MASTERCARD(R.string.mastercard, R.drawable.icon_payment_mastercard),
        AMEX(R.string.amex, R.drawable.icon_payment_amex),
        DISCOVER(R.string.discover, R.drawable.icon_payment_discover),
        JCB(R.string.jcb, R.drawable.icon_payment_jcb),
        UNKNOWN(R.string.card, R.drawable.icon_payment_default);

        final int name;
        final int icon;

        CardBrand(int name, int icon) {
            this.name = name;
            this.icon = icon;
        }
    }

    /** The brand of a card number (spaces and dashes ignored), from its leading digits. */
    static CardBrand brandOfNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (digits.startsWith("4")) {
            return CardBrand.VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardBrand.AMEX;
        }
        int two = leading(digits, 2), three = leading(digits, 3), four = leading(digits, 4);
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CardBrand.MASTERCARD;
        }
        if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
            return CardBrand.DISCOVER;
        }
        if (four >= 3528 && four <= 3589) {
            return CardBrand.JCB;
        }
        return CardBrand.UNKNOWN;
    }

    private static int leading(String digits, int count) {
        return digits.length() >= count ? Integer.parseInt(digits.substring(0, count)) : -1;
    }

    /** The brand the server names (cc_type: "visa", "MasterCard", "american_express", ...). */
    static CardBrand brandOfType(String ccType) {
        String type = ccType == null ? "" : ccType.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        switch (type) {
            case "visa":
                return CardBrand.VISA;
            case "mastercard":
            case "master":
                return CardBrand.MASTERCARD;
            case "amex":
            case "americanexpress":
                return CardBrand.AMEX;
            case "discover":
                return CardBrand.DISCOVER;
            case "jcb":
                return CardBrand.JCB;
            default:
                return CardBrand.UNKNOWN;
        }
    }

    /** The brand's name of a card number, as a string resource ("Amex", "Visa", or "Card"). */
    public static Format getCreditCardType(String number) {
        return new StringResOnly(brandOfNumber(number).name);
    }

    public static String getCreditCardType(Context context, String number) {
        return context.getString(brandOfNumber(number).name);
    }

    @NonNull
    public static Drawable getImageDrawableForCardNumber(Context context, String number) {
        return Objects.requireNonNull(ContextCompat.getDrawable(context, brandOfNumber(number).icon));
    }

    @NonNull
    public static Drawable getImageDrawableForCardType(Context context, String ccType) {
        return Objects.requireNonNull(ContextCompat.getDrawable(context, brandOfType(ccType).icon));
    }

    /**
     * Regroups the field's digits in fours, split by the separator ("4242 4242 4242 4242"), and
     * keeps the cursor after the same digit.
     */
    public static void formatCreditcardNumber(EditText editText, char separator) {
        String text = editText.getText().toString();
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < Math.min(cursor, text.length()); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digitsBeforeCursor++;
            }
        }
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(separator);
            }
            formatted.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (!formatted.toString().equals(text)) {
            editText.setText(formatted);
            editText.setSelection(Math.min(newCursor, formatted.length()));
        }
    }

    public static boolean check(String number)
    {
        int sum = 0;

        /* from right to left */
        char[] digits = number.toCharArray();
        int len = digits.length;

        for (int i = 0; i < len; i++)
        {
            int digit = Character.getNumericValue(digits[len - i - 1]);

            // Every second digit from the right is doubled. A result above 9 has 9 taken off, so 8
            // becomes 16 and then 7.
            if (i % 2 == 1)
                digit *= 2;

            if (digit > 9)
                digit -= 9;

            sum += digit;
        }

        // For example, "79927398713" sums to 70 and passes.
        return (sum % 10 == 0);
    }

}
