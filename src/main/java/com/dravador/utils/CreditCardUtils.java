/*
 * Validates a card number with the Luhn checksum over its characters, read from right to left.
 */
package com.dravador.utils;

public class CreditCardUtils
{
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
