/*
 * Holds a card number, CVV and expiry date as three string fields.
 */
package com.dravador.data_model.models;

public class EncryptedCreditCardInfo {
    public String cc_number;
    public String cc_cvv;
    public String cc_exp_date;
}
